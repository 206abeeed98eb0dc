/*
 * Drives the voice-code countdown. Each tick updates the static RegisterFragment.countVoiceLeft
 * and refreshes the resend view, and completion restores the view. Because the subscription sits
 * in a static field shared with VoiceCountSubscriber, starting either countdown cancels the other.
 */
package com.chaos.superapp.home.fragment.login

import androidx.lifecycle.Lifecycle
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ResetVoiceCountSubscriber(private val fragment: RegisterFragment) : Subscriber<Long> {

    override fun onSubscribe(s: Subscription?) {
        RegisterFragment.subscriptionVoice?.cancel()
        RegisterFragment.subscriptionVoice = s
        // Unbounded demand, so the interval is never held back by backpressure.
        s?.request(java.lang.Long.MAX_VALUE)
    }

    override fun onNext(t: Long?) {
        t?.toLong()?.let {
            // With ticks numbered from zero, a countVoice of 60 gives 59 on the first tick and 0
            // on the last.
            RegisterFragment.countVoiceLeft = fragment.countVoice - 1 - it
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Ticks come on a background thread, so the view update is posted to the UI
                // thread, and only while the fragment is at least STARTED.
                fragment.mBinding?.resend?.post {
                    fragment.isSendVoiceView()
                }
            }
        }
    }

    override fun onComplete() {
        //计时完毕的时候重置获取验证码的TextView
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.mBinding?.resend?.post {
                fragment.reSetSendVoiceView()
            }
        }
        RegisterFragment.subscriptionVoice?.cancel()
    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
    }

}
