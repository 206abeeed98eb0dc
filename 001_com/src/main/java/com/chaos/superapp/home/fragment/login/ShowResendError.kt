/*
 * Error callback that shows any Throwable against the fragment's resend view. mBinding must be
 * non-null, or the !! throws.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class ShowResendError(fragment: RegisterFragment) : (Throwable) -> Unit {
    private val mFragment = fragment
    override fun invoke(it: Throwable) {
        mFragment.let { fragment ->
            showError(
                it,
                fragment.mBinding!!.resend
            )
        }
    }
}
