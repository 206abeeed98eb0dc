/*
 * Handles a failed login request for LoginNewV4Fragment. It clears the fragment's status, then
 * sends the error either to the view model or to an on-screen message.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ActivityLoginError(private val fragment: LoginNewV4Fragment) :
    Lambda<Unit>(
        arity = 1
    ), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        // A CustException's msg goes to getRpcErrorInfo for observers. Any other error is shown
        // against agreement1, and nothing is shown if the binding is gone.
        if (it is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(it.msg)
        } else {
            fragment.mBinding?.agreement1?.let { it1 -> showError(it, it1) }
        }
    }
}
