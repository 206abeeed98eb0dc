package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError

internal class LastTimeFbLoginErrorHandler(private val fragment: LoginWithLastTimeFragment) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // The loading state is cleared only when the remote "fb_login_loading" flag is "on".
        if("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()){
            fragment.clearStatus()
        }
        // Server errors post their own message to the view model; anything else is shown next to
        // agreement1, and is skipped if the binding is gone.
        if(t is CustException){
            fragment.mViewModel.getRpcErrorInfo?.postValue(t.msg)
        }else{
            fragment.mBinding?.agreement1?.let { t.showError(it) }
        }
    }

}
