/*
 * Runs after a successful login response and ignores the response body. It clears the fragment's
 * status and reports the login to LKDataManager with "14". It then empties the global account
 * number and sets lastLoginType to "4" before firing the login-success event.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

internal class LoginNewV2DisposeSuccessAction(
        private val fragment: LoginNewV2Fragment
) : (BaseResponse<LoginBean>) -> Unit {
    override fun invoke(response: BaseResponse<LoginBean>) {
        fragment.clearStatus()
        LKDataManager.login("14", fragment)
        GlobalVarUtils.accountNo = ""
        GlobalVarUtils.lastLoginType = "4"
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }
}
