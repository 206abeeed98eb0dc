/*
 * Reports login failures for LoginNewV4Fragment and LoginWithLastTimeFragment; unlike the binding
 * error handlers, neither one touches isLoadingFb. After the status is cleared when
 * "fb_login_loading" reads "on", a CustException's msg goes to getRpcErrorInfo and any other
 * throwable is shown on agreement1.
 */
package com.chaos.superapp.home.fragment.login

import android.view.View
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.databinding.LoginLaunchVersionFourFragmentBinding
import com.chaos.superapp.zcommon.util.showError

internal class FbLoginErrorHandler(private val fragment: LoginNewV4Fragment) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                .asString() == "on"
        ) {
            fragment.clearStatus()
        }
        if (e is CustException) {
            val rpcErrorInfo = fragment.mViewModel.getRpcErrorInfo
            rpcErrorInfo?.postValue(e.msg)
        } else {
            // A null binding or a null agreement1 view ends the handler quietly, so the error is
            // not displayed.
            val binding: LoginLaunchVersionFourFragmentBinding = fragment.mBinding ?: return
            val view: View = binding.agreement1 ?: return
            showError(e, view)
        }
    }
}

internal class LastTimeFbLoginErrorHandler(private val fragment: LoginWithLastTimeFragment) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()){
            fragment.clearStatus()
        }
        if(t is CustException){
            fragment.mViewModel.getRpcErrorInfo?.postValue(t.msg)
        }else{
            fragment.mBinding?.agreement1?.let { t.showError(it) }
        }
    }

}
