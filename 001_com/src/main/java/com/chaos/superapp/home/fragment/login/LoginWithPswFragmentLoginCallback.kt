/*
 * Drives WeChat sign-in after the share library returns an authorization code. The code is
 * exchanged for WeChat user info, a security token is requested alongside, and the openId is
 * checked for a binding. A bound account logs in with the access token and fires the success event
 * with the fragment's skip path and bundle. An unbound one opens the third-party page carrying
 * that path and bundle. Errors and cancellations from the share library are ignored, while request
 * failures are shown on the fragment's agreement1 view.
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

class LoginWithPswFragmentLoginCallback(
    private val fragment: LoginWithPswFragment
) : LoginHelper.CallBack {
    override fun onError(message: String?) {}

    override fun onCancel() {}

    override fun onSuc(info: LoginHelper.UserInfo?) {
        // Nothing happens without a code, including when info itself is null.
        if (info?.code == null) return
        // The same code arriving twice starts only one chain, because wechatCode is stored before
        // the request and a repeat callback returns here.
        if (fragment.wechatCode == info.code) return
        fragment.wechatCode = info.code
        info.code?.let { rpcCode ->
            LoginLoader.getInstance()
                .queryUserInfo(rpcCode, LoginLoader.SocialMedia.WECHAT)
                .subscribe(
                    {
                        // The token request is not awaited: the binding check below starts at
                        // once, so it may go out before secToken is set.
                        WatchManUtil.getToken(
                            fragment.context,
                            object : WatchManUtil.GetTokenCallback {
                                override fun onResult(code: Int, msg: String?, secToken: String?) {
                                    if (!secToken.isNullOrEmpty()) {
                                        RpcService.getInstance().secToken(secToken)
                                    }
                                }
                            })
                        val thirdInfo = it.data
                        LoginLoader.getInstance().isBindingWithSocialMedia(
                            LoginLoader.SocialMedia.WECHAT,
                            thirdInfo.openId
                        ).subscribe(
                            { responseBinding ->
                                if (responseBinding.data.bind) {
                                    // Bound: log in with the access token from the user-info
                                    // reply.
                                    LoginLoader.getInstance().loginWithSocialMedia(
                                        "APP_WECHAT",
                                        thirdInfo.accessToken,
                                    )
                                        .subscribe({
                                            // md统计
                                            if (!fragment.isUploadLoginMD) {
                                                // isUploadLoginMD lets this record be sent once; the
                                                // flag is shared with the Facebook path on the same
                                                // fragment.
                                                LKDataManager.login(
                                                    "12",
                                                    fragment
                                                )
                                            }
                                            fragment.isUploadLoginMD = true
                                            GlobalVarUtils.accountNo = ""
                                            FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
                                        },{
                                            // Skipped if the binding is gone, for example when the
                                            // view was destroyed before the reply arrived.
                                            fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
                                        })
                                } else {
                                    // Unbound: the third-party page gets the WeChat openId, access
                                    // token and nickname, plus the skip path and bundle so it can
                                    // finish the same way.
                                    RouterUtil.navigateTo(
                                        ARouter.getInstance().build("/home/forget_psw")
                                            .withString("fragment_param", "third")
                                            .withString("third_userid", thirdInfo.openId)
                                            .withString("third_token", thirdInfo.accessToken)
                                            .withString("third_userName", thirdInfo.nickName)
                                            .withString(
                                                "third_type",
                                                LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT
                                            )
                                            .withString("login_skip_path", fragment.mSkipPath)
                                            .withBundle("login_bundle", fragment.loginBundle)
                                    )
                                }

                            },
                            {
                                // Failure of the binding check, shown the same way.
                                fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
                            })
                    },
                    {
                        // Failure of the user-info request, shown the same way.
                        fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
                    }
                )
        }
    }
}
