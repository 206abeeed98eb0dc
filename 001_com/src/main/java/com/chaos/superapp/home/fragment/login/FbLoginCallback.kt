/*
 * Handles the Facebook SDK's login results for three login screens, with one callback class per
 * fragment type. On success each class uses the fragment's isLoadingFb flag to reject reentry.
 * When the remote config value fb_loginOut_switch is "on", it logs out of the Facebook SDK on a
 * new thread. It then starts a server request and passes the subscription to fragment.accept, or
 * it resets the flag when the user info lacks an id or token. The V2 callback binds the Facebook
 * token together with a device token from WatchManUtil. The V4 and last-time callbacks first ask
 * the server whether the Facebook id is bound. Cancel and error both reset the flag and clear the
 * fragment's status only when fb_login_loading is "on"; error also logs out of Facebook.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import com.chaos.rpc.LoginLoader

/**
 *facebook 登陆成功回调
 */
class FbLoginCallback(val fragment: LoginNewV2Fragment) : LoginHelper.CallBack {
    /**
     * The flag is set before any async work starts, so a second success callback that arrives
     * meanwhile returns at once.
     */
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        if (fragment.isLoadingFb) return //正在进行判断不进行动作
        else fragment.isLoadingFb = true //赋值判断状态
        //开关查询
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString == "on") {
            Thread(kotlinx.coroutines.Runnable {
                LoginManager.getInstance().logOut() //fb推出thread
            }).start()
        }
        // If the info, its userId or its token is missing, the attempt ends. The flag is reset so
        // the user can retry, and the loading status is cleared only when the fb_login_loading
        // switch is on.
        if (userInfo == null || userInfo.userId == null || userInfo.token == null) {
            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on"){
                fragment.clearStatus()
            }
            fragment.isLoadingFb = false
            return
        } else {
            // The bind request sends the Facebook token plus the WatchManUtil token, or an empty
            // string when that token is null. Results go to the fragment's Fb dispose success and
            // error handlers.
            WatchManUtil.getToken(fragment.context) { subSequence, watchToken, token ->
                val disposable = CommonApiLoader.facebookAuthBind(userInfo.token, token ?: "", CommonApiLoader.FACEBOOKAUTHBIND_FB).subscribe(
                    { LoginNewV2FragmentFbDisposeSuccess(fragment).invoke(it) }, { LoginNewV2FragmentFbDisposeError(fragment, userInfo).invoke(it) })
                fragment.accept(disposable)
            }
        }
    }

    override fun onCancel() { //取消登陆
        fragment.isLoadingFb = false //赋值判断状态
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on" ){
            fragment.clearStatus()
        }
    }

    override fun onError(message: String?) {
        fragment.isLoadingFb = false //赋值判断状态
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on"){
            fragment.clearStatus()
        }
        // On error the logout always runs, unlike on success, where it depends on
        // fb_loginOut_switch.
        LoginManager.getInstance().logOut() //fb推出
    }
}

/**
 * Runs the same flow for LoginNewV4Fragment. Instead of binding, it asks whether the Facebook
 * userId is bound, then passes the answer with the user info to FbBindingCheckHandler or the error
 * to FbBindingErrorHandler.
 */
internal class LoginNewV4FbLoginCallback(private val fragment: LoginNewV4Fragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        if (fragment.isLoadingFb) return
        fragment.isLoadingFb = true
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch")
                .asString() == "on"
        ) {
            Thread { LoginManager.getInstance().logOut() }.start()
        }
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
        LoginManager.getInstance()
            .logOut()
    }
}

/**
 * Variant for LoginWithLastTimeFragment. It hands FbBindingSuccessHandler and
 * LastTimeFbBindingErrorHandler straight to subscribe as the result and error consumers.
 */
class LastTimeFbLoginCallback(private val fragment: LoginWithLastTimeFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        if(fragment.isLoadingFb){
            return
        }
        fragment.isLoadingFb = true

        if ("on" == FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString()) {
            Thread { LoginManager.getInstance().logOut() }.start()
        }
        // Because of the ?. call, a null userInfo fails this test just as a null userId or token
        // does, and it goes to the else branch.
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
        LoginManager.getInstance().logOut()
    }
}
