/*
 * Handles one tap on the minus button of a product stepper. When countNum is positive, it lowers
 * the fragment's total and countNum by one, raises subNum by one, and releases one unit of
 * promotion limit through `setProductLimitNum` (limit "0" when there is no promotion). When the
 * count reaches zero, the stepper views are hidden and soldOUt turns into an enabled "add" button.
 * For example, countNum 1 and subNum 0 become 0 and 1. The plus view is disabled after each
 * decrement.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.extension.setProductLimitNum
import kotlin.jvm.internal.Ref

internal class CartDecrementAction(
    val countNum: Ref.IntRef,
    val fragment: ProductDetailFragment,
    val subNum: Ref.IntRef,
    val addTv: Ref.ObjectRef<ImageView>,
    val subTv: Ref.ObjectRef<ImageView>,
    val countTv: Ref.ObjectRef<TextView>,
    val soldOUt: Ref.ObjectRef<TextView>
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        if (countNum.element > 0) {
            fragment.totalProductNum = fragment.totalProductNum - 1
            countNum.element = countNum.element - 1
            subNum.element = subNum.element + 1
            fragment.mProductInfo.id.setProductLimitNum(
                fragment.mProductInfo.productPromotion?.limitValue ?: "0",
                false
            )
            // Zero left: the stepper is swapped for the add button, and the count text is still
            // updated below.
            if (countNum.element == 0) {
                addTv.element!!.visibility = View.GONE
                subTv.element!!.visibility = View.GONE
                countTv.element!!.visibility = View.GONE
                soldOUt.element!!.visibility = View.VISIBLE
                soldOUt.element!!.setText(R.string.add)
                soldOUt.element!!.isEnabled = true
            }
            countTv.element!!.text = countNum.element.toString()
            addTv.element!!.isEnabled = false
        }
    }
}
