/*
 * Runs the screen where the user types an SMS code sent to `phone`, keeps a resend countdown
 * going, and verifies the code. The countdown state lives in the companion object, so it outlives
 * one fragment instance, and a new instance picks up where the old one stopped. `initView` starts
 * or resumes the countdown, and `countDownTimer` drives it through an RxJava `Flowable.interval`
 * subscriber. `initListener` wires the skip button, the resend button and the code view, whose
 * completion calls either `verificationCode` or `phoneValidate`. The result then routes the user
 * by `mBiz`, `mType` and `mSkipPath`.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.UserInfoUpdateEvent
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.bean.SmsBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ValidateEmailFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.showError
import com.google.gson.Gson
import com.jyn.vcview.VerificationCodeView

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Reuses the email validation layout and binding, filling its title and tips text for the phone
 * case.
 */
class ValidatePhoneFragment :
        BaseMvvmFragment<ValidateEmailFragmentBinding, LoginViewModel>() {

    /**
     * Injected route argument; `initView` takes its last four characters, so it must hold at least
     * four characters or `substring` throws.
     */
    @Autowired(name = "phone_param")
    lateinit var phone: String

    /**
     * Number of one-second ticks the next countdown will run; reset to 60 on a successful resend
     * and replaced by the shared `countLeft` when an earlier countdown is resumed.
     */
    var count: Long = 60

    /**
     * Compared with "1" after `phoneValidate` succeeds to decide whether the user goes on to set a
     * password.
     */
    @Autowired(name = "type")
    @JvmField
    var mType: String = ""

    /**
     * Sent with both the resend request and the verification calls; the value "SET_PASSWORD"
     * selects the `verificationCode` path.
     */
    @Autowired(name = "biz")
    @JvmField
    var mBiz: String = ""

    /**
     * 设置完成后跳转路径
     */
    @Autowired(name = "login_skip_path")
    @JvmField
    var mSkipPath: String = ""

    @Autowired(name = "common_bundle")
    @JvmField
    var setDoneBundle: Bundle = Bundle()
    override fun onBindLayout(): Int {
        return R.layout.validate_email_fragment
    }

    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(
                BaseApplication.getApplication())!!
    }

    override fun initData() {
    }

    override fun initView() {

        mBinding?.titleTxt?.text=""

        // Ages the shared remaining time by the seconds that passed while no instance was
        // counting; `goonCountTimeSms` repeats the call, but by then `mCurCountTime` is fresh, so
        // no second subtraction happens.
        updateCountTime()

        clearStatus()
        // Shows only the last four digits of the number in the rule text.
        mBinding?.tipsTv?.text=getString(R.string.login_v_two_phone_code_rule, phone.substring(phone.length-4, phone.length))
        // Resumes a countdown left running by an earlier instance, so a fresh 60-second countdown
        // starts only when none is pending.
        if(goonCountTimeSms()){
            return
        }
        countDownTimer()
    }
    /**
     * Returns true when it restarted a pending countdown from `countLeft`. Example: 40 seconds
     * left and 15.5 seconds elapsed gives `(40 - 15.5).toLong()` = 24, so the new interval runs 24
     * ticks.
     */
    private fun goonCountTimeSms(): Boolean {
        updateCountTime()
        if (countLeft != 0L) {
            count=countLeft
            countDownTimer()
            return true
        }
        return false
    }
    /**
     * Starts a `count`-tick countdown that disables resend, shows the remaining seconds on it, and
     * re-enables it at the end.
     */
    fun countDownTimer() {
        // Posted to the view queue so the soft keyboard opens on the first code box after layout;
        // errors are swallowed.
        mBinding?.root?.let {
            it.post {
                try {
                    mBinding?.codeView?.getChildAt(0)?.let { child ->
                        showSoftInput(child)
                    }
                }catch (e:Exception){

                }
            }
        }
        val resendView = mBinding?.resend
        // With the remote flag "register_count_time_stop_fix" on, ticks run on a new thread
        // instead of the main thread; UI changes are still posted to the views in both cases.
        val scheduler = if (FirebaseHelper.getInstance().getValue("register_count_time_stop_fix").asString()=="on") {
            Schedulers.newThread()
        } else{
            AndroidSchedulers.mainThread()
        };
        // Emits immediately and then each second, so with `count` 60 the values 0..59 arrive and
        // the label shows 59 down to 0 before `onComplete`.
        Flowable.interval(0, 1, TimeUnit.SECONDS,scheduler)
                .take(count)
                .subscribe(object : Subscriber<Long>{
                    override fun onSubscribe(s: Subscription?) {
                        mBinding?.resend?.post {
                            try {
                                resendView?.isEnabled = false
                            }catch (e:Exception){

                            }
                        }
                        // 取消上一次的倒计时
                        subscription?.cancel()
                        // Stored in the companion object, so the next call, from this or a later
                        // instance, can cancel this countdown before starting its own.
                        subscription = s
                        // Requests every tick up front; `take(count)` is what bounds the stream.
                        s?.request(Long.MAX_VALUE)
                    }
                    override fun onNext(t: Long?) {
                        try {
                            // Locks on the companion object, the same lock `updateCountTime` uses,
                            // so the remaining seconds and their timestamp change together.
                            synchronized(Companion) {
                                // Remaining seconds after this tick; for `count` 60 and `t` 0 it
                                // is 59, reaching 0 on the last tick.
                                countLeft=count-1-t!!
                                mCurCountTime = System.currentTimeMillis()
                            }
                            // Skips label updates while the fragment is below STARTED; `countLeft`
                            // still advances in the background.
                            if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                mBinding?.resend?.post {
                                    if (context != null) {
                                        try {
                                            resendView?.text =
                                                "${getString(R.string.resend)} (${
                                                    String.format(
                                                        getString(
                                                            R.string.resend_tips
                                                        ), count - 1 - t!!
                                                    )
                                                        .replace(" ", "")
                                                })"
                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                            }
                        }catch (e:Exception){}

                    }

                    // Runs after the last tick, restoring the plain resend label and enabling the
                    // button.
                    override fun onComplete() {

                        // This check guards only the posted UI update; the cancel below always
                        // runs.
                        if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                        mBinding?.resend?.post {
                            if (context != null) {
                                try {
                                    resendView?.text = getString(R.string.resend)
                                    resendView?.isEnabled = true
                                } catch (e: Exception) {

                                }
                            }
                        }
                        subscription?.cancel()
                    }
                    override  fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                })
    }


    /**
     * Cancels the countdown only once it has reached zero; a running countdown keeps updating
     * `countLeft` after this instance is gone, so the next instance can resume it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val tmpSubscription = subscription
        if (tmpSubscription != null && countLeft==0L ) {
            tmpSubscription!!.cancel()
        }
    }

    /**
     * Shared by every instance of the fragment, which is what lets the countdown carry over
     * between screens.
     */
    companion object {
        var subscription: Subscription? = null
        private var countLeft: Long = 0
        /**
         * Wall-clock time in milliseconds at which `countLeft` was last set, by a tick or by
         * `updateCountTime`.
         */
        private var mCurCountTime: Long = 0
    }
    /**
     * Does anything only when "register_count_time_stop_fix" is on; it then either enables resend
     * when no time is left or subtracts the elapsed whole seconds from `countLeft`.
     */
    private fun updateCountTime() {
        if (FirebaseHelper.getInstance().getValue("register_count_time_stop_fix").asString()=="on") {
          synchronized(Companion) {
            if (countLeft <= 0) {
                mBinding?.resend?.setText(getString(R.string.resend))
                mBinding?.resend?.let {
                    it.isEnabled = true
                }
            } else {
                // Elapsed seconds as a float; the `>= 1` check below ignores gaps shorter than a
                // second.
                val elapseTime = (System.currentTimeMillis() - mCurCountTime).div(1000f)
                if (elapseTime >= 1 && countLeft > 0) {
                    // Truncates toward zero and clamps at 0, so a long absence ends the countdown
                    // instead of going negative.
                    countLeft = (countLeft - elapseTime).toLong()
                    if (countLeft < 0) {
                        countLeft = 0
                    }
                } else if (countLeft == 0L) {
                    mBinding?.resend?.setText(getString(R.string.resend))
                    mBinding?.resend?.let {
                        it.isEnabled = true
                    }
                }
                // Restarts the elapsed-time reference so the same gap is not subtracted twice.
                mCurCountTime = System.currentTimeMillis()
            }
          }
        }
    }

    override fun onResume() {
        super.onResume()
        checkIsNeedRunning()
    }
    /**
     * Set by `onPause` so `onResume` runs its check only when returning from a pause, not on first
     * display.
     */
    private var mIsOnPause: Boolean = false

    override fun onPause() {
        super.onPause()
        mIsOnPause = true
    }

    private fun checkIsNeedRunning() {

        // The first resume after creation returns here, because no pause has happened yet.
        if (!mIsOnPause) {
            return
        }
        // If the shared countdown ended while the fragment was paused, the button is enabled here,
        // since `onComplete` skips UI work below STARTED.
        if (countLeft <= 0) {
            mBinding?.resend?.setText(getString(R.string.resend))
            mBinding?.resend?.let {
                it.isEnabled = true
            }
        } else if (FirebaseHelper.getInstance().getValue("register_count_time_stop_fix").asString()=="on") {
            mBinding?.resend?.postDelayed({
                try {
                    if (mBinding != null && mBinding?.resend != null) {
                    }
                }catch (e:Exception){

                }

            },1500)
        }
    }
    override fun initViewObservable() {
    }
    override fun enableSimplebar(): Boolean = false
    /**
     * Closes the keyboard when another fragment covers this one.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
        closeKeyBoard()
    }
    override fun onSupportVisible() {
    }
    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        // Skip is throttled to one click per 300 ms and simply pops back without verifying.
        mBinding?.skip?.let {
            it.clicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe {
                        closeKeyBoard()
                        hideSoftInput()
                        pop()
                    }
        }

        // Resend is throttled to one click per 500 ms so a double tap sends one SMS request.
        mBinding?.resend?.let {
            it.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        showLoadingView("");accept(DataLoader.getInstance().sendNormalMsg(phone, mBiz)
                                .subscribe({
                                    next: BaseResponse<String> ->
                                    count = 60
                                    // Restarts the full 60-second countdown; its `onSubscribe`
                                    // cancels any countdown still running.
                                    countDownTimer()
                                    clearStatus()
                                },{ next: Throwable ->
                                    clearStatus()
                                    mBinding?.codeView?.let {
                                        next.showError(it)
                                    }
                                }))
                    }
        }

        // Verification starts as soon as the code view reports every digit entered.
        mBinding?.codeView?.let {
            it.setOnCodeFinishListener(object :
                VerificationCodeView.OnCodeFinishListener {
                override fun onComplete(view: View, charSequence: String) {
                    showLoadingView("")
                    // The password flow checks the code with `verificationCode` and passes the
                    // returned `apiTicket` to the set-password screen.
                    if (mBiz=="SET_PASSWORD") {
                        accept(CommonApiLoader.verificationCode(phone, charSequence, mBiz).subscribe({
                            next: BaseResponse<SmsBean> ->
                            clearStatus()
                            RouterUtil.navigateTo(mRouter.build("/home/set_psw_new")
                                    .withString("fragment_param", "AfterSetPhone")
                                    .withString("phone_param", phone)
                                    .withString("apiTicker_param", next.data.apiTicket)
                                    .withString("biz", mBiz))
                        },{ next: Throwable ->
                            clearStatus()

                            // Server-side errors go to the view model's `getRpcErrorInfo`; other
                            // errors are shown against the resend view.
                            if (next is CustException) {
                                mViewModel.getRpcErrorInfo
                                        ?.postValue(next.msg)
                            } else {
                                mBinding?.resend?.let { it1 ->
                                    next.showError(it1)
                                }

                            }
                        })
                        )
                    } else {
                        // When `testSetPhoneGuide` is set, the code is not sent to the server; the
                        // flag is cleared and the routing below runs once.
                        if (testSetPhoneGuide) {
                            clearStatus()
                            testSetPhoneGuide = false
                            // Empty skip path: an update event with the new number is posted and
                            // the profile screen opens.
                            if (mSkipPath.isNullOrEmpty()) {
                                // 启动我的界面
                                EventBus.getDefault().post(UserInfoUpdateEvent(true, mobile = phone))
                                RouterUtil.navigateTo("/sp/mine_info_v2")
                            } else {
                                // The value "finishBySelf" marks the phone-set guide to show and
                                // close itself instead of opening a route.
                                if (mSkipPath == "finishBySelf") {
                                    PhoneSetGuideFragment.visiableAndClose = true
                                    RouterUtil.navigateTo("/home/phone_set_guide")
                                } else {
                                    // Any other skip path is opened as a route, and the pending
                                    // done listener is invoked once and then cleared.
                                    RouterUtil.navigateTo(mSkipPath)

                                    // 立即在发送一个
                                    val run = setPhoneDoneListenerDCL
                                    run?.onSetPhoneDone()
                                    setPhoneDoneListenerDCL = null
                                }
                            }
                        } else {
                            accept(
                                    CommonApiLoader.phoneValidate(phone, charSequence, mBiz).subscribe({
                                        next: BaseResponse<SmsBean> ->
                                        CommonApiLoader.getUserInFo(GlobalVarUtils.getOperatorNo())
                                                .subscribe({ }, { })
                                        // After validation the cached user info is updated locally
                                        // with the new number and saved as JSON, without waiting
                                        // for the `getUserInFo` refresh started just above.
                                        val userInfo = GlobalVarUtils.getUserInfo()
                                        // Also stores the phone as the login name, but only when
                                        // the remote flag "fixSetPhoneNotEditMobile" is on.
                                        if (FirebaseHelper.getInstance().getValue("fixSetPhoneNotEditMobile").asString()=="on") {
                                            GlobalVarUtils.setLoginName(phone)
                                        }
                                        userInfo.mobile = phone
                                        GlobalVarUtils.setUserBean(Gson().toJson(userInfo))
                                        clearStatus()
                                        // A type of "1" goes on to set a password, and the skip
                                        // path is then ignored.
                                        if (mType == "1") {
                                            RouterUtil.navigateTo(mRouter.build("/home/set_psw_new")
                                                    .withString("fragment_param", "AfterSetPhone")
                                                    .withString("phone_param", phone))
                                        } else {
                                            if (mSkipPath.isNullOrEmpty()) {
                                                // 启动我的界面
                                                EventBus.getDefault().post(UserInfoUpdateEvent(true, mobile = phone))
                                                RouterUtil.navigateTo("/sp/mine_info_v2")
                                            } else {
                                                if (mSkipPath == "finishBySelf") {
                                                    PhoneSetGuideFragment.visiableAndClose = true
                                                    RouterUtil.navigateTo("/home/phone_set_guide")
                                                    // Leaves only the success lambda, so the done
                                                    // listener below is not invoked for this path.
                                                    return@subscribe
                                                }
                                                // Opens the caller's route, then notifies and clears
                                                // the one-shot done listener so it cannot fire
                                                // again.
                                                RouterUtil.navigateTo(mSkipPath)
                                                setPhoneDoneListenerDCL?.onSetPhoneDone()
                                                setPhoneDoneListenerDCL = null

                                                setPhoneDoneListenerDCL?.onSetPhoneDone()
                                                setPhoneDoneListenerDCL = null
                                            }
                                        }
                                    }, { next: Throwable ->
                                        clearStatus()

                                        if (next is CustException) {
                                            mViewModel.getRpcErrorInfo
                                                    ?.postValue(next.msg)
                                        } else {
                                            mBinding?.resend?.let { it1 ->
                                                next.showError(it1)
                                            }
                                        }
                                    })
                            )
                        }
                    }
                }

                override fun onTextChange(view: View, content: String) {

                }
            })
        }
    }
}
