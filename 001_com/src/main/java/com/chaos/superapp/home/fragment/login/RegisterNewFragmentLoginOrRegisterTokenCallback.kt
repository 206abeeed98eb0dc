/*
 * Receives a token result and passes the captured input, the fragment's phone, its UUID and the
 * token to the view model's login-or-register call.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil

class RegisterNewFragmentLoginOrRegisterTokenCallback(
    private val fragment: RegisterNewFragment,
    private val charSequence: String
) : WatchManUtil.GetTokenCallback {

    /**
     * code and msg are not read, so a failed lookup still goes ahead with an empty token.
     */
    override fun onResult(code: Int, msg: String?, token: String?) {
        // 未取到 token 时传空串
        val tdToken = if (token.isNullOrEmpty()) {  ""  } else { token }

        fragment.mViewModel.msgLoginOrRegister(
            charSequence,
            fragment.phone, tdToken, fragment.mTgUUID
        )
    }
}
