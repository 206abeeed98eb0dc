/*
 * Shows a failed request's error on the fragment's resend view; mBinding must still be set, or the
 * !! throws.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

internal class RegisterFragmentActiveCodeError(private val fragment: RegisterFragment) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    showError(e, fragment.mBinding?.resend!!)
  }
}
