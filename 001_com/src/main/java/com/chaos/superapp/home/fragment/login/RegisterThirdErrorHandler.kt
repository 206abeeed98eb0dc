/*
 * Error callback for the REGISTER_THIRD code request. It calls clearCount and clearStatus, then
 * posts a CustException message to the view model or shows other errors on the resend view, which
 * must exist.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

internal class RegisterThirdErrorHandler(private val fragment: RegisterNewFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        RegisterNewFragment.clearCount()
        fragment.clearStatus()
        if (p1 is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(p1.msg)
        } else {
            showError(p1, fragment.mBinding?.resend!!)
        }
    }
}
