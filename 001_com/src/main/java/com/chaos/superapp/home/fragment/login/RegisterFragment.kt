/*
 * Runs a one-time-code entry screen whose behaviour is selected by param: initView sends an SMS
 * code for that flow, and the code view's finish listener verifies the entered code or hands it to
 * a token callback. A resend countdown is driven by countDownTimer, whose remaining seconds, flow
 * key and Subscription live in the companion object so they outlive one fragment instance and a
 * reopened screen can resume the timer instead of sending again. The LOGIN_OR_REGISTER flow
 * completes through LoginViewModel LiveData observed in initViewObservable, while the other flows
 * continue through navigation helpers or token callbacks. The editPsw flow sends through
 * DataLoader and keeps the returned serial number until the code is validated.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks

import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.RegisterFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.showError
import com.google.gson.Gson
import com.jyn.vcview.VerificationCodeView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit

/**
 * phone and param are lateinit and are read in initView, so both must be assigned before the view
 * is initialized or the first access throws UninitializedPropertyAccessException.
 */
class RegisterFragment : BaseMvvmFragment<RegisterFragmentBinding, LoginViewModel>() {
    /**
     * Tracking parameters built from the phone in initView's non-resume branch; when a running
     * countdown is resumed it stays null, so later resend tracking calls pass null.
     */
    var dataMap: ArrayMap<String, Any>? = null

    companion object {
        /**
         * Seconds left on the shared countdown, rewritten on every tick; with count 60 the first
         * tick stores 59 and the last stores 0, and zero means there is nothing to resume.
         */
        private var countLeft = 0L
        /**
         * Flow and number that own the running countdown, stored as param concatenated with phone
         * (for example "reset" and "123" give "reset123"), compared in initView before resuming.
         */
        private var countKey = ""
        internal var countVoiceLeft = 0L

        /**
         * Subscription of the newest countdown, shared by all instances; a new countdown cancels
         * the previous one before replacing it, and onDestroy cancels it only when no seconds are
         * left.
         */
        var subscription: Subscription? = null
        var subscriptionVoice: Subscription? = null
    }

    /**
     * 0 means the registration lookup has not produced a result yet, 1 that the number is
     * registered and 2 that it is not; resend reads it to choose a tracking label without asking
     * again.
     */
    var phoneIsRegister = 0
    /**
     * Countdown length and the number of ticks take() lets through; initView overwrites it with
     * countLeft when resuming, and every resend click sets it back to 60.
     */
    private var count = 60L
    internal var countVoice = 60L
    lateinit var phone: String
    lateinit var param: String
    lateinit var thirdToken: String
    lateinit var thirdName: String
    lateinit var inviteCode: String
    @JvmField
    var forgetPwd: Boolean = false
    @JvmField
    var skipPath = ""
    @JvmField
    var editPsw = ""
    @JvmField
    var thirdType = ""
    @JvmField
    var mSkipPath : String = ""
    @JvmField
    var loginBundle = Bundle()

    /**
     * hasLoginPwd values in LoginBean; the success observer compares the response with
     * HASLOGINPWD_NO but hands HASLOGINPWD_YES to LKDataManager.login whatever the response held.
     */
    val HASLOGINPWD_YES = "11"
    val HASLOGINPWD_NO = "10"

    override fun onBindLayout(): Int {
        return R.layout.register_fragment
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! turns a null factory from getInstance into a NullPointerException while the
        // fragment is being set up.
        return ViewModelFactory.getInstance(BaseApplication.application as Application)!!
    }

