/*
 * On a login error, resets the fragment's status first. A CustException's message then goes to the
 * view model's error LiveData; any other throwable is shown against agreement1, if that view
 * exists.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

internal class LoginNewV2ErrorAction(
        private val fragment: LoginNewV2Fragment
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        if (it is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(it.msg)
        } else {
            fragment.mBinding?.agreement1?.let { view -> showError(it, view) }
        }
    }
}
