/*
 * Handles a Facebook login result for LoginFragment. On success with a user id and token, it asks
 * the server whether that Facebook id is bound to an account, while a device token is fetched at
 * the same time. If the id is bound, it logs in with the Facebook token and fires the
 * login-success event with the fragment's skip path and bundle. Otherwise it routes to the
 * third-party page with the Facebook id, token and name. Errors from either request are shown
 * against the agreement view.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

class LoginFragmentFbLoginCallback(private val loginFragment: LoginFragment) : LoginHelper.CallBack {

    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // If any of the three is missing, the flow ends silently and the user sees nothing.
        if (userInfo == null || userInfo.userId == null || userInfo.token == null) {
            return
        }

        // This runs alongside the binding check, not before it, and an empty token is never passed
        // to RpcService.
        WatchManUtil.getToken(loginFragment.context, object : WatchManUtil.GetTokenCallback {
            override fun onResult(code: Int, msg: String?, token: String?) {
                if (!token.isNullOrEmpty()) {
                    RpcService.getInstance().secToken(token)
                }
            }
        })

        LoginLoader.instance.isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userInfo.userId).subscribe({ t ->
            if (t.data.bind) {
                LoginLoader.instance.loginWithSocialMedia("FACEBOOK", userInfo.token).subscribe({
                    // The flag is shared with the other login callbacks and is set only after a
                    // successful login, so the report with code "13" goes out once.
                    if (!loginFragment.isUploadLoginMD) {
                        LKDataManager.login("13", loginFragment)
                    }
                    loginFragment.isUploadLoginMD = true

                    GlobalVarUtils.accountNo = ""
                    FuncUtils.loginSuccessEvent(loginFragment, loginFragment.mSkipPath, loginFragment.loginBundle)
                }, { e ->
                    loginFragment.mBinding?.agreement1?.let { showError(e, it) }
                })
            } else {
                RouterUtil.navigateTo(ARouter.getInstance().build("/home/forget_psw")
                        .withString("fragment_param", "third")
                        .withString("third_userid", userInfo.userId)
                        .withString("third_token", userInfo.token)
                        .withString("third_userName", userInfo.facebookInfoBean.name)
                        .withString("third_type", LoginLoader.instance.API_SOCIALMEDIA_FB)
                        .withString("login_skip_path", loginFragment.mSkipPath)
                        .withBundle("login_bundle", loginFragment.loginBundle))
            }
        }, { e ->
            loginFragment.mBinding?.agreement1?.let { showError(e, it) }
        })
    }

    override fun onError(message: String?) {
        // Only a failure clears the Facebook SDK session; a cancel leaves it in place.
        LoginManager.getInstance().logOut()
    }

    override fun onCancel() {}
}
