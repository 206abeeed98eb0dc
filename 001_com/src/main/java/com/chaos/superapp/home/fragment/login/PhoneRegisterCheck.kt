/*
 * Success callback that checks whether the phone is already registered, traces a login-SMS or
 * register-SMS event with the fragment's dataMap, and stores the outcome in phoneIsRegister.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.RegisterBean

class PhoneRegisterCheck(private val fragment: RegisterFragment) : (BaseResponse<RegisterBean>) -> Unit {
    override fun invoke(p1: BaseResponse<RegisterBean>) {
        // A registered phone gives 1 and an unregistered one gives 2, so other code can read which
        // SMS flow applies.
        if (p1.data.register) {
            LKDataManager.traceEvent("login", "sendSms", "登录短信", fragment.dataMap, fragment)
            fragment.phoneIsRegister = 1
        } else {
            LKDataManager.traceEvent("login", "sendSms", "注册短信", fragment.dataMap, fragment)
            fragment.phoneIsRegister = 2
        }
    }
}
