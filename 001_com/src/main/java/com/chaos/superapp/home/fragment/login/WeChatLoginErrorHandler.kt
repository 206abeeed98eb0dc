/*
 * Error handlers for the WeChat social-media login. Each one clears the fragment's status and,
 * when agreement1 is bound, shows the throwable on it through showError.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class WeChatLoginErrorHandler(private val fragment: LoginNewV4Fragment) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        fragment.clearStatus()
        fragment.mBinding?.agreement1?.let { p1.showError(it) }
    }
}

class LastTimeWeChatLoginErrorHandler(private val fragment: LoginWithLastTimeFragment): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        fragment.apply {
            clearStatus()
            mBinding?.agreement1?.let { binding -> showError(it, binding) }
        }
    }
}
