/*
 * Error callback that shows the error on the resend view and throws if the binding or view is
 * missing.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class ResendShowThirdError(private val fragment: RegisterFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.showError(fragment.mBinding?.resend!!)
    }
}
