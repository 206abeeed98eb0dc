/*
 * Handles a failed login for LoginNewV4Fragment in the same way as ActivityLoginError, but first
 * resets the shared BaseMvvmFragment.checkUUIDing flag.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ObservableLoginError(private val fragment: LoginNewV4Fragment) :
    Lambda<Unit>(
        arity = 1
    ), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Reset first, so the flag is cleared on both error paths.
        BaseMvvmFragment.checkUUIDing = false
        fragment.clearStatus()
        // A CustException's msg is posted to getRpcErrorInfo. Other errors are shown against
        // agreement1 if the binding exists.
        if (it is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(it.msg)
        } else {
            fragment.mBinding?.agreement1?.let { it1 -> showError(it, it1) }
        }
    }
}
