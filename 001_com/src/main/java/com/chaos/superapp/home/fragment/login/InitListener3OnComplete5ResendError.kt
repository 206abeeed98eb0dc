package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

internal class InitListener3OnComplete5ResendError(private val fragment: RegisterFragment) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    // The `!!` throws if the binding is null when this runs.
    showError(e, fragment.mBinding?.resend!!)
  }
}
