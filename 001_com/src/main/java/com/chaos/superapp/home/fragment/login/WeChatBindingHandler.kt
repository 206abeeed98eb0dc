/*
 * Acts on the answer of the WeChat binding query for two login screens. If the account is bound,
 * it fetches a device token, passes it to RpcService.secToken, then signs in with the WeChat
 * access token and routes the result to the matching login success or error handler. If no device
 * token arrives, it only clears the fragment's status. If the account is not bound, it clears the
 * status and opens the binding page with the WeChat openId, access token and nick name.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.bean.BindingBean
import com.chaos.rpc.bean.ThirdPartyInfoBean
import io.reactivex.functions.Consumer

class WeChatBindingHandler(private val fragment: LoginNewV4Fragment, private val thirdPartyInfoBean: ThirdPartyInfoBean) : (BaseResponse<BindingBean?>) -> Unit {

    override fun invoke(p1: BaseResponse<BindingBean?>) {
        // bind must be exactly true; a null data or null bind counts as not bound and leads to the
        // binding page.
        if (p1.data?.bind == true) {
            WatchManUtil.getToken(fragment.context) { code, msg, token ->
                if (!token.isNullOrEmpty()) {
                    // secToken is called before the login request is built and subscribed.
                    RpcService.getInstance().secToken(token)
                    CommonApiLoader.loginWithSocialMedia("APP_WECHAT", thirdPartyInfoBean.accessToken)
                        .subscribe(WeChatLoginSuccessHandler(fragment), WeChatLoginErrorHandler(fragment))
                }
                else {
                    fragment.clearStatus()
                }
            }
        } else {
            // Not bound yet: continue to the account binding page with the WeChat data
            fragment.clearStatus()
            // login_skip_path and login_bundle carry the fragment's skip path and bundle on to the
            // binding page.
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/forget_psw_new")
                .withString("fragment_param", "third")
                .withString("third_userid", thirdPartyInfoBean.openId)
                .withString("third_token", thirdPartyInfoBean.accessToken)
                .withString("third_userName", thirdPartyInfoBean.nickName)
                .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT)
                .withString("login_skip_path", fragment.mSkipPath)
                .withBundle("login_bundle", fragment.loginBundle))
        }
    }
}

/**
 *  微信绑定查询结果：已绑定则直接登录，未绑定则跳转绑定页
 */
class LastTimeWeChatBindingHandler(private val fragment: LoginWithLastTimeFragment, private val thirdPartyInfo: ThirdPartyInfoBean): (BaseResponse<BindingBean?>) -> Unit {

    override fun invoke(it: BaseResponse<BindingBean?>) {
        if (it.data?.bind == true) {
            WatchManUtil.getToken(fragment.context) { _, _, token ->
                if (token.isNullOrEmpty()) {
                    fragment.clearStatus()
                } else {
                    RpcService.getInstance().secToken(token)
                    val login = CommonApiLoader.loginWithSocialMedia(
                        "APP_WECHAT", thirdPartyInfo.accessToken
                    )
                    // The Kotlin handlers are wrapped in RxJava Consumer for the success and error
                    // slots of subscribe.
                    login.subscribe(Consumer(LastTimeWeChatLoginSuccessHandler(fragment)), Consumer(
                        LastTimeWeChatLoginErrorHandler(fragment)
                    ))
                }
            }
        } else {
            fragment.apply {
                clearStatus()
                // This route sets only fragment_param and the third_* extras, with no skip path or
                // login bundle.
                RouterUtil.navigateTo(
                    ARouter.getInstance()
                        .build("/home/forget_psw_new")
                        .withString("fragment_param", "third")
                        .withString("third_userid", thirdPartyInfo.openId)
                        .withString("third_token", thirdPartyInfo.accessToken)
                        .withString("third_userName", thirdPartyInfo.nickName)
                        .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT)
                )
            }
        }
    }
}
