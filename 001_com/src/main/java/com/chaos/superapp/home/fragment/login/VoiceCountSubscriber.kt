/*
 * Counts down the voice-code wait and keeps the resend view in step with it. Each tick sets the
 * static countVoiceLeft and posts a view refresh, and onComplete posts the reset. Both UI steps
 * run only while the fragment is at least STARTED.
 */
package com.chaos.superapp.home.fragment.login

import androidx.lifecycle.Lifecycle
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class VoiceCountSubscriber(private val fragment: RegisterFragment) : Subscriber<Long> {

    override fun onSubscribe(s: Subscription?) {
        // Only one voice countdown lives at a time: an earlier one, from this class or
        // ResetVoiceCountSubscriber, is cancelled before this one is stored.
        RegisterFragment.subscriptionVoice?.cancel()
        RegisterFragment.subscriptionVoice = s
        s?.request(java.lang.Long.MAX_VALUE)
    }

    override fun onNext(t: Long?) {
        t?.toLong()?.let {
            // The remaining count reaches 0 on the final tick, since tick numbers run from 0 to
            // countVoice - 1.
            RegisterFragment.countVoiceLeft = fragment.countVoice - 1 - it
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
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
        // The stored subscription is cancelled once the count ends.
        RegisterFragment.subscriptionVoice?.cancel()
    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
    }

}
