/*
 * Runs after a successful Google login: it clears status, reports the login to LKDataManager,
 * resets the account number, sets the last login type and fires the success event, without reading
 * the response.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

class GoogleLoginSuccessHandler(private val fragment: LoginWithLastTimeFragment): (BaseResponse<LoginBean>) -> Unit {

    override fun invoke(it: BaseResponse<LoginBean>) {
        fragment.apply {
            clearStatus()
            LKDataManager.login("14", fragment)
            GlobalVarUtils.setAccountNo("")
            GlobalVarUtils.setLastLoginType("4")
            FuncUtils.loginSuccessEvent(fragment, "", null)
        }
    }
}
