/*
 * Error callback for the social-media bind call. Unlike the other error handlers it calls
 * clearStatus but not clearCount, then routes CustException messages to the view model and other
 * errors to the resend view.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

internal class RegisterThirdBindErrorHandler(private val fragment: RegisterNewFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        fragment.clearStatus()
        if (p1 is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(p1.msg)
        } else {
            showError(p1, fragment.mBinding?.resend!!)
        }
    }
}
