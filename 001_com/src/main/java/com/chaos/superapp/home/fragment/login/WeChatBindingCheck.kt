/*
 * Handles the reply to the WeChat binding query and branches on whether the openId is bound. When
 * it is bound, it gets a device token from WatchManUtil, passes it to RpcService, then logs in
 * with the WeChat access token. Results go to WeChatBindSuccess or WeChatBindError. When it is not
 * bound, it clears status and opens /home/forget_psw_new in "third" mode with the WeChat identity,
 * the skip path and the bundle.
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

/**
 * 微信是否绑定请求回调
 */
class WeChatBindingCheck(val fragment: LoginNewV2Fragment, val bean:ThirdPartyInfoBean) : (BaseResponse<BindingBean?>) -> Unit{
    override fun invoke(p1: BaseResponse<BindingBean?>) {
        // A null data or a null bind counts as not bound and takes the routing branch.
        if (p1.data?.bind == true){ // 已关联 接口
            WatchManUtil.getToken(fragment.context) { subSequence, watchToken, token ->
                if (token.isNullOrEmpty()){
                    fragment.clearStatus()
                }else{
                    //更新 token
                    RpcService.getInstance().secToken(token)
                    CommonApiLoader.loginWithSocialMedia( "APP_WECHAT", bean.accessToken)
                        .subscribe(
                            WeChatBindSuccess(fragment), WeChatBindError(fragment))
                }
            }
        }else{ // 未关联
            fragment.clearStatus()
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/home/forget_psw_new")
                    .withString("fragment_param", "third")
                    .withString("third_userid", bean.openId)
                    .withString("third_token", bean.accessToken)
                    .withString("third_userName", bean.nickName)
                    .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT)
                    .withString("login_skip_path", fragment.mSkipPath)
                    .withBundle("login_bundle", fragment.loginBundle)
            )
        }
    }
}
