/*
 * Handler for a RegisterBean response that logs its data's active and register values together in
 * one debug line under the sRegisterWithPhone tag.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.RegisterBean

object RegisterStateLogger : Function1<BaseResponse<RegisterBean>, Unit> {
    override fun invoke(registerWithPhone: BaseResponse<RegisterBean>) {
        Log.d(
            "sRegisterWithPhone",
            "激活状态：${registerWithPhone.data.active}，注册状态${registerWithPhone.data.register}"
        )
    }

}
