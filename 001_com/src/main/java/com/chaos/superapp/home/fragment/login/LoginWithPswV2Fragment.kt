/*
 * Drives a phone-and-password login screen. initListener wires the phone and password fields so
 * submit is enabled only for a phone that passes the length check and a non-empty password. On
 * submit the number is normalised, a security token is fetched, and loginWithPswNew is called on
 * the view model. The observers in initViewObservable handle that call's failure, error and
 * success results; success stores the last login name and then hands off to
 * FuncUtils.loginSuccessEvent. The country code in prefix is shared by every validation and by the
 * submit path, and the four route fields are forwarded to the SMS-login route and the success
 * handler.
 */
package com.chaos.superapp.home.fragment.login

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.PopupCommonNewView
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginWithPswVTwoFragmentBinding
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPhone
import com.facebook.login.LoginManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.KeyboardUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus

/**
 * 密码登录V2
 */

@NBSInstrumented
class LoginWithPswV2Fragment :
    BaseMvvmFragment<LoginWithPswVTwoFragmentBinding, LoginViewModel>() {

    /**
     * Route argument, forwarded unchanged to the SMS-login page when the password-failure dialog
     * is confirmed.
     */
    @JvmField
    var businessLine: String? = ""

    /**
     * Route phone number; in initView it overrides the saved account number when it is longer than
     * one character.
     */
    @JvmField
    var mPhone: String? = ""

    /**
     * Route target, passed to both the SMS-login page and loginSuccessEvent.
     */
    @JvmField
    var mSkipPath: String? = ""

    /**
     * Route bundle, forwarded with mSkipPath; the injector replaces this default with null when
     * the argument is absent.
     */
    @JvmField
    var loginBundle: Bundle? = Bundle()

    /**
     * Country calling code used in front of the typed number; replaced by the saved zone or the
     * zone picker, and trimmed each time it is set.
     */
    @JvmField
    var prefix = "855"

    /**
     * Full formatted number set on submit and later read by the success observer, which rewrites
     * it before saving it as the last login name.
     */
    var inputPhoneNo = ""

    /**
     * Loaded from assets in initView and applied by changeEditTextStyle to fields that have
     * content.
     */
    private var dinBoldTypeface: Typeface? = null
    private var dinMediumTypeface: Typeface? = null
    /**
     * Set to true only in onSupportVisible, when the remote value popup_policy_switch is empty;
     * nothing shown resets it, and it gates showConfirmPop and the policy check in the submit
     * handler.
     */
    var popUpSwitch = false
    /**
     * Every observer calls clearStatus first, so the loading state ends whether the login failed,
     * errored or succeeded.
     */
    override fun initViewObservable() {
        // 登录密码错误，接口提示
        mViewModel.getShowLoginWithPswFail().observe(this, Observer {
            clearStatus()
            // Only a non-empty message opens the dialog. The callback is set through the class
            // name, not on the instance built below.
            if (it.isNotEmpty()) {
                PopupCommonNewView.callBack = (object :
                    PopupCommonNewView.CallBack {
                    // Confirm opens SMS login with the raw phone text as typed (no prefix added)
                    // plus the routing extras.
                    override fun sure() {
                        RouterUtil.navigateTo(
                            mRouter.build("/home/login_with_sms_new")
                                .withString("phone_param", mBinding?.phone?.text?.toString())
                                .withString("login_skip_path", mSkipPath)
                                .withBundle("login_bundle", loginBundle)
                                .withString("businessLine", businessLine)
                        )
                    }

                    override fun cancel() {
                    }
                })

                // The popup is built on the top activity; if the fragment's context is null,
                // asCustom receives null.
                XPopup.Builder(ActivityUtils.getTopActivity() as Context)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        context?.let { it1 ->
                            PopupCommonNewView(
                                it1, null, it,
                                it1.resources.getString(R.string.login_new_login_fail_sure),
                                it1.resources.getString(R.string.Cancel),
                            )
                        }
                    )
                    .show()
            }
        })
        // Any error message is shown in a single-button confirm dialog with empty title and cancel
        // text.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.confirm),
                {},
                {},
                true
            ).show()
        })
        mViewModel?.loginWithPswSuc?.observe(this, Observer { result ->
            clearStatus()
            // Only true counts as success; false or null does nothing beyond clearStatus.
            if (result == true) {
                LKDataManager.login("10", this)
                TopSnackUtil.showWarningTopSnack(
                    mBinding?.pswInputEdt,
                    getString(R.string.login_suc),
                    36
                )

                // Removes a doubled zero after the country code, e.g. "85500123" becomes "8550123"
                // and "8600123" becomes "860123"; because startsWith matched, the first occurrence
                // that replaceFirst changes is the prefix itself.
                if (this.inputPhoneNo.startsWith("85500", false)) {
                    this.inputPhoneNo = this.inputPhoneNo.replaceFirst("85500", "8550", false)
                } else if (this.inputPhoneNo.startsWith("8600", false)) {
                    this.inputPhoneNo = this.inputPhoneNo.replaceFirst("8600", "860", false)
                }
                GlobalVarUtils.setLastLoginName(this.inputPhoneNo)
                GlobalVarUtils.setLastLoginType("1")
                // 记录免密登录时间
                GlobalVarUtils.setEnablePasswordlessTime(System.currentTimeMillis())
                // The event and the hand-off run 300 ms later on the submit view's queue; if the
                // binding or submit view is null, neither runs.
                mBinding?.submit?.postDelayed({
                    EventBus.getDefault().post(ReloginEvent(""))
                    FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
                }, 300)
            }
        })

    }

    override fun onBindLayout(): Int = R.layout.login_with_psw_v_two_fragment

    /**
     * Recolours the status bar, registers the soft-keyboard listener, then may show the
     * user-policy popup.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()
        registeKeybord()

        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "") {
            popUpSwitch = true
        }
        // The channel comes from the TD_CHANNEL_ID entry in the app's manifest meta-data.
        val appInfo = BaseApplication.getMInstance().packageManager.getApplicationInfo(
            BaseApplication.getMInstance().packageName,
            PackageManager.GET_META_DATA
        )
        val channel = appInfo.metaData.getString("TD_CHANNEL_ID")
        // Because && binds tighter than ||, this holds when POPUP_USER is null or empty and the
        // channel equals any one of the four listed IDs.
        if (GlobalVarUtils.getPOPUP_USER()
                .isNullOrEmpty() && channel == "YingYongBao" || GlobalVarUtils.getPOPUP_USER()
                .isNullOrEmpty() && channel == "" || GlobalVarUtils.getPOPUP_USER()
                .isNullOrEmpty() && channel == "Vivo" || GlobalVarUtils.getPOPUP_USER()
                .isNullOrEmpty() && channel == "Test"
        ) {
            // Avoids opening a second popup while the previous one is still showing.
            if (confirmPop != null && confirmPop!!.isShown) {
                return
            } else {
                showConfirmPop()
            }
        }
    }

    /**
     * Does nothing unless popUpSwitch is set; keeps the popup in confirmPop so onSupportVisible
     * can check whether it is already shown.
     */
    fun showConfirmPop() {
        if (!popUpSwitch) return
        confirmPop = XPopup.Builder(ActivityUtils.getTopActivity() as Context)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(PopupUserPolicyNewView(context!!))
            .show()
    }

    override fun initView() {
        // When the remote value fb_loginOut_switch is empty, any Facebook login session is logged
        // out before the screen is built.
        if (FirebaseHelper.getInstance()
                .getValue("fb_loginOut_switch")
                .asString() == ""
        ) {
            LoginManager.getInstance().logOut()
        }

        dinBoldTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Bold.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
        mBinding?.prefixBtn?.typeface = dinMediumTypeface
        //用户协议
        val stringUser = context?.resources?.getString(R.string.login_new_user_user_agree)
        //隐私政策
        val stringPrivacy = context?.resources?.getString(R.string.login_new_user_privacy_policy)
        // login_tip01 is formatted with the agreement and privacy labels, and the spans below are
        // placed on those labels inside the result.
        val des1 = context?.resources?.getString(R.string.login_tip01)?.format(stringUser, stringPrivacy)
        val spannableString = SpannableString(des1)
        //用户协议click
        val clickSpanUser: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString(
                            "webUrl",
                            Constans.h5BaseUrl() + "super/app/user/v1/legal-policies",
                        )
                )
            }

            // Sets the link colour and removes the default underline that ClickableSpan draws.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("")
                ds.isUnderlineText = false
            }
        }
        //隐私政策click
        val clickSpanPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView").withString(
                        "webUrl",
                        Constans.h5BaseUrl() + "super/app/user/v1/legal-policies"
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("")
                ds.isUnderlineText = false
            }
        }


        val userLenth = stringUser?.length ?: 0
        // The span starts at the length of the text before the label's first occurrence; e.g. for
        // "Agree to Terms and Privacy" and label "Terms", split yields "Agree to " so start is 9
        // and end is 14.
        var startIndex = des1?.split(stringUser ?: "")?.get(0)?.length ?: 0
        var endIndex = startIndex + userLenth
        spannableString.setSpan(
            ForegroundColorSpan(AppUtils.parseColor("")),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickSpanUser, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val privacyLenth = stringPrivacy?.length ?: 0
        // The privacy span is located the same way, using the text before the privacy label's
        // first occurrence.
        startIndex = des1?.split(stringPrivacy ?: "")?.get(0)?.length ?: 0
        endIndex = startIndex + privacyLenth
        spannableString.setSpan(
            ForegroundColorSpan(AppUtils.parseColor("")),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickSpanPrivacy, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding?.agreement1?.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        mBinding?.agreement1?.movementMethod = LinkMovementMethod.getInstance()

        // Height-to-width ratio; below 1.34 (e.g. 1280 / 1024 = 1.25) the input block's top margin
        // is reduced to 5 dp.
        var heightRate: Float = (ScreenUtils.getScreenHeight(context) * 1f) / ScreenUtils.getScreenWidth(context)
        if (heightRate < 1.34f) {
            val params = mBinding?.inputLayout?.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ScreenUtils.dip2px(context, 5f)
            mBinding?.inputLayout?.layoutParams = params
        }

        clearStatus()
        // Pre-fills the saved account number only when it is longer than one character; mPhone is
        // applied afterwards and so takes precedence.
        if (GlobalVarUtils.getAccountNo().isNotEmpty() && GlobalVarUtils.getAccountNo().length > 1) {
            mBinding?.phone?.setText(GlobalVarUtils.getAccountNo())
        }
        // Routes the password field to the secure keyboard with an English layout; password mode
        // is switched on 300 ms later through a post on that field.
        setSecureKeyBoardEdt(mBinding?.pswInputEdt?.editText)
        initKeyBoard(KeyboardType.ENGLISH)
        getSecureKeyBoardEdt()?.postDelayed({ mBinding?.pswInputEdt?.setPswMode(getSecureKeyBoardEdt(), false) }, 300)
        if (!mPhone.isNullOrEmpty() && mPhone!!.length > 1) {
            mBinding?.phone?.setText(mPhone)
        }
        // Applies the filled or empty style to both fields so pre-filled text gets the bold font
        // straight away.
        changeEditTextStyle(mBinding?.phone)
        changeEditTextStyle(mBinding?.pswInputEdt?.editText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The policy popup condition requires POPUP_USER to be null or empty; leaving the view
        // stores an empty string here.
        GlobalVarUtils.setPOPUP_USER("")
        KeyboardUtils.removeLayoutChangeListener(mView.rootView, null)
    }

    override fun initListener() {
        super.initListener()
        // Close and switch-to-account both hide the keyboard and pop this fragment; the switch
        // also records a trace event, and any exception from tracing is ignored.
        mBinding?.closeIv?.setOnClickListener {
            hideSoftInput()
            pop()
        }
        mBinding?.tvChangeToAccount?.setOnClickListener {
            try {
                LKDataManager.traceEvent(
                    "click",
                    "@click",
                    "PasswordLoginPageSwitchAccountClick",
                    ArrayMap(),
                    this
                )
            } catch (e: Exception) {
            }
            hideSoftInput()
            pop()
        }
        mBinding?.forgetPswTv?.setOnClickListener {
            // Builds prefix plus number with one leading zero removed, e.g. "855" and "012345678"
            // give "85512345678", then passes it through formatPhone before saving and routing.
            var phone = formatPhone(prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim()))
            //存入手机号
            if (phone.startsWith("855", false)) {
                val accountNo = phone.substring(3)
                GlobalVarUtils.setAccountNo(accountNo)
            } else if (phone.startsWith("86", false)) {
                val accountNo = phone.substring(2)
                GlobalVarUtils.setAccountNo(accountNo)
            }
            RouterUtil.navigateTo(
                mRouter.build("/home/forget_psw_new")
                    .withString("fragment_param", "reset")
                    .withString("phone_param", phone)
            )
            try {
                LKDataManager.traceEvent(
                    "click",
                    "@click",
                    "PasswordLoginPage_Forgot_Password_click",
                    ArrayMap(),
                    this
                )
            } catch (e: Exception) {
            }
        }

        // Hiding the secure keyboard calls downViews; showing it does nothing.
        setISecurity(object : BaseFragment.ISecurity {
            override fun onShow(keyBoardHeight: Int) {
            }

            override fun onHide() {
                downViews()
            }
        })

        // An empty saved zone keeps the default "855" and shows the prefix_kh label; otherwise the
        // zone becomes both the label and prefix.
        mBinding?.prefixBtn?.let {
            var zone = GlobalVarUtils.getZone()
            if (zone == "") {
                it.text = it.context.getString(R.string.prefix_kh)
            } else {
                it.text = zone
                prefix = zone.trim()
            }
            // The Cambodia flag is used for an empty zone or any zone containing "855", and the
            // China flag for every other zone.
            it.setCompoundDrawablesWithIntrinsicBounds(
                if (zone == "" || zone.contains("855", false)) {
                    R.drawable.switch_lang_cambodia_icon
                } else {
                    R.drawable.switch_lang_china_icon
                }
                , 0, 0, 0
            )
            prefix = prefix.trim()
            // Each click opens the bottom zone picker; a selection updates the label, flag,
            // prefix, the phone length limit and the submit state.
            it.clicks().subscribe { _ ->
                val view = it
                XPopup.Builder(it.context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        ZoomSelectBottomPopNewView(
                            it.context!!,
                            OnSelectListener { _, text ->
                                view.setText(text)
                                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                                    if (text == "" || text.contains("855", false)) {
                                        R.drawable.switch_lang_cambodia_icon
                                    } else {
                                        R.drawable.switch_lang_china_icon
                                    }
                                    , 0, 0, 0
                                )
                                prefix = text.trim()
                                // The maximum phone length depends on the prefix, so the filter is
                                // rebuilt whenever the prefix changes.
                                mBinding?.phone?.filters =
                                    arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
                                mBinding?.submit?.run {
                                    // Unlike the text watchers, this uses phoneValidate on prefix
                                    // plus the raw phone text, with no leading zero removed.
                                    isEnabled =
                                        ValidateUtils.phoneValidate(prefix + mBinding?.phone?.text)
                                                && mBinding?.pswInputEdt?.editText?.text.toString()
                                            .trim().isNotEmpty()
                                }

                            })
                    ).show()
            }
        }
        mBinding?.phone?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
        mBinding?.phone?.run {
            //RxTextView.textChanges
            textChanges()
                .subscribe(
                    {
                        // The length filter is reapplied on every change, using the current
                        // prefix.
                        mBinding?.phone?.run {
                            filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    ValidateUtils.phoneMaxLenght(prefix)
                                )
                            )
                        }
                        // The clear button is visible only while the trimmed phone text is
                        // non-empty.
                        if (it.toString().trim().isEmpty()) {
                            mBinding?.clear?.visibility = View.GONE
                        } else {
                            mBinding?.clear?.visibility = View.VISIBLE
                        }
                        Log.d("textChanges", "prefix:${prefix}")
                        mBinding?.submit?.run {
                            // RxBinding's textChanges also emits the current text on subscribe, so
                            // the submit state is computed once before any typing.
                            isEnabled = ValidateUtils.phoneLengthValidate(prefix + it) &&
                                    mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty()
                        }
                        changeEditTextStyle(mBinding?.phone)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        }
        //图标
        mBinding?.pswInputEdt?.img1?.setPadding(0, ScreenUtils.dip2px(context, 4f), ScreenUtils.dip2px(context, 8f), 0)
        // Both password-field icons are limited to 24 dp, get extra top padding and lose their
        // left margin.
        mBinding?.pswInputEdt?.img1?.maxWidth = ScreenUtils.dip2px(context, 24f)
        mBinding?.pswInputEdt?.img1?.maxHeight = ScreenUtils.dip2px(context, 24f)
        var params = mBinding?.pswInputEdt?.img1?.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = 0
        mBinding?.pswInputEdt?.img1?.layoutParams = params
        mBinding?.pswInputEdt?.img2?.setPadding(
            0,
            ScreenUtils.dip2px(context, 4f),
            0,
            0
        )
        mBinding?.pswInputEdt?.img2?.maxWidth = ScreenUtils.dip2px(context, 24f)
        mBinding?.pswInputEdt?.img2?.maxHeight = ScreenUtils.dip2px(context, 24f)
        params = mBinding?.pswInputEdt?.img2?.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = 0
        mBinding?.pswInputEdt?.img2?.layoutParams = params
        // Recomputes the submit state on each password edit, using the trimmed phone text; any
        // exception in the update is ignored.
        mBinding?.pswInputEdt?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    mBinding?.submit?.run {
                        isEnabled = ValidateUtils.phoneLengthValidate(prefix + mBinding?.phone?.text.toString().trim()) &&
                                mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty()
                    }

                    changeEditTextStyle(mBinding?.pswInputEdt?.editText)
                } catch (e: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        mBinding?.pswInputEdt?.editText?.setSingleLine(true)
        // Losing focus on the password field closes the secure keyboard.
        mBinding?.pswInputEdt?.editText?.setOnFocusChangeListener { _, focus ->
            if (!focus) {
                closeKeyBoard()
            }
        }
        // On focus the clear button appears only if the field has text; losing focus always hides
        // it.
        mBinding?.phone?.run {
            focusChanges()
                .subscribe {
                    if (it) {
                        if (mBinding?.phone?.text.toString().trim().isNotEmpty()) {
                            mBinding?.clear?.visibility = View.VISIBLE
                        }
                    } else {
                        mBinding?.clear?.visibility = View.GONE
                    }
                }
        }
        mBinding?.clear?.clicks()?.subscribe {
            mBinding?.phone?.setText("")
        }

        // Order on submit: trace, policy gate, hide keyboard, validate, format, save account
        // number, set inputPhoneNo, show loading, fetch token, log in.
        mBinding?.submit?.run {
            clicks()
                .subscribe {
                    try {
                        LKDataManager.traceEvent(
                            "click",
                            "@click",
                            "PasswordLoginPageLoginClick",
                            ArrayMap(),
                            this@LoginWithPswV2Fragment
                        )
                    } catch (e: Exception) {
                    }
                    // For the four listed channels with an empty POPUP_USER, the click only opens
                    // the policy popup and stops; the login is not sent until a later click passes
                    // this gate.
                    if(popUpSwitch){
                        val appInfo =
                            BaseApplication.getMInstance().packageManager.getApplicationInfo(
                                BaseApplication.getMInstance().packageName,
                                PackageManager.GET_META_DATA
                            )
                        val channel = appInfo.metaData.getString("TD_CHANNEL_ID")
                        if (GlobalVarUtils.getPOPUP_USER()
                                .isNullOrEmpty() && channel == "YingYongBao"
                        ) {
                            showConfirmPop()
                            return@subscribe
                        }
                        if (GlobalVarUtils.getPOPUP_USER().isNullOrEmpty() && channel == "") {
                            showConfirmPop()
                            return@subscribe
                        }
                        if (GlobalVarUtils.getPOPUP_USER().isNullOrEmpty() && channel == "Vivo") {
                            showConfirmPop()
                            return@subscribe
                        }
                        if (GlobalVarUtils.getPOPUP_USER().isNullOrEmpty() && channel == "Test") {
                            showConfirmPop()
                            return@subscribe
                        }
                    }
                    hideSoftInput()
                    //用以登录接口，把前缀带回
                    var phone = prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim())
                    // An invalid number shows a snack and returns before the loading view is
                    // shown.
                    if (!ValidateUtils.phoneValidate(phone)) {
                        TopSnackUtil.showTopSnack(
                            mBinding?.submit,
                            getString(R.string.phone_error)
                        )
                        return@subscribe
                    }
                    phone = formatPhone(phone)
                    //存入手机号
                    if (phone.startsWith("855", false)) {
                        val accountNo = phone.substring(3)
                        GlobalVarUtils.setAccountNo(accountNo)
                    } else if (phone.startsWith("86", false)) {
                        val accountNo = phone.substring(2)
                        GlobalVarUtils.setAccountNo(accountNo)
                    }
                    // Stored for the success observer, which turns it into the saved last login
                    // name.
                    inputPhoneNo = phone
                    showLoadingView(null)
                    //种子传递
                    WatchManUtil.getToken(this@LoginWithPswV2Fragment.context, object : WatchManUtil.GetTokenCallback {
                        override fun onResult(errcode: Int, errmsg: String?, token: String?) {
                            if (!token.isNullOrEmpty()) {
                                RpcService.getInstance().secToken(token)
                            }
                            mViewModel?.loginWithPswNew(
                                inputPhoneNo,
                                mBinding?.pswInputEdt?.editText?.text.toString()
                            )
                        }
                    })
                }
        }
    }

    /**
     * Holds the most recent policy popup so a second one is not opened while it is shown.
     */
    var confirmPop: BasePopupView? = null

    /**
     * Returns early when the binding is null and does nothing else.
     */
    fun downViews() {
        if (mBinding == null) {
            return
        }
    }

    /**
     * Returns 0 for any arguments; upViews uses it as its default.
     */
    fun getSubmitMoveHeight(systemKeyBoard: Boolean = true, secureKeyBoardHeight: Int = 0): Float {
        return 0f
    }

    fun upViews(subMitMoveHeight: Float = getSubmitMoveHeight()) {
        if (mBinding == null) {
            return
        }
    }

    /**
     * Removes at most one leading zero, e.g. "0012" becomes "012".
     */
    private fun trimPhoneNum(phone: String): String {
        var phone = phone
        if (phone.startsWith("0", false)) {
            phone = phone.substring(1)
        }

        return phone
    }

    /**
     * Keyboard events are ignored while the fragment is not visible; a reported height of 0 calls
     * downViews when the binding exists.
     */
    private fun registeKeybord() {
        KeyboardUtils.registerSoftInputChangedListener(
            mActivity,
            null
        ) { height ->
            if (!isVisible) {
                return@registerSoftInputChangedListener
            }
            if (mBinding != null && height == 0) {
                downViews()
            }
        }
    }

    /**
     * Becoming invisible closes the secure keyboard.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        closeKeyBoard()
    }

    /**
     * Records a page-view event with the current time; any exception from tracing is ignored.
     */
    override fun initData() {
        try {
            val property = ArrayMap<String, Any>()
            property["time"] = System.currentTimeMillis()
            LKDataManager.traceEvent(
                "other",
                "PasswordLoginPageView",
                "PasswordLoginPageView",
                property,
                this
            )
        } catch (e: Exception) {
        }
    }


    /**
     * Called on each text change and from initView, so a field's size and font follow whether it
     * currently has text.
     */
    private fun changeEditTextStyle(edt: EditText?) {
        edt?.run {
            if (this.text.isNotEmpty()) {
                //设置字体为 DIN-Bold 18sp
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                this.typeface = dinBoldTypeface
            } else {
                //设置字体为 default 14sp
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                this.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Swipe-back and the simple title bar are both disabled for this screen.
     */
    override fun enableSwipeBack(): Boolean = false
    override fun enableSimplebar(): Boolean = false
}
