/*
 * Clears the login fragment's status after a failed WeChat user info query. A CustException's msg
 * is then posted to getRpcErrorInfo, and other errors are shown on agreement1.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

class WeChatQueryErrorHandler(private val fragment: LoginNewV4Fragment) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        fragment.clearStatus()
        if (p1 is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(p1.msg)
        } else {
            fragment.mBinding?.agreement1?.let { p1.showError(it) }
        }
    }
}
