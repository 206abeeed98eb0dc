/*
 * Handles one tap on the plus button of a product stepper. It refuses and shows an out-of-stock
 * message when countNum has reached stock. It may warn about the discount limit and the best-sale
 * limit, but those warnings do not stop the increment. If the fragment's total is under the cap,
 * it raises the total, countNum and addNum by one, updates the count text, disables minus and
 * records one unit through `setProductLimitNum`. Otherwise it shows the cart-full dialog.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.extension.discountLimitToast
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import com.chaos.superapp.zcommon.util.obj2Int
import kotlin.jvm.internal.Ref

internal class CartIncrementAction(
    val countNum: Ref.IntRef,
    val stock: Ref.IntRef,
    val addTv: Ref.ObjectRef<ImageView>,
    val fragment: ProductDetailFragment,
    val view: ImageView,
    val countTv: Ref.ObjectRef<TextView>,
    val addNum: Ref.IntRef,
    val subTv: Ref.ObjectRef<ImageView>
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        if (countNum.element >= stock.element) {
            TopSnackUtil.showTopSnack(
                addTv.element,
                addTv.element.context.getString(R.string.out_of_stock)
            )
            return
        }
        // A discountLimitNum of 0 means no check. With a limit of 3 and a count of 3, the toast
        // shows and the count still goes to 4.
        if (fragment.discountLimitNum != 0 && countNum.element == fragment.discountLimitNum) {
            (view.context).discountLimitToast(
                fragment.mProductInfo.productPromotion.limitType,
                fragment.discountLimitNum.toString()
            )
        }
        val keys: Set<String> =
            fragment.mapBestSaleCountOfSKU.keys
        // Adds up the best-sale units already counted for every SKU in the fragment's map.
        var beststockHasbuy = 0
        for (key in keys) {
            beststockHasbuy += obj2Int(fragment.mapBestSaleCountOfSKU[key])
        }
        // Warns when this tap would exceed the available best-sale count: with 2 available, 1
        // already counted and countNum 2, 2+1 equals 2+1, so the toast shows. An available count
        // of 0 skips the check.
        if (fragment.mProductInfo.bestSale
            && obj2Int(MerchantDetailFragment.availableBestSaleCount) != 0
            && countNum.element + beststockHasbuy == obj2Int(MerchantDetailFragment.availableBestSaleCount) + 1
        ) {
            (view.context).discountLimitToast(
                fragment.mProductInfo.productPromotion.limitType,
                MerchantDetailFragment.availableBestSaleCount
            )
        }
        // the cart holds at most 150 items
        if (fragment.totalProductNum < 150) {
            // The total, countNum and addNum rise together, so each successful tap adds exactly
            // one unit to the pending add.
            fragment.totalProductNum = fragment.totalProductNum + 1
            countNum.element = countNum.element + 1
            countTv.element!!.text = countNum.element.toString()
            addNum.element = addNum.element + 1
            // Minus is disabled after a plus, just as the decrement handler disables plus.
            subTv.element!!.isEnabled = false
            fragment.mProductInfo.id.setProductLimitNum(
                fragment.mProductInfo.productPromotion?.limitValue ?: "0"
            )
        } else {
            fragment.showCartFullDialog()
        }
    }
}
