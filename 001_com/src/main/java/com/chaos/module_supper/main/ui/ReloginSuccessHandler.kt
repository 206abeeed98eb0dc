/*
 * On a successful relogin, posts a ReloginEvent with an empty string on the default EventBus; the
 * response body is not used.
 */
package com.chaos.module_supper.main.ui

import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import org.greenrobot.eventbus.EventBus

internal object ReloginSuccessHandler : (BaseResponse<LoginBean>) -> Unit {
    override fun invoke(response: BaseResponse<LoginBean>) {
        EventBus.getDefault().post(ReloginEvent(""))
    }
}
