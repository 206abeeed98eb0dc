package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

/** The code for activating a third-party account was refused or the request failed. */
internal class ActiveThirdErrorHandler(private val fragment: RegisterNewFragment) : (Throwable) -> Unit {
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
