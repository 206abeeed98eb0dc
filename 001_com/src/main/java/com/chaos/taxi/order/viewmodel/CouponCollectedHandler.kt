/*
 * Success callback for coupon collection that opens the center-coupon popup on the Context it
 * holds.
 */
package com.chaos.taxi.order.viewmodel

import android.content.Context

import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.module_common_business.view.CenterCouponsPopupView
import com.chaos.net_utils.net.BaseResponse

/** 领券成功 → 弹出中心券弹窗。 */
internal class CouponCollectedHandler(
    private val context: Context
) : (BaseResponse<CenterCouponsBean>) -> Unit {
    /**
     * The Context is captured when the handler is built and used only when the response arrives.
     */
    override fun invoke(response: BaseResponse<CenterCouponsBean>) {
        // response.data is passed without a check, even when it is null.
        CenterCouponsPopupView.show(context, response.data, "12")
    }
}
