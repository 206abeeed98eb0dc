/*
 * Response callback that shows CenterCouponsPopupView for the given context. It passes the
 * response's data, which may be null, along with the fixed arguments "10" and true.
 */
package com.chaos.module_supper.main.ui

import android.content.Context
import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.module_common_business.view.CenterCouponsPopupView
import com.chaos.net_utils.net.BaseResponse

internal class CollectCouponShower(private val context: Context) :
    (BaseResponse<CenterCouponsBean?>) -> Unit {
    override fun invoke(p1: BaseResponse<CenterCouponsBean?>) {
        CenterCouponsPopupView.show(context, p1.data, "10", true)
    }
}
