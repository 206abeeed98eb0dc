/*
 * Handles the answer to a check of whether a Facebook account is already bound. When the response
 * says it is bound, the handler fetches a security token, passes it to RpcService, and logs in
 * with the Facebook token, sending the result to FbLoginSuccessHandler or FbLoginErrorHandler. Any
 * other answer, including a response with null data, opens the binding route with the user's id,
 * token, name and type. The fragment's isLoadingFb flag is cleared before either path runs.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import android.text.TextUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.bean.BindingBean
import com.fenmemex.share.LoginHelper

internal class FbBindingCheckHandler(
    private val fragment: LoginNewV4Fragment,
    private val info: LoginHelper.UserInfo
) : Function1<BaseResponse<BindingBean?>, Unit> {
    override fun invoke(response: BaseResponse<BindingBean?>) {
        // Cleared before any branch, so the flag is reset whichever path follows, even if the
        // token fetch or login fails later.
        fragment.isLoadingFb = false
        if (response.data?.bind == true) {
            // The login call needs a security token; with an empty token it is reported
            // through the login error handler instead.
            WatchManUtil.getToken(fragment.context) { code, msg, secToken ->
                if (TextUtils.isEmpty(secToken)) {
                    FbLoginErrorHandler(fragment).invoke(Throwable(msg.toString()))
                    return@getToken
                }
                // The token is set before loginWithSocialMedia is called, so it is in place before
                // the request is made.
                RpcService.getInstance().secToken(secToken)
                // The subscription returned for the login call is passed to fragment.accept.
                fragment.accept(
                    CommonApiLoader.loginWithSocialMedia(
                        "FACEBOOK", info.token
                    ).subscribe(
                        {
                            FbLoginSuccessHandler(fragment).invoke(it)
                        },
                        { e: Throwable ->
                            FbLoginErrorHandler(fragment).invoke(e)
                        })
                )
            }
        } else {
            // The status is cleared only when "fb_login_loading" reads exactly "on"; any other
            // value leaves it as it is.
            if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                    .asString() == "on"
            ) {
                fragment.clearStatus()
            }
            //跳转到绑定页
            val Wayfinder = ARouter.getInstance()
                .build("/home/forget_psw_new")
                .withString("fragment_param", "third")
                .withString("third_userid", info.userId)
                .withString("third_token", info.token)
                .withString("third_userName", info.facebookInfoBean.name)
                .withString(
                    "third_type",
                    LoginLoader.instance.API_SOCIALMEDIA_FB
                )
            RouterUtil.navigateTo(Wayfinder)
        }
    }
}
