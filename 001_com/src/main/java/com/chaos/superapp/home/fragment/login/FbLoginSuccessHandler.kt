/*
 * Completes a Facebook login for LoginNewV4Fragment or LoginWithLastTimeFragment. Each handler
 * clears the status when "fb_login_loading" is "on", calls LKDataManager.login with "13" only the
 * first time, marks the upload as done, resets accountNo and fires the login success event. Only
 * the LoginNewV4Fragment handler also zeroes enablePasswordlessTime, and neither one touches
 * isLoadingFb or lastLoginType.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

internal class FbLoginSuccessHandler(private val fragment: LoginNewV4Fragment) :
    Function1<BaseResponse<LoginBean>, Unit> {
    override fun invoke(response: BaseResponse<LoginBean>) {
        if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                .asString() == "on"
        ) {
            fragment.clearStatus()
        }
        // The check and the assignment after it make the tracking call happen at most once per
        // fragment instance, however many successes arrive.
        if (!fragment.isUploadLoginMD) {
            LKDataManager.login(
                "13",
                fragment
            )
        }
        fragment.isUploadLoginMD = true
        GlobalVarUtils.accountNo = ""
        GlobalVarUtils.enablePasswordlessTime = 0
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }
}

internal class LastTimeFbLoginSuccessHandler(private val fragment: LoginWithLastTimeFragment) : (BaseResponse<LoginBean>) -> Unit {
    override fun invoke(result: BaseResponse<LoginBean>) {
        if("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()){
            fragment.clearStatus()
        }
        if(!fragment.isUploadLoginMD){
            LKDataManager.login("13", fragment)
        }
        fragment.isUploadLoginMD = true
        GlobalVarUtils.accountNo = ""
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }

}
