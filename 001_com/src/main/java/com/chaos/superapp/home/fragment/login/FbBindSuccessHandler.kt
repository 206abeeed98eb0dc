/*
 * Completes a successful Facebook bind by releasing the loading guard, clearing status when
 * fb_login_loading is "on", reporting the login, resetting the global account number and firing
 * the shared login-success event.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

/**
 * Same as LastTimeFbLoginSuccessHandler, but it also clears isLoadingFb and always clears loading when the
 * flag is on.
 */
internal class FbBindSuccessHandler(private val fragment: LoginWithLastTimeFragment) : (BaseResponse<LoginBean>) -> Unit {
    override fun invoke(it: BaseResponse<LoginBean>) {
        fragment.isLoadingFb = false
        if("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()) {
            fragment.clearStatus()
        }
        // isUploadLoginMD is set after the check, so the LKDataManager report with code "13" is
        // sent at most once per fragment, even if this handler runs again.
        if(!fragment.isUploadLoginMD){
            LKDataManager.login("13", fragment)
        }
        fragment.isUploadLoginMD = true
        GlobalVarUtils.accountNo = ""
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }

}
