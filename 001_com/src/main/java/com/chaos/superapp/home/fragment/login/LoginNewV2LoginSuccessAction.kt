/*
 * Handles a successful login response by clearing status and reporting the login to LKDataManager
 * with "14". It then sets isUploadLoginMD on the fragment, empties the global account number and
 * fires the login-success event. Unlike the dispose-success path, it leaves lastLoginType
 * unchanged.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

internal class LoginNewV2LoginSuccessAction(
        private val fragment: LoginNewV2Fragment
) : (BaseResponse<LoginBean>) -> Unit {
    override fun invoke(response1: BaseResponse<LoginBean>) {
        fragment.clearStatus()
        LKDataManager.login("14", fragment)
        fragment.isUploadLoginMD = true
        GlobalVarUtils.accountNo = ""
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }
}
