/*
 * On a successful coupon collection, shows the centre-coupons popup with the response data, using
 * the Context passed in at construction.
 */
package com.chaos.superapp.home.viewmodel

import android.content.Context
import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.module_common_business.view.CenterCouponsPopupView
import com.chaos.net_utils.net.BaseResponse

/** ----- onPageCollectCoupon 成功回调处理器 ----- */

class CollectCouponSuccessHandler(
    private val context: Context
) : (BaseResponse<CenterCouponsBean>) -> Unit {
    override fun invoke(t: BaseResponse<CenterCouponsBean>) {
        CenterCouponsPopupView.show(context, t.data, "11")
    }
}