    override fun initViewObservable() {
        // Observers use the fragment as lifecycle owner, so they only fire while it is at least
        // STARTED and are removed when it is destroyed.
        mViewModel.loginOrRegisterSuc?.observe(this, Observer<BaseResponse<*>> {
            clearStatus()
            val data = it.data as LoginBean?
            data?.apply {
                // The local is true when the response reports HASLOGINPWD_NO, so the tracking
                // branch below runs for accounts without a login password.
                val hasLoginPwd = this.hasLoginPwd.equals(HASLOGINPWD_NO)
                var shareExt : android.util.ArrayMap<String, Any>? = null
                try {
                    // Extra tracking data from a shared link; an empty string leaves shareExt
                    // null, and a parse failure is swallowed so login still completes without it.
                    if (GlobalVarUtils.shareExtJson.isNotEmpty()) {
                        shareExt = Gson().fromJson(
                            GlobalVarUtils.shareExtJson,
                            android.util.ArrayMap::class.java
                        ) as android.util.ArrayMap<String, Any>?
                    }
                } catch (e : Exception) {}
                // The register event is tracked only in the combined login-or-register flow; every
                // successful response still goes on to the three calls below.
                if (param == "LOGIN_OR_REGISTER") {
                    if (hasLoginPwd){
                        LKDataManager.traceEvent("login", "register", "短信注册", shareExt, this@RegisterFragment)
                    }
                }
                // Order: login state is recorded first, then ReloginEvent is posted on the default
                // EventBus, and last mSkipPath and loginBundle are passed to
                // FuncUtils.loginSuccessEvent.
                LKDataManager.login(HASLOGINPWD_YES, this@RegisterFragment)
                EventBus.getDefault().post(ReloginEvent(""))
                FuncUtils.loginSuccessEvent(this@RegisterFragment, mSkipPath, loginBundle)
            }
        })
        // Any error message from the view model ends the pending state and is shown in a confirm
        // dialog with an empty title and no-op button callbacks.
        mViewModel.errorInfo?.observe(this, Observer<String> {
            clearStatus()
            val dialog = getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.confirm), {}, {}, true)
            dialog.show()
        })
        mViewModel.onBack?.observe(this, Observer<String> {
            pop()
        })
    }

    override fun initView() {
        // Focuses the first cell of the code view and opens the keyboard as soon as the screen is
        // built.
        mBinding?.codeView?.getChildAt(0)?.let { showSoftInput(it) }
        clearStatus()
        // If a countdown from an earlier instance for the same flow and number is still running,
        // resume it with the seconds it left instead of sending another code. No new request is
        // made in that case.
        if (countLeft != 0L && countKey == param + phone) {
            count = countLeft
            countDownTimer()
        } else {
            // Only reached when no countdown for this key is running, so every code send in
            // initView is paired with a fresh 60-second countdown.
            dataMap = LKDataManager.getStaticParams("phone", phone)
            when (param) {
                "LOGIN_OR_REGISTER" -> {
                    // The registration lookup runs alongside the send below; its result only picks
                    // the tracking label and phoneIsRegister, and its errors are ignored, which
                    // leaves phoneIsRegister at 0.
                    LoginLoader.getInstance().accountIsRegisterWithPhone(phone).subscribe({
                        if (it.data.register) {
                            LKDataManager.traceEvent("login", "sendSms", "登录短信", dataMap, this)
                            phoneIsRegister = 1
                        } else {
                            LKDataManager.traceEvent("login", "sendSms", "注册短信", dataMap, this)
                            phoneIsRegister = 2
                        }
                    }, {
                    })
                    mBinding?.shadowView?.visibility = View.GONE
                    // The countdown starts when sendMsgSuc emits, not when the request is made, so
                    // a failed send leaves the resend button enabled.
                    mViewModel.sendLoginOrRegisterMsg(phone)
                    mViewModel.sendMsgSuc?.observe(this, Observer {
                        countDownTimer()
                    })
                    // Only LOGIN_OR_REGISTER and reset offer the voice option, matching the two
                    // flows whose clickableSpan branch actually sends a voice code.
                    reSetSendVoiceView()
                }
                "active" -> {
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.ACTIVE, phone).subscribe({
                        countDownTimer()
                    }, {
                        showError(it, mBinding?.resend!!)
                    })
                }
                "regist" -> {
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.REGISTER, phone).subscribe({
                        countDownTimer()
                    }, {
                        showError(it, mBinding?.resend!!)
                    })
                }
                "reset" -> {
                    setTitle(R.string.input_sms_code)
                    val loginName = com.chaos.rpc.utils.GlobalVarUtils.loginName.let { if (it.isNullOrEmpty()) phone else it }
                    // Shows the last four characters of the login name, for example "0123456789"
                    // gives "6789"; a name shorter than four characters makes substring throw
                    // StringIndexOutOfBoundsException.
                    val suiffix = getString(R.string.input_sms_code_hine_head) + loginName.substring(loginName.length - 4, loginName.length) + "\n" + getString(R.string.input_sms_code_hine_foot)
                    mBinding?.tipsTv?.gravity = Gravity.CENTER_HORIZONTAL
                    mBinding?.tipsTv?.text = suiffix
                    mBinding?.tipsTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    mBinding?.icon?.visibility = View.GONE
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.PSW, phone).subscribe({
                        countDownTimer()
                    }, {
                        showError(it, mBinding?.resend!!)
                    })
                    reSetSendVoiceView()
                }
                "third" -> {
                    LKDataManager.traceEvent("login", "sendSms", "三方注册短信", dataMap, this)
                    setTitle(R.string.input_sms_code)
                    val loginName = com.chaos.rpc.utils.GlobalVarUtils.loginName.let { if (it.isNullOrEmpty()) phone else it }
                    val suiffix = getString(R.string.input_sms_code_hine_head) + loginName.substring(loginName.length - 4, loginName.length) + "\n" + getString(R.string.input_sms_code_hine_foot)
                    mBinding?.tipsTv?.gravity = Gravity.CENTER_HORIZONTAL
                    mBinding?.tipsTv?.text = suiffix
                    mBinding?.tipsTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.REGISTER_THIRD, phone).subscribe({
                        countDownTimer()
                    }, {
                        showError(it, mBinding?.resend!!)
                    })
                }
                "third_active" -> {
                    LKDataManager.traceEvent("login", "sendSms", "三方绑定短信", dataMap, this)
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.ACTIVE_THIRD, phone).subscribe({
                        countDownTimer()
                    }, {
                        showError(it, mBinding?.resend!!)
                    })
                }
                "editPsw" -> {
                    setTitle(R.string.input_sms_code)
                    val loginName = com.chaos.rpc.utils.GlobalVarUtils.loginName.let { if (it.isNullOrEmpty()) phone else it }
                    val suiffix = getString(R.string.input_sms_code_hine_head) + loginName.substring(loginName.length - 4, loginName.length) + "\n" + getString(R.string.input_sms_code_hine_foot)
                    mBinding?.tipsTv?.gravity = Gravity.CENTER_HORIZONTAL
                    mBinding?.tipsTv?.text = suiffix
                    mBinding?.tipsTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    mBinding?.icon?.visibility = View.GONE
                    // The payment-password flow takes no phone; the returned serial number is
                    // stored because validatePayPswSms needs it together with the entered code.
                    DataLoader.getInstance().sendPayPswSms().subscribe({
                        payPswSerialNum = it.data.serialNum
                        countDownTimer()
                    }, {
                        showError(it, mBinding?.resend!!)
                    })
                }
            }
        }
    }

    /**
     * Decides from two remote config switches and the phone prefix whether the voice link is
     * shown, then draws it with clickableSpan.
     */
    internal fun reSetSendVoiceView() {
        // FB远程配置关闭时不显示语音验证
        if(FirebaseHelper.getInstance().getValue("voiceVerification_switch_v1").asString() == "off"){
            return
        }
        // 国际区号+86时，FB远程配置 voiceVerificationSupportChineseMobilePhone_switch_v1 关闭则不显示语音验证
        if(!phone.startsWith("86")){
            mBinding?.tipsVoiceTv?.visibility = View.VISIBLE
            mBinding?.resendVoice?.visibility = View.VISIBLE
        }else if(FirebaseHelper.getInstance().getValue("voiceVerificationSupportChineseMobilePhone_switch_v1").asString() == "off"){
            return
        }else {
            mBinding?.tipsVoiceTv?.visibility = View.VISIBLE
            mBinding?.resendVoice?.visibility = View.VISIBLE
        }

        val hintStr = context?.resources?.getString(R.string.send_voice_txt)
        val subString = SpannableString(hintStr)
        var colorSpan = ForegroundColorSpan(AppUtils.parseColor("#F83E00"))
        hintStr?.length?.let {
            // Both spans cover the whole text so the entire hint is coloured and tappable;
            // LinkMovementMethod below is what routes taps to the ClickableSpan.
            subString.setSpan(colorSpan, 0, it, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            subString.setSpan(clickableSpan, 0, it, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        mBinding?.resendVoice?.text = subString
        mBinding?.resendVoice?.movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Same layout as the voice link but grey and bound to sendingVoiceSpan, whose onClick does
     * nothing, so the text stays visible while taps have no effect.
     */
    internal fun isSendVoiceView() {
        val hintStr = context?.resources?.getString(R.string.sending_voice_no_s_txt)
        val subString = SpannableString(hintStr)
        var colorSpan = ForegroundColorSpan(AppUtils.parseColor("#999999"))
        hintStr?.length?.let {
            subString.setSpan(colorSpan, 0, it, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            subString.setSpan(sendingVoiceSpan, 0, it, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        mBinding?.resendVoice?.text = subString
        mBinding?.resendVoice?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Tap handler for the voice link; it sends a voice code only for LOGIN_OR_REGISTER and reset,
     * the other branches are empty, and a voice send never starts or resets the countdown.
     */
    val clickableSpan = object:ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor;
            ds.isUnderlineText = true;
        }
        override fun onClick(widget: View) {
            when (param) {
                "LOGIN_OR_REGISTER" -> {
                    val map = android.util.ArrayMap<String, Any>()
                    map["phone"] = phone
                    map["time"] = System.currentTimeMillis()
                    LoginLoader.getInstance().sendLoginSmsVoiceOtp(phone).subscribe({
                        // When the remote wording equals the fixed value, the fixed label is
                        // tracked with the phone and click-time map; otherwise the remote value
                        // itself becomes the label and no map is sent.
                        if(FirebaseHelper.getInstance().getValue("clickSendVoiceBurialPointWording_switch_v1").asString() == "开发"){
                            LKDataManager.traceEvent("register", "clickSendVoice", "点击[发送语音验证]", map, this@RegisterFragment)
                        }else{
                            LKDataManager.traceEvent("register", "clickSendVoice", FirebaseHelper.getInstance().getValue("clickSendVoiceBurialPointWording_switch_v1").asString(), this@RegisterFragment)

                        }
                    }, {
                        showError(it, mBinding?.resend!!)
                    })

                }
                "regist" -> {
                }
                "active" -> {
                }
                "reset" -> {
                    val map = android.util.ArrayMap<String, Any>()
                    map["phone"] = phone
                    map["time"] = System.currentTimeMillis()
                    // The reset flow uses the PSW code type, the same one initView and resend use
                    // for the SMS code.
                    LoginLoader.getInstance().sendSmsVoip(LoginLoader.SMSCODE_TYEP.PSW, phone).subscribe({
                        if(FirebaseHelper.getInstance().getValue("clickSendVoiceBurialPointWording_switch_v1").asString() == "开发"){
                            LKDataManager.traceEvent("forgetCode", "clickSendVoice", "点击[发送语音验证]", map, this@RegisterFragment)
                        }else{
                            LKDataManager.traceEvent("forgetCode", "clickSendVoice", FirebaseHelper.getInstance().getValue("clickSendVoiceBurialPointWording_switch_v1").asString(), this@RegisterFragment)

                        }
                    }, {
                        showError(it, mBinding?.resend!!)
                    })

                }
                "third" -> {
                }
                "third_active" -> {
                }
                "editPsw" -> {
                }
            }
        }

    }

    /**
     * Shares the link styling of clickableSpan but its tap does nothing.
     */
    val sendingVoiceSpan = object:ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor;
            ds.isUnderlineText = true;
        }
        override fun onClick(widget: View) {

        }

    }
    /**
     * Same styling with a no-op tap handler.
     */
    val unClickableSpan = object:ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor;
            ds.isUnderlineText = true;
        }
        override fun onClick(widget: View) {
        }

    }

    // 剩余秒数记在 countLeft，重新进入页面时据此继续倒计时
    internal fun countDownTimer() {
        // The resend view is captured once, and every posted UI update below goes through this
        // reference.
        var text = mBinding?.resend

        // interval starts at 0 with no delay and take(count) stops it after count ticks; with
        // count 60 the label shows 59 at once, reaches 0 about 59 seconds later, and then
        // onComplete runs.
        Flowable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take(count)
            .subscribe(object : Subscriber<Long> {
                override fun onSubscribe(s: Subscription?) {
                    // The button is disabled on the view's own queue; the try/catch swallows
                    // failures when the view is already gone.
                    mBinding?.let { it.resend?.post { try {text?.isEnabled = false} catch (e:Exception){}  } }
                    // Cancelling first means a countdown left running by an earlier instance stops
                    // before this one is stored, so only the newest countdown stays referenced.
                    subscription?.cancel()
                    subscription = s
                    countKey = param + phone
                    // A plain Reactive Streams Subscriber must request items itself; without this
                    // request interval delivers no ticks.
                    s?.request(Long.MAX_VALUE)
                }

                override fun onNext(t: Long?) {
                    // countLeft is updated on every tick even when the screen is not visible, so
                    // it always holds the seconds a reopened screen should resume from.
                    countLeft = count - 1L - t!!

                    // The label changes only while the fragment is at least STARTED; ticks in the
                    // background update countLeft alone.
                    if (this@RegisterFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        mBinding?.let { it.resend?.post {try { text?.text = String.format(getString(R.string.resend_tips), count - 1 - t!!) } catch (e:Exception){}  } }
                    }
                }

                override fun onComplete() {
                    // If the last tick arrives while the fragment is below STARTED, this reset of
                    // the label and enabled state is skipped.
                    if (this@RegisterFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        mBinding?.let { it.resend?.post {
                            try {
                                text?.text = getString(R.string.resend)
                                text?.isEnabled = true
                            } catch (e:Exception){}

                        }  }
                    }
                    subscription?.cancel()
                }

                // Errors are only printed, which leaves the button disabled and countLeft at its
                // last value.
                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                }

            })
    }

    /**
     * Serial number from the last successful payment-password SMS send; the editPsw branch of the
     * finish listener sends it with the entered code.
     */
    var payPswSerialNum: String = ""
    override fun onDestroy() {
        super.onDestroy()
        // A countdown with seconds left keeps running after destruction, so reopening the same
        // flow and number resumes it; for example leaving with 40 s left and returning 10 s later
        // resumes with about 30, and the new timer cancels the old one.
        if (subscription != null && countLeft == 0L) {
            subscription?.cancel()
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Closes the keyboard whenever the fragment stops being the visible one.
        hideSoftInput()
    }


    override fun initListener() {
        super.initListener()
        // Touching the area behind the code view reopens the keyboard on its first cell; returning
        // false lets the touch continue to other handlers.
        mBinding?.igvCodeViewBack?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    mBinding?.codeView?.getChildAt(0)?.let { showSoftInput(it) }
            }

            return@setOnTouchListener false
        }
        mBinding?.resend?.let {
            it.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Resets the length before sending, so a resent code always gets a full 60
                    // seconds even after a resumed shorter countdown.
                    count = 60L
                    when (param) {
                        "editPsw" -> {
                            setTitle("填写校验码")
                            mBinding?.icon?.visibility = View.GONE
                            DataLoader.getInstance().sendPayPswSms().subscribe({
                                payPswSerialNum = it.data.serialNum
                                countDownTimer()
                            }, {
                                showError(it, mBinding?.resend!!)
                            })
                        }
                        "LOGIN_OR_REGISTER" -> {
                            // Still 0 when the lookup in initView failed, has not answered yet, or
                            // was skipped because the countdown was resumed, so it asks again;
                            // otherwise the stored answer picks the label.
                            if (phoneIsRegister == 0) {
                                LoginLoader.getInstance().accountIsRegisterWithPhone(phone).subscribe({
                                    if (it.data.register) {
                                        LKDataManager.traceEvent("login", "sendSms", "登录短信", dataMap, this)
                                        phoneIsRegister = 1
                                    } else {
                                        LKDataManager.traceEvent("login", "sendSms", "注册短信", dataMap, this)
                                        phoneIsRegister = 2
                                    }
                                }, {
                                })
                            }else if(phoneIsRegister == 1){
                                LKDataManager.traceEvent("login", "sendSms", "登录短信", dataMap, this)
                            } else {
                                LKDataManager.traceEvent("login", "sendSms", "注册短信", dataMap, this)
                            }
                            mViewModel.sendLoginOrRegisterMsg(phone)
                            mViewModel.sendMsgSuc?.observe(this, Observer {
                                countDownTimer()
                            })
                        }
                        "active" -> {
                            LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.ACTIVE, phone).subscribe({
                                countDownTimer()
                            }, {
                                showError(it, mBinding?.resend!!)
                            })
                        }
                        "regist" -> {
                            LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.REGISTER, phone).subscribe({
                                countDownTimer()
                            }, {
                                showError(it, mBinding?.resend!!)
                            })
                        }
                        "reset" -> {
                            LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.PSW, phone).subscribe({
                                countDownTimer()
                            }, {
                                showError(it, mBinding?.resend!!)
                            })
                        }
                        "third" -> {
                            LKDataManager.traceEvent("login", "sendSms", "三方注册短信", dataMap, this)
                            LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.REGISTER_THIRD, phone).subscribe({
                                countDownTimer()
                            }, {
                                showError(it, mBinding?.resend!!)
                            })
                        }
                        "third_active" -> {
                            LKDataManager.traceEvent("login", "sendSms", "三方绑定短信", dataMap, this)
                            LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.ACTIVE_THIRD, phone).subscribe({
                                countDownTimer()
                            }, {
                                showError(it, mBinding?.resend!!)
                            })
                        }
                    }
                }
        }

        // Fires when every cell is filled and sends the code to the verify call or token callback
        // that belongs to the current flow.
        mBinding?.codeView?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View, code: String) {
                when (param) {
                    "reset" -> {
                        // For reset, the verified code returns an API ticket, which NavigateToSetPswReset
                        // passes with the phone to the password setup screen (/home/set_psw) in reset mode.
                        LoginLoader.getInstance().verificationCode(LoginLoader.SMSCODE_TYEP.PSW, phone, code.toString()).subscribe({
                            NavigateToSetPswReset(this@RegisterFragment).invoke(it)
                        }, { showError(it, mBinding?.resend!!) })
                    }
                    "regist" -> {
                        LoginLoader.getInstance().verificationCode(LoginLoader.SMSCODE_TYEP.REGISTER, phone, code.toString()).subscribe({
                            NavigateToSetPswRegist(this@RegisterFragment).invoke(it)
                        }, { showError(it, mBinding?.resend!!) })
                    }
                    "active" -> {
                        LoginLoader.getInstance().verificationCode(LoginLoader.SMSCODE_TYEP.ACTIVE, phone, code.toString()).subscribe({
                            NavigateToSetPswActive(this@RegisterFragment).invoke(it)
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                    }
                    "third" -> {
                        // getToken delivers its result to the callback object, which receives this
                        // fragment and the entered code for the rest of the third-party
                        // registration.
                        WatchManUtil.getToken(context, RegisterTokenCallback(this@RegisterFragment, code.toString()))
                    }
                    "third_active" -> {
                        WatchManUtil.getToken(context, RegisterFragmentActiveThirdTokenCallback(this@RegisterFragment, code.toString()))
                    }
                    "editPsw" -> {
                        // Checks the code against the serial number saved when the
                        // payment-password SMS was sent; on success the response goes to
                        // NavigateToSetPayPsw.
                        DataLoader.getInstance().validatePayPswSms(code.toString(), payPswSerialNum).subscribe({
                            NavigateToSetPayPsw(this@RegisterFragment).invoke(it)
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                    }
                    "LOGIN_OR_REGISTER" -> {
                        // The loading view is shown before the token request, and the view model
                        // observers call clearStatus when the login result or error arrives.
                        showLoadingView("")
                        WatchManUtil.getToken(context, RegisterFragmentLoginOrRegisterTokenCallback(this@RegisterFragment, code.toString()))
                    }
                }
            }

            override fun onTextChange(view: View, content: String) {
            }
        })

    }
    override fun initData() {

    }


    /**
     * Opens the payment-password setup route with the given access token, forgetPwd and skipPath;
     * it passes skipPath, not the mSkipPath used after login success.
     */
    fun go(accessToken: String) {
        val postcard = mRouter.build("/sp/pay_psw_set1").withString("fragment_param", "payPswEditType").withString("accessToken", accessToken).withBoolean("forget_password", forgetPwd).withString("skip_path", skipPath)
        RouterUtil.navigateTo(postcard)
    }

    override fun onBindViewModel(): Class<LoginViewModel>? {
        return LoginViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // For editPsw this zeroes countLeft before onDestroy runs, so that flow never resumes a
        // countdown and onDestroy cancels the shared timer.
        if (param == "editPsw") countLeft = 0
        Log.d("onDestroyView", "-------------")
    }

}
