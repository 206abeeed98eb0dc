/*
 * Starts the WeChat sign-in chain on the login fragment. A new authorization code is stored on the
 * fragment, the loading view is shown, and the queryUserInfo result goes to WeChatUserInfoHandler
 * or WeChatQueryErrorHandler. Cancel and error do nothing.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.rpc.LoginLoader
import com.fenmemex.share.LoginHelper

class LoginNewV4WeChatLoginCallback(private val fragment: LoginNewV4Fragment) : LoginHelper.CallBack {

    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        if(null != userInfo && null != userInfo!!.code){
            // The same authorization code may be delivered more than once
            if (fragment.wechatCode == userInfo!!.code) {
                return
            }
            fragment.wechatCode = userInfo!!.code
            fragment.showLoadingView()
            LoginLoader.getInstance().queryUserInfo(userInfo!!.code, LoginLoader.SocialMedia.WECHAT)
                .subscribe(WeChatUserInfoHandler(fragment), WeChatQueryErrorHandler(fragment))
        }
    }

    override fun onCancel() {}

    override fun onError(message: String?) {}
}
