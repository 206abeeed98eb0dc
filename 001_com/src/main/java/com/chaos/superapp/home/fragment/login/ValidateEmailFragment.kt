/*
 * Runs the email verification step: it shows the masked address, sends a typed code to
 * CommonApiLoader.emailValidate, and locks the resend button behind a per-second countdown. The
 * countdown state lives in companion fields (countLeft, mCurCountTime, subscription), so it
 * outlives a single fragment instance. initView first catches countLeft up with the time that has
 * passed and resumes from it. It starts a fresh run of count seconds only when no time is left.
 * Every tick writes countLeft, and onDestroyView cancels this instance's own run so that a later
 * view can resume from those fields.
 */
package com.chaos.superapp.home.fragment.login

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ValidateEmailFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.showError
import com.chaos.net_utils.scheduler.CustException
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.UserInfoUpdateEvent
import com.jakewharton.rxbinding3.view.clicks
import com.jyn.vcview.VerificationCodeView
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ValidateEmailFragment : BaseMvvmFragment<ValidateEmailFragmentBinding, LoginViewModel>() {

    /**
     * Filled from the "email_param" argument by the ARouter injector; initView reads it, so it
     * must be set before the view is built or the lateinit access throws.
     */
    lateinit var email: String

    override fun onBindViewModel(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun onBindLayout(): Int = R.layout.validate_email_fragment

    override fun onBindViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory.getInstance(BaseApplication.application)!!

    override fun initData() {

    }

    override fun initView() {
        clearStatus()
        // Mask the local part of the address, keeping its first three and last characters
        mBinding?.tipsTv?.text = getString(R.string.login_tip03, email.replace(Regex("(?<=.{3}).(?=[^@]*?.@)"), "*"))
        // When goonCountTimeSms returns true it has already resumed a countdown; otherwise a fresh
        // one of count seconds (60 by default) starts below.
        if (goonCountTimeSms()) return
        countDownTimer()
    }

    override fun onSupportVisible() {

    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
        closeKeyBoard()
    }


    override fun initListener() {
        super.initListener()
        // throttleFirst drops further taps within 300 ms, so one tap pops only once.
        mBinding?.skip?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe {
            closeKeyBoard()
            hideSoftInput()
            pop()
        }

        mBinding?.resend?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
            showLoadingView("")
            // On success the countdown restarts at the full 60 seconds; onSubscribe cancels the
            // running one first, so two never tick together.
            accept(CommonApiLoader.emailSend(email, "OTHER").subscribe({
                count = 60L
                countDownTimer()
                clearStatus()
            }, {
                clearStatus()
                mBinding?.root?.let { root -> it.showError(root) }
            }))
        }

        mBinding?.codeView?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View, content: String) {

            }

            // Fires once the code view is full. On success, subscribers get a UserInfoUpdateEvent
            // carrying the email and the app routes to /sp/mine_info_v2.
            override fun onComplete(view: View, content: String) {
                showLoadingView("")
                accept(CommonApiLoader.emailValidate(email, content, "OTHER").subscribe({
                    clearStatus()
                    EventBus.getDefault().post(UserInfoUpdateEvent(true, null, email))
                    RouterUtil.navigateTo("/sp/mine_info_v2")
                }, {
                    clearStatus()
                    // A CustException message is posted to the view model's getRpcErrorInfo; any
                    // other failure is shown anchored on the resend button.
                    if (it is CustException) {
                        mViewModel.getRpcErrorInfo?.postValue(it.msg)
                    } else {
                        mBinding?.resend?.let { resend -> it.showError(resend) }
                    }
                }))
            }
        })
    }


    /**
     * Length in seconds of the next countdown. take(count) emits ticks 0..count-1, and both the
     * label and countLeft are count-1-t. It is set to 60 on resend, or to the caught-up countLeft
     * when resuming.
     */
    private var count = 60L

    // The countdown started by this instance, released when its views are destroyed.
    private var ownSubscription: Subscription? = null

    // Brings the remaining countdown up to date with the time spent away from the page
    private fun updateCountTime() {
        val fix = FirebaseHelper.getInstance().getValue("register_count_time_stop_fix").asString()
        // A countdown stopped with its views (subscription cleared) is caught up whatever the flag.
        if (fix != "on" && (subscription != null || countLeft <= 0)) return
        if (countLeft <= 0) {
            mBinding?.resend?.apply {
                text = getString(R.string.resend)
                isEnabled = true
            }
            return
        }

        val now = System.currentTimeMillis()
        // Seconds since the last tick, as a float. For example, countLeft 40 and 12.7 s away gives
        // (40-12.7).toLong() = 27; a negative result is clamped to 0.
        val cost = (now - mCurCountTime) / 1000F
        if (cost >= 1) {
            if (countLeft > 0) {
                countLeft = (countLeft - cost).toLong()
                if (countLeft < 0)
                    countLeft = 0
            }
        } else if (countLeft == 0L) {
            mBinding?.resend?.apply {
                text = getString(R.string.resend)
                isEnabled = true
            }
        }
        // Reset so that a second call right after does not subtract the same gap again.
        mCurCountTime = System.currentTimeMillis()
    }

    /**
     * Returns true only when there were seconds left to resume, using countLeft as the new count.
     */
    private fun goonCountTimeSms(): Boolean {
        updateCountTime()
        if (countLeft != 0L) {
            this@ValidateEmailFragment.count = countLeft
            countDownTimer()
            return true
        } else {
            return false
        }
    }

    fun countDownTimer() {
        mBinding?.apply {
            root.post {
                try {
                    mBinding?.codeView?.getChildAt(0)?.let { showSoftInput(it) }
                } catch (e: Exception) {
                }
            }
        }
        val resendText = mBinding?.resend
        // When the remote flag is "on", ticks run on a new thread instead of the main thread; UI
        // changes are posted to the resend view either way.
        var schedulers: Scheduler = AndroidSchedulers.mainThread()
        val fix = FirebaseHelper.getInstance().getValue("register_count_time_stop_fix").asString()
        if (fix == "on") {
            schedulers = Schedulers.newThread()
        }
        Flowable.interval(0L, 1L, TimeUnit.SECONDS, schedulers)
                .take(count)
                .subscribe(object : Subscriber<Long> {

                    // Disables resend, cancels whatever countdown the shared field holds (from
                    // this or another instance), records the new one in both fields and requests
                    // unbounded ticks.
                    override fun onSubscribe(s: Subscription?) {
                        mBinding?.resend?.post {
                            try {
                                resendText?.isEnabled = false
                            } catch (e: Exception) {
                            }
                        }
                        subscription?.cancel()
                        subscription = s
                        ownSubscription = s

                        s?.request(Long.MAX_VALUE)
                    }


                    override fun onNext(t: Long?) {
                        try {
                            // With count 60, t=0 gives 59 and the last tick t=59 gives 0.
                            // countLeft and the timestamp update even while the page is not
                            // started, so catch-up has a base; only the label is skipped.
                            countLeft = count - 1 - t!!
                            mCurCountTime = System.currentTimeMillis()
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                mBinding?.resend?.post {
                                    context?.let {
                                        try {
                                            resendText?.text = getString(R.string.resend) + " (" + String.format(getString(R.string.resend_tips), count - 1 - t!!).replace(" ", "") + ")"
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Re-enables resend after the last tick, but only if the page is started.
                    override fun onComplete() {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            mBinding?.resend?.post {
                                context?.let {
                                    try {
                                        resendText?.text = getString(R.string.resend)
                                        resendText?.isEnabled = true
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                        subscription?.cancel()
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                })
    }


    companion object {
        /**
         * Shared by all instances: the wall time of the last tick, the seconds left, and the
         * currently registered countdown.
         */
        private var mCurCountTime: Long = 0
        private var countLeft: Long = 0
        var subscription: Subscription? = null
    }

    override fun initViewObservable() {

    }

    override fun enableSwipeBack() = false

    override fun enableSimplebar() = false

    override fun onDestroyView() {
        // Stops this instance's countdown. A recreated view resumes from countLeft, less the time
        // since the last tick, in initView.
        ownSubscription?.cancel()
        // Cleared only while the shared field still points at this instance's run, so a newer
        // instance's countdown stays registered.
        if (subscription === ownSubscription) subscription = null
        ownSubscription = null
        super.onDestroyView()
    }
}
