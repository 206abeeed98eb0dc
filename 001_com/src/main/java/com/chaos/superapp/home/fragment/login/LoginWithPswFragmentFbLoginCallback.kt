/*
 * Handles the Facebook login result for LoginWithPswFragment. A success with a user id and token
 * fetches a device token and checks whether the id is bound, then passes the answer to
 * LoginWithPswFragmentFbLoginHandler. An error logs out of Facebook, and a cancel does nothing.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager

internal class LoginWithPswFragmentFbLoginCallback constructor(private val fragment: LoginWithPswFragment) : LoginHelper.CallBack {
    override fun onSuc(userInfo: LoginHelper.UserInfo?) {
        // If the user, id or token is null, the success call does nothing.
        if ((userInfo != null) && (userInfo.getUserId() != null) && (userInfo.getToken() != null)) {
            //绑定
            WatchManUtil.getToken(fragment.context, LoginWithPswFragmentFbTokenCallback())
            // A bound Facebook id logs in with the token; an unbound one goes to the binding page.
            LoginLoader.instance.isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, userInfo.getUserId())
                .subscribe({
                    LoginWithPswFragmentFbLoginHandler(userInfo, fragment).invoke(it)
                }, {
                    // The error is shown only while the fragment's binding still exists.
                    fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
                })
        }
    }

    override fun onError(message: String?) {
        LoginManager.getInstance().logOut()
    }

    override fun onCancel() {
    }

}
