/*
 * Two failure handlers for the Facebook binding check, one for LoginNewV4Fragment and one for
 * LoginWithLastTimeFragment. Both clear the fragment's isLoadingFb flag and clear its status when
 * "fb_login_loading" reads "on". They then report the error: a CustException's msg is posted to
 * the view model's getRpcErrorInfo, and any other throwable is shown against the agreement1 view.
 */
package com.chaos.superapp.home.fragment.login

import android.view.View
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.databinding.LoginLaunchVersionFourFragmentBinding
import com.chaos.superapp.zcommon.util.showError

internal class FbBindingErrorHandler(private val fragment: LoginNewV4Fragment) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                .asString() == "on"
        ) {
            fragment.clearStatus()
        }
        if (e is CustException) {
            val rpcErrorInfo = fragment.mViewModel.getRpcErrorInfo
            rpcErrorInfo?.postValue(e.msg)
        } else {
            // If the binding or its agreement1 view is null, the handler returns and the error is
            // not shown.
            val binding: LoginLaunchVersionFourFragmentBinding = fragment.mBinding ?: return
            val view: View = binding.agreement1 ?: return
            showError(e, view)
        }
    }
}

internal class LastTimeFbBindingErrorHandler(private val fragment: LoginWithLastTimeFragment) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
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
