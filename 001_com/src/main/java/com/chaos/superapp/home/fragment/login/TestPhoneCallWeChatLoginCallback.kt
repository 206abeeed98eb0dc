/*
 * Continues a WeChat authorization inside TestPhoneCallFragment: the returned code is exchanged
 * for third-party profile data, and the openId then decides between logging in and routing to a
 * binding screen. While that runs, a WatchManUtil token is requested and, if non-empty, handed to
 * RpcService; the binding check does not wait for it. A bound account logs in with the access
 * token and fires FuncUtils.loginSuccessEvent with the fragment's mSkipPath and loginBundle. An
 * unbound one opens /home/forget_psw with those values plus the WeChat identity. A failure at any
 * network stage is shown through showError on the fragment's agreement1 view.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import android.text.TextUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.ThirdPartyInfoBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper

class TestPhoneCallWeChatLoginCallback(private val fragment: TestPhoneCallFragment) : LoginHelper.CallBack {

    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // A null userInfo or code ends the flow silently, with no request and no message.
        if (userInfo?.code != null) {
            LoginLoader.getInstance().queryUserInfo(userInfo.code, LoginLoader.SocialMedia.WECHAT)
                .subscribe(
                    { result: BaseResponse<ThirdPartyInfoBean> ->
                        WatchManUtil.getToken(fragment.context, object :
                            WatchManUtil.GetTokenCallback{
                            // Runs asynchronously, so its outcome never blocks or changes the
                            // login path below.
                            override fun onResult(
                                code: Int,
                                msg: String?,
                                token: String?
                            ) {
                                if (!TextUtils.isEmpty(token)) {
                                    RpcService.getInstance().secToken(token)
                                }
                            }

                        })
                        val data = result.data
                        // The lambda parameter below shadows the outer result, while data keeps
                        // the third-party profile.
                        LoginLoader.getInstance()
                            .isBindingWithSocialMedia(LoginLoader.SocialMedia.WECHAT, data.openId)
                            .subscribe(
                                { result ->
                                    if (result.data.bind) {
                                        // The login response body is unused, so success only
                                        // triggers the login event; an error is dropped if
                                        // mBinding or agreement1 is already null.
                                        LoginLoader.getInstance()
                                            .loginWithSocialMedia("APP_WECHAT", data.accessToken)
                                            .subscribe({ result: BaseResponse<LoginBean> ->
                                                FuncUtils.loginSuccessEvent(
                                                    fragment,
                                                    fragment.mSkipPath,
                                                    fragment.loginBundle
                                                )
                                            }) { e: Throwable ->
                                                fragment.mBinding?.agreement1?.let { e.showError(it) }
                                            }
                                    } else {
                                        // Unbound accounts carry the openId, access token,
                                        // nickname and WeChat type constant. They also forward the
                                        // original skip path and bundle under the same keys the
                                        // fragment's injector reads.
                                        val postcard = ARouter.getInstance()
                                            .build("/home/forget_psw")
                                            .withString("fragment_param", "third")
                                            .withString("third_userid", data.openId)
                                            .withString("third_token", data.accessToken)
                                            .withString("third_userName", data.nickName)
                                            .withString(
                                                "third_type",
                                                LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT
                                            )
                                            .withString(
                                                "login_skip_path",
                                                fragment.mSkipPath
                                            )
                                            .withBundle("login_bundle", fragment.loginBundle)
                                        RouterUtil.navigateTo(postcard)
                                    }
                                }) { e: Throwable ->
                                fragment.mBinding?.agreement1?.let { e.showError(it) }
                            }
                    }) { e: Throwable ->
                    fragment.mBinding?.agreement1?.let { e.showError(it) }
                }
        }
    }

    /**
     * Cancellation and SDK errors are ignored, leaving the screen unchanged.
     */
    override fun onCancel() {}

    override fun onError(msg: String?) {}
}
