/*
 * Handles the result of a WeChat authorization. The code is exchanged for the user's third-party
 * info, a security token is requested, and the open id is checked for a binding. A bound account
 * logs in with the access token and raises the success event. An unbound one is sent to the
 * forget-password page in third-party mode, carrying the WeChat identity, skip path and bundle.
 * Cancel and error do nothing.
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

/**
     * 微信登录回调
     */
class LoginWithPswNewFragmentWeChatLoginCallback(private val fragment: LoginWithPswNewFragment) : LoginHelper.CallBack {
    override fun onCancel() {
            }
    override fun onError(error: String?) {
            }
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
                // A missing user info or code ends the flow without any message.
                if (userInfo == null || userInfo.code == null) {
                    return
                }
                // wechatCode keeps the same authorization code from being handled twice: a
                // repeated callback with code "abc", after "abc" was already queried, returns
                // here.
                if (fragment.wechatCode == userInfo.code) {
                    return
                }
                // The code is recorded before the query, so even a failed query blocks a retry
                // with the same code.
                fragment.wechatCode = userInfo.code
                LoginLoader.getInstance().queryUserInfo(userInfo.code, LoginLoader.SocialMedia.WECHAT)
                    .subscribe({
                        // The binding check below does not use this callback's result.
                        WatchManUtil.getToken(fragment.context, object : WatchManUtil.GetTokenCallback {
                            override fun onResult(code: Int, msg: String?, token: String?) {
                                if (!token.isNullOrEmpty()) {
                                    RpcService.getInstance().secToken(token)
                                }
                            }
                        })
                        val thirdPartyBean = it.data
                        LoginLoader.getInstance()
                            .isBindingWithSocialMedia(LoginLoader.SocialMedia.WECHAT, thirdPartyBean.openId)
                            .subscribe({
                                // Here it is the binding-check response, which shadows the earlier
                                // it; thirdPartyBean keeps the user info for both branches.
                                if (it.data.bind) {
                                    LoginLoader.getInstance()
                                        .loginWithSocialMedia("APP_WECHAT", thirdPartyBean.accessToken)
                                        .subscribe({
                                            // This is the same once-only report as the
                                            // Firebase-login success handler, here with "12"
                                            // instead of "13".
                                            if (!fragment.isUploadLoginMD) {
                                                LKDataManager.login("12", fragment)
                                            }
                                            fragment.isUploadLoginMD = true
                                            GlobalVarUtils.setAccountNo("")
                                            FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
                                        }, {
                                            // Each failure in the chain, whether lookup, binding
                                            // check or login, shows on agreement1, and nothing
                                            // is shown if the binding is gone.
                                            fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
                                        })
                                } else {

                                    // The unbound account goes to /home/forget_psw_new with
                                    // fragment_param "third", the open id, access token, nickname
                                    // and WeChat type.
                                    val postcard = ARouter.getInstance().build("/home/forget_psw_new")
                                        .withString("fragment_param", "third")
                                        .withString("third_userid", thirdPartyBean.openId)
                                        .withString("third_token", thirdPartyBean.accessToken)
                                        .withString("third_userName", thirdPartyBean.nickName)
                                        .withString(
                                            "third_type",
                                            LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT
                                        )
                                        .withString("login_skip_path", fragment.mSkipPath)
                                        .withBundle("login_bundle", fragment.loginBundle)
                                    RouterUtil.navigateTo(postcard)
                                }
                            }, {
                                // This is the failure of the binding check.
                                fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
                            })
                    }, {
                        // This is the failure of the code-to-user-info query.
                        fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
                    })
            }
}
