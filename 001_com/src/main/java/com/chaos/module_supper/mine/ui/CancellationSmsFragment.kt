/*
 * Runs the SMS verification step of account cancellation for the logged-in phone number. initView
 * builds the highlighted subtitle and help text. initData wires the buttons: requesting a code
 * sends an SMS and starts a 60-second countdown that disables the request button. Confirming
 * verifies the entered code, takes the returned apiTicket and submits the cancellation with the
 * router-injected reasons, then navigates to the success page. The countdown's Subscription is
 * kept in a field so a new countdown or onDestroyView can cancel the old one.
 */
package com.chaos.module_supper.mine.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.util.PhoneValidate
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.CancellationSmsFragmentBinding
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.showError
import com.chaos.module_supper.view.CancellationSmsHelpCenterPopupView
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.utils.GlobalVarUtils
import com.jyn.vcview.VerificationCodeView
import com.lxj.xpopup.XPopup
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class CancellationSmsFragment : BaseFragment<CancellationSmsFragmentBinding>() {
    @JvmField
    var cancellationReason: String? = ""

    @JvmField
    var otherReason: String? = ""
    /**
     * Holds the last complete code from the input view and is sent for verification when the user
     * confirms.
     */
    var mCodeStr = ""
    /**
     * Sets the countdown length in seconds and the number of ticks taken from the interval.
     */
    var count = 60L
    var countLeft: Long = 0
    var subscription: Subscription? = null

    override fun onBindLayout(): Int {
        return R.layout.cancellation_sms_fragment
    }

    override fun initView() {
        clearStatus()

        setTitle(R.string.setting_title_cancellation)

        val subtitleStart = context?.resources?.getString(R.string.cancellation_phone_subtitle_start)
        val loginName = GlobalVarUtils.getLoginName()
        val subtitleEnd = context?.resources?.getString(R.string.cancellation_phone_subtitle_end)

        // The login name is coloured red by offset, so the span starts at the prefix length. For
        // example, a 13-character prefix and an 11-character name colour characters 13 to 24.
        val subtitle = SpannableString(
            subtitleStart + loginName + subtitleEnd
        )
        val span = ForegroundColorSpan(AppUtils.parseColor("#FC2040"))
        subtitleStart?.let {
            subtitle.setSpan(
                span,
                it.length, it.length + loginName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        mBinding?.txtPhoneNum?.text = subtitle

        val helpStart = context?.resources?.getString(R.string.cancellation_phone_getsms_help)
        val helpEnd = context?.resources?.getString(R.string.cancellation_phone_getsms_help_end)

        val help = SpannableString(
            helpStart + helpEnd
        )
        // Colours only the trailing helpEnd part, from helpStart.length to the end of the combined
        // text.
        helpStart?.let {
            helpEnd?.let { end ->
                help.setSpan(
                    span,
                    it.length, it.length + end.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        mBinding?.txtHelp?.text = help
    }

    override fun initData() {
        mBinding?.let {
            it.txtCodeGet?.setOnClickListener {
                // A countdown starts only after the send call succeeds; a failure shows the error
                // anchored on the confirm button.
                SpApiLoader.sendNormalMsg(GlobalVarUtils.getLoginName())
                    .subscribe({ countDownTimer() }, { throwable ->
                        mBinding?.txtSure?.let { showError(throwable, it) }
                    })
            }
        }

        mBinding?.txtCodeInput?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View, content: String) {
                // Six characters enable confirm, but the active background needs the request
                // button to be disabled as well, meaning a countdown is running. A code completed
                // after the countdown ends enables confirm with the grey background.
                mBinding?.txtSure?.isEnabled = content.length == 6
                if (content.length == 6 && mBinding?.txtCodeGet?.isEnabled == false) {
                    mBinding?.txtSure?.setBackgroundResource(R.drawable.cancellation_enable_btn_bg)
                } else {
                    mBinding?.txtSure?.setBackgroundResource(R.drawable.cancellation_disable_btn_bg)
                }
                mCodeStr = content
            }

            override fun onTextChange(view: View, content: String) {
            }
        })

        mBinding?.txtHelp?.setOnClickListener {
            XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(CancellationSmsHelpCenterPopupView(ActivityUtils.getTopActivity()))
                .show()
        }

        mBinding?.txtSure?.setOnClickListener {
            // Ignores taps before any complete code has been entered.
            if (mCodeStr.isEmpty()) return@setOnClickListener
            showLoadingView("")
            var apiTicket = ""
            // The calls are chained: the submission starts only inside the success handler of
            // verification, and it uses the apiTicket from that response, or an empty string if
            // the data is null.
            SpApiLoader.verifyNormalMsg(GlobalVarUtils.getLoginName(), mCodeStr)
                .subscribe({ result ->
                    apiTicket = result.data?.apiTicket ?: ""

                    SpApiLoader.cancellationSubmit((cancellationReason ?: ""), (otherReason ?: ""), apiTicket)
                        .subscribe({
                            // Every outcome after showLoadingView ends in clearStatus, the same
                            // call that initView starts with.
                            clearStatus()
                            RouterUtil.navigateTo("/sp/cancellation_success")
                        }, { throwable ->
                            clearStatus()
                            mBinding?.txtSure?.let { it1 -> showError(throwable, it1) }
                        })
                }, { throwable ->
                    clearStatus()
                    // Only CustException failures from verification are shown to the user; any
                    // other error only clears the status.
                    if (throwable is CustException) {
                        mBinding?.txtSure?.let { it1 -> showError(throwable, it1) }
                    }
                })
        }

        mBinding?.txtCancel?.setOnClickListener {
            pop()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        PhoneValidate.release()
        // Cancels any countdown still running so it does not outlive this view.
        subscription?.cancel()
    }

    /**
     * interval starts at 0, and take(60) emits 0 to 59, one per second, with the first tick
     * immediate. The label reads count - 1 - tick, so it shows "59s" first and "0s" last, then
     * onComplete restores the button.
     */
    fun countDownTimer() {
        val countTextView: TextView? = mBinding?.txtCodeGet
        Flowable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take(count)
            .subscribe(object : Subscriber<Long> {
                override fun onSubscribe(s: Subscription) {
                    countTextView?.isEnabled = false
                    countTextView?.setBackgroundResource(R.drawable.cancellation_sms_getcode_disable_bg)
                    countTextView?.setTextColor(AppUtils.parseColor("#999999"))

                    // Cancels any earlier countdown so repeated requests never run two timers
                    // writing to the same TextView.
                    subscription?.cancel()
                    subscription = s
                    // Requests unbounded demand because interval cannot wait for a slow subscriber
                    // and would otherwise signal a missing-backpressure error.
                    s.request(java.lang.Long.MAX_VALUE)
                }

                override fun onNext(aLong: Long?) {
                    if (aLong != null) {
                        // countLeft is updated on every tick, but the label is only updated while
                        // the fragment is at least STARTED.
                        countLeft = count - 1 - aLong
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            countTextView?.text = "${count - 1 - aLong}s"
                        }
                    }
                }

                override fun onComplete() {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        countTextView?.text =
                            context?.resources?.getString(R.string.cancellation_phone_code_get)
                        countTextView?.isEnabled = true
                        countTextView?.setBackgroundResource(R.drawable.cancellation_sms_getcode_bg)
                        countTextView?.setTextColor(AppUtils.parseColor("#FC2040"))
                    }
                    // Drops the finished subscription; the UI restore above is skipped if the
                    // fragment is no longer CREATED.
                    subscription?.cancel()
                }

                override fun onError(t: Throwable?) {
                    // Errors are only printed, so the request button stays disabled with its grey
                    // style.
                    t?.printStackTrace()
                }

            })
    }
}
