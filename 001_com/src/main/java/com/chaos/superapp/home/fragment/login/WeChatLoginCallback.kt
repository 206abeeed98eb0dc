/*
 * Takes the WeChat SDK's authorization code and starts the user info query, with
 * WeChatThirdPartyInfo and WeChatQueryError as result handlers. Cancel and error do nothing.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.rpc.LoginLoader
import com.fenmemex.share.LoginHelper

/*
* 微信登陆回调
*/
class WeChatLoginCallback(val fragment: LoginNewV2Fragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        if (userInfo == null) { //资料为空
            return
        }
        if (userInfo.code == null) return

        // A code equal to the last one handled is dropped, so a repeated callback does not start a
        // second query.
        if (fragment.wechatCode == userInfo.code) {
            return
        } else {
            fragment.wechatCode = userInfo.code
        }
        fragment.showLoadingView()
        LoginLoader.getInstance()
            .queryUserInfo( userInfo.code, LoginLoader.SocialMedia.WECHAT).subscribe(WeChatThirdPartyInfo(fragment),WeChatQueryError(fragment))
    }

    override fun onCancel() {
    }

    override fun onError(message: String?) {
    }
}
