/*
 * A password-setting screen where the user types a password twice and submits it; the string in
 * param picks both the layout tweaks in initView and the LoginLoader request sent on submit. The
 * lateinit fields are filled from fragment arguments by `SetPswFragment$$ARouter$$Autowired`, and
 * reading one before it is set throws UninitializedPropertyAccessException. In initListener,
 * RxBinding text streams strip spaces and CJK characters from each field. They also keep the
 * submit button enabled only while both fields pass ValidateUtils.pswValidate. A throttled submit
 * click re-validates, compares the two entries, fetches a WatchMan token and then dispatches on
 * param, with clearStatus and handlerThrowable closing each request. A soft-keyboard listener
 * slides the submit button so it stays above the keyboard.
 */
package com.chaos.superapp.home.fragment.login

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SetPswFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.obj2Float
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.util.KeyboardUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 *@Des: 设置登录密码
 */
@NBSInstrumented
class SetPswFragment : BaseMvvmFragment<SetPswFragmentBinding, LoginViewModel>() {

    /**
     * Mode key from "fragment_param", read by initView and by the submit dispatch; the values
     * handled are "reset", "AfterLogin", "LOGIN_OR_REGISTER", "regist", "third", "third_active",
     * "change" and "active", and any other value takes the submit fallback branch.
     */
    lateinit var param: String

    /**
     * Passed to registered, bindingSocialMedia, resetPsw and setPsw; the "LOGIN_OR_REGISTER",
     * "AfterLogin" and "change" branches never read it.
     */
    lateinit var apiTicker: String

    /**
     * Read by every submit branch that calls LoginLoader.
     */
    lateinit var phone: String

    /**
     * Read only by the "third" and "third_active" branches, together with thirdName and thirdType.
     */
    lateinit var thirdToken: String

    lateinit var thirdName: String

    /**
     * Converted with LoginLoader.changeSMAPIToEnum before bindingSocialMedia is called.
     */
    @JvmField
    var thirdType: String = ""

    /**
     * Inverted by onBackPressedSupport, so setting it to false makes this fragment consume the
     * back press.
     */
    var backPressEnable: Boolean = true

    /**
     * Forwarded to FuncUtils.loginSuccessEvent after a successful submit; completeLogin passes ""
     * instead of this value.
     */
    @JvmField
    var mSkipPath = ""

