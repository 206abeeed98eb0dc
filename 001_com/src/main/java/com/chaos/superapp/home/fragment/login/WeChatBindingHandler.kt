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

class WeChatBindingHandler(private val fragment: LoginNewV4Fragment, private val thirdPartyInfoBean: ThirdPartyInfoBean) : (BaseResponse<BindingBean?>) -> Unit {

    override fun invoke(p1: BaseResponse<BindingBean?>) {
        if (p1.data?.bind == true) {
            // Bound account: a non-empty device token is required before the social login call,
            // otherwise loading is just cleared.
            WatchManUtil.getToken(fragment.context) { appId, deviceId, token ->
                if (!token.isNullOrEmpty()) {
                    // The device token is set on the RPC service before the login request so that
                    // request can carry it.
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
            // Carries the WeChat id, token and nickname plus the pending skip path and bundle, so
            // the binding page can finish the login.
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
