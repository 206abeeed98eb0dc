/*
 * Handles one tap on a cart row's plus button, raising the local count, the pending addNum and the
 * adapter total. Nothing is raised once the stock limit or the cart cap of 150 is reached.
 * AddItemAction later commits the pending addNum.
 */
package com.chaos.module_shop.cart.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.databinding.ItemShopCartProductBinding
import com.chaos.module_shop.store.model.CartProductBean
import kotlin.jvm.internal.Ref

internal class IncreaseCountAction(
    private val num: Ref.IntRef,
    private val countNum: Ref.IntRef,
    private val shopCartAdapter: ShopCartAdapter,
    private val stockNum: Ref.IntRef,
    private val addImage: ImageView,
    private val binding: ItemShopCartProductBinding,
    private val addNum: Ref.IntRef,
    private val countTv: Ref.ObjectRef<TextView>,
    private val item: CartProductBean,
    private val purchasedNum: Ref.IntRef
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // A negative num is replaced by the current count, so later taps keep the first captured
        // value.
        if (num.element < 0) {
            num.element = countNum.element
        }
        for (key in shopCartAdapter.purcasedMap.keys) {
            if (item.goodsId == key) {
                // purchasedNum is the quantity stored for this goodsId in purcasedMap minus the
                // captured count; 5 stored and a start of 2 gives 3.
                purchasedNum.element = (shopCartAdapter.purcasedMap[key]).obj2Int() - num.element
            }
        }
        if (countNum.element >= stockNum.element) {
            addImage.isEnabled = false
            return
        }
        // At a total of 150 a notice is shown and the title refreshed, with no count changed.
        if (shopCartAdapter.totalProductNum >= 150) {
            TopSnackUtil.showTopSnack(binding.check, binding.check.context.getString(R.string.cart_full))
            shopCartAdapter.ichange.totalChanged(
                shopCartAdapter.totalProductNum, binding.check.context.getString(
                    R.string.cart_title
                ) + "(" + shopCartAdapter.totalProductNum + ")"
            )
            return
        }
        addNum.element++
        shopCartAdapter.totalProductNum++
        countNum.element++
        countTv.element.text = countNum.element.toString()
        binding.subImg.isEnabled = false
    }

}
