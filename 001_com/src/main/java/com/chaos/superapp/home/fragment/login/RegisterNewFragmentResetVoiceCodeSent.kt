/*
 * Handles a successful voice-code request: it resets status, switches the fragment to its
 * voice-sent view, starts the voice countdown and tracks the click as successful.
 */
package com.chaos.superapp.home.fragment.login

import android.util.ArrayMap
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentResetVoiceCodeSent(val fragment: RegisterNewFragment, val map: ArrayMap<String, Any>) :
    Lambda<Unit>(1), (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        fragment.clearStatus()
        fragment.isSendVoiceView()
        fragment.startVoiceCount()
        // Changes the caller's map before it is traced.
        map["success"] = true
        LKDataManager.traceEvent(
            "other",
            "Voice_Verification_Code_CLICK",
            "语音验证码点击",
            map,
            fragment
        )
    }
}
