/*
 * Finishes a successful Facebook login for LoginNewV2Fragment. It clears the busy flag and resets
 * the screen when fb_login_loading reads "on". It then records the account and last-login-type
 * values and fires the shared login-success event.
 */
package com.chaos.superapp.home.fragment.login

import androidx.fragment.app.Fragment
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

internal class LoginNewV2FragmentFbDisposeSuccess(private val fragment: LoginNewV2Fragment) :
    Function1<BaseResponse<LoginBean>?, Unit> {
    override fun invoke(data: BaseResponse<LoginBean>?) {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
            fragment.clearStatus()
        }
        // isUploadLoginMD is set right after, so later successes on the same fragment skip the
        // LKDataManager report unless something clears the flag.
        if (!fragment.isUploadLoginMD) {
            LKDataManager.login("13", fragment as Fragment)
        }
        fragment.isUploadLoginMD = true
        GlobalVarUtils.setAccountNo("")
        GlobalVarUtils.setLastLoginType("2")
        FuncUtils.loginSuccessEvent(fragment as BaseFragment<*>, "", null)
    }
}
