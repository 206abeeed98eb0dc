/*
 * When a voice code is sent, marks the resend view as sending, starts a countdown handled by
 * VoiceCountSubscriber and traces the click with success true.
 */
package com.chaos.superapp.home.fragment.login

import android.util.ArrayMap
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VoiceCodeSuccess(private val fragment: RegisterFragment, private val map: ArrayMap<String, Any>) : (BaseResponse<String>) -> Unit {
    override fun invoke(p1: BaseResponse<String>) {
        //设置获取验证码的TextView不可点击并开始倒计时
        fragment.isSendVoiceView()
        // The first tick fires immediately, and take(countVoice) stops the stream after that many
        // one-second ticks, for example ticks 0 to 59 when countVoice were 60.
        Flowable.interval(0, 1, TimeUnit.SECONDS, Schedulers.newThread()).take(fragment.countVoice).subscribe(VoiceCountSubscriber(fragment))
        map["success"] = true
        LKDataManager.traceEvent("other", "Voice_Verification_Code_CLICK", "语音验证码点击", map, fragment)
    }
}
