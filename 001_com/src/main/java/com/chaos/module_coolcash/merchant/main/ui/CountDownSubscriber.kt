/*
 * Runs the resend button during an SMS countdown: it is disabled on subscribe, shows the seconds
 * left on each tick while the fragment is at least STARTED, and is re-enabled with the resend
 * label on completion. Its subscription and remaining count sit in the SmsCodeFragment companion,
 * which every instance shares.
 */
package com.chaos.module_coolcash.merchant.main.ui

import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.chaos.module_coolcash.R

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class CountDownSubscriber(private val text: TextView?, private val fragment: SmsCodeFragment) : Subscriber<Long> {
    override fun onComplete() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (text != null) text.text = fragment.getString(R.string.resend_sms)
            text?.isEnabled = true
        }
        SmsCodeFragment.subscription?.cancel()
    }

    override fun onSubscribe(s: Subscription?) {
        text?.isEnabled = false
        // only one countdown may run at a time
        SmsCodeFragment.subscription?.cancel()
        SmsCodeFragment.subscription = s
        s?.request(Long.MAX_VALUE)
    }

    override fun onNext(t: Long?) {
        // With count 60, ticks 0 to 59 give 59 down to 0 seconds left.
        SmsCodeFragment.countLeft = fragment.count - 1 - t!!
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            text?.text = fragment.getString(R.string.resend_sms_tips).format(fragment.count - 1 - t)
        }
    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
    }
}
