/*
 * On a successful Facebook login, resets isLoadingFb, clears the status when "fb_login_loading" is
 * "on", records the login once, and updates the shared globals before firing the login success
 * event.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

internal class FbDisposeSuccessHandler(private val fragment: LoginNewV4Fragment) :
    Function1<BaseResponse<LoginBean>, Unit> {
    override fun invoke(response: BaseResponse<LoginBean>) {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                .asString() == "on"
        ) {
            fragment.clearStatus()
        }
        // isUploadLoginMD is set right after this check, so repeated successes on the same
        // fragment call LKDataManager.login only once.
        if (!fragment.isUploadLoginMD) {
            LKDataManager.login(
                "13",
                fragment
            )
        }
        fragment.isUploadLoginMD = true
        GlobalVarUtils.accountNo = ""
        GlobalVarUtils.lastLoginType = "2"
        GlobalVarUtils.enablePasswordlessTime = 0
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }
}
