/*
 * Shows a bottom sheet listing the active promotions from a list of coupons. Each coupon is
 * matched on marketingType to a discount, full-reduction or first-order row, and that row's label
 * and text are made visible and filled. A coupon is skipped when discountAmount.amount is empty or
 * converts to zero. Types other than "11", "18", "21" and "20" are ignored. When several coupons
 * share a row, the last one's text stays.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.user.model.CouponBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

class PromotionBottomPopView constructor(context: Context, var coupons: MutableList<CouponBean>) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.promotion_popview
    }

    override fun onCreate() {
        super.onCreate()
        val titleTv = getTextView(R.id.title_tv)

        val promotionOff = getTextView(R.id.promotion_off)
        val activity = getTextView(R.id.activity)

        val promotionLess = getTextView(R.id.promotion_less)
        val activityLess = getTextView(R.id.activity_less)

        val promotionFirst = getTextView(R.id.promotion_first)
        val activityFirst = getTextView(R.id.activity_first)

        // Tapping the title closes the sheet.
        titleTv.clicks().subscribe { dismiss() }
        /**
         * 11：打折
         * 18、21：满减
         * 20：首单
         */
        coupons.forEach {
            when (it.marketingType) {
                //打折
                "11" -> {
                    // The amount only gates the row; the text shown comes from discountRatio.
                    if (!it.discountAmount.amount.isNullOrEmpty() && obj2Double(it.discountAmount.amount) != 0.0) {
                        promotionOff.visibility = View.VISIBLE
                        activity.visibility = View.VISIBLE
                        activity.text = context.getDiscount(obj2Double(it.discountRatio))
                    }

                }
                "18", "21" -> {
                    if (!it.discountAmount.amount.isNullOrEmpty() && obj2Double(it.discountAmount.amount) != 0.0) {
                        promotionLess.visibility = View.VISIBLE
                        activityLess.visibility = View.VISIBLE
                        // Only the first ladder tier is shown, so a coupon of these types is
                        // expected to carry at least one tier. Its discount amount and threshold
                        // amount are passed to getMoneyOff.
                        activityLess.text = context.getMoneyOff(
                                it.activityLadderFullReductionRespDTOList[0].discountAmt.amount, it.activityLadderFullReductionRespDTOList[0].thresholdAmt.amount)
                    }
                }
                "20" -> {
                    if (!it.discountAmount.amount.isNullOrEmpty() && obj2Double(it.discountAmount.amount) != 0.0) {
                        promotionFirst.visibility = View.VISIBLE
                        activityFirst.visibility = View.VISIBLE
                        // The raw amount string is inserted into the first_order_discount format
                        // string.
                        activityFirst.text = String.format(context.getString(R.string.first_order_discount), it.discountAmount.amount)
                    }
                }
            }
        }
    }

}
