/*
 * Builds the bottom sheet shown after a contribution succeeds, using layout_contribute_to_success.
 * onCreate looks up all the views, wires the close, initiate and view-coupon clicks, and fills the
 * texts from the constructor values. It picks one of two modes from couponList. With coupons it
 * shows up to two coupon amounts and a view-now button. Without coupons it shows only the initiate
 * button. The constructor fields are read only inside onCreate.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.extension.getButton
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.help.model.CouponListBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

/**
 * The lint check is suppressed because the class takes extra constructor arguments, so it can only
 * be built in code and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ShopContributeToSuccessPopView @JvmOverloads constructor(
    context: Context,
    var helpCopywritingV2: String?,
    var assistanceAmount:Price?,
    var bargainType: Int,
    var couponList: List<CouponListBean>?,
    var clickLs: IContributeClickListener
) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_contribute_to_success

    @SuppressLint("CheckResult")
    override fun onCreate() {
        val imgClose = getImageView(R.id.img_contribute_cancel)
        val tvNitiate = getButton(R.id.tv_nitiate)
        val layParent = getLinearLayout(R.id.lay_coupon_info)
        val layCouponMoneyOne = getLinearLayout(R.id.lay_couponMoney_one)
        val layCouponMoneyTwo = getLinearLayout(R.id.lay_couponMoney_two)
        val tvView = getButton(R.id.tv_view_now)
        val imgCouponMore = getImageView(R.id.img_coupon_more)
        val tvCouponMoneyOne = getTextView(R.id.tv_couponMoney_one)
        val tvCouponMoneyTwo = getTextView(R.id.tv_couponMoney_two)
        val tvHelpHistoryContent = getTextView(R.id.tv_help_friend_thank_you)
        val tvContributeInfo = getTextView(R.id.tv_assistanceAmount)
        // The non-null assertion throws if the layout has no img_contribute_cancel view.
        imgClose!!.clicks().subscribe {
            dismiss()
        }
            // orEmpty turns a null list into an empty one, so null and empty lists both take the
            // initiate-only branch below.
            couponList.orEmpty().apply {
                if (isNotEmpty()) {
                    tvNitiate.visibility = View.GONE
                    tvView.visibility = View.VISIBLE
                    layParent.visibility = View.VISIBLE
                    this.let {
                        // With more than two coupons, only the first two amounts are shown and the
                        // more icon marks the rest; for example, 3 coupons show [0] and [1] plus
                        // the icon.
                        if (it.isNotEmpty() && it.size > 2) {
                            imgCouponMore.visibility = View.VISIBLE
                            layCouponMoneyOne.visibility = View.VISIBLE
                            tvCouponMoneyOne.text = formatPrice(this[0].couponMoney)
                            layCouponMoneyTwo.visibility = View.VISIBLE
                            tvCouponMoneyTwo.text = formatPrice(this[1].couponMoney)
                        } else {
                            imgCouponMore.visibility = View.GONE
                            // With one coupon, the second row is hidden, so a row left visible by
                            // the layout does not show a stale value.
                            if (this.isNotEmpty() && this.size == 1) {
                                layCouponMoneyOne.visibility = View.VISIBLE
                                tvCouponMoneyOne.text = formatPrice(this[0].couponMoney)
                                layCouponMoneyTwo.visibility = View.GONE
                            } else if (this.isNotEmpty() && this.size == 2) {
                                layCouponMoneyOne.visibility = View.VISIBLE
                                tvCouponMoneyOne.text = formatPrice(this[0].couponMoney)
                                layCouponMoneyTwo.visibility = View.VISIBLE
                                tvCouponMoneyTwo.text = formatPrice(this[1].couponMoney)
                            }
                        }
                    }
                } else {
                    // With no coupons, only the initiate button remains and the coupon block and
                    // view-now button are hidden.
                    tvNitiate.visibility = View.VISIBLE
                    layParent.visibility = View.GONE
                    tvView.visibility = View.GONE
                }
            }
        // The sheet is dismissed before the listener runs, so the callback happens after it starts
        // closing.
        tvNitiate.setOnClickListener {
            dismiss()
            clickLs.onClick()
        }
        tvView.setOnClickListener {
            dismiss()
            clickLs.viewNowCoupon()
        }
        helpCopywritingV2?.apply {
            // An empty string keeps the default text from the layout, just as null does.
            if(isNotEmpty()){
                tvHelpHistoryContent.text = this
            }
        }
        assistanceAmount?.apply {
            // The amount is shown with a leading "- ", for example "- " followed by the formatted
            // price; a null amount leaves the layout text unchanged.
            tvContributeInfo.text = "- ${formatPrice(this)}"
        }
    }
}
