/*
 * Runs the WeChat login after the share helper returns an authorisation code. It exchanges the
 * code for WeChat user info, asks whether the openId is bound, then either logs in with the access
 * token or routes to the third-party binding page. Each step subscribes inside the previous step's
 * success handler. A failure at any step is shown on agreement1 only while the view binding
 * exists.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.fenmemex.share.LoginHelper
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.showError

class LoginWithSmsFragmentLoginCallBack(private val fragment: LoginWithSmsFragment) :
    LoginHelper.CallBack {

    /**
     * Errors and cancellation from the helper are ignored here, so no message is shown.
     */
    override fun onError(message: String?) {
    }

    override fun onCancel() {

    }

    override fun onSuc(info: LoginHelper.UserInfo?) {
        info ?: return
        info.code ?: return
        // wechatCode remembers the last code. A repeated callback with the same code returns
        // before any request, so each code is exchanged only once.
        if (fragment.wechatCode == info.code) {
            return
        }
        fragment.wechatCode = info.code!!

        val getWXUserInfo = LoginLoader.getInstance().queryUserInfo(
            info.code!!,
            LoginLoader.SocialMedia.WECHAT
        )
        getWXUserInfo.subscribe({ res ->
            WatchManUtil.getToken(fragment.context, object : WatchManUtil.GetTokenCallback {
                override fun onResult(state: Int, token: String?, dsToken: String?) {
                    dsToken?.let {
                        if (dsToken.isNotEmpty()) {
                            RpcService.getInstance().secToken(it)
                        }
                    }
                }
            })
            val wxRes = res.data
            val wxBinding =
                LoginLoader.getInstance().isBindingWithSocialMedia(LoginLoader.SocialMedia.WECHAT, wxRes.openId)
            wxBinding.subscribe({ bindingRes ->
                val wxBind = bindingRes.data
                // When the account is not bound, the user goes to /home/forget_psw_new in
                // third-party mode with the openId, accessToken and nickname, plus the skip path
                // and bundle.
                if (wxBind.bind) {
                    // 登录
                    if (!fragment.isUploadLoginMD) {
                        // As in the Facebook path, isUploadLoginMD makes the login event go out
                        // only the first time.
                        LKDataManager.login("12", fragment)
                    }
                    fragment.isUploadLoginMD = true
                    val wexLogin =
                        LoginLoader.getInstance().loginWithSocialMedia("APP_WECHAT", wxRes.accessToken )
                    wexLogin.subscribe({ _ ->
                        GlobalVarUtils.accountNo = ""
                        FuncUtils.loginSuccessEvent(
                            fragment,
                            fragment.mSkipPath,
                            fragment.loginBundle
                        )
                    }) { e -> fragment.mBinding?.agreement1?.let { showError(e, it) } }
                } else {
                    // 绑定或注册
                    val postcard = ARouter.getInstance().build("/home/forget_psw_new")
                        .withString("fragment_param", "third")
                        .withString("third_userid", wxRes.openId)
                        .withString("third_token", wxRes.accessToken)
                        .withString("third_userName", wxRes.nickName)
                        .withString(
                            "third_type",
                            LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT
                        )
                        .withString("login_skip_path", fragment.mSkipPath)
                        .withBundle("login_bundle", fragment.loginBundle)

                    RouterUtil.navigateTo(
                        postcard
                    )
                }
            }) { e -> fragment.mBinding?.agreement1?.let { showError(e, it) } }
        }) { e -> fragment.mBinding?.agreement1?.let { showError(e, it) } }


    }

}
