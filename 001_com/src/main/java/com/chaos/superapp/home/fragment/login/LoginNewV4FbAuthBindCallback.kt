/*
 * Handles the result of a Facebook sign-in on the login fragment. On success it gets a device
 * token from WatchManUtil and sends it, with the Facebook token, to facebookAuthBind; the result
 * goes to FbDisposeSuccessHandler or FbDisposeErrorHandler. The fragment's isLoadingFb flag keeps
 * this callback from starting a second bind, and the paths that give up before the request set it
 * back to false. Remote config values decide whether the Facebook session is logged out early and
 * whether the fragment's status is cleared on failure.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

class LoginNewV4FbAuthBindCallback(private val fragment: LoginNewV4Fragment) : LoginHelper.CallBack {

    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // A success that arrives while a bind is still running is ignored, so this callback starts
        // no second request.
        if (fragment.isLoadingFb) {
            return
        }
        fragment.isLoadingFb = true
        // Remote switch: drop the Facebook session right after it delivered the token
        if (
            FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString == "on"
        ) {
            // LoginManager.logOut runs on a separate thread and is not awaited; the bind below
            // uses the token already held in userInfo.
            Thread() {
                LoginManager.getInstance().logOut()
            }.start()
        }
        // userId and token must both be present; if either is missing, the attempt ends with the
        // flag cleared.
        if (userInfo != null && userInfo.userId != null && userInfo.token != null) {
            // The bind request waits for the device token; without one, the flag is reset so
            // another attempt can run.
            WatchManUtil.getToken(fragment.context) { code, msg, token ->
                if (token == null) {
                    // The comparison is case-sensitive, so the status is cleared only for exactly
                    // "on".
                    if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString.equals("on", false)) {
                        fragment.clearStatus()
                    }
                    fragment.isLoadingFb = false
                    return@getToken
                }
                // The subscription is handed to fragment.accept, and userInfo also goes to the
                // error handler.
                fragment.accept(
                    CommonApiLoader.facebookAuthBind(userInfo.token, token, CommonApiLoader.FACEBOOKAUTHBIND_FB)
                        .subscribe(FbDisposeSuccessHandler(fragment), FbDisposeErrorHandler(fragment, userInfo))
                )
            }
        } else {
            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString.equals("on", false)) {
                fragment.clearStatus()
            }
            fragment.isLoadingFb = false
        }
    }

    override fun onCancel() {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString.equals("on", false)) {
            fragment.clearStatus()
        }
    }

    override fun onError(message: String?) {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString.equals("on", false)) {
            fragment.clearStatus()
        }
        // Unlike onCancel, an error also logs the Facebook session out, here on the calling
        // thread.
        LoginManager.getInstance().logOut()
    }
}
