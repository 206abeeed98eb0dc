/*
 * Shows the failure on the resend view; the !! throws when mBinding or resend is null.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class ResendShowThirdActiveError(private val fragment: RegisterFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.showError(fragment.mBinding?.resend!!)
    }
}
