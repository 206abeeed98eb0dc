package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import android.view.View
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

/**
 * Handles the result of a Facebook login started from the password login screen: either logs in
 * socially or sends the user to bind the account.
 */
internal class LoginWithPswFragmentInitListener7Callback constructor(private val fragment: LoginWithPswFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // Nothing happens unless the user id and token are both present, so a partial result is
        // dropped silently.
        if ((userInfo != null) && (userInfo.getUserId() != null) && (userInfo.getToken() != null)) {
            //绑定
            WatchManUtil.getToken(fragment.context, GetTokenCallback())
            // Only an already bound Facebook id goes straight to social login; an unbound one is
            // routed to the binding screen.
            LoginLoader.instance.isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userInfo.getUserId())
                .subscribe({
                    //验证是否绑定successful
                    if (it)
                        loginSocial(SocialLoginRequestVo().apply {
                            socialType = LoginLoader.SocialMedia.FB.type
                            fbToken = userInfo.getToken()
                            userId = userInfo.getUserId()
                        }, fragment)
                    else {
                        NavControl.getNavController(fragment.mBinding?.root as View).navigateSafe(R.id.loginWithPswFragment, R.id.actionToLoginBinding4Login, Bundle().apply {
                            LoginBindingRequestVo().apply {
                                socialType = LoginLoader.SocialMedia.FB.type
                                // The Facebook token is passed as fbCode here, while the login
                                // request above carries it as fbToken.
                                fbCode = userInfo.getToken()
                                userId = userInfo.getUserId()
                            }.let {
                                putParcelable(LoginBindingRequestVo::class.java.simpleName, it)
                                // MODE 1 is read by the binding screen; the request is stored
                                // under the simple class name of LoginBindingRequestVo.
                                putInt("MODE", 1)
                            }
                        })
                    }
                }, {
                    it.showError(fragment.mBinding?.agreement1!!)
                })
        }
    }

    override fun onError(message: String?) {
        // Any error logs out of the Facebook session so the next attempt starts fresh.
        LoginManager.getInstance().logOut()
    }

    override fun onCancel() {
    }

}
