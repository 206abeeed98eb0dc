package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.superapp.zcommon.util.showError

// Shows the login error next to the agreement text
class LoginWithPswNewFragmentFbLoginError(private val fragment: LoginWithPswNewFragment) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
                // Same flag check as on success, so the loading state behaves the same whether
                // login succeeds or fails.
                if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
                    fragment.clearStatus()
                }
                // Nothing is shown if the view binding has already been released.
                fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
            }
}
