/*
 * Handles a failed voice-code request by resetting the fragment's status, reporting the error to
 * the user and tracking the click as failed.
 */
package com.chaos.superapp.home.fragment.login

import android.util.ArrayMap
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.zcommon.util.showError
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentThirdActiveVoiceCodeError(val fragment: RegisterNewFragment, val map: ArrayMap<String, Any>) :
    Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        // A CustException's message goes to the view model; any other error is shown on the resend
        // view, and nothing is shown when the binding is null.
        if (it is CustException) {
            fragment.mViewModel.errorInfo?.postValue(it.msg)
        } else {
            fragment.mBinding?.resend?.let { it1 -> showError(it, it1) }
        }
        // Writes into the map the caller passed in, replacing any earlier result.
        map["success"] = false
        LKDataManager.traceEvent(
            "other",
            "Voice_Verification_Code_CLICK",
            "语音验证码点击",
            map,
            fragment
        )
    }
}
