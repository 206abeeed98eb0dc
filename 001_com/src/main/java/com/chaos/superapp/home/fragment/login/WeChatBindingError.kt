/*
 * Error handler for the binding query. After clearing status, it posts a CustException's msg to
 * the view model's getRpcErrorInfo; any other error is shown on agreement1.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

class WeChatBindingError(val fragment: LoginNewV2Fragment) : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        fragment.clearStatus()
        if (p1 is CustException) {
            fragment.mViewModel.getRpcErrorInfo?.postValue(p1.msg) //扭转错误
        }else{
            fragment.mBinding?.agreement1?.let { showError(p1, it) }
        }
    }
}
