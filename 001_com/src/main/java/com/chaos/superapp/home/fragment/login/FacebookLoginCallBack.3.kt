package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import android.text.TextUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper

/**
 * Facebook variant of the WeChat flow; the SDK supplies user id and token directly, so there is no
 * code exchange step.
 */
class TestPhoneCallFacebookLoginCallBack(private val fragment: TestPhoneCallFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // Both values are required: userId for the binding check and token for login.
        if (userInfo?.userId == null || userInfo.token == null) {
            return
        }

        // Fire-and-forget like the WeChat flow; binding and login requests are not ordered after
        // this token arrives.
        WatchManUtil.getToken(fragment.context, object : WatchManUtil.GetTokenCallback{
            override fun onResult(code: Int, msg: String?, token: String?) {
                if (!TextUtils.isEmpty(token)) {
                    RpcService.getInstance().secToken(token)
                }
            }

        })
        // Binding is checked by the Facebook user id, while login below uses the token.
        LoginLoader.getInstance().isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userInfo.userId)
            .subscribe(
                { result ->
                    if (result.data.bind) {
                        // "FACEBOOK" here and API_SOCIALMEDIA_FB on the binding route identify the
                        // same platform in two different calls.
                        LoginLoader.getInstance().loginWithSocialMedia("FACEBOOK", userInfo.token)
                            .subscribe({
                                FuncUtils.loginSuccessEvent(
                                    fragment,
                                    fragment.mSkipPath,
                                    fragment.loginBundle
                                )
                            }) { e: Throwable ->
                                e.showError(fragment.mBinding?.agreement1!!)
                            }
                    } else {
                        // Same route and extras as the WeChat flow; the display name comes from
                        // facebookInfoBean.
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
                e.showError(fragment.mBinding?.agreement1!!)
            }
    }

    override fun onCancel() {}

    override fun onError(msg: String?) {}

}
