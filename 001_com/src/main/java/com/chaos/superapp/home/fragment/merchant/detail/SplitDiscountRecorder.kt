/*
 * Splits one cart line into a discounted part and a full-price remainder. The remainder copy is
 * appended to the shared discountList. The original product is changed in place so that it holds
 * only discountCount units and whatever actual price remains. Example: sale price 10, quantity 5,
 * discountCount 2, discount 6 and actual price 44 give a rate of 1. The copy gets 3 units priced
 * 30, and the original keeps 2 units priced 14.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.zcommon.util.obj2Int

import java.util.ArrayList

internal class SplitDiscountRecorder(
    private val discountList: ArrayList<CartProductBean>,
) : (CartProductBean) -> Unit {
    override fun invoke(product: CartProductBean) {
        // copy holding the non-discounted remainder, with no discount amount
        val calcCartProductBean = product.copy(
            purchaseQuantity = (product.purchaseQuantity.obj2Int() - product.discountCount).toString(),
            totalDiscountAmount = Price("0", "0", "100", "USD"),
            isSplitByLocal = true
        )
        // Prices are rescaled only when the line has a positive actual price. Otherwise the copy
        // keeps the copied actual price, and the original's price stays unchanged.
        if (product.commodityActualPrice.obj2Double() > 0) {
            // Ratio of the actual line price to sale price times quantity minus the discount. The
            // copy still carries the original actual price at this point.
            val discountRate = NumCalculateUtils.div(
                calcCartProductBean.commodityActualPrice.obj2Double(),
                NumCalculateUtils.sub(
                    NumCalculateUtils.mul(product.salePrice.amount.obj2Double(), product.purchaseQuantity.obj2Double()),
                    product.totalDiscountAmount?.amount.obj2Double()
                )
            )
            calcCartProductBean.apply {
                // 再计算行小计
                commodityActualPrice = NumCalculateUtils.mul(
                    NumCalculateUtils.sub(
                        NumCalculateUtils.mul(salePrice.amount.obj2Double(), purchaseQuantity.obj2Double()),
                        totalDiscountAmount?.amount.obj2Double()
                    ).obj2Double(),
                    discountRate
                )
            }
        }

        discountList.add(calcCartProductBean)
        // The quantity is overwritten only after the rate has been computed, because the rate
        // depends on the original purchase quantity.
        product.purchaseQuantity = product.discountCount.toString()
        if (product.commodityActualPrice.obj2Double() > 0) {
            product.commodityActualPrice = NumCalculateUtils.sub(
                product.commodityActualPrice.obj2Double(),
                calcCartProductBean.commodityActualPrice.obj2Double()
            )
        }
    }
}
