/*
 * Error handlers for the WeChat binding query clear the fragment's status first. On
 * LoginNewV4Fragment, a CustException's msg is posted to getRpcErrorInfo, and other errors are
 * shown on agreement1 if it is bound. The LoginWithLastTimeFragment version always goes through
 * showError.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

class WeChatBindingErrorHandler(private val fragment: LoginNewV4Fragment) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        fragment.clearStatus()
        if (p1 is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(p1.msg)
        } else {
            fragment.mBinding?.agreement1?.let { p1.showError(it) }
        }
    }
}

class LastTimeWeChatBindingErrorHandler(private val fragment: LoginWithLastTimeFragment): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        fragment.apply {
            clearStatus()
            mBinding?.agreement1?.let { binding -> showError(it, binding) }
        }
    }
}
