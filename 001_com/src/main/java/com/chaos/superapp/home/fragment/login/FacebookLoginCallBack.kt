/*
 * Handles the results of a Facebook sign-in. When the ID and token are present, it fetches a
 * security token and asks the server whether the Facebook account is already bound. A bound
 * account logs in with the Facebook token, and an unbound one opens a screen for linking it,
 * carrying the third-party details. The main callback gates its logout and status clearing on
 * remote config flags. The test-phone variant has no flags and ignores cancel and error.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.BindingBean
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import android.text.TextUtils
import com.chaos.rpc.RpcService
import com.chaos.superapp.zcommon.util.FuncUtils

class FacebookLoginCallBack(private val fragment: LoginWithPswNewFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // The logout runs on a new thread only when the remote flag "fb_loginOut_switch" is "on",
        // and it happens whatever the validity of userInfo.
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString == "on")
        {
            Thread{
                LoginManager.getInstance().logOut()
            }.start()
        }
        // The user ID and token are both needed for the binding check and the login. Without
        // either, the only step left is clearing the status.
        if (userInfo != null && userInfo.userId != null && userInfo.token != null) {
            // The security token is requested alongside the binding check, and
            // LoginWithPswNewFragmentSecTokenCallback handles its result.
            WatchManUtil.getToken(fragment.context, LoginWithPswNewFragmentSecTokenCallback())
            LoginLoader.getInstance().isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userInfo.userId)
                    .subscribe({ response: BaseResponse<BindingBean> ->
                        if (response.data.bind) {
                            // Success and failure go to the fragment's dedicated Facebook
                            // handlers, so this class never touches the login result itself.
                            LoginLoader.getInstance().loginWithSocialMedia("FACEBOOK", userInfo.token)
                                    .subscribe({
                                        LoginWithPswNewFragmentFbLoginSuccess(fragment).invoke(it)
                                    }, {
                                        LoginWithPswNewFragmentFbLoginError(fragment).invoke(it)
                                    })
                        } else {
                            // Each path that ends without a login clears the fragment's status
                            // only when the "fb_login_loading" flag is "on". This path, the error
                            // path, onCancel and onError all use that same check.
                            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                                fragment.clearStatus()
                            }
                            // The linking screen gets the Facebook ID, token, display name and the
                            // social-media type constant, so it can attach the account.
                            RouterUtil.navigateTo(ARouter.getInstance().build("/home/forget_psw_new")
                                    .withString("fragment_param", "third")
                                    .withString("third_userid", userInfo.userId)
                                    .withString("third_token", userInfo.token)
                                    .withString("third_userName", userInfo.facebookInfoBean.name)
                                    .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_FB))
                        }
                    }, { e ->
                        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
                            fragment.clearStatus()
                        }
                        // Shows nothing if the binding has been cleared before this error arrives.
                        fragment.mBinding?.agreement1?.let { showError(e, it) }
                    })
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
        // Unlike onSuc, where logout depends on a flag, an error always logs out of Facebook.
        LoginManager.getInstance().logOut()
    }

}

class TestPhoneCallFacebookLoginCallBack(private val fragment: TestPhoneCallFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // Returns without any feedback when the ID or token is missing.
        if (userInfo?.userId == null || userInfo.token == null) {
            return
        }

        // Only a non-empty security token is forwarded to RpcService, and a null or empty result
        // is dropped.
        WatchManUtil.getToken(fragment.context, object : WatchManUtil.GetTokenCallback{
            override fun onResult(code: Int, msg: String?, token: String?) {
                if (!TextUtils.isEmpty(token)) {
                    RpcService.getInstance().secToken(token)
                }
            }

        })
        LoginLoader.getInstance().isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userInfo.userId)
            .subscribe(
                { result ->
                    if (result.data.bind) {
                        LoginLoader.getInstance().loginWithSocialMedia("FACEBOOK", userInfo.token)
                            .subscribe({
                                // After a login succeeds, the fragment's skip path and login
                                // bundle are passed on, so navigation can continue to the intended
                                // target.
                                FuncUtils.loginSuccessEvent(
                                    fragment,
                                    fragment.mSkipPath,
                                    fragment.loginBundle
                                )
                            }) { e: Throwable ->
                                fragment.mBinding?.agreement1?.let { e.showError(it) }
                            }
                    } else {
                        // Compared with the main callback, this routes to "/home/forget_psw" and
                        // also forwards the skip path and login bundle.
                        val postcard = ARouter.getInstance()
                            .build("/home/forget_psw")
                            .withString("fragment_param", "third")
                            .withString("third_userid", userInfo.userId)
                            .withString("third_token", userInfo.token)
                            .withString("third_userName", userInfo.facebookInfoBean.name)
                            .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_FB)
                            .withString("login_skip_path", fragment.mSkipPath)
                            .withBundle("login_bundle", fragment.loginBundle)
                        RouterUtil.navigateTo(postcard)
                    }
                }) { e: Throwable ->
                fragment.mBinding?.agreement1?.let { e.showError(it) }
            }
    }

    override fun onCancel() {}

    override fun onError(msg: String?) {}

}
