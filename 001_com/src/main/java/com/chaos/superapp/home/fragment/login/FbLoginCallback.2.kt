package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

/**
 * Receives the Facebook login result and starts the binding check.
 */
internal class LoginNewV4FbLoginCallback(private val fragment: LoginNewV4Fragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // Guards against a second onSuc while a check is running; every exit path below resets
        // isLoadingFb.
        if (fragment.isLoadingFb) return
        fragment.isLoadingFb = true
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch")
                .asString() == "on"
        ) {
            // When the remote switch is "on", logs out of the Facebook SDK on a background thread
            // right away, since only the token from this result is used afterwards.
            Thread { LoginManager.getInstance().logOut() }.start()
        }
        // userId and token are both needed by the binding check and the binding page.
        if (userInfo != null && userInfo.userId != null && userInfo.token != null) {
            fragment.accept(
                CommonApiLoader.isBindingWithSocialMedia(
                    LoginLoader.SocialMedia.FB,
                    userInfo.userId
                ).subscribe(
                    {
                        FbBindingCheckHandler(
                            fragment,
                            userInfo
                        ).invoke(it)
                    },
                    { e: Throwable ->
                        FbBindingErrorHandler(fragment).invoke(e)
                    })
            )
        } else {
            // Incomplete user info ends the attempt silently, showing no error.
            if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                    .asString() == "on"
            ) {
                fragment.clearStatus()
            }
            fragment.isLoadingFb = false
        }
    }

    override fun onCancel() {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                .asString() == "on"
        ) {
            fragment.clearStatus()
        }
    }

    override fun onError(message: String?) {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                .asString() == "on"
        ) {
            fragment.clearStatus()
        }
        // Logs out of the Facebook session after an error so the next attempt starts fresh.
        LoginManager.getInstance()
            .logOut()
    }
}
