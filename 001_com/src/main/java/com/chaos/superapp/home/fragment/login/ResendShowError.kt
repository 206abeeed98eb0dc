/*
 * Error callback that shows the Throwable on the fragment's resend view, throwing if the binding
 * or view is null.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class ResendShowError(private val fragment: RegisterFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.showError(fragment.mBinding?.resend!!)
    }
}
