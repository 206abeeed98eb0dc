/*
 * Shows the verification-code screen for several phone flows and verifies the code the user types,
 * with the flow chosen by `param` (login or register, pay-password edit, activation, registration,
 * password reset, third-party registration or binding, address phone). `initView` sends the first
 * code, and `countDownTimer` and `startVoiceCount` run the resend and voice countdowns with
 * RxJava. The countdown subscriptions and their remaining seconds live in the companion object, so
 * a later instance for the same `param` and phone resumes the running countdown instead of sending
 * a new code. `LoginViewModel` LiveData drive the result: a sent code restarts the timer, a login
 * success routes onward, and errors open a dialog. A global layout listener and the keyboard
 * callbacks keep the voice-code link above the soft keyboard.
 */
package com.chaos.superapp.home.fragment.login

import android.app.Application
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.AddressSubmitEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.RegisterNewFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.obj2Float
import com.chaos.superapp.zcommon.util.showError
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.jyn.vcview.VerificationCodeView
import com.lxj.xpopup.util.KeyboardUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 *<pre>
 *     desc   : 输入验证码页面
 *</pre>
 */
class RegisterNewFragment : BaseMvvmFragment<RegisterNewFragmentBinding, LoginViewModel>() {

    /**
     * State shared by every instance of this fragment. The two subscriptions, the remaining
     * seconds, the time of the last tick and `countKey` outlive the view. That lets a re-created
     * screen pick up a running countdown. `countKey` holds `param + phone` of the flow that
     * started the SMS countdown.
     */
    companion object {
        var subscription: Subscription? = null
        var subscriptionVoice: Subscription? = null
        private var mCurCountTime: Long = 0
        private var countLeft: Long = 0
        private var countKey = ""
        private var countVoiceLeft: Long = 0
        private var isTgSmsCode: Boolean = false

        /**
         * Stops both countdowns and zeroes their remaining seconds, so the next instance starts
         * fresh and sends a new code. The login observer calls it before routing away after a
         * successful login. `countKey` is left as it is, but with `countLeft` at 0 a resume
         * attempt returns false and a code is sent again.
         */
        fun clearCount() {
            mCurCountTime = 0
            countLeft = 0
            countVoiceLeft = 0
            isTgSmsCode = false
            subscription?.cancel()
            subscriptionVoice?.cancel()

        }
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBindLayout(): Int {
        return R.layout.register_new_fragment
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.application as Application)!!
    }

    /**
     * Length in seconds of the next SMS countdown. `goonCountTimeSms` sets it to the seconds left
     * when resuming, and the resend click puts it back to 60.
     */
    private var count: Long = 60
    private var countVoice: Long = 60

    @JvmField
    var skipPath = ""
    @JvmField
    var editPsw = ""
    @JvmField
    var thirdType = ""
    lateinit var thirdToken: String
    lateinit var thirdName: String
    /**
     * Set when the server reports it sent the code through Telegram. A later Telegram bind prompt
     * is then skipped, because the account already came through that channel.
     */
    private var isBindTg: Boolean = false
    @JvmField
    var mSkipPath = ""
    @JvmField
    var loginBundle = Bundle()
    /**
     * Selects the flow. Every `when` in this class branches on these literal strings, so a value
     * outside them does nothing in those branches.
     */
    lateinit var param: String
    lateinit var phone: String
    lateinit var inviteCode: String
    /**
     * Serial number returned by `sendPayPswSms` and sent back with the typed code to
     * `validatePayPswSms`. It stays empty until a pay-password SMS succeeds.
     */
    var payPswSerialNum: String = ""
    @JvmField
    var forgetPwd: Boolean = false
    var phoneIsRegister = 0 // 0 未知，1是登陆，2是注册
    @JvmField
    var mLoginType = ""
    @JvmField
    var mTgUUID = ""
    /**
     * Values compared with `hasLoginPwd` in the login response. "10" leads to the set-password
     * page, and "11" is passed to `LKDataManager.login`.
     */
    val HASLOGINPWD_YES = "11"
    val HASLOGINPWD_NO = "10"

