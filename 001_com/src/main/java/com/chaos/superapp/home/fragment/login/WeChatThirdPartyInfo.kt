/*
 * Takes the WeChat user info response and asks whether its openId is bound. It passes the answer
 * and the info bean to WeChatBindingCheck, and any failure to WeChatBindingError.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.ThirdPartyInfoBean

/**
 * 微信返回具体信息回调
 */
class WeChatThirdPartyInfo(val fragment: LoginNewV2Fragment) :
    (BaseResponse<ThirdPartyInfoBean>) -> Unit{
    override fun invoke(p1: BaseResponse<ThirdPartyInfoBean>) {
        val data = p1.data
        CommonApiLoader.isBindingWithSocialMedia(
            LoginLoader.SocialMedia.WECHAT, data.openId)
            .subscribe(WeChatBindingCheck(fragment, data),WeChatBindingError(fragment) )
    }
}
