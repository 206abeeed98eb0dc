/*
 * Turns four server error codes into a system logout event, carrying the server message, on the
 * default EventBus; any other code is ignored.
 */
package com.chaos.superapp.zcommon.net

import com.chaos.module_common_business.event.LoginOutEvent
import com.chaos.module_common_business.event.TYPE
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.ExceptionRetryCatch
import org.greenrobot.eventbus.EventBus

/**
 * 请求失败回调
 */
class DataLoaderExceptionCallback : ExceptionRetryCatch.ExceptionCallBack {
    override fun onException(bean: CustException) {
        // G1016 is also a code that ExceptionRetry sends to the login page.
        when (bean.code) {
            "O2052", "O2053", "G1016",
            "U5010", ->
                with(EventBus.getDefault()) {
                    post(LoginOutEvent(TYPE.SYSTEM_LOGINOUT, bean.msg))
                }
        }
    }
}
