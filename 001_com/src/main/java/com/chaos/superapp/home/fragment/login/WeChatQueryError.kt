/*
 * Error handler for the WeChat user info query. It clears status, posts a CustException's msg to
 * getRpcErrorInfo, and shows any other error on agreement1.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

class WeChatQueryError(val fragment: LoginNewV2Fragment) : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        fragment.clearStatus()
        if (p1 is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(p1.msg) //扭转错误
        } else {
            fragment.mBinding?.agreement1?.let { showError(p1, it) }
        }
    }

}
