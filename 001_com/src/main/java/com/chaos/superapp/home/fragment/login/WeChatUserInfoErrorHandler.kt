/*
 * Handles a failed WeChat user-info query by clearing the fragment's status and showing the error
 * against agreement1 when that view exists.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class WeChatUserInfoErrorHandler(private val fragment: LoginWithLastTimeFragment): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        fragment.apply {
            clearStatus()
            mBinding?.agreement1?.let { binding -> showError(it, binding) }
        }
    }
}
