/*
 * Shows a page where the user types a new password twice and submits it, in one of four modes
 * given by the string in param: login-or-register (which can be skipped), after login, after
 * setting a phone, and reset. initView reads param, which onNewBundle sets, and uses it to adjust
 * the icons, the title and the skip action. initListener attaches focus and text-change listeners
 * that re-run checkPsw1, checkPsw2 and checkSubmit, so the rule icons and the submit button's
 * enabled state follow the typed text. On submit the fields are checked again, a device token is
 * fetched through WatchManUtil, and mViewModel.setPassword is called. Success either completes
 * login or pops the page, and failures go to handlerThrowable.
 */
package com.chaos.superapp.home.fragment.login

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.ArrayMap
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SetPswNewFragmentBinding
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
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Holds the page's mode and flow data in public fields that a caller sets before the page is
 * shown. phone and param are lateinit, so reading either one before it is set throws. apiTicker is
 * read only after an isInitialized check.
 */
@NBSInstrumented
class SetPswNewFragment : BaseMvvmFragment<SetPswNewFragmentBinding, LoginViewModel>() {

    /**
     * Mode string compared against the companion constants in initView, initData and the click
     * handlers. A value that matches none of them runs no mode branch, and the page keeps its
     * laid-out title and skip controls.
     */
    lateinit var param: String

    /**
     * Changed only through getMCheckTime and setMCheckTime; nothing else in this class reads or
     * writes it.
     */
    internal var mCheckTime: Long = 0
    /**
     * Starts true and is set to false only in the login-or-register mode.
     */
    var backPressEnable = true

    /**
     * Loaded from the assets in initView and applied by changeEditTextStyle to fields that hold
     * text. It stays null until initView runs.
     */
    private var dinBoldTypeface: Typeface? = null

    @JvmField
    var thirdType = ""

    /**
     * 手机号
     */
    lateinit var phone: String

    /**
     * 跳转路径
     */
    @JvmField
    var mSkipPath: String = ""
    /**
     * 登录完成后传递的参数
     */
    @JvmField
    var loginBundle: Bundle = Bundle()

    /**
     * 区分注册或登录
     */
    @JvmField
    var mLoginType: String = ""

    @JvmField
    var mBiz: String = ""

    /**
     * 不再提醒
     */
    var noFurtherReminders: Boolean = false

    /**
     * 第三方用户名
     */
    lateinit var thirdName: String

    /**
     * 第三方token
     */
    lateinit var thirdToken: String

