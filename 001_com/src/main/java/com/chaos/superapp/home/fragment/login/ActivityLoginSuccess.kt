/*
 * Handles a successful login response for LoginNewV4Fragment. It clears the fragment's status,
 * records the login with LKDataManager, resets shared login globals and fires the login-success
 * event; the response body is not read.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ActivityLoginSuccess(private val fragment: LoginNewV4Fragment) :
    Lambda<Unit>(
        arity = 1
    ), Function1<BaseResponse<LoginBean>, Unit> {
    override fun invoke(it: BaseResponse<LoginBean>) {
        fragment.clearStatus()
        LKDataManager.login("14", fragment)
        // Set before loginSuccessEvent runs, so the fragment's flag is already true during that
        // event.
        fragment.isUploadLoginMD = true
        // Clears the stored account number and passwordless time. Unlike DisposeLoginSuccess, this
        // handler leaves lastLoginType unchanged.
        GlobalVarUtils.accountNo = ""
        GlobalVarUtils.enablePasswordlessTime = 0L
        FuncUtils.loginSuccessEvent(
            fragment,
            "",
            null
        )
    }
}
