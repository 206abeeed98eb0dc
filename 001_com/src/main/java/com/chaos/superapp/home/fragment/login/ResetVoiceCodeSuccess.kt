/*
 * On a successful voice-code response, puts the resend view into its sending state, starts a
 * per-second countdown and logs the click with success set to true in the shared map.
 */
package com.chaos.superapp.home.fragment.login

import android.util.ArrayMap
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Same as VoiceCodeSuccess but counts down through ResetVoiceCountSubscriber.
 */
class ResetVoiceCodeSuccess(private val fragment: RegisterFragment, private val map: ArrayMap<String, Any>) : (BaseResponse<String>) -> Unit {
    override fun invoke(p1: BaseResponse<String>) {
        //设置获取验证码的TextView不可点击并开始倒计时
        fragment.isSendVoiceView()
        // This emits at once and then once a second on a new thread, ending after countVoice
        // ticks; the subscriber cancels any countdown already held in
        // RegisterFragment.subscriptionVoice.
        Flowable.interval(0, 1, TimeUnit.SECONDS, Schedulers.newThread()).take(fragment.countVoice).subscribe(ResetVoiceCountSubscriber(fragment))
        map["success"] = true
        LKDataManager.traceEvent("other", "Voice_Verification_Code_CLICK", "语音验证码点击", map, fragment)
    }
}
