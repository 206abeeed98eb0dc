/*
 * Handles one plus tap on a cart line. It checks stock and the 150-unit cart cap, then raises the
 * shown quantity, the pending increase and the adapter's running total. It shows a limit toast on
 * the tap that passes a best-sale or promotion limit by exactly one.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.databinding.ItemCartProductShopBinding
import com.chaos.superapp.zcommon.util.extension.discountLimitToast
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import com.chaos.superapp.zcommon.util.obj2Int
import kotlin.jvm.internal.Ref

internal class IncreaseCount(
    var
    num: Ref.IntRef,
    var
    countNum: Ref.IntRef,
    var
    purchasedNum: Ref.IntRef,
    var
    stockNum: Ref.IntRef,
    var
    shopAdapter: ShopCartAdapter,
    var
    countTv: Ref.ObjectRef<TextView>,
    var
    addNum: Ref.IntRef,
    var
    binding: ItemCartProductShopBinding,
    var
    item: CartProductBean,
    var
    adapter: ShopCartAdapter.CartProductAdapter2,
    var
    plusButton: ImageView,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // A negative num is treated as unset and takes the current quantity once.
        if (num.element < 0)
            num.element = countNum.element
        // For example, countNum 4, purchasedNum 1 and stockNum 5 give 5 >= 5, so the out-of-stock
        // callback fires and nothing changes.
        if (countNum.element + purchasedNum.element >= stockNum.element) {
            shopAdapter.iOutStock?.outStock()
            return
        }
        // When purcasedMap has this goodsId, purchasedNum becomes its count minus num.
        for (key in shopAdapter.purcasedMap.keys) {
            if (item.goodsId == key) {
                purchasedNum.element =
                    shopAdapter.purcasedMap[key].obj2Int() - num.element
            }
        }
        // The whole cart is capped at 150 units; once it is reached, the cart-full callback fires
        // instead.
        if (shopAdapter.totalProductNum < 150) {
            countNum.element++
            countTv.element.text = countNum.element.toString()
            addNum.element++
            shopAdapter.totalProductNum++
            binding.subImg.isEnabled = false
            item.goodsId.setProductLimitNum(item.productPromotionRespDTO?.limitValue ?: "0")
        } else {
            shopAdapter.iCartFull?.cartFull()
        }

        adapter.data.shopCartItemDTOS?.forEach {
            if (it.bestSale) {
                shopAdapter.purcasedMap[it.goodsId].obj2Int()
            }
        }

        // A limit of zero means no best-sale limit check applies.
        val limitNum = adapter.data.availableBestSaleCount.obj2Int()

        // With a limit of 3 and purchasedNum 0, the toast shows only when countNum becomes 4, not
        // on later taps.
        if (item.bestSale && limitNum != 0 && countNum.element + purchasedNum.element == limitNum + 1) {
            plusButton.context?.let {
                (it).discountLimitToast(
                    item.productPromotionRespDTO?.limitType ?: "",
                    adapter.data.availableBestSaleCount.obj2Int().toString()
                )
            }
        }
        // Promotions with limitType 10 or 13 get no toast here; other types compare against
        // limitValue in the same way.
        if (item.productPromotionRespDTO != null && item.productPromotionRespDTO?.limitType != "10" && item.productPromotionRespDTO?.limitType != "13") {
            if (countNum.element + purchasedNum.element == item.productPromotionRespDTO?.limitValue.obj2Int() + 1) {
                plusButton.context?.let {
                    (it).discountLimitToast(
                        item.productPromotionRespDTO?.limitType ?: "",
                        item.productPromotionRespDTO?.limitValue.obj2Int().toString()
                    )
                }
            }
        }
    }

}
