/*
 * Receives Facebook SDK sign-in results for the last-time login screen and turns a success into a
 * bind request. The fragment's isLoadingFb acts as a guard. onSuc sets it, and it is cleared on
 * missing user data, a null watch token, cancel, error, or by either bind handler. With both user
 * id and token present, it fetches a watch token, calls facebookAuthBind and sends outcomes to
 * FbBindSuccessHandler or FbBindFailureHandler. The remote flags fb_loginOut_switch and
 * fb_login_loading control the SDK logout and the status clearing.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

/**
 * 之前的账号Fb登录的回调
 */
class FbLoginFallbackCallback(private val fragment: LoginWithLastTimeFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // A second success that arrives while a bind is in flight is ignored.
        if(fragment.isLoadingFb){
            return
        }
        fragment.isLoadingFb = true

        if ("on" == FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString()) {
            // Logout runs on a new thread, so it proceeds alongside the bind request rather than
            // before it.
            Thread { LoginManager.getInstance().logOut() }.start()
        }
        if (userInfo?.userId != null && userInfo.token != null) {
            // A null watch token releases the guard and loading state inside the callback, and no
            // bind request is sent.
            WatchManUtil.getToken(fragment.context) { _, _, watchToken ->
                if (watchToken == null) {
                    if ("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()) {
                        fragment.clearStatus()
                    }
                    fragment.isLoadingFb = false
                    return@getToken
                }
                CommonApiLoader.facebookAuthBind(
                    userInfo.token,
                    watchToken,
                    CommonApiLoader.FACEBOOKAUTHBIND_FB
                )
                    .subscribe(FbBindSuccessHandler(fragment), FbBindFailureHandler(fragment, userInfo))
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

        // On error, the SDK session is logged out whatever fb_loginOut_switch says.
        LoginManager.getInstance().logOut()
    }
}
