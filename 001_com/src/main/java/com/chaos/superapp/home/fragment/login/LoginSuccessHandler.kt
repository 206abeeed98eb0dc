/*
 * Handles a successful login by clearing status, reporting it to LKDataManager, resetting the
 * account number and firing the success event.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

class LoginSuccessHandler(private val fragment: LoginWithLastTimeFragment): (BaseResponse<LoginBean>) -> Unit  {

    override fun invoke(it: BaseResponse<LoginBean>) {
        fragment.apply {
            clearStatus()
            // The flag is set after this block, so later successes on the same fragment skip
            // LKDataManager.login while it stays true.
            if (fragment.isUploadLoginMD) return@apply
            LKDataManager.login("14", fragment)
        }
        fragment.isUploadLoginMD = true
        GlobalVarUtils.setAccountNo("")
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }
}