    /**
     * Passed to setPassword only when it has been set; otherwise null is sent in its place, so
     * flows without a ticket can leave it unset.
     */
    lateinit var apiTicker: String

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! turns a null factory into an immediate exception during view-model setup.
        return ViewModelFactory.getInstance(BaseApplication.application)!!
    }

    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBindLayout(): Int {
        return R.layout.set_psw_new_fragment
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * Runs when the fragment receives new arguments while it is already shown. It takes the mode
     * from the fragment_param key and re-runs initView, so the mode-dependent views and the skip
     * handler are rebuilt for the new mode. The cast throws if the key is missing or does not hold
     * a String.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        param = args.get("fragment_param") as String
        initView()
    }

    /**
     * Sets up the views for the current param. It loads the bold font, sets the submit button's
     * first enabled state, shrinks and re-pads the two icons in each password row, then chooses
     * the visibility and click action of the skip controls and the title by mode. It ends by
     * calling clearStatus and restyling both fields, so empty fields start in the small default
     * font.
     */
    override fun initView() {
        dinBoldTypeface =
            Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Bold.otf")
        // Runs before the field setup, so submit starts disabled unless both fields already hold
        // matching text that passes every rule.
        checkSubmit()
        mBinding?.run {

            //调整密码框图标的边距和尺寸
            psw1.img1.apply {
                setPadding(0, ScreenUtils.dip2px(context, 4f), ScreenUtils.dip2px(context, 8f), 0)
                maxWidth = ScreenUtils.dip2px(context, 24f)
                maxHeight = ScreenUtils.dip2px(context, 24f)
                (layoutParams as ConstraintLayout.LayoutParams).leftMargin = 0
                // Assigning layoutParams back to itself after changing leftMargin makes the view
                // request a new layout, so the zero margin takes effect.
                layoutParams = layoutParams
            }
            psw2.img1.apply {
                setPadding(0, ScreenUtils.dip2px(context, 4f), ScreenUtils.dip2px(context, 8f), 0)
                maxWidth = ScreenUtils.dip2px(context, 24f)
                maxHeight = ScreenUtils.dip2px(context, 24f)
                (layoutParams as ConstraintLayout.LayoutParams).leftMargin = 0
                layoutParams = layoutParams
            }

            // The second icon in each row gets only top padding, without the 8 dp right padding
            // that the first icon uses.
            psw1.img2.apply {
                setPadding(0, ScreenUtils.dip2px(context, 4f), 0, 0)
                maxWidth = ScreenUtils.dip2px(context, 24f)
                maxHeight = ScreenUtils.dip2px(context, 24f)
                (layoutParams as ConstraintLayout.LayoutParams).leftMargin = 0
                layoutParams = layoutParams
            }

            psw2.img2.apply {
                setPadding(0, ScreenUtils.dip2px(context, 4f), 0, 0)
                maxWidth = ScreenUtils.dip2px(context, 24f)
                maxHeight = ScreenUtils.dip2px(context, 24f)
                (layoutParams as ConstraintLayout.LayoutParams).leftMargin = 0
                layoutParams = layoutParams
            }


            when (param) {
                // Login-or-register: the top skip is hidden and the text skip is shown. Clicking
                // the text skip records or removes the phone in the remembered list, depending on
                // the reminder toggle, and then finishes login without setting a password.
                LOGIN_OR_REGISTER -> {
                    backPressEnable = false
                    skip.visibility = View.GONE
                    skipSettingTv.visibility = View.VISIBLE
                    skipSettingTv.setOnClickListener {
                        if (noFurtherReminders) {
                            // The phone is only appended when it is not already listed, so a
                            // repeated skip never adds a second copy. The check matches whole
                            // entries of the comma-joined list.
                            if (!GlobalVarUtils.rememberNotSetPswNum.split(",").contains(phone)) {
                                // For example, a list "a" with phone "138" becomes "a,138". An
                                // empty list becomes ",138", which leaves an empty first entry.
                                GlobalVarUtils.rememberNotSetPswNum =
                                    GlobalVarUtils.rememberNotSetPswNum + "," + phone
                            }
                        } else {
                            // When the toggle is off, a listed phone is blanked rather than
                            // removed. For example, "a,138,b" with phone "138" becomes "a,,b", so
                            // the separators and the other entries stay where they were.
                            if (GlobalVarUtils.rememberNotSetPswNum.split(",").contains(phone)) {
                                GlobalVarUtils.rememberNotSetPswNum =
                                    GlobalVarUtils.rememberNotSetPswNum.split(",")
                                        .map { if (it == phone) "" else it }.joinToString(",")
                            }
                        }

                        // Login completes before the click events below are logged. Any exception
                        // those logging calls throw is caught and dropped, so it cannot undo the
                        // skip.
                        completeLogin()
                        // An empty type marks the login flow and "register" marks the registration
                        // flow; any other type logs no skip event.
                        if (mLoginType.isNullOrEmpty()) {
                            try {
                                /**
                                元素SMS设置密码页-“跳过”按钮
                                SMSLoginPage_Set_Password_Page_Skip_click
                                 */
                                LKDataManager.traceEvent(
                                    "click",
                                    "@click",
                                    "SMSLoginPage_Set_Password_Page_Skip_click",
                                    ArrayMap(), this@SetPswNewFragment
                                )
                            } catch (e: Exception) {

                            }
                        } else if (mLoginType == "register") {
                            try {
                                /**
                                元素SMS注册页-“设置密码”页面跳过按钮
                                SMSRegisteredPage_Set_Password_Page_Skip_click
                                 */
                                LKDataManager.traceEvent(
                                    "click",
                                    "@click",
                                    "SMSRegisteredPage_Set_Password_Page_Skip_click",
                                    ArrayMap(), this@SetPswNewFragment
                                )
                            } catch (e: Exception) {

                            }
                        }
                    }

                }
                // After login and after setting a phone, both the reminder toggle and the text
                // skip are hidden. The text skip's click, if it is ever shown, only pops the page.
                AFTER_LOGIN -> {
                    tipsTv4?.visibility = View.GONE
                    skipSettingTv.visibility = View.GONE
                    skipSettingTv.setOnClickListener {
                        pop()
                    }

                }
                AFTER_SET_PHONE -> {
                    tipsTv4?.visibility = View.GONE
                    skipSettingTv.visibility = View.GONE
                    skipSettingTv.setOnClickListener {
                        pop()
                    }

                }
                // Reset shows the title. It reads as a change of login password when a user is
                // logged in and as setting a new password otherwise. The reminder toggle is
                // hidden.
                RESET -> {
                    titleTxt.visibility = View.VISIBLE
                    tipsTv4.visibility = View.GONE
                    if (LoginLoader.getInstance().isLogin) {
                        titleTxt.setText(R.string.change_login_psw)
                    }else{
                        titleTxt.setText(R.string.login_new_set_psw_title)
                    }
                }
            }
            clearStatus()
            changeEditTextStyle(psw1.editText)
            changeEditTextStyle(psw2.editText)
        }
    }

    //完成登录
    fun completeLogin() {
        val isShowAppGuide = FirebaseHelper.getInstance().getValue("app_guide_page").asString()
        if (isShowAppGuide == "on") {
            RouterUtil.navigateTo(
                mRouter.build("/home/app_guide")
                    .withBundle("login_bundle", loginBundle)
            )
        } else {
            EventBus.getDefault().post(ReloginEvent(""))
            FuncUtils.loginSuccessEvent(this, "", loginBundle)
        }
    }

    /**
     * Maps a field index to its EditText, 0 for the first password and 1 for the confirmation,
     * binds the English secure keyboard to that field, and shows the keyboard. Any other index
     * keeps the current binding but still shows the keyboard. The !! throws if the binding is
     * gone.
     */
    fun bindSecurityBoard(position: Int) {
        when (position) {
            0 -> {
                changeBindKeyBoard(mBinding?.psw1?.editText!!, KeyboardType.ENGLISH)

            }
            1 -> {
                changeBindKeyBoard(mBinding?.psw2?.editText!!, KeyboardType.ENGLISH)

            }
        }
        showKeyBoard()
    }

    /**
     * Plain accessors for mCheckTime.
     */
    fun getMCheckTime(): Long {
        return mCheckTime
    }

    fun setMCheckTime(mCheckTime: Long) {
        this.mCheckTime = mCheckTime
    }

    /**
     * Connects every input path. Focus changes bind the keyboard or re-check the fields, text
     * changes restyle and re-check, the reminder text toggles noFurtherReminders, and submit
     * validates and sends the password.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.skip?.setOnClickListener { pop() }
        val psw1 = mBinding?.psw1
        val psw2 = mBinding?.psw2

        // The secure keyboard starts attached to the first field in English mode;
        // bindSecurityBoard moves it to whichever field gains focus.
        setSecureKeyBoardEdt(psw1?.editText)
        initKeyBoard(KeyboardType.ENGLISH)
        // Leaving the first field also re-checks the confirmation, because the confirmation's
        // match icon depends on the first password.
        psw1?.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                bindSecurityBoard(0)
            } else {
                checkPsw1()
                checkPsw2()
                checkSubmit()
            }
        }

        // Leaving the confirmation checks only its own match icon, since the first field's rule
        // icons do not depend on it.
        psw2?.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                bindSecurityBoard(1)
            } else {
                checkPsw2()
                checkSubmit()
            }
        }
        /**
         * 密码输入框输入变化监听
         */
        psw1?.editText?.apply {
            // The text-change stream also delivers the current text when it is subscribed, so the
            // checks run once right away. Stream errors go to the empty handler and are ignored.
            textChanges()
                ?.subscribe({
                    changeEditTextStyle(this)
                    if (psw1 != null) {
                        checkPsw1()
                        checkPsw2()
                    }
                    checkSubmit()
                }, { })
        }
        psw2?.editText?.apply {
            textChanges()
                ?.subscribe({
                    changeEditTextStyle(this)
                    if (psw2 != null) {
                        checkPsw2()
                    }
                    checkSubmit()
                }, { })
        }
        //不再提醒
        mBinding?.tipsTv4?.clicks()
            ?.subscribe {
                // Logs the event that fits the mode and then flips the flag and swaps the icon. In
                // reset and after-set-phone modes nothing is logged, but the toggle still works.
                when (param) {
                    LOGIN_OR_REGISTER -> {
                        if (mLoginType.isNullOrEmpty()) {
                            try {
                                /**
                                元素SMS登录页-“设置密码”页面不再提醒选项按钮
                                SMSLoginPage_Set_Password_Page_No_longer_remind_click
                                 */
                                LKDataManager.traceEvent(
                                    "click",
                                    "@click",
                                    "SMSLoginPage_Set_Password_Page_No_longer_remind_click",
                                    ArrayMap(), this
                                )
                            } catch (e: Exception) {

                            }

                        } else if (mLoginType == "register") {
                            try {
                                /**
                                元素SMS注册页-“设置密码”页面不再提醒选项按钮
                                SMSRegisteredPage_Set_Password_Page_No_longer_remind_click
                                 */
                                LKDataManager.traceEvent(
                                    "click",
                                    "@click",
                                    "SMSRegisteredPage_Set_Password_Page_No_longer_remind_click",
                                    ArrayMap(), this
                                )
                            } catch (e: Exception) {

                            }

                        }
                    }
                    AFTER_LOGIN ->{
                        try {
                            /**
                            元素SMS登录页-“设置密码”页面不再提醒选项按钮
                            SMSLoginPage_Set_Password_Page_No_longer_remind_click
                             */
                            LKDataManager.traceEvent(
                                "click",
                                "@click",
                                "SMSLoginPage_Set_Password_Page_No_longer_remind_click",
                                ArrayMap(), this
                            )
                        } catch (e: Exception) {

                        }

                    }

                }
                // The flag is read only when the text skip is clicked. The icon follows it: the
                // active drawable when true, the normal drawable when false.
                noFurtherReminders = !noFurtherReminders
                mBinding?.tipsTv4?.setCompoundDrawablesWithIntrinsicBounds(
                    if (noFurtherReminders)
                        R.drawable.login_new_psw_active_succ
                    else
                        R.drawable.login_new_psw_active_normal,
                    0,
                    0,
                    0
                )
            }

        //预先获取一次token
        WatchManUtil.getToken(context, object : WatchManUtil.GetTokenCallback {
            // The result is discarded; submit fetches a new token and uses that one.
            override fun onResult(code: Int, msg: String?, token: String?) {
            }
        })

        // throttleFirst keeps only the first click in each 300 ms window, so a fast double tap
        // sends one request. The mode's confirm event is logged before validation, so attempts
        // that are then refused are counted as well.
        mBinding?.submit?.clicks()?.throttleFirst(300L, TimeUnit.MILLISECONDS)
            ?.subscribe {
                when (param) {
                    LOGIN_OR_REGISTER -> {
                        if (mLoginType.isNullOrEmpty()) {
                            try {
                                /**
                                元素SMS登录页-“设置密码”页面确认按钮
                                SMSLoginPage_Set_Password_Page_Confirm_click
                                 */
                                LKDataManager.traceEvent(
                                    "click",
                                    "@click",
                                    "SMSLoginPage_Set_Password_Page_Confirm_click",
                                    ArrayMap(), this
                                )
                            } catch (e: Exception) {

                            }

                        } else if (mLoginType == "register") {
                            try {
                                /**
                                元素SMS注册页-“设置密码”页面确认按钮
                                SMSRegisteredPage_Set_Password_Page_Confirm_click
                                 */
                                LKDataManager.traceEvent(
                                    "click",
                                    "@click",
                                    "SMSRegisteredPage_Set_Password_Page_Confirm_click",
                                    ArrayMap(), this
                                )
                            } catch (e: Exception) {

                            }

                        }
                    }
                    AFTER_LOGIN -> {
                        try {
                            /**
                            元素设置密码页-“设置密码”页面确认按钮
                            Set_Password_Page_Confirm_click
                             */
                            LKDataManager.traceEvent(
                                "click",
                                "@click",
                                "Set_Password_Page_Confirm_click",
                                ArrayMap(), this
                            )
                        } catch (e: Exception) {

                        }

                    }

                    RESET ->{
                        try {
                            /**
                             * 元素ForgotPassword-“忘记密码”页面确认按钮
                            ForgotPasswordPage_Confirm_click
                             */
                            LKDataManager.traceEvent(
                                "click",
                                "@click",
                                "ForgotPasswordPage_Confirm_click",
                                ArrayMap(), this
                            )
                        } catch (e: Exception) {

                        }

                    }

                }

                // The keyboard is hidden before any tip is shown, so the snack bar and the fields
                // stay visible.
                hideSoftInput()
                val pwd1 = mBinding?.psw1?.editText?.text.toString()
                val pwd2 = mBinding?.psw2?.editText?.text.toString()
                // Submit is enabled only after checkSubmit has passed every rule and a match. Here
                // pswValidateTwo on both fields is checked again before sending, and a failure
                // shows the enter-password tip instead.
                if (ValidateUtils.pswValidateTwo(pwd1) && ValidateUtils.pswValidateTwo(pwd2)) {
                    // On a mismatch both fields are cleared and focus returns to the first field.
                    // The clearing fires the text-change checks, which disable submit again.
                    if (pwd1 != pwd2) {
                        TopSnackUtil.showTopSnack(
                            mBinding?.submit,
                            getString(R.string.psw_inconsistent)
                        )
                        mBinding?.psw1?.editText?.setText("")
                        mBinding?.psw2?.editText?.setText("")
                        mBinding?.psw1?.editText?.requestFocus()
                        return@subscribe
                    }
                    // showLoadingView is called before the token request. Both outcomes of
                    // setPassword then call clearStatus.
                    showLoadingView()
                    WatchManUtil.getToken(context, object : WatchManUtil.GetTokenCallback {
                        override fun onResult(code: Int, msg: String?, token: String?) {
                            // A null device token is sent as an empty string, so the password
                            // request is still made. The page's number and, after a checked
                            // code (a reset), its ticket name the account.
                            mViewModel?.setPassword(pwd1, token ?: "", phone, if (::apiTicker.isInitialized) apiTicker else null)
                                ?.subscribe({
                                    clearStatus()
                                    // Only the login-or-register mode finishes login on success;
                                    // every other mode pops back to the previous page.
                                    if (param == LOGIN_OR_REGISTER) completeLogin() else pop()
                                }, {
                                    clearStatus()
                                    handlerThrowable(it)
                                })
                        }
                    })

                } else {
                    TopSnackUtil.showTopSnack(
                        mBinding?.submit,
                        getString(R.string.enter_psw_tips)
                    )
                }
            }
    }

    /**
     * Shows errors only while the page is at least STARTED. A CustException with code U1004 opens
     * a confirm dialog whose confirm button pops the page, and any other error goes to showError
     * anchored on the submit button. Below STARTED, the page pops first and then shows the
     * throwable's message in a top snack.
     */
    fun handlerThrowable(throwable: Throwable) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (throwable is CustException && throwable.code == "U1004") {
                getCommonConfirmDialog(
                    mActivity,
                    "",
                    getString(R.string.account_binding_timeout_error),
                    "",
                    getString(R.string.confirm),
                    { pop() },
                    {},
                    true
                ).show()
            } else {
                // The !! throws if the binding is already gone.
                showError(throwable, mBinding?.submit!!)
            }
        } else {
            pop()
            TopSnackUtil.showTopSnack(mBinding?.submit, throwable.message)
        }

    }

    /**
     * When the page is hidden, the submit button's running animation is cleared and the keyboard
     * is hidden, so neither carries over to the next page.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mBinding?.submit?.clearAnimation()
        hideSoftInput()
    }

    override fun onSupportVisible() {
    }

    override fun initViewObservable() {
    }

    /**
     * Logs PV and DV events stamped with the current time for the login, register and reset modes.
     * After login and after setting a phone, nothing is logged. Each call is wrapped on its own,
     * so a failed PV call does not stop the DV call.
     */
    override fun initData() {
        when (param) {
            LOGIN_OR_REGISTER -> {
                if (mLoginType.isNullOrEmpty()) {
                    try {
                        val map: MutableMap<String, Any> = ArrayMap()
                        map["time"] = System.currentTimeMillis()
                        LKDataManager.traceEvent("other", "PV", "SMSLoginPage_Set_Password", map, this)
                    } catch (e: Exception) {
                    }

                    try {
                        val map: MutableMap<String, Any> = ArrayMap()
                        map["time"] = System.currentTimeMillis()
                        LKDataManager.traceEvent("other", "DV", "SMSLoginPage_Set_Password", map, this)
                    } catch (e: Exception) {
                    }

                } else if (mLoginType == "register") {
                    try {
                        val map: MutableMap<String, Any> = ArrayMap()
                        map["time"] = System.currentTimeMillis()
                        LKDataManager.traceEvent("other", "PV", "SMSRegisteredPage_Set_Password", map, this)
                    } catch (e: Exception) {
                    }

                    try {
                        val map: MutableMap<String, Any> = ArrayMap()
                        map["time"] = System.currentTimeMillis()
                        LKDataManager.traceEvent("other", "DV", "SMSRegisteredPage_Set_Password", map, this)
                    } catch (e: Exception) {
                    }

                }
            }
            AFTER_LOGIN -> {

            }

            RESET ->{
                try {
                    /**
                     * 互动页ForgotPasswordPage
                     */
                    val map: MutableMap<String, Any> = ArrayMap()
                    map["time"] = System.currentTimeMillis()
                    LKDataManager.traceEvent("other", "PV", "Forgot_PasswordPage_Set_Password", map, this)
                } catch (e: Exception) {
                }

                try {
                    /**
                     * 停留ForgotPasswordPage
                     */
                    val map: MutableMap<String, Any> = ArrayMap()
                    map["time"] = System.currentTimeMillis()
                    LKDataManager.traceEvent("other", "DV", "Forgot_PasswordPage_Set_Password", map, this)
                } catch (e: Exception) {

                }

            }

        }
    }

    /**
     * Moves the submit button with the soft keyboard. A height of 0 means the keyboard closed, and
     * the button slides back; any other height slides it by getSubmitMoveHeight. Events are
     * ignored while the page is not visible or the binding is gone.
     */
    private fun registeKeybord() {
        KeyboardUtils.registerSoftInputChangedListener(mActivity, null) { height ->
            if (!isVisible) {
                return@registerSoftInputChangedListener
            }
            if (mBinding == null) {
                return@registerSoftInputChangedListener
            }
            if (height == 0) {
                downViews()
            } else {
                upViews()
            }
        }
    }


    /**
     * Animates submit back to its laid-out position over 200 ms.
     */
    fun downViews() {
        if (mBinding == null) return
        mBinding?.submit?.let { AnimationUtils.translatey(it, 0f, 200) }
    }


    /**
     * Returns the y shift that puts submit 15 dp above the keyboard. With the system keyboard, it
     * is the visible frame's bottom minus the sum of the button's window top, its height and 15
     * dp. For example, a frame bottom of 1200, a top of 1300, a height of 100 and 15 dp as 45 px
     * give 1200 − 1445 = −245, which moves the button up 245 px.
     */
    fun getSubmitMoveHeight(
        systemKeyBoard: Boolean = true,
        secureKeyBoardHeight: Int = 0
    ): Float {
        return if (systemKeyBoard) {
            val rect = Rect()
            mActivity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
            val h2 = rect.bottom
            val location = IntArray(2)
            mBinding?.submit?.getLocationInWindow(location)
            val h1 = location[1] + mBinding?.submit!!.height + UIUtil.dip2px(context, 15.0)
            val diff = h2 - h1
            obj2Float(diff)
        } else {
            // For the secure keyboard, the result is the negative of keyboard height plus 15 dp
            // minus the space below the button inside the root. For example, keyboard 600, 45 px,
            // root 1800, top 1500 and height 100 leave 200 px below the button, so the result is
            // −(645 − 200) = −445.
            var diff =
                secureKeyBoardHeight + UIUtil.dip2px(context, 15.0) - (mBinding?.root!!.height - mBinding?.submit!!.height - (mBinding?.submit?.top
                    ?: 0))
            val h = mBinding?.submit?.bottom ?: 0
            val rect = Rect()
            mActivity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
            val h2 = rect.bottom
            val location = IntArray(2)
            mBinding?.submit?.getLocationInWindow(location)
            val h1 = location[1] + mBinding?.submit!!.height + UIUtil.dip2px(context, 15.0)
            val diff2 = h2 - h1
            (0 - diff).toFloat()
        }
    }

    private fun checkPsw() {
    }

    /**
     * The default argument is measured for the system keyboard at call time. A caller using the
     * secure keyboard can pass getSubmitMoveHeight(false, height) instead.
     */
    fun upViews(subMitMoveHeight: Float = getSubmitMoveHeight()) {
        mBinding?.submit?.let {
            AnimationUtils.translatey(it, subMitMoveHeight, 200)
        }
    }

    /**
     * Sets the three rule icons for the first field. With empty text all three go back to the
     * neutral icon and the method returns. Otherwise each icon shows pass or fail for pswValidate,
     * pswValidateOne and pswValidateTwo, in that order.
     */
    private fun checkPsw1() {
        mBinding?.apply {
            val pwd1 = psw1.editText.text.toString()
            if (pwd1.isEmpty()) {
                tipsTv1?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.login_new_psw_check_normal,
                    0,
                    0,
                    0
                )
                tipsTv2?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.login_new_psw_check_normal,
                    0,
                    0,
                    0
                )
                tipsTv3?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.login_new_psw_check_normal,
                    0,
                    0,
                    0
                )
                return
            }
            val pswValidate = ValidateUtils.pswValidate(pwd1)
            tipsTv1?.setCompoundDrawablesWithIntrinsicBounds(
                if (pswValidate)
                    R.drawable.login_new_psw_check_succ
                else
                    R.drawable.login_new_psw_check_fail,
                0,
                0,
                0
            )

            val pswValidateOne = ValidateUtils.pswValidateOne(pwd1)
            tipsTv2?.setCompoundDrawablesWithIntrinsicBounds(
                if (pswValidateOne)
                    R.drawable.login_new_psw_check_succ
                else
                    R.drawable.login_new_psw_check_fail,
                0,
                0,
                0
            )
            val pswValidateTwo = ValidateUtils.pswValidateTwo(pwd1)
            tipsTv3?.setCompoundDrawablesWithIntrinsicBounds(
                if (pswValidateTwo)
                    R.drawable.login_new_psw_check_succ
                else
                    R.drawable.login_new_psw_check_fail,
                0,
                0,
                0
            )
        }
    }

    /**
     * Sets only the match icon: neutral for an empty confirmation, pass when it equals the first
     * field exactly, and fail otherwise. Changes to the first field must therefore call this too,
     * to keep the icon current.
     */
    private fun checkPsw2() {
        mBinding?.apply {
            val pwd = psw2.editText.text.toString()
            if (pwd.isEmpty()) {
                tipsTv5?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.login_new_psw_check_normal,
                    0,
                    0,
                    0
                )
                return
            }
            val pwd1 = psw1.editText.text.toString()
            tipsTv5?.setCompoundDrawablesWithIntrinsicBounds(
                if (pwd == pwd1) R.drawable.login_new_psw_check_succ
                else R.drawable.login_new_psw_check_fail,
                0,
                0,
                0
            )
        }
    }

    /**
     * Enables submit only when both fields are non-empty and equal and the first field passes all
     * three rules. The second field needs no separate rule check, because it must equal the first.
     */
    private fun checkSubmit() {
        val pwd1 = mBinding?.psw1?.editText?.text.toString()
        val pwd2 = mBinding?.psw2?.editText?.text.toString()
        mBinding?.submit?.isEnabled = (
                pwd1.isNotEmpty() && pwd2.isNotEmpty() &&
                        pwd1 == pwd2 && ValidateUtils.pswValidate(pwd1)
                        && ValidateUtils.pswValidateOne(pwd1) &&
                        ValidateUtils.pswValidateTwo(pwd1)
                )
    }

    /**
     * Text in the field shows at 18 sp in the bold font. An empty field uses 14 sp and the default
     * typeface.
     */
    fun changeEditTextStyle(edt: EditText?) {
        edt?.apply {
            if (text.isNotEmpty()) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                typeface = dinBoldTypeface
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                typeface = Typeface.DEFAULT
            }

        }
    }

    /**
     * Values of param, matched by string equality in the when blocks, so a caller must pass one of
     * them exactly. AFTER_SET_PHONE gets the same view setup as AFTER_LOGIN but logs no events.
     */
    companion object {
        const val RESET = "reset"  //重置
        const val LOGIN_OR_REGISTER = "LOGIN_OR_REGISTER"  //登录或注册
        const val AFTER_LOGIN = "AfterLogin" //登录后
        const val AFTER_SET_PHONE = "AfterSetPhone" //设置手机号后
    }
}
