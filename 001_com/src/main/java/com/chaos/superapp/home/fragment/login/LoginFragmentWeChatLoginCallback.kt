/*
 * Handles a WeChat login result for LoginFragment. It exchanges the auth code for the user's
 * openId, access token and nickname, then asks whether that openId is bound. If it is bound, it
 * logs in with the access token and fires the login-success event. Otherwise it routes to the
 * third-party page with those values. An error from any of the three requests is shown against the
 * agreement view.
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

class LoginFragmentWeChatLoginCallback(private val loginFragment: LoginFragment) : LoginHelper.CallBack {

    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // A missing code ends the flow silently and leaves the stored code unchanged.
        if (userInfo == null || userInfo.code == null) {
            return
        }
        // the same auth code may be delivered more than once
        if (loginFragment.wechatCode == userInfo.code) {
            return
        }
        // The code is stored before the request starts, so a repeat delivery is dropped whether it
        // arrives during or after the request. It also stays stored if the request fails, so that
        // same code is never retried.
        loginFragment.wechatCode = userInfo.code

        LoginLoader.instance.queryUserInfo(userInfo.code, LoginLoader.SocialMedia.WECHAT).subscribe({ response ->
            WatchManUtil.getToken(loginFragment.context, object : WatchManUtil.GetTokenCallback {
                override fun onResult(code: Int, msg: String?, token: String?) {
                    if (!token.isNullOrEmpty()) {
                        RpcService.getInstance().secToken(token)
                    }
                }
            })
            val queryUserInfoByCodeRet = response.data

            LoginLoader.instance.isBindingWithSocialMedia(LoginLoader.SocialMedia.WECHAT, queryUserInfoByCodeRet.openId).subscribe({ bindingResponse ->
                if (bindingResponse.data.bind) {
                    // Unlike the Facebook flow, the report is sent and the flag is set before the
                    // social login request, so both stand even if that request fails.
                    if (!loginFragment.isUploadLoginMD) {
                        LKDataManager.login("12", this@LoginFragmentWeChatLoginCallback.loginFragment)
                    }
                    loginFragment.isUploadLoginMD = true
                    LoginLoader.instance.loginWithSocialMedia("APP_WECHAT", queryUserInfoByCodeRet.accessToken).subscribe({
                        GlobalVarUtils.accountNo = ""
                        FuncUtils.loginSuccessEvent(loginFragment, loginFragment.mSkipPath, loginFragment.loginBundle)
                    }, { e ->
                        loginFragment.mBinding?.agreement1?.let { showError(e, it) }
                    })
                } else {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/home/forget_psw")
                            .withString("fragment_param", "third")
                            .withString("third_userid", queryUserInfoByCodeRet.openId)
                            .withString("third_token", queryUserInfoByCodeRet.accessToken)
                            .withString("third_userName", queryUserInfoByCodeRet.nickName)
                            .withString("third_type", LoginLoader.instance.API_SOCIALMEDIA_WECHAT)
                            .withString("login_skip_path", loginFragment.mSkipPath)
                            .withBundle("login_bundle", loginFragment.loginBundle))
                }
            }, { e ->
                loginFragment.mBinding?.agreement1?.let { showError(e, it) }
            })
        }, { e ->
            loginFragment.mBinding?.agreement1?.let { showError(e, it) }
        })
    }

    /**
     * Errors and cancellation are ignored, and wechatCode keeps the last stored code.
     */
    override fun onError(message: String?) {}

    override fun onCancel() {}
}
