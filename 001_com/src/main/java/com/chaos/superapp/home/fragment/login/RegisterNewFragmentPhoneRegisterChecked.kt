/*
 * Success handler for a registration check: it logs a login/sendSms trace event with the
 * fragment's dataMap and stores the result on the fragment as a numeric flag.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.RegisterBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentPhoneRegisterChecked(
    private val fragment: RegisterNewFragment
) : Lambda<Unit>(1),
    Function1<BaseResponse<RegisterBean>, Unit> {
    override fun invoke(p1: BaseResponse<RegisterBean>) {
        // true takes the branch labelled as a login SMS (登录短信), and false takes the branch
        // labelled as a registration SMS (注册短信).
        if (p1.getData().register) {
            LKDataManager.traceEvent(
                "login",
                "sendSms",
                "登录短信",
                fragment.dataMap,
                fragment
            )
            // 1 marks the login branch.
            fragment.phoneIsRegister = 1
        } else {
            LKDataManager.traceEvent(
                "login",
                "sendSms",
                "注册短信",
                fragment.dataMap,
                fragment
            )
            // 2 marks the registration branch; this handler sets no other value.
            fragment.phoneIsRegister = 2
        }
    }
}
