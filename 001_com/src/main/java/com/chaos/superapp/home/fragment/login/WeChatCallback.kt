/*
 * Receives the WeChat authorization result and exchanges its code for user info through
 * LoginLoader, passing results to LastTimeWeChatUserInfoHandler or WeChatUserInfoErrorHandler;
 * cancel and error callbacks do nothing.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.rpc.LoginLoader
import com.fenmemex.share.LoginHelper
import io.reactivex.functions.Consumer

class WeChatCallback(private val fragment: LoginWithLastTimeFragment) : LoginHelper.CallBack {

    override fun onCancel() {
    }

    override fun onError(p0: String?) {
    }

    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        if (userInfo == null || userInfo.code == null) {
            return
        }
        // A code equal to the last one stored is ignored, so a repeated callback does not start a
        // second query.
        if (fragment.wechatCode == userInfo.code) {//防抖
            return
        }
        fragment.wechatCode = userInfo.code
        fragment.showLoadingView()
        LoginLoader.getInstance()
            .queryUserInfo(userInfo.code, LoginLoader.SocialMedia.WECHAT)
            .subscribe(Consumer(LastTimeWeChatUserInfoHandler(fragment)), Consumer(WeChatUserInfoErrorHandler(fragment)))
    }
}
