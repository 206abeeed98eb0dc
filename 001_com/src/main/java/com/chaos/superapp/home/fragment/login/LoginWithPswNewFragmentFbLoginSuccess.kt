/*
 * Finishes a successful login response. When the remote flag "fb_login_loading" reads "on", the
 * fragment's status is cleared first. The login is then reported once, and the success event is
 * raised with the fragment's skip path and bundle.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

// Completes the login after a successful response
class LoginWithPswNewFragmentFbLoginSuccess(private val fragment: LoginWithPswNewFragment) : Function1<BaseResponse<LoginBean>, kotlin.Unit> {
    override fun invoke(it: BaseResponse<LoginBean>) {
                if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
                    fragment.clearStatus()
                }
                if (!fragment.isUploadLoginMD) {
                    LKDataManager.login("13", fragment)
                }
                // isUploadLoginMD is set after the check, so a later success on the same fragment
                // skips the LKDataManager report.
                fragment.isUploadLoginMD = true
                GlobalVarUtils.setAccountNo("")
                // As on the WeChat path, mSkipPath and loginBundle are passed on.
                FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
            }
}
