/*
 * Handles a Facebook login error: it clears the fragment's loading state when the remote flag
 * fb_login_loading is "on", then shows the error on agreement1.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.superapp.zcommon.util.showError

class LoginWithSmsFragmentFacebookError(val fragment: LoginWithSmsFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
            fragment.clearStatus()
        }
        showError(
            it,
            fragment.mBinding?.agreement1!!
        )
    }
}
