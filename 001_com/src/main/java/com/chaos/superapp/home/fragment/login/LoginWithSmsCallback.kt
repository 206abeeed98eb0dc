/*
 * Receives the result of a LoginHelper login for the SMS login fragment, with remote config flags
 * deciding the side effects. On success with a user id and token, it requests a token through
 * WatchManUtil and then checks the Facebook binding for that user. The cancel and error paths
 * reset the fragment's loading state only when the loading flag is on. The error path also signs
 * out of the Facebook SDK.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

internal class LoginWithSmsCallback(val fragment: LoginWithSmsFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {

        //获取 fb_loginOut_switch 配置    on 为开启 清除授权  []或者null为不开启
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString == "on") {
            // The SDK logout runs on a new thread, so the callback carries on without waiting for
            // it.
            Thread {
                LoginManager.getInstance().logOut()
            }.start()
        }
        // All three must be present; a user object missing its id or token falls to the else
        // branch, just like a null user.
        if (userInfo != null && userInfo?.userId != null && userInfo?.token != null) {
            WatchManUtil.getToken(fragment.context, LoginWithSmsFragmentGetTokenCallback())

            // A bound Facebook id logs in with the token; an unbound one goes to the binding page.
            LoginLoader.instance.isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userInfo.userId)
                    .subscribe({ LoginWithSmsFragmentFacebookSuccess(userInfo, fragment).invoke(it) },
                            { LoginWithSmsFragmentFacebookError(fragment).invoke(it) })
        } else {
            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                fragment.clearStatus()
            }
        }
    }

    override fun onCancel() {
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
            fragment.clearStatus()
        }
    }

    override fun onError(message: String?) {
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
            fragment.clearStatus()
        }
        // Unlike the status reset, this logout runs on every error, whatever either config flag
        // says.
        LoginManager.getInstance().logOut()
    }
}
