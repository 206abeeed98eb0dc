/*
 * Failure handler for a voice-code request: it shows the error on the resend view only if that
 * view exists, then sets success to false in the caller's map and logs the click.
 */
package com.chaos.superapp.home.fragment.login

import android.util.ArrayMap
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.superapp.zcommon.util.showError

class ResetVoiceCodeError(private val fragment: RegisterFragment, private val map: ArrayMap<String, Any>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        fragment.mBinding?.resend?.let { p1.showError(it) }
        map["success"] = false
        LKDataManager.traceEvent("other", "Voice_Verification_Code_CLICK", "语音验证码点击", map, fragment)
    }
}