    /**
     * Carried through unchanged to FuncUtils.loginSuccessEvent, and stays an empty Bundle when the
     * "login_bundle" argument is absent.
     */
    @JvmField
    var loginBundle: Bundle = Bundle()

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws NullPointerException if the factory singleton comes back null.
        return ViewModelFactory.getInstance(BaseApplication.application as Application)!!
    }

    override fun onBindLayout(): Int {
        return R.layout.set_psw_fragment
    }

    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    /**
     * Called when the fragment is reused with new arguments; only param is refreshed, so phone,
     * apiTicker and the third-party fields keep their earlier values. The cast throws if
     * "fragment_param" is missing or is not a String.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        param = args.get("fragment_param") as String
        initView()
    }

    override fun initView() {
        // Only three modes change the layout here; every other mode keeps the layout defaults and
        // still reaches clearStatus.
        when (param) {
            "reset" -> {
                mBinding?.titleTips?.visibility = View.GONE
                mBinding?.centerSettingTv?.visibility = View.VISIBLE
                mBinding?.vTopShap?.visibility = View.VISIBLE
                // The title text depends on whether a session already exists: the change text when
                // logged in, otherwise the set text.
                if (LoginLoader.instance.isLogin()) {
                    mBinding?.centerSettingTv?.setText(R.string.change_login_psw)
                } else {
                    mBinding?.centerSettingTv?.setText(R.string.edit_psw_set)
                }
            }
            "AfterLogin" -> mBinding?.skipSettingTv?.apply {
                visibility = View.GONE
                setOnClickListener { pop() }
            }
            "LOGIN_OR_REGISTER" -> {
                // In this mode the user cannot back out, and the skip button finishes login
                // without setting any password.
                backPressEnable = false
                mBinding?.backIv?.visibility = View.GONE
                mBinding?.skipSettingTv?.visibility = View.VISIBLE
                mBinding?.skipSettingTv?.setOnClickListener {
                    completeLogin()
                }
            }
        }
        clearStatus()
    }

    /**
     * Returning false lets the back press go through; "LOGIN_OR_REGISTER" sets backPressEnable to
     * false, so the back press is consumed there.
     */
    override fun onBackPressedSupport() = !backPressEnable
    /**
     * Fires the same events as a successful registration, but with an empty skip path, so
     * mSkipPath is ignored here; it is used by the skip button and by a successful
     * "LOGIN_OR_REGISTER" submit.
     */
    fun completeLogin() {
        EventBus.getDefault().post(ReloginEvent(""))
        FuncUtils.loginSuccessEvent(this, "", loginBundle)
    }

    /**
     * Position 0 rebinds the English secure keyboard to psw1 and position 1 to psw2; every other
     * position only shows the keyboard.
     */
    fun bindSecurityBoard(position: Int) = when (position) {
        0, 1 -> {
            // Throws NullPointerException if the binding or the chosen field's editText is null.
            changeBindKeyBoard(
                    editText = (if (position == 0) mBinding?.psw1 else mBinding?.psw2)?.editText!!,
                    securityBoard = KeyboardType.ENGLISH
            )
            showKeyBoard()
        }
        else -> showKeyBoard()
    }

    /**
     * Binds the secure keyboard to psw1 and shows it as soon as the screen is set up, before
     * either field takes focus.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.backIv?.setOnClickListener { pop() }
        val pswitem1 = mBinding?.psw1
        val pswitem2 = mBinding?.psw2
        setSecureKeyBoardEdt(pswitem1?.editText)
        initKeyBoard(KeyboardType.ENGLISH)
        showKeyBoard()

        // Moving focus between the fields moves the secure keyboard with it through
        // bindSecurityBoard.
        pswitem1?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bindSecurityBoard(0)
            }
        }

        pswitem2?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bindSecurityBoard(1)
            }
        }

        // The filter runs on every change, including the initial value that textChanges emits on
        // subscribe.
        pswitem1?.editText?.apply {
            textChanges()
                    .subscribe({
                        val p: Pattern = Pattern.compile("[\u4e00-\u9fa5]")//判断中文的正则表达式
                        val m = p.matcher(it)
                        // Strips every CJK ideograph and space, wherever they are in the text. The
                        // setText call emits another textChanges event, which finds nothing more.
                        if (it.contains(" ") || m.find()) {
                            setText(m.replaceAll("").replace(" ", ""))
                            // Puts the cursor at the end of the current text.
                            setSelection(text.length)
                        }
                    }, { it.printStackTrace() })
        }

        // Same filtering as psw1, so neither field can hold spaces or CJK characters.
        pswitem2?.editText?.apply {
            textChanges()
                    .subscribe({
                        val p: Pattern = Pattern.compile("[\u4e00-\u9fa5]")//判断中文的正则表达式
                        val m = p.matcher(it)
                        if (it.contains(" ") || m.find()) {
                            setText(m.replaceAll("").replace(" ", ""))
                            setSelection(text.length)
                        }
                    }, { it.printStackTrace() })
        }
        // combineLatest emits only once both streams have emitted; textChanges emits the current
        // text on subscribe, so the submit state is set straight away and then tracks every later
        // edit in either field.
        val obv1 = pswitem1?.editText?.textChanges()
        val obv2 = pswitem2?.editText?.textChanges()
        Observable.combineLatest(obv1, obv2, BiFunction { char1: CharSequence, char2: CharSequence ->
            ValidateUtils.pswValidate(char1.toString()) && ValidateUtils.pswValidate(char2.toString())
        }).subscribe { mBinding?.submit?.isEnabled = it }

        // Fetches a WatchMan token at setup and hands it to RpcService when it is non-empty;
        // submit fetches a fresh token again before sending.
        WatchManUtil.getToken(context, object : WatchManUtil.GetTokenCallback {
            override fun onResult(resultCode: Int, msg: String?, token: String?) {
                if (!token.isNullOrEmpty()) {
                    RpcService.getInstance().secToken(token)
                }
            }
        })

        // throttleFirst lets a tap through and drops further taps for 300 ms; for example, taps at
        // 0, 120 and 310 ms run the handler at 0 and 310 only.
        mBinding?.submit?.clicks()
                ?.throttleFirst(300, TimeUnit.MILLISECONDS)
                ?.subscribe {
                    hideSoftInput()
                    val pswStr1 = mBinding?.psw1?.editText?.text.toString()
                    val pswStr2 = mBinding?.psw2?.editText?.text.toString()
                    // Submit checks with pswValidateMultible, while the button's enabled state
                    // uses pswValidate; if either field fails this check, only the enter_psw_tips
                    // hint is shown.
                    if (ValidateUtils.pswValidateMultible(pswStr1)
                            && ValidateUtils.pswValidateMultible(pswStr2)) {
                        if (pswStr1 == pswStr2) {
                            // Every request branch below calls clearStatus on both success and
                            // error, which ends the loading state opened here.
                            showLoadingView()
                            WatchManUtil.getToken(context, object : WatchManUtil.GetTokenCallback {
                                override fun onResult(resultCode: Int, msg: String?, token: String?) {
                                    if (!token.isNullOrEmpty()) {
                                        RpcService.getInstance().secToken(token)
                                    }
                                    // The dispatch runs inside the token callback whatever the
                                    // result code, so the request goes out even when no token came
                                    // back.
                                    when (param) {
                                        "regist" -> LoginLoader.instance.registered(pswStr1, "YOUR_APP_ID", phone, apiTicker)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    clearStatus()
                                                    // The offset argument is computed in Int arithmetic:
                                                    // 54 * 2 = 108, then 108 / 3 = 36.
                                                    TopSnackUtil.showWarningTopSnack(mBinding?.submit, getString(R.string.psw_set_suc), 54 * 2 / 3)
                                                    EventBus.getDefault().post(ReloginEvent(""))
                                                    FuncUtils.loginSuccessEvent(this@SetPswFragment, mSkipPath, loginBundle)
                                                }, {
                                                    clearStatus()
                                                    handlerThrowable(it)
                                                })
                                        "third" -> LoginLoader.instance.bindingSocialMedia(LoginLoader.instance.changeSMAPIToEnum(thirdType), LoginLoader.BINDING_TYEP.REGISTER, apiTicker, thirdToken, pswStr1, phone, thirdName, "YOUR_APP_ID")
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    clearStatus()
                                                    TopSnackUtil.showWarningTopSnack(mBinding?.submit, getString(R.string.psw_set_suc), 54 * 2 / 3)
                                                    EventBus.getDefault().post(ReloginEvent(""))
                                                    FuncUtils.loginSuccessEvent(this@SetPswFragment, mSkipPath, loginBundle)
                                                }, {
                                                    clearStatus()
                                                    handlerThrowable(it)
                                                })
                                        "reset" -> LoginLoader.instance.resetPsw(phone, pswStr1, apiTicker)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    clearStatus()
                                                    // After a reset succeeds, the stored login bean is
                                                    // cleared before the app navigates to the main
                                                    // fragment.
                                                    LoginLoader.instance.clearLoginBean()
                                                    RouterUtil.navigateTo("/sp/mainfragment")
                                                }, {
                                                    clearStatus()
                                                    handlerThrowable(it)
                                                })
                                        "third_active" -> {
                                            // 第三方登录 账户已激活 设置登录密码
                                            LoginLoader.instance.bindingSocialMedia(LoginLoader.instance.changeSMAPIToEnum(thirdType), LoginLoader.BINDING_TYEP.ACCOUNT, apiTicker, thirdToken, pswStr1, phone, thirdName, "YOUR_APP_ID")
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe({
                                                        clearStatus()
                                                        TopSnackUtil.showWarningTopSnack(mBinding?.submit, getString(R.string.psw_set_suc), 54 * 2 / 3)
                                                        EventBus.getDefault().post(ReloginEvent(""))
                                                        FuncUtils.loginSuccessEvent(this@SetPswFragment, mSkipPath, loginBundle)
                                                    }, {
                                                        clearStatus()
                                                        handlerThrowable(it)
                                                    })
                                        }
                                        "LOGIN_OR_REGISTER", "AfterLogin" -> {
                                            // Errors in this branch show the raw exception message
                                            // instead of going through handlerThrowable. On
                                            // success, "AfterLogin" returns to the previous
                                            // screen, while "LOGIN_OR_REGISTER" completes login.
                                            LoginLoader.instance.setLoginPsw(phone, pswStr1)
                                                    .subscribe({
                                                        clearStatus()
                                                        if (param == "AfterLogin") {
                                                            TopSnackUtil.showWarningTopSnack(mBinding?.psw1, context?.getString(R.string.login_psw_edit_succ), 54 * 2 / 3)
                                                            pop()
                                                        } else {
                                                            completeLogin()
                                                        }
                                                    }, {
                                                        clearStatus()
                                                        TopSnackUtil.showWarningTopSnack(mBinding?.submit, it.message, 33)
                                                    })
                                        }
                                        "change" -> {
                                            // This branch sends no request; it reports success and
                                            // routes straight to the settings page.
                                            clearStatus()
                                            TopSnackUtil.showWarningTopSnack(mBinding?.submit, getString(R.string.psw_set_suc), 54 * 2 / 3)
                                            RouterUtil.navigateTo("/user/setting")
                                        }
                                        "active" -> LoginLoader.instance.setPsw(phone, pswStr1, apiTicker)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({
                                                    clearStatus()
                                                    // For an account activation, a successful setPsw
                                                    // sends the user to the login page instead of
                                                    // logging them in.
                                                    RouterUtil.navigateTo(Constans.Router.Home.F_LOGIN)
                                                }, {
                                                    clearStatus()
                                                    handlerThrowable(it)
                                                })
                                        else -> {
                                            // The fallback branch reports success and fires the
                                            // login events without any request.
                                            clearStatus()
                                            TopSnackUtil.showWarningTopSnack(mBinding?.submit, getString(R.string.psw_set_suc), 54 * 2 / 3)
                                            EventBus.getDefault().post(ReloginEvent(""))
                                            FuncUtils.loginSuccessEvent(this@SetPswFragment, mSkipPath, loginBundle)
                                        }
                                    }
                                }
                            })
                        } else {
                            TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.psw_inconsistent))
                            // On a mismatch, both fields are emptied and focus goes back to psw1,
                            // which also rebinds the secure keyboard there.
                            mBinding?.psw1?.editText?.setText("")
                            mBinding?.psw2?.editText?.setText("")
                            mBinding?.psw1?.editText?.requestFocus()
                        }
                    } else {
                        TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.enter_psw_tips))
                    }
                }

        /** 软键盘态 输入密码处 按钮位置*/
        KeyboardUtils.registerSoftInputChangedListener(mActivity, null) {
            // Keyboard events are ignored while this fragment is not visible.
            if (!this.isVisible) {
                return@registerSoftInputChangedListener
            }
            when (it) {
                0 -> // 键盘收起
                    AnimationUtils.translatey(mBinding?.submit!!, 0f, 150)
                else -> { // 键盘升起
                    // The button is moved by the visible frame's bottom, minus the button's top in
                    // the window, minus its height, minus 15 dp. For example, with bottom 1200,
                    // top 1700, height 120 and 15 dp = 45 px: 1200 − 1700 − 120 − 45 = −665, so
                    // the button rises 665 px and sits 45 px above the keyboard.
                    val rect = Rect()
                    val location = IntArray(2)
                    mBinding?.submit?.getLocationInWindow(location)
                    mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
                    AnimationUtils.translatey(mBinding?.submit!!, obj2Float(
                            rect.bottom - location[1] - mBinding?.submit?.height!! - UIUtil.dip2px(context, 15.0)
                    ), 150)
                }
            }
        }
    }

    /**
     * The error is only shown in place when the lifecycle is at least STARTED. Otherwise the
     * fragment is popped, and the message goes into a top snack.
     */
    fun handlerThrowable(throwable: Throwable) {
        val atLeast = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        if (atLeast) {
            // Only CustException code "U1004" gets a confirm dialog with
            // account_binding_timeout_error, and confirming pops the fragment; all other errors go
            // to showError anchored on the submit button.
            if (throwable is CustException && throwable.code == "U1004") {
                getCommonConfirmDialog(this@SetPswFragment, mActivity, "", getString(R.string.account_binding_timeout_error), "", getString(R.string.confirm), {
                    pop()
                }, {

                }, true).show()
            } else {
                showError(throwable, mBinding?.submit!!)
            }
        } else {
            pop()
            TopSnackUtil.showTopSnack(mBinding?.submit, throwable.message)
        }
    }

    /**
     * When the screen stops being visible, any running slide on the submit button is cancelled and
     * the soft keyboard is hidden.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mBinding?.submit?.clearAnimation()
        hideSoftInput()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
