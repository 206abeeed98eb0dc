package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

internal class LastTimeFbBindingErrorHandler(private val fragment: LoginWithLastTimeFragment) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Resetting isLoadingFb first lets a later Facebook callback start a new attempt.
        fragment.isLoadingFb = false
        if("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()){
            fragment.clearStatus()
        }

        // The error display matches the one LastTimeFbLoginErrorHandler uses.
        if(t is CustException){
            fragment.mViewModel.getRpcErrorInfo?.postValue(t.msg)
        }else{
            fragment.mBinding?.agreement1?.let { t.showError(it) }
        }
    }

}
