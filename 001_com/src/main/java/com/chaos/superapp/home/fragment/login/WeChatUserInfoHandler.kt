/*
 * Takes the WeChat user info from queryUserInfo and asks whether its openId is already bound. The
 * answer and the same info bean go to the binding handler for each login screen, and errors go to
 * the binding error handlers.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.ThirdPartyInfoBean
import io.reactivex.functions.Consumer

class WeChatUserInfoHandler(private val fragment: LoginNewV4Fragment) : (BaseResponse<ThirdPartyInfoBean>) -> Unit {

    override fun invoke(p1: BaseResponse<ThirdPartyInfoBean>) {
        val thirdPartyInfoBean = p1.data
        // The whole bean is passed on because the binding handler later needs its access token and
        // nick name, not only the openId.
        CommonApiLoader.isBindingWithSocialMedia(LoginLoader.SocialMedia.WECHAT, thirdPartyInfoBean.openId)
            .subscribe(WeChatBindingHandler(fragment, thirdPartyInfoBean), WeChatBindingErrorHandler(fragment))
    }
}

/**
 *  查询微信手机号是否绑定
 */
class LastTimeWeChatUserInfoHandler(private val fragment: LoginWithLastTimeFragment): (BaseResponse<ThirdPartyInfoBean>) -> Unit {

    override fun invoke(it: BaseResponse<ThirdPartyInfoBean>) {
        it.data.let { bean ->
            CommonApiLoader.isBindingWithSocialMedia(
                LoginLoader.SocialMedia.WECHAT,
                bean.openId
            )
                .subscribe(Consumer(LastTimeWeChatBindingHandler(fragment, bean)), Consumer(
                    LastTimeWeChatBindingErrorHandler(fragment)
                ))
        }
    }
}
