/*
 * Handles a successful login response for LoginNewV4Fragment. It resets checkUUIDing and the
 * fragment's status, clears shared login globals and fires the login-success event.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ObservableLoginSuccess(private val fragment: LoginNewV4Fragment) :
    Lambda<Unit>(
        arity = 1
    ), Function1<BaseResponse<LoginBean>, Unit> {
    override fun invoke(it: BaseResponse<LoginBean>) {
        BaseMvvmFragment.checkUUIDing = false
        fragment.clearStatus()
        GlobalVarUtils.accountNo = ""
        // Sets lastLoginType to "5". Unlike the other two success handlers, this one makes no
        // LKDataManager.login call.
        GlobalVarUtils.lastLoginType = "5"
        GlobalVarUtils.enablePasswordlessTime = 0L
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }
}
