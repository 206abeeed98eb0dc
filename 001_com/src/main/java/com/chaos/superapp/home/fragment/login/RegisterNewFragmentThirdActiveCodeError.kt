/*
 * Error handler for the third-party code check that resets the shared count and the fragment
 * status before it reports the failure.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentThirdActiveCodeError(
    private val fragment: RegisterNewFragment) : Lambda<Unit>(1),
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        RegisterNewFragment.clearCount()
        fragment.clearStatus()
        // 处理登录错误
        if (p1 is CustException) {
            // A CustException message goes to the view model's error LiveData and is dropped if
            // that is null; any other error goes to showError on the resend view, which needs
            // mBinding to be non-null.
            fragment.mViewModel.getRpcErrorInfo?.postValue(
                p1.msg
            )
        } else {
            showError(p1, fragment.mBinding!!.resend)
        }
    }
}
