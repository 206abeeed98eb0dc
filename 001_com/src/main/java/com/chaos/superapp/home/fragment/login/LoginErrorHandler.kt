/*
 * Handles a failed login by clearing the fragment's status, then posting a CustException's message
 * to the error LiveData or showing any other throwable against agreement1.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

class LoginErrorHandler(private val fragment: LoginWithLastTimeFragment): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        if (it is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(it.msg)
        } else {
            fragment.mBinding?.agreement1?.let { binding -> showError(it, binding) }
        }
    }
}
