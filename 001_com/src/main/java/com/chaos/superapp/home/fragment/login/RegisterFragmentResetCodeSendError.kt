/*
 * Reports a reset-code send failure on the resend view; the !! requires mBinding and resend to
 * exist.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

internal class RegisterFragmentResetCodeSendError(private val fragment: RegisterFragment) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    showError(e, fragment.mBinding?.resend!!)
  }
}
