/*
 * Handles a successful login response for LoginNewV4Fragment. It clears the fragment's status,
 * records the login with LKDataManager, resets shared login globals and fires the login-success
 * event.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DisposeLoginSuccess(private val fragment: LoginNewV4Fragment) :
    Lambda<Unit>(
        arity = 1
    ), Function1<BaseResponse<LoginBean>, Unit> {
    override fun invoke(it: BaseResponse<LoginBean>) {
        fragment.clearStatus()
        LKDataManager.login("14", fragment)
        GlobalVarUtils.accountNo = ""
        // Sets lastLoginType to "4". ActivityLoginSuccess does not set it, and
        // ObservableLoginSuccess sets "5".
        GlobalVarUtils.lastLoginType = "4"
        GlobalVarUtils.enablePasswordlessTime = 0L
        FuncUtils.loginSuccessEvent(
            fragment,
            "",
            null
        )
    }
}
