package com.chaos.superapp.home.fragment.login

import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.ThirdPartyInfoBean

class WeChatUserInfoHandler(private val fragment: LoginNewV4Fragment) : (BaseResponse<ThirdPartyInfoBean>) -> Unit {

    override fun invoke(p1: BaseResponse<ThirdPartyInfoBean>) {
        // The WeChat profile is passed on so the binding step can log in or route to binding
        // without querying again.
        val thirdPartyInfoBean = p1.data
        CommonApiLoader.isBindingWithSocialMedia(LoginLoader.SocialMedia.WECHAT, thirdPartyInfoBean.openId)
            .subscribe(WeChatBindingHandler(fragment, thirdPartyInfoBean), WeChatBindingErrorHandler(fragment))
    }
}
