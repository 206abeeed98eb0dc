/*
 * Shows a social-account bind failure on the resend view; the !! throws if the binding is null.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

internal class RegisterFragmentThirdAccountBindError(private val fragment: RegisterFragment) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    showError(e, fragment.mBinding?.resend!!)
  }
}