    /**
     * Wires the view model results to the UI. A sent code starts the countdown and chooses SMS or
     * Telegram texts. A login result routes to set-password, Telegram binding or the final login
     * handling. An error clears loading and shows a dialog, and `onBack` pops the fragment.
     */
    override fun initViewObservable() {
        // Every successful send restarts the resend countdown. `sendChannel` then picks the tip
        // texts; any channel other than "SMS" or "TELEGRAM" leaves them unchanged.
        mViewModel.sendMsgSuc?.observe(this) { smsSucData ->
            this.countDownTimer()
            smsSucData.data?.sendChannel?.let {
                when (it) {
                    "SMS" -> {
                        refreshCodeTypeUI(false)
                    }
                    "TELEGRAM" -> {
                        isBindTg = true
                        refreshCodeTypeUI(true)
                    }
                }
            }
        }
        // Runs when the code is verified. Countdowns and loading are cleared first, so a later
        // visit sends a fresh code.
        mViewModel.loginOrRegisterSuc?.observe(this) {
            clearCount()
            clearStatus()
            it.data?.let { datas ->
                var isShowSetPsw = false
                // `isShowSetPsw` is true exactly when the account has no login password ("10").
                // Register events and the set-password route depend on it.
                if (datas.hasLoginPwd == HASLOGINPWD_NO) {
                    isShowSetPsw = true
                }
                // Records a register event only in the login-or-register flow for a password-less
                // account. Shared-link extras are read from `shareExtJson` when it is not empty,
                // and a JSON parse failure just leaves them null.
                if (param == "LOGIN_OR_REGISTER" && isShowSetPsw) {
                    var shareExt: android.util.ArrayMap<String, Any>? = null
                    try {
                        if (com.chaos.lib_common.utils.GlobalVarUtils.shareExtJson.isNotEmpty()) {
                            shareExt = Gson().fromJson<android.util.ArrayMap<String, Any>>(
                                com.chaos.lib_common.utils.GlobalVarUtils.shareExtJson,
                                android.util.ArrayMap::class.java as Type
                            )
                        }
                    } catch (e: Exception) {
                    }
                    LKDataManager.traceEvent(
                        "login",
                        "register",
                        "短信注册",
                        shareExt,
                        this
                    )
                }
                //设置密码
                if (datas.hasLoginPwd == HASLOGINPWD_NO && isShowSetPsw && !com.chaos.lib_common.utils.GlobalVarUtils.rememberNotSetPswNum.split(",").contains(
                        phone
                    ) &&
                    FirebaseHelper.getInstance().getValue("login_skip_set_password")
                        .asString() == "off"
                ) {
                    // Reached only when the account has no password, the phone is not in the
                    // comma-separated `rememberNotSetPswNum` list, and the remote flag
                    // "login_skip_set_password" is "off". Example: a list "85511,85522" with phone
                    // "85533" lets the route happen.
                    RouterUtil.navigateTo(
                        mRouter.build("/home/set_psw_new").withString("fragment_param", "LOGIN_OR_REGISTER")
                            .withString("phone_param", phone)
                            .withString("login_type", mLoginType)
                    )

                    // Clears the stored login type. The observer then returns, so none of the
                    // login bookkeeping below runs on this path.
                    com.chaos.lib_common.utils.GlobalVarUtils.lastLoginType = ""
                    return@observe
                }

                // Final handling for an account that already has a password, or one allowed to
                // skip setting one.
                LKDataManager.login(HASLOGINPWD_YES, this)
                EventBus.getDefault().post(ReloginEvent(""))
                // Stores the login name with the first doubled zero after the prefix removed.
                // Example: "8550012345" becomes "855012345", and "860013" becomes "86013". A
                // Telegram login stores type "5" with passwordless time 0. A plain SMS login
                // stores type "1" with the current time.
                if (mTgUUID.isNotEmpty()) {
                    var localPhone = phone
                    if (localPhone.startsWith("85500")) {
                        localPhone = localPhone.replaceFirst("85500", "8550")
                    } else if (localPhone.startsWith("8600")) {
                        localPhone = localPhone.replaceFirst("8600", "860")
                    }
                    com.chaos.lib_common.utils.GlobalVarUtils.lastLoginName = localPhone
                    com.chaos.lib_common.utils.GlobalVarUtils.lastLoginType = "5"
                    com.chaos.lib_common.utils.GlobalVarUtils.enablePasswordlessTime = 0L
                } else if (param == "LOGIN_OR_REGISTER") {
                    // Uses the same prefix rewrite as the Telegram branch above. Other flows do
                    // not touch the stored login name.
                    var localPhone = phone
                    if (localPhone.startsWith("85500")) {
                        localPhone = localPhone.replaceFirst("85500", "8550")
                    } else if (localPhone.startsWith("8600")) {
                        localPhone = localPhone.replaceFirst("8600", "860")
                    }
                    com.chaos.lib_common.utils.GlobalVarUtils.lastLoginName = localPhone
                    com.chaos.lib_common.utils.GlobalVarUtils.lastLoginType = "1"
                    com.chaos.lib_common.utils.GlobalVarUtils.enablePasswordlessTime = System.currentTimeMillis()
                }
                // Offers a Telegram bind page when all of these hold: the remote flag
                // "user_tg_login_bind" is "on", the code did not come via Telegram, and either
                // Telegram package is installed. The page opens only when there is no `mTgUUID`.
                // Otherwise, or when any condition fails, login success is reported directly with
                // the skip path and bundle.
                if (FirebaseHelper.getInstance().getValue("user_tg_login_bind")
                        .asString() == "on" && !isBindTg && (PackageAvailableUtil.checkApkExist(
                        context,
                        "org.telegram.messenger"
                    ) ||
                            PackageAvailableUtil.checkApkExist(
                                context,
                                "org.telegram.messenger.web"
                            ))
                ) {
                    if (mTgUUID.isEmpty())
                        RouterUtil.navigateTo(
                            mRouter.build("/home/login_tg_bing")
                                .withString("fragment_param", "LOGIN_OR_REGISTER")
                                .withString("login_skip_path", mSkipPath)
                                .withBundle("login_bundle", loginBundle)
                        )
                    else {
                        EventBus.getDefault().post(ReloginEvent(""))
                        FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
                    }
                } else {
                    EventBus.getDefault().post(ReloginEvent(""))
                    FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
                }
                // This runs after every non-Telegram branch, so the passwordless time ends at now,
                // while a Telegram login keeps the 0 set above.
                if (mTgUUID.isEmpty())
                    com.chaos.lib_common.utils.GlobalVarUtils.enablePasswordlessTime = System.currentTimeMillis()
            }
        }

        // Any error from the view model drops the loading view and shows a confirm-only dialog
        // carrying the message.
        mViewModel.errorInfo?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.confirm),
                {
                },
                {},
                true
            ).show()
        }

        // Closes this screen when the view model asks to go back.
        mViewModel.onBack?.observe(this) {
            pop()
        }
    }

    /**
     * Switches the tips between Telegram delivery and SMS delivery. The choice is kept in the
     * shared `isTgSmsCode`, so a re-created screen shows the same mode. Both paths end by
     * refreshing the voice-code link.
     */
    private fun refreshCodeTypeUI(isTg: Boolean) {
        isTgSmsCode = isTg
        // In Telegram mode, the "not received" link shows after 10 seconds, unless the mode has
        // switched back to SMS by then. Tapping it hides the link and asks the view model to send
        // the code again, passing true as the second argument.
        if (isTg) {
            mBinding?.tips?.text = getString(R.string.login_new_sms_code_subtitle_tg)
            mBinding?.tipsTv?.text = getString(R.string.login_v_two_phone_code_rule_tg)

            Flowable.timer(
                10,
                TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!isTgSmsCode) {
                        return@subscribe
                    }
                    mBinding?.tgNotReceived?.visibility = View.VISIBLE
                }.accept()
            mBinding?.tgNotReceived?.clicks()?.subscribe {
                mBinding?.tgNotReceived?.visibility = View.GONE
                mViewModel.sendLoginOrRegisterMsg(
                    phone,
                    true,
                    thirdType == LoginLoader.getInstance().API_SOCIALMEDIA_TELEGRAM
                )
            }

        } else {
            mBinding?.tips?.text = getString(R.string.login_new_sms_code_subtitle_phone)

            // The SMS tip shows the last four characters of the stored login name, or of `phone`
            // when none is stored. Example: "85512345678" gives "5678". The name needs at least
            // four characters for `substring`.
            val endNum = GlobalVarUtils.getLoginName()
                .let { if (it.isNullOrEmpty()) phone else it }
            mBinding?.tipsTv?.text =
                context?.resources?.getString(R.string.login_v_two_phone_code_rule)
                    ?.format(endNum.substring(endNum.length - 4, endNum.length))

            mBinding?.tgNotReceived?.visibility = View.GONE
        }
        countTimeVoiceView()
    }

    /**
     * Order matters here. The UI mode and the shared counters are restored first, then the
     * keyboard and layout listener are set up. After that a running countdown for the same flow is
     * resumed, and only if none is running is a new code requested for `param`.
     */
    override fun initView() {
        refreshCodeTypeUI(isTg = isTgSmsCode)

        // When the remote flag is on, this subtracts the time spent away from the shared counters
        // before anything is shown.
        updateCountTime()

        if (mLoginType == null) {
            mLoginType = ""
        }

        // The address flow shows the full phone number in its tip; the other flows show only the
        // last four characters.
        val endNum = GlobalVarUtils.getLoginName()
            .let { if (it.isNullOrEmpty()) phone else it }
        val currPhone = phone
        val isAddress = (param == "ADDRESSS_PHONE_SMS")
        if (isAddress) {
            mBinding?.tipsTv?.text =
                context?.resources?.getString(R.string.login_new_sms_code_rule_address)
                    ?.format(currPhone)
        } else {
            mBinding?.tipsTv?.text =
                context?.resources?.getString(R.string.login_v_two_phone_code_rule)
                    ?.format(endNum.substring(endNum.length - 4, endNum.length))
        }
        // Posting waits until the views are laid out, so the first digit box of the code view can
        // take focus and raise the keyboard. A failure here is ignored.
        mBinding?.apply {
            root.post {
                try {
                    showSoftInput(codeView.getChildAt(0))
                } catch (e: Exception) {
                }
            }
        }
        // Measures the visible window height on each layout, to size the spacer under the voice
        // link. `onDetach` removes it again.
        mActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            mGlobalLayoutListener
        )

        clearStatus()
        // Picks up the voice countdown before the SMS check below. That check may return early,
        // and this call must run in either case.
        goonCountTimeVoice()
        // If a countdown from an earlier instance for the same flow and number is still running,
        // the code has already been sent and is still valid. The method stops here, so no new code
        // is requested and no send event is recorded.
        if (countKey == param + phone && goonCountTimeSms()) {
            return
        }
        // Event parameters holding the phone, used by the send-SMS trace events here and on
        // resend.
        dataMap = LKDataManager.getStaticParams(
            "phone",
            phone
        )

        // Sends the first code for the flow. Each branch shows loading and starts `countDownTimer`
        // once the send succeeds. The address flow only starts the timer here, since its first
        // code is not requested in this method.
        when (param) {
            "editPsw" -> {
                showLoadingView("")
                //设置密码，支付密码时代表的是修改支付密码
                val endNum = GlobalVarUtils.getLoginName()
                    .let { if (it.isNullOrEmpty()) phone else it }
                mBinding?.tipsTv?.text =
                    context?.resources?.getString(R.string.login_v_two_phone_code_rule)
                        ?.format(endNum.substring(endNum.length - 4, endNum.length))

                // The serial number from this response is required later, when the typed code is
                // checked by `validatePayPswSms`.
                DataLoader.getInstance().sendPayPswSms().subscribe({
                    clearStatus()
                    payPswSerialNum = it.data.serialNum
                    countDownTimer()
                }, {
                    clearStatus()
                    showError(it, mBinding?.resend!!)
                })
            }
            "LOGIN_OR_REGISTER" -> {
                // The registration check only picks which send event to trace and fills
                // `phoneIsRegister` for later resends. The code is sent right away below, in
                // parallel, and the countdown starts from the `sendMsgSuc` observer.
                showLoadingView("")
                //查看手机号是否已注册
                LoginLoader.getInstance().accountIsRegisterWithPhone(phone)
                    .subscribe({
                        clearStatus()
                        if (it.data.register) {
                            LKDataManager.traceEvent(
                                "login",
                                "sendSms",
                                "登录短信",
                                dataMap,
                                this
                            )
                            phoneIsRegister = 1
                        } else {
                            LKDataManager.traceEvent(
                                "login",
                                "sendSms",
                                "注册短信",
                                dataMap,
                                this
                            )
                            phoneIsRegister = 2
                        }
                    }, {
                        clearStatus()
                    })

                mViewModel.sendLoginOrRegisterMsg(
                    phone,
                    isTgBind = thirdType == LoginLoader.getInstance().API_SOCIALMEDIA_TELEGRAM
                )
            }
            "active" -> {
                showLoadingView("")
                LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.ACTIVE, phone)
                    .subscribe({
                        clearStatus()
                        countDownTimer()
                    }, {
                        clearStatus()
                        showError(it, mBinding?.resend!!)
                    })
            }
            "regist" -> {
                showLoadingView("")
                LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.REGISTER, phone)
                    .subscribe({
                        clearStatus()
                        countDownTimer()
                    }, {
                        clearStatus()
                        showError(it, mBinding?.resend!!)
                    })
            }
            "reset" -> {
                showLoadingView("")
                //更新密码
                val endPwd = GlobalVarUtils.getLoginName()
                    .let { if (it.isNullOrEmpty()) phone else it }
                mBinding?.tipsTv?.text =
                    context?.resources?.getString(R.string.login_v_two_phone_code_rule)
                        ?.format(endPwd.substring(endPwd.length - 4, endPwd.length))
                LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.PSW, phone)
                    .subscribe({
                        clearStatus()
                        countDownTimer()
                    }, {
                        clearStatus()
                        showError(it, mBinding?.resend!!)
                    })
            }
            "third" -> {
                showLoadingView("")
                LKDataManager.traceEvent(
                    "login",
                    "sendSms",
                    "三方注册短信",
                    dataMap,
                    this
                )
                val endThird = GlobalVarUtils.getLoginName()
                    .let { if (it.isNullOrEmpty()) phone else it }
                mBinding?.tipsTv?.text =
                    context?.resources?.getString(R.string.login_v_two_phone_code_rule)
                        ?.format(endThird.substring(endThird.length - 4, endThird.length))
                LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.REGISTER_THIRD, phone)
                    .subscribe({
                        clearStatus()
                        countDownTimer()
                    }, {
                        clearStatus()
                        showError(it, mBinding?.resend!!)
                    })
            }
            "third_active" -> {
                showLoadingView("")
                LKDataManager.traceEvent(
                    "login",
                    "sendSms",
                    "三方绑定短信",
                    dataMap,
                    this
                )
                LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.ACTIVE_THIRD, phone)
                    .subscribe({
                        clearStatus()
                        countDownTimer()
                    }, {
                        clearStatus()
                        showError(it, mBinding?.resend!!)
                    })
            }

            "ADDRESSS_PHONE_SMS" -> {
                countDownTimer()
            }
        }
    }

    /**
     * Built in `initView` only when no countdown was resumed. On a resumed screen it stays null
     * for the resend trace events.
     */
    var dataMap: ArrayMap<String, Any>? = null

    /**
     * Span for the greyed "sending" text while the voice countdown runs. Its click does nothing,
     * so the link is not active during the countdown.
     */
    val sendingVoiceSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        //重写此方法并设置ds.setColor，以改变文字颜色
        override fun updateDrawState(ds: TextPaint) {
            ds.strokeWidth = 5F
            ds.color = AppUtils.parseColor("#999999")//设置ClickableSpan的文字颜色
            ds.isUnderlineText = false//去掉下划线
        }
    }

    /**
     * Shows the active voice-code link. It returns early, keeping the link hidden, when the remote
     * voice switch is "off", for "86" numbers when their switch is "off", and for every number not
     * starting with "855". In Telegram mode the link and its tip are hidden.
     */
    private fun reSetSendVoiceView() {
        if (FirebaseHelper.getInstance().getValue("voiceVerification_switch")
                .asString() == "off"
        ) {
            return
        }
        if (phone.startsWith("86") &&
            FirebaseHelper.getInstance()
                .getValue("voiceVerificationSupportChineseMobilePhone_switch")
                .asString() == "off"
        ) {
            return
        }
        if (!phone.startsWith("855")) {
            return
        }

        if (isTgSmsCode) {
            mBinding?.tipsVoiceTv?.visibility = View.GONE
            mBinding?.resendVoice?.visibility = View.GONE
        } else {
            mBinding?.tipsVoiceTv?.visibility = View.VISIBLE
            mBinding?.resendVoice?.visibility = View.VISIBLE
        }

        val sendVoiceTxt =
            context?.resources?.getString(R.string.send_voice_txt)

        val spanStr = SpannableString(sendVoiceTxt)

        val prefixForeSpan =
            ForegroundColorSpan(AppUtils.parseColor("#333333"))

        // The color span and the clickable span both cover the whole text. If the string is
        // missing, the length is 0 and the spans are empty.
        val txtLen = sendVoiceTxt?.length ?: 0
        //设置样式
        spanStr.setSpan(
            prefixForeSpan,
            0,
            txtLen,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            clickableSpan,
            0,
            txtLen,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // `LinkMovementMethod` is needed for `clickableSpan` to receive taps. The transparent
        // highlight avoids a colored block when the link is pressed.
        mBinding?.resendVoice?.apply {
            text = spanStr
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Swaps the voice link for the grey, non-clickable "sending" text. It is called on each voice
     * tick and does nothing once the fragment has no context.
     */
    fun isSendVoiceView() {
        if (context == null) {
            return
        }
        val sendVoiceTxt =
            context?.resources?.getString(R.string.sending_voice_no_s_txt)
        if (sendVoiceTxt.isNullOrEmpty()) {
            return
        }
        val spanStr = SpannableString(sendVoiceTxt)

        val prefixForeSpan =
            ForegroundColorSpan(AppUtils.parseColor("#999999"))
        val txtLen = sendVoiceTxt.length
        //设置样式
        spanStr.setSpan(
            prefixForeSpan,
            0,
            txtLen,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            sendingVoiceSpan,
            0,
            txtLen,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        mBinding?.resendVoice?.apply {
            text = spanStr
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Runs the voice countdown from `countVoice` down, one tick per second on a new thread. Each
     * tick records the seconds left in the shared `countVoiceLeft`. On completion the clickable
     * link is restored if the screen is at least started.
     */
    fun startVoiceCount() {
        mBinding?.apply {
            root.post {
                try {
                    showSoftInput(codeView)
                } catch (e: Exception) {
                }
            }
        }
        Flowable
            .interval(
                0,
                1,
                TimeUnit.SECONDS,
                Schedulers.newThread()
            )
            .take(countVoice)
            .subscribe(object : Subscriber<Long> {
                // Only one voice countdown runs at a time. A previous subscription is cancelled
                // and this one is stored in the companion.
                override fun onSubscribe(s: Subscription) {
                    subscriptionVoice?.cancel()
                    subscriptionVoice = s
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(t: Long?) {
                    if (t == null) {
                        return
                    }
                    try {
                        // Example: with `countVoice` 60, tick 0 leaves 59 and tick 59 leaves 0.
                        // `mCurCountTime` lets `updateCountTime` subtract the time spent away.
                        countVoiceLeft = countVoice - 1 - t
                        mCurCountTime = System.currentTimeMillis()
                        // View updates are posted only while the screen is started. Ticks in the
                        // background still advance the shared counters.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            mBinding?.resend?.post {
                                try {
                                    isSendVoiceView()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onComplete() {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        mBinding?.resend?.post {
                            try {
                                reSetSendVoiceView()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    subscriptionVoice?.cancel()
                }

                override fun onError(t: Throwable?) {

                    t?.printStackTrace()
                }
            })
    }

    /**
     * Starts the SMS resend countdown from `count` seconds. The resend button is disabled, then
     * its label shows the seconds left, and it is re-enabled on completion. The shared
     * subscription and `countKey` let a later instance resume it.
     */
    fun countDownTimer() {
        mBinding?.apply {
            root.post {
                try {
                    showSoftInput(codeView.getChildAt(0))
                } catch (e: Exception) {
                }
            }
        }
        val resendView = mBinding?.resend
        // The remote flag "register_count_time_stop_fix" chooses where ticks run: a new thread
        // when "on", the main thread otherwise. The same flag turns on the catch-up logic in
        // `updateCountTime` and `checkIsNeedRunning`.
        Flowable
            .interval(
                0,
                1,
                TimeUnit.SECONDS,
                if (FirebaseHelper.getInstance().getValue("register_count_time_stop_fix")
                        .asString() == "on"
                )
                    Schedulers.newThread()
                else
                    AndroidSchedulers.mainThread()
            )
            .take(count)
            .subscribe(object : Subscriber<Long> {
                override fun onSubscribe(s: Subscription) {
                    mBinding?.resend?.post {
                        try {
                            resendView?.isEnabled = false
                        } catch (e: Exception) {
                        }
                    }
                    subscription?.cancel()
                    subscription = s
                    // Tags the countdown with the flow and phone, so `initView` resumes it only
                    // for the same pair.
                    countKey = param + phone
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(t: Long) {
                    try {
                        // Example: with `count` 60, tick 0 shows "(59)" and stores 59, and the
                        // final tick 59 stores 0. The label removes spaces from the formatted
                        // `resend_tips` text.
                        countLeft = count - 1 - t
                        mCurCountTime = System.currentTimeMillis()
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            mBinding?.resend?.post {
                                if (context == null) {
                                    return@post
                                }
                                try {
                                    resendView?.text = getString(R.string.resend) + " (" +
                                            getString(R.string.resend_tips).format(count - 1 - t)
                                                .replace(" ", "") + ")"
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // On completion, the resend button gets its plain label back and is enabled again,
                // if the screen is started and still attached.
                override fun onComplete() {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        mBinding?.resend?.post {
                            if (context == null) {
                                return@post
                            }
                            try {
                                resendView?.text = getString(R.string.resend)
                                resendView?.isEnabled = true
                            } catch (e: Exception) {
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

    /**
     * A countdown that still has seconds left is not cancelled. It keeps updating the shared
     * counters, so a later instance can resume it.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.let {
            if (countLeft == 0L)
                subscription?.cancel()
        }
        subscriptionVoice?.let {
            if (countVoiceLeft == 0L)
                subscriptionVoice?.cancel()
        }

    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onSupportVisible() {

    }

    /**
     * Hides the keyboard whenever the screen stops being the visible one.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
        closeKeyBoard()
    }

    override fun initListener() {
        super.initListener()
        // Throttled to one click per 300 ms; it closes the keyboard and leaves the screen.
        mBinding?.skip?.clicks()?.throttleFirst(300L, TimeUnit.MILLISECONDS)?.subscribe {
            closeKeyBoard()
            hideSoftInput()
            pop()
        }
        // Touching the area behind the code view focuses the first digit box again. Returning
        // false leaves the touch unconsumed.
        mBinding?.igvCodeViewBack?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mBinding?.apply {
                        showSoftInput(codeView.getChildAt(0))
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    mBinding?.apply {
                        showSoftInput(codeView.getChildAt(0))
                    }
                }

                MotionEvent.ACTION_UP -> {

                }

            }
            false
        }

        // Throttled to one click per 500 ms. Every resend restarts the countdown from a full 60
        // seconds, but only once the new code has been sent.
        mBinding?.resend?.clicks()?.throttleFirst(500L, TimeUnit.MILLISECONDS)?.subscribe {
            count = 60
            when (param) {
                "editPsw" -> {
                    DataLoader.getInstance().sendPayPswSms().subscribe({
                        payPswSerialNum = it.data.serialNum
                        countDownTimer()
                    }, {
                        showError(it, mBinding?.resend!!)
                    })
                }
                "LOGIN_OR_REGISTER" -> {
                    // The cached `phoneIsRegister` avoids a second registration check. Only the
                    // unknown state (0) queries again, and the send below goes out without waiting
                    // for it.
                    if (phoneIsRegister == 0) {
                        //查看手机号是否已注册
                        LoginLoader.getInstance().accountIsRegisterWithPhone(phone)
                            .subscribe({
                                if (it.data.register) {
                                    LKDataManager.traceEvent(
                                        "login",
                                        "sendSms",
                                        "登录短信",
                                        dataMap,
                                        this
                                    )
                                    phoneIsRegister = 1
                                } else {
                                    LKDataManager.traceEvent(
                                        "login",
                                        "sendSms",
                                        "注册短信",
                                        dataMap,
                                        this
                                    )
                                    phoneIsRegister = 2
                                }
                            }, {

                            })
                    } else if (phoneIsRegister == 1) {
                        LKDataManager.traceEvent("login", "sendSms", "登录短信", dataMap, this)
                    } else {
                        LKDataManager.traceEvent("login", "sendSms", "注册短信", dataMap, this)
                    }
                    // As in `initView`, the countdown restarts from the `sendMsgSuc` observer and
                    // not here.
                    mViewModel.sendLoginOrRegisterMsg(
                        phone,
                        isTgBind = thirdType == LoginLoader.getInstance().API_SOCIALMEDIA_TELEGRAM
                    )
                }
                "active" -> {
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.ACTIVE, phone)
                        .subscribe({
                            countDownTimer()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "regist" -> {
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.REGISTER, phone)
                        .subscribe({
                            countDownTimer()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "reset" -> {
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.PSW, phone)
                        .subscribe({
                            countDownTimer()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "third" -> {
                    LKDataManager.traceEvent(
                        "login",
                        "sendSms",
                        "三方注册短信",
                        dataMap,
                        this
                    )
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.REGISTER_THIRD, phone)
                        .subscribe({
                            countDownTimer()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "third_active" -> {
                    LKDataManager.traceEvent(
                        "login",
                        "sendSms",
                        "三方绑定短信",
                        dataMap,
                        this
                    )
                    LoginLoader.getInstance().sendCode(LoginLoader.SMSCODE_TYEP.ACTIVE_THIRD, phone)
                        .subscribe({
                            countDownTimer()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "ADDRESSS_PHONE_SMS" -> {
                    // The address flow sends a normal SMS only on resend, since `initView` just
                    // starts the timer for it.
                    DataLoader.getInstance().sendNormalMsg(phone).subscribe({
                        countDownTimer()
                    }, {
                        showError(it, mBinding?.resend!!)
                    })
                }
            }
        }
        // When all digits are entered, the code is checked in the way the flow needs.
        // Login-or-register and both third-party flows first get a device token from
        // `WatchManUtil`, and the callback objects receive the fragment and the code.
        mBinding?.codeView?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {

            override fun onTextChange(view: View, content: String) {

            }

            override fun onComplete(view: View, content: String) {
                when (param) {
                    "editPsw" -> {
                        showLoadingView("")
                        //设置支付密码时先验证短信
                        DataLoader.getInstance()
                            .validatePayPswSms(content.toString(), payPswSerialNum)
                            .subscribe({
                                // The access token from a valid pay-password code is passed to
                                // `go`, which opens the next pay-password step.
                                clearStatus()
                                val accessToken = it.data.accessToken
                                closeKeyBoard()
                                go(accessToken)

                            }, {
                                showError(it, mBinding?.resend!!)
                            })
                    }
                    "LOGIN_OR_REGISTER" -> {
                        showLoadingView("")
                        //获取设备指纹
                        WatchManUtil.getToken(context, RegisterNewFragmentLoginOrRegisterTokenCallback(this@RegisterNewFragment, content.toString()))
                    }
                    "active" -> {
                        showLoadingView("")
                        LoginLoader.getInstance()
                            .verificationCode(LoginLoader.SMSCODE_TYEP.ACTIVE, phone, content.toString())
                            .subscribe({
                                clearStatus()
                                closeKeyBoard()
                            }, {
                                showError(it, mBinding?.resend!!)
                            })
                    }
                    "regist" -> {
                        showLoadingView("")
                        LoginLoader.getInstance()
                            .verificationCode(LoginLoader.SMSCODE_TYEP.REGISTER, phone, content.toString())
                            .subscribe({
                                clearStatus()
                                closeKeyBoard()
                            }, {
                                showError(it, mBinding?.resend!!)
                            })

                    }
                    "reset" -> {
                        showLoadingView("")
                        LoginLoader.getInstance()
                            .verificationCode(LoginLoader.SMSCODE_TYEP.PSW, phone, content.toString())
                            .subscribe({ res ->
                                closeKeyBoard()
                                // The reset result goes to `ResetPasswordNavigator` along with
                                // this fragment.
                                ResetPasswordNavigator(this@RegisterNewFragment).invoke(res)
                            }, {
                                showError(it, mBinding?.resend!!)
                            })

                    }
                    "third" -> {
                        showLoadingView("")
                        WatchManUtil.getToken(context, RegisterThirdTokenCallback(this@RegisterNewFragment, content.toString()))

                    }
                    "third_active" -> {
                        showLoadingView("")
                        WatchManUtil.getToken(context, ActiveThirdTokenCallback(this@RegisterNewFragment, content.toString()))
                    }
                    "ADDRESSS_PHONE_SMS" -> {
                        // The address flow checks nothing here. It posts the code on the event
                        // bus, with false as the second field.
                        EventBus.getDefault()
                            .post(AddressSubmitEvent(content, false))
                    }
                }
            }

        })
    }

    /**
     * Leaving the pay-password edit screen zeroes `countLeft`, so that flow does not resume its
     * countdown on the next visit.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (param == "editPsw") {
            countLeft = 0L
        }
        Log.d("onDestroyView", "-------------")
    }

    /**
     * Opens the pay-password step with the token, the forget-password flag and the skip path.
     */
    fun go(accessToken: String) {
        RouterUtil.navigateTo(
            mRouter.build("/sp/pay_psw_set1").withString("fragment_param", "payPswEditType")
                .withString("accessToken", accessToken)
                .withBoolean("forget_password", forgetPwd)
                .withString("skip_path", skipPath)
        )
    }

    /**
     * Coming back from a pause may need to restart a stalled countdown.
     */
    override fun onResume() {
        super.onResume()
        checkIsNeedRunning()
    }

    /**
     * Records page-view ("PV") and "DV" trace events for the login-or-register and address flows.
     * Each event is in its own try, so a failed one does not stop the other.
     */
    override fun initData() {
        when (param) {
            "editPsw" -> {

            }
            "LOGIN_OR_REGISTER" -> {
                // Register events fire only when `mLoginType` is "register"; any other non-empty
                // type records nothing. An empty type records the SMS-login events.
                if (mLoginType.isNotEmpty()) {
                    if (mLoginType == "register") {
                        try {
                            val arrayMap = android.util.ArrayMap<String, Any>()
                            arrayMap.put("time", System.currentTimeMillis())
                            LKDataManager.traceEvent(
                                "other", "PV", "SMSRegisteredPage_Get_Verification_Code",
                                arrayMap, this
                            )
                        } catch (e: Exception) {
                        }
                        try {
                            val arrayMap1 = android.util.ArrayMap<String, Any>()
                            arrayMap1.put("time", System.currentTimeMillis())
                            LKDataManager.traceEvent(
                                "other",
                                "DV",
                                "SMSRegisteredPage_Get_Verification_Code",
                                arrayMap1,
                                this
                            )
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        val arrayMap = android.util.ArrayMap<String, Any>()
                        arrayMap.put("time", System.currentTimeMillis())
                        LKDataManager.traceEvent(
                            "other", "PV", "SMSLoginPage_Get_Verification_Code",
                            arrayMap, this
                        )
                    } catch (e: Exception) {
                    }
                    try {
                        val arrayMap1 = android.util.ArrayMap<String, Any>()
                        arrayMap1.put("time", System.currentTimeMillis())
                        LKDataManager.traceEvent(
                            "other", "DV", "SMSLoginPage_Get_Verification_Code",
                            arrayMap1, this
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            "active" -> {

            }
            "regist" -> {

            }

            "reset" -> {

            }
            "third" -> {

            }
            "third_active" -> {

            }
            "ADDRESSS_PHONE_SMS" -> {
                // `traceEventReal` is used for the address page view, while the other events use
                // `traceEvent`.
                try {
                    LKDataManager.traceEventReal(
                        "other",
                        "consignee_verification_number_page_pv",
                        "consignee_verification_number_page_pv",
                        android.util.ArrayMap<String, Any>(),
                        this
                    )
                } catch (e: Exception) {
                }

                try {
                    val arrayMap1 = android.util.ArrayMap<String, Any>()
                    arrayMap1.put("time", System.currentTimeMillis())
                    LKDataManager.traceEvent(
                        "other",
                        "DV",
                        "AddressAddPage_Get_Verification_Code",
                        arrayMap1,
                        this
                    )
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * Moves the voice link with the keyboard. Height 0 means it closed and the link slides back;
     * any other height lifts it. Callbacks are ignored while the fragment is not visible.
     */
    private fun registeKeybord() {
        KeyboardUtils.registerSoftInputChangedListener(
            mActivity,
            null
        ) { height ->
            if (!isVisible) return@registerSoftInputChangedListener
            mBinding?.let {
                if (height == 0) {
                    downViews()
                } else {
                    upViews()
                }
            }
        }
    }

    fun downViews() {
        mBinding?.let {
            AnimationUtils.translatey(it.resendVoice, 0f, 200L)
        }
    }

    /**
     * Returns the vertical offset that puts the voice link above the keyboard, where a negative
     * value moves it up.
     */
    fun getSubmitMoveHeight(
        systemKeyBoard: Boolean = true,
        secureKeyBoardHeight: Int = 0
    ): Float {
        if (systemKeyBoard) {
            val rect = Rect()
            val location = IntArray(2)
            mBinding?.resendVoice?.getLocationInWindow(location)
            //获取当前页面窗口的显示范围
            mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            // Visible bottom minus the link's bottom minus a 15 dp margin. Example: visible bottom
            // 1200, link top 1500, height 100, margin 45 gives -445, so the link moves up 445 px.
            val cY = rect.bottom - location[1] - mBinding?.resendVoice!!.height - UIUtil.dip2px(
                context,
                15.0
            )
            return obj2Float(cY)
        } else {
            // Secure keyboard case. Example: keyboard 600 + margin 45 = 645, root 2000 − link
            // height 100 = 1900, link top 1600 leaves a gap of 300. So y = 345 and the method
            // returns -345.
            val keyboardSpace =
                secureKeyBoardHeight + UIUtil.dip2px(
                    context,
                    15.0
                )
            val lowestTop = mBinding?.root!!.height - mBinding?.resendVoice!!.height
            val y = keyboardSpace - (lowestTop - mBinding?.resendVoice!!.top)
            mBinding?.resendVoice?.bottom
            val rect = Rect()
            val location = IntArray(2)
            mBinding?.resendVoice?.getLocationInWindow(location)

            //获取当前页面窗口的显示范围
            mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)

            return -y.toFloat()
        }
    }

    /**
     * The default offset is measured at call time, with the system-keyboard branch.
     */
    fun upViews(subMitMoveHeight: Float = getSubmitMoveHeight()) {
        mBinding?.let {
            AnimationUtils.translatey(
                it.resendVoice, subMitMoveHeight,
                200L
            )
        }
    }

    /**
     * Removes the listener added in `initView`, so it no longer refers to this fragment.
     */
    override fun onDetach() {
        super.onDetach()
        mActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
            mGlobalLayoutListener
        )
    }

    /**
     * The first measured visible height, taken as the height with no keyboard. Later heights are
     * compared against it.
     */
    private var mWindowHeight = 0

    var lp: ConstraintLayout.LayoutParams? = null

    /**
     * Sets the spacer under the voice link to the keyboard height plus 16 dp. It returns early for
     * a zero or negative difference, and when the height is already set. So once the keyboard
     * closes, the spacer keeps its last height.
     */
    private fun changeResendVoiceHeight(height: Int) {
        if (height <= 0) return
        mBinding?.let {
            if (it.igvBottomBet == null) return
            it.igvBottomBet.visibility = View.VISIBLE
            if (lp == null) {
                lp = it.igvBottomBet.layoutParams as ConstraintLayout.LayoutParams
            }

            if (lp != null) {
                if (ScreenUtils.dip2px(context, 16f) + height == lp!!.height) {
                    return
                }
            }
            lp?.height = height + ScreenUtils.dip2px(context, 16f)
            it.igvBottomBet.layoutParams = lp
        }
    }

    /**
     * The first layout records the full visible height. Any later change is treated as the
     * keyboard height. Example: 2000 at first, 1200 later gives 800, and the spacer becomes 800 px
     * plus 16 dp.
     */
    private val mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        //当软键盘弹起时，r.bottom会改变
        val orientation = mActivity.window.decorView
        orientation.getWindowVisibleDisplayFrame(r)
        val h = r.height()
        if (mWindowHeight == 0) {
            mWindowHeight = h
            println("SoftKeyboard ori height = $h")
        } else {
            val subH = mWindowHeight - h
            if (mWindowHeight != h) {
                println("SoftKeyboard height = $subH")
                changeResendVoiceHeight(subH)
            }
        }
    }

    /**
     * Brings the shared counters up to date after time spent away, and only when the remote flag
     * is "on". If both counters are done, the buttons are reset. A gap of a second or more is
     * subtracted from each running counter. A shorter gap only refreshes views whose counter
     * already reached 0.
     */
    private fun updateCountTime() {
        if (FirebaseHelper.getInstance().getValue("register_count_time_stop_fix")
                .asString() != "on"
        ) {
            return
        }
        if (countLeft <= 0 && countVoiceLeft <= 0) {
            countTimeVoiceView()
            mBinding?.resend?.let {
                it.text = getString(R.string.resend)
                it.isEnabled = true
            }
            return
        }

        // Seconds since the last tick or the last catch-up, found from `mCurCountTime`.
        val deltaSeconds: Float =
            (System.currentTimeMillis() - mCurCountTime) / 1000F

        if (deltaSeconds >= 1) {
            if (countLeft > 0) {
                // Example: 40 seconds left and 12.7 seconds away gives 27.3, which truncates to
                // 27. A result below zero is clamped to 0.
                countLeft = (countLeft - deltaSeconds).toLong()
                if (countLeft < 0) {
                    countLeft = 0
                }
            }
            if (countVoiceLeft > 0) {
                countVoiceLeft = (countVoiceLeft - deltaSeconds).toLong()
                if (countVoiceLeft < 0) {
                    countVoiceLeft = 0
                }
            }
        } else {
            if (countLeft == 0L) {
                mBinding?.resend?.let {
                    it.text = getString(R.string.resend)
                    it.isEnabled = true
                }
            }
            if (countVoiceLeft == 0L) {
                countTimeVoiceView()
            }
        }

        // Resets the reference time, so a later catch-up does not subtract the same interval
        // twice.
        mCurCountTime = System.currentTimeMillis()
        refreshCodeTypeUI(isTgSmsCode)
    }

    /**
     * Set by `onPause` and not cleared here. Every resume after the first pause runs the
     * stalled-countdown check.
     */
    private var mIsOnPause: Boolean = false

    override fun onPause() {
        super.onPause()
        mIsOnPause = true
    }

    /**
     * After a resume, waits 1.5 s. A counter that has not changed in that time is taken as not
     * ticking and is resumed from its remaining seconds. Counters that moved are left alone, so a
     * live countdown is not duplicated.
     */
    private fun checkIsNeedRunning() {
        if (FirebaseHelper.getInstance().getValue("register_count_time_stop_fix")
                .asString() != "on"
        ) {
            return
        }
        if (!mIsOnPause) return

        if ((countLeft <= 0 && countVoiceLeft <= 0)) {
            countTimeVoiceView()
            mBinding?.resend?.let {
                it.text = getString(R.string.resend)
                it.isEnabled = true
            }
            return
        }

        // Snapshots of the counters before the delay, compared against their values afterwards.
        val c1 = countLeft
        val c2 = countVoiceLeft

        mBinding?.resend?.postDelayed({
            try {
                if (mBinding == null || mBinding?.resend == null) {
                    return@postDelayed
                }
                if (countLeft == c1) {
                    goonCountTimeSms()
                }

                if (countVoiceLeft == c2) {
                    goonCountTimeVoice()
                }

            } catch (e: Exception) {
            }
        }, 1500)
    }

    /**
     * Returns true when seconds remain and the SMS countdown restarted from them. `initView` then
     * skips sending a new code.
     */
    private fun goonCountTimeSms(): Boolean {
        updateCountTime()
        if (countLeft != 0L) {
            count = countLeft
            countDownTimer()
            return true
        }
        return false
    }

    /**
     * Catches the counters up, then refreshes the voice link and resumes its countdown if it still
     * has seconds left.
     */
    private fun goonCountTimeVoice() {
        updateCountTime()
        countTimeVoiceView()
    }

    /**
     * The flows listed in the first `when` show the clickable voice link. If voice seconds remain,
     * those same flows show the "sending" text again and restart the voice countdown from the
     * remainder.
     */
    private fun countTimeVoiceView() {
        when (param) {
            "editPsw" -> {

            }
            "LOGIN_OR_REGISTER" -> {
                reSetSendVoiceView()
            }
            "active" -> {

            }
            "regist" -> {

            }

            "reset", "third",
            "third_active", "ADDRESSS_PHONE_SMS" -> {
                reSetSendVoiceView()
            }

        }
        if (countVoiceLeft != 0L) {
            countVoice = countVoiceLeft
            when (param) {
                "editPsw" -> {

                }
                "LOGIN_OR_REGISTER" -> {
                    isSendVoiceView()
                    startVoiceCount()
                }
                "active" -> {

                }
                "regist" -> {

                }

                "reset", "third",
                "third_active", "ADDRESSS_PHONE_SMS" -> {
                    isSendVoiceView()
                    startVoiceCount()
                }

            }
        }
    }

    /**
     * Requests a voice code for the current flow when the link is tapped. Each branch traces a
     * click event, shows loading and clears it on success. Flows without a branch do nothing on
     * tap.
     */
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            when (param) {
                "ADDRESSS_PHONE_SMS" -> {
                    try {
                        val arrayMap = android.util.ArrayMap<String, Any>()
                        arrayMap.put("phone", phone)
                        arrayMap.put("success", 1)
                        LKDataManager.traceEvent(
                            "click",
                            "@click",
                            "consignee_verification_number_page_voice_verification_code_click",
                            arrayMap,
                            this@RegisterNewFragment
                        )
                    } catch (e: Exception) {

                    }
                    // This map is built but not sent in this branch.
                    val arrayMap = android.util.ArrayMap<String, Any>()
                    arrayMap.put("phone", phone)
                    showLoadingView()
                    LoginLoader.getInstance()
                        .sendSmsVoip(LoginLoader.SMSCODE_TYEP.ADDRESS_MOBILE_SMS, phone)
                        .subscribe({
                            clearStatus()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "third" -> {
                    try {
                        val arrayMap = android.util.ArrayMap<String, Any>()
                        arrayMap.put("phone", phone)
                        arrayMap.put("success", 1)
                        LKDataManager.traceEvent(
                            "click",
                            "@click",
                            "ThirdRegisterPage_Voice_Verification_Code_CLICK",
                            arrayMap,
                            this@RegisterNewFragment
                        )
                    } catch (e: Exception) {

                    }

                    val arrayMap = android.util.ArrayMap<String, Any>()
                    arrayMap.put("phone", phone)
                    arrayMap.put("time", System.currentTimeMillis())
                    showLoadingView()
                    LoginLoader.getInstance()
                        .sendSmsVoip(LoginLoader.SMSCODE_TYEP.REGISTER_THIRD, phone)
                        .subscribe({
                            clearStatus()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "third_active" -> {
                    try {
                        val arrayMap = android.util.ArrayMap<String, Any>()
                        arrayMap.put("phone", phone)
                        arrayMap.put("success", 1)
                        LKDataManager.traceEvent(
                            "click",
                            "@click",
                            "ThirdRegisterPage_Voice_Verification_Code_CLICK",
                            arrayMap,
                            this@RegisterNewFragment
                        )
                    } catch (e: Exception) {

                    }

                    val arrayMap = android.util.ArrayMap<String, Any>()
                    arrayMap.put("phone", phone)
                    arrayMap.put("time", System.currentTimeMillis())
                    showLoadingView()
                    LoginLoader.getInstance()
                        .sendSmsVoip(LoginLoader.SMSCODE_TYEP.ACTIVE_THIRD, phone)
                        .subscribe({
                            clearStatus()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "reset" -> {
                    try {
                        val arrayMap = android.util.ArrayMap<String, Any>()
                        arrayMap.put("phone", phone)
                        arrayMap.put("success", 1)
                        LKDataManager.traceEvent(
                            "click", "@click",
                            "ForgotPasswordPage_Voice_Verification_Code_CLICK",
                            arrayMap, this@RegisterNewFragment
                        )
                    } catch (e: Exception) {
                    }

                    val arrayMap = android.util.ArrayMap<String, Any>()
                    arrayMap.put("phone", phone)
                    arrayMap.put("time", System.currentTimeMillis())
                    showLoadingView()
                    LoginLoader.getInstance()
                        .sendSmsVoip(LoginLoader.SMSCODE_TYEP.PSW, phone)
                        .subscribe({
                            clearStatus()
                        }, {
                            showError(it, mBinding?.resend!!)
                        })
                }
                "LOGIN_OR_REGISTER" -> {
                    // Only an empty login type or "register" records a click event.
                    try {
                        if (mLoginType.isNotEmpty()) {
                            if (mLoginType == "register") {
                                val arrayMap = android.util.ArrayMap<String, Any>()
                                arrayMap.put("phone", phone)
                                arrayMap.put("success", 1)
                                LKDataManager.traceEvent(
                                    "click",
                                    "@click",
                                    "SMSRegisteredPage_Voice_Verification_Code_CLICK",
                                    arrayMap,
                                    this@RegisterNewFragment
                                )
                            }
                        } else {
                            val arrayMap = android.util.ArrayMap<String, Any>()
                            arrayMap.put("phone", phone)
                            arrayMap.put("success", 1)
                            LKDataManager.traceEvent(
                                "click",
                                "@click",
                                "SMSLoginPage_Voice_Verification_Code_CLICK",
                                arrayMap,
                                this@RegisterNewFragment
                            )
                        }
                    } catch (e: Exception) {
                    }

                    val arrayMap = android.util.ArrayMap<String, Any>()
                    arrayMap.put("phone", phone)
                    arrayMap.put("time", System.currentTimeMillis())
                    showLoadingView()
                    // Only this flow records a success event, and its error clears loading without
                    // showing an error.
                    LoginLoader.getInstance().sendLoginSmsVoiceOtp(phone).subscribe({
                        LKDataManager.traceEvent(
                            "click",
                            "@click",
                            "Voice_Verification_Code_SUCCESS",
                            arrayMap,
                            this@RegisterNewFragment
                        )
                        clearStatus()
                    }, {
                        clearStatus()
                    })
                }
            }
        }

        //重写此方法并设置ds.setColor，以改变文字颜色
        override fun updateDrawState(ds: TextPaint) {
            // Draws the active voice link dark and underlined, unlike the grey "sending" span.
            ds.color = AppUtils.parseColor("#333333")//设置ClickableSpan的文字颜色
            ds.isUnderlineText = true//显示下划线
        }
    }
}
