/*
 * Handles a tap on a cart row's plus button. It works out how much of the goods was bought before
 * and stops at the 150-product cart cap. Otherwise it raises the pending, cart-wide and row
 * counters and shows the new count. It then disables the plus button once stock is reached, or
 * shows promotion-limit toasts. All counters are Ref.IntRef cells, so callers that hold the same
 * cells see the new values.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemCartProductBinding
import com.chaos.superapp.zcommon.util.extension.discountLimitToast
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import com.chaos.superapp.zcommon.util.obj2Int
import kotlin.jvm.internal.Ref

class CartProductIncrease(
    private val num: Ref.IntRef,
    private val countNum: Ref.IntRef,
    private val adapter: CartAdapter2,
    private val binding: ItemCartProductBinding,
    private val view: ImageView,
    private val addNum: Ref.IntRef,
    private val item: CartProductBean,
    private val countTv: Ref.ObjectRef<TextView>,
    private val purchasedNum: Ref.IntRef,
    private val stockNum: Ref.IntRef,
    private val productAdapter: CartAdapter2.CartProductAdapter2
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // A negative num is seeded with the row's current count before it is used below.
        if (num.element < 0) {
            num.element = countNum.element
        }
        // purchasedNum becomes the map's value for this goods id minus num; goods absent from the
        // map keep their previous purchasedNum.
        for (key in CartAdapter2.purcasedMap.keys) {
            if (item.goodsId == key) {
                purchasedNum.element = CartAdapter2.purcasedMap[key].obj2Int() - num.element
            }
        }
        // The cart holds at most 150 products in total
        if (adapter.totalProductNum >= 150) {
            TopSnackUtil.showTopSnack(
                binding.checkProduct,
                view.context.getString(R.string.cart_full)
            )
            adapter.ichange.totalChanged(
                view.context.getString(R.string.cart_title) + "(" + adapter.totalProductNum + ")"
            )
            return
        }
        // The counters move only after the cap check, so a full cart leaves addNum,
        // totalProductNum and countNum unchanged.
        addNum.element++
        adapter.totalProductNum++
        countNum.element++
        item.goodsId.setProductLimitNum(
            item.productPromotionRespDTO?.limitValue
                ?: "0"
        )
        countTv.element!!.text = countNum.element.toString()
        // In the shown code, only CartProductAddAction sets subImg enabled again.
        binding.subImg.isEnabled = false
        // Reaching stock locks the add button and skips the limit toasts; for example, stock 5
        // with purchasedNum 2 and countNum 3.
        if ((countNum.element + purchasedNum.element) >= stockNum.element) {
            view.isEnabled = false
            return
        }
        productAdapter.data.shopCartItemDTOS?.let {
            for (item1 in it) {
                if (item1.bestSale) {
                    CartAdapter2.purcasedMap[item1.goodsId].obj2Int()
                }
            }
        }
        // The best-sale toast fires when count plus purchased is exactly one past the available
        // count; with 3 available, it fires on reaching 4. An available count of 0 shows no toast.
        if (item.bestSale) {
            if (productAdapter.data.availableBestSaleCount.obj2Int() != 0) {
                if ((countNum.element + purchasedNum.element) == (productAdapter.data.availableBestSaleCount.obj2Int() + 1)) {
                    view.context?.let {
                        (it).discountLimitToast(
                            item.productPromotionRespDTO?.limitType ?: "",
                            productAdapter.data.availableBestSaleCount.obj2Int().toString()
                        )
                    }
                }
            }
        }
        if (item.productPromotionRespDTO != null) {
            // These two limit types end here without a promotion toast.
            if (item.productPromotionRespDTO?.limitType == "10" || item.productPromotionRespDTO?.limitType == "13") {
                return
            }
            // The same one-past rule applies against limitValue: a limitValue of 2 toasts when
            // count plus purchased becomes 3.
            if ((countNum.element + purchasedNum.element) == (item.productPromotionRespDTO?.limitValue.obj2Int() + 1)) {
                view.context?.let {
                    (it).discountLimitToast(
                        item.productPromotionRespDTO?.limitType ?: "",
                        item.productPromotionRespDTO?.limitValue.obj2Int().toString()
                    )
                }
            }
        }
    }
}
