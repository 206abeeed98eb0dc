package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

/**
 * Handles the Facebook SDK result for a fresh Facebook login: it checks whether the id is already
 * bound, then either logs in or binds.
 */
class LastTimeFbLoginCallback(private val fragment: LoginWithLastTimeFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // isLoadingFb drops duplicate success callbacks while a check is still in flight.
        if(fragment.isLoadingFb){
            return
        }
        fragment.isLoadingFb = true

        if ("on" == FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString()) {
            // The remote flag controls whether the SDK session is logged out; this runs on a
            // background thread so the callback is not blocked.
            Thread { LoginManager.getInstance().logOut() }.start()
        }
        // Both the id and the token are required; without them the attempt ends and the guard is
        // released.
        if (userInfo?.userId != null && userInfo.token != null) {
            userInfo.userId?.let { userId ->
                CommonApiLoader.isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userId)
                    .subscribe(FbBindingSuccessHandler(fragment, userInfo), LastTimeFbBindingErrorHandler(fragment))
                    .also {fragment.accept(it)}
            }
        } else {
            if ("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()) {
                fragment.clearStatus()
            }
            fragment.isLoadingFb = false
        }
    }

    override fun onCancel() {
        fragment.isLoadingFb = false
        if ("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()) {
            fragment.clearStatus()
        }
    }

    override fun onError(p0: String?) {
        fragment.isLoadingFb = false
        if ("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()) {
            fragment.clearStatus()
        }
        // On error the SDK session is logged out synchronously, whatever the remote flag says.
        LoginManager.getInstance().logOut()
    }
}
