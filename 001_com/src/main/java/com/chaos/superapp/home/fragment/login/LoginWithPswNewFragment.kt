/*
 * Builds a phone-and-password login screen and hands the typed credentials, third-party sign-in
 * requests and policy consent to LoginViewModel, LoginHelper and routing helpers. initView and
 * initListener run during setup: they wire the views, the Rx click and text streams and the secure
 * password keyboard. initViewObservable turns the view model's failure, error and success LiveData
 * into dialogs or navigation. The shared fields prefix, mIsCheckPri and popUpSwitch are written by
 * lifecycle callbacks and listeners and read again when the user taps submit. Activity results
 * reach mLoginHelper by two routes, onActivityResult and an EventBus ActivityResultEvent.
 */
package com.chaos.superapp.home.fragment.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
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
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.PopupCommonNewView
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginWithPswNewFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPhone
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.KeyboardUtils

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  密码登录
 */
class LoginWithPswNewFragment : BaseMvvmFragment<LoginWithPswNewFragmentBinding, LoginViewModel>() {

    /**
     * Holds the policy consent popup once showConfirmPop has built it and stays null before that;
     * onSupportVisible reads isShown on it so the popup is not stacked twice.
     */
    var confirmPop: BasePopupView? = null

    private var dinBoldTypeface: Typeface? = null
    private var dinMediumTypeface: Typeface? = null

    /**
     * When it equals "TinhNow", each third-party login tap and each valid submit also calls
     * StatisticsUtils.onClickAction.
     */
    @JvmField
    var businessLine: String = ""

    @JvmField
    var mPhone: String = ""

    /**
     * mSkipPath and loginBundle are passed to FuncUtils.loginSuccessEvent after a successful login
     * and forwarded unchanged to the SMS login route.
     */
    @JvmField
    var mSkipPath: String = ""

    @JvmField
    var loginBundle: Bundle = Bundle()

    var isUploadLoginMD: Boolean = false

    var wechatCode = ""
    private var mLoginHelper: LoginHelper? = null
    /**
     * Country calling code that is put in front of the typed number for validation, the length
     * filter and formatting; it is replaced by GlobalVarUtils.zone in initListener when that zone
     * is set.
     */
    @JvmField
    var prefix = "855"
    /**
     * Set on submit to the formatted full number before the token request starts, so it holds the
     * number the current login attempt uses.
     */
    var inputPhoneNo = ""
    /**
     * Policy checkbox state, which every login path checks first; initView forces it to true when
     * no checkbox is needed, so those checks then always pass.
     */
    var mIsCheckPri = false

    /**
     * Stays false unless onSupportVisible finds the "popup_policy_switch" remote value empty;
     * showConfirmPop returns early while it is false.
     */
    var popUpSwitch = false
    /**
     * Each of the three observers calls clearStatus first, so whatever the outcome the screen is
     * reset before a dialog, snackbar or navigation follows.
     */
    override fun initViewObservable() {
        mViewModel.getShowLoginWithPswFail().observe(this as LifecycleOwner, Observer {

            clearStatus()

            // An empty failure message shows nothing; otherwise a two-button popup shows the
            // message, with SmsLoginPopupCallBack set as the shared static callback before the
            // popup is built.
            if (it.isNotEmpty()) {
                PopupCommonNewView.callBack = SmsLoginPopupCallBack(this)
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        context?.let { ctx ->
                            PopupCommonNewView(
                                ctx, null, it,
                                ctx.resources.getString(R.string.login_new_login_fail_sure),
                                ctx.resources.getString(R.string.Cancel)
                            )
                        }
                    )
                    .show()
            }
        })

        // Server error text goes into a single confirm dialog whose button actions do nothing, so
        // the user stays on this screen.
        mViewModel.errorInfo?.observe(this as LifecycleOwner, Observer {

            clearStatus()

            getCommonConfirmDialog(
                this,
                mActivity,
                "",
                it,
                "",
                getString(R.string.confirm),
                {

                },
                {

                },
                true).show()
        })

        // Only a true value counts as success; a false emission only runs clearStatus.
        mViewModel?.loginWithPswSuc?.observe(this as LifecycleOwner, Observer {

            clearStatus()

            if (it) {
                //埋点
                LKDataManager.login("10", this as Fragment)
                // The success snackbar shows at once, and the relogin broadcast and navigation
                // wait 300 ms on the submit button's handler so the snackbar can appear before the
                // screen changes.
                TopSnackUtil.showWarningTopSnack(
                    mBinding?.pswInputEdt, getString(R.string.login_suc),
                    36
                )
                mBinding?.submit?.postDelayed({
                    EventBus.getDefault().post(ReloginEvent(""))
                    FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
                }, 300)
            }
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.login_with_psw_new_fragment
    }

    /**
     * 显示View
     */
    override fun onSupportVisible() {
        // Each time the fragment becomes visible the status bar colour is reset and the
        // soft-keyboard listener is registered again, because onSupportInvisible and onDestroyView
        // undo keyboard state.
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()
        registeKeybord()

        //切换开关
        if (FirebaseHelper.getInstance().getValue("popup_policy_switch")
                .asString().isEmpty()
        ) {
            // Re-evaluated on every visible call, so the switch can turn on later but nothing here
            // ever turns it back off.
            popUpSwitch = true
        }

        // Since && binds tighter than ||, this reads as (no general consent yet and the SDK asks
        // for the popup) or (no Oppo consent yet and the channel is Oppo).
        if (GlobalVarUtils.POPUP_USER.isEmpty() && SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)
            || (GlobalVarUtils.POPUP_USER_OPPO.isEmpty() && SdkUtil.channelName(BaseApplication.mInstance) == "Oppo")
        ) {
            // Opens the popup only when none exists yet or the existing one is hidden, so
            // returning to the screen does not open a second copy.
            if ((confirmPop == null) || (confirmPop != null && !confirmPop!!.isShown)) {
                showConfirmPop()
            }
        }
    }

    /**
     * 登录授权弹窗
     */
    fun showConfirmPop() {
        // Both onSupportVisible and the submit button call this; with the switch off they silently
        // skip the popup.
        if (!popUpSwitch) return
        confirmPop = XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(PopupUserPolicyNewView(context!!, ShowConfirmPopListener()))
            .show()
    }

    override fun initView() {

        // When the SDK requires an explicit checkbox, each tap flips mIsCheckPri and swaps the
        // icon between its selected and unselected drawables.
        if (SdkUtil.loginNeedShowCheckPolicy(BaseApplication.mInstance)) {
            mBinding?.checkedIv?.visibility = View.VISIBLE
            mBinding?.checkedIv?.setOnClickListener {
                mIsCheckPri = !mIsCheckPri
                mBinding?.checkedIv?.setImageResource(if (mIsCheckPri) R.drawable.cash_selected_icon else R.drawable.cash_select_icon)
            }
        } else {
            mIsCheckPri = true
        }

        //fb 切换账号
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString().isEmpty()) {
            // Logs out any cached Facebook session when the remote switch is empty, so the next
            // Facebook login can pick a different account.
            LoginManager.getInstance().logOut()
        }

        //DIN-Bold.otf自定义字体
        dinBoldTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Bold.otf")
        // The bold face is kept in a field for changeEditTextStyle; the medium face is only used
        // for the country code button.
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
        mBinding?.prefixBtn?.typeface = dinMediumTypeface

        val userTerm = context?.resources?.getString(R.string.login_new_user_user_agree)
        val privacyPolicy = context?.resources?.getString(R.string.login_new_user_privacy_policy)
        // The two link labels are placed into the localized template in order, user terms first
        // and then privacy policy, giving one sentence that holds both.
        val systemIndicate = String.format(getString(R.string.login_new_user_system_indicate), userTerm, privacyPolicy)
        val agreement1 = SpannableString(systemIndicate)
        //用户协议标签
        val clickableList: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                        .withString("title", widget.context.resources?.getString(com.chaos.module_common_business.R.string.login_new_user_user_agree))
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        //隐私政策标签
        val clickableList1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                var url = ""
                if (SdkUtil.channelName(widget.context) == "") {
                    url = Constans.h5BaseUrl() + "super/app/user/v1/legal-policies"
                } else {
                    url = Constans.h5BaseUrl() + "super/app/user/v1/privacy-policy"
                }

                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString("webUrl", url)
                        .withString("title", widget.context.resources?.getString(com.chaos.module_common_business.R.string.login_new_user_privacy_policy))
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }

        var start0 = 0
        var end0 = 0
        // The start index is the length of the text before the first match of the label; for
        // example "Agree X and Y" split on "X" gives "Agree ", so start0 is 6 and end0 is 7. This
        // relies on the label occurring in the sentence.
        userTerm?.let { it ->
            start0 = systemIndicate.split(it)[0].length
            end0 = start0 + it.length
        }
        agreement1.setSpan(
            ForegroundColorSpan(AppUtils.parseColor("")), start0, end0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The colour span and the click span cover the same range, so the tappable part is the
        // coloured part; updateDrawState above removes the underline.
        agreement1.setSpan(clickableList, start0, end0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        var start1 = 0
        var end1 = 0
        privacyPolicy?.let { it ->
            start1 = systemIndicate.split(it)[0].length
            end1 = start1 + it.length
        }
        agreement1.setSpan(
            ForegroundColorSpan(AppUtils.parseColor("")), start1, end1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreement1.setSpan(clickableList1, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        mBinding?.agreement1?.text = agreement1
        // Without LinkMovementMethod the ClickableSpans would be drawn but taps on them would do
        // nothing.
        mBinding?.agreement1?.movementMethod = LinkMovementMethod.getInstance()

        // Screens whose height-to-width ratio is under 1.34, for example 1280 by 1024 at 1.25, get
        // only a 5 dp top margin on the input area so it fits.
        if (ScreenUtils.getScreenHeight(context).toFloat() / ScreenUtils.getScreenWidth(context) < 1.34f) {
            val lp: ConstraintLayout.LayoutParams =
                mBinding?.inputLayout?.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = ScreenUtils.dip2px(context, 5f)
            mBinding?.inputLayout?.layoutParams = lp
        }

        clearStatus()

        // A saved account number longer than one character fills the phone field; mPhone below is
        // applied afterwards, so it wins when both are set.
        if (GlobalVarUtils.accountNo.isNotEmpty() && GlobalVarUtils.accountNo.length > 1) {
            mBinding?.phone?.setText(GlobalVarUtils.accountNo)
        }

        // The password EditText is registered as the secure-keyboard target before initKeyBoard,
        // and password mode is switched on 300 ms later through a delayed post.
        this.setSecureKeyBoardEdt(mBinding?.pswInputEdt?.editText)

        initKeyBoard(KeyboardType.ENGLISH)

        secureKeyBoardEdt?.postDelayed({
            mBinding?.pswInputEdt?.setPswMode(secureKeyBoardEdt, false)
        }, 300)

        if (this.mPhone.isNotEmpty() && this.mPhone.length > 1) {
            mBinding?.phone?.setText(this.mPhone)
        }

        //Wechat Login Switch
        val wechatSwitch = FirebaseHelper.getInstance().getValue("wechat_login")
        // The WeChat button is only made visible here when the remote value is empty; initData can
        // hide it again if WeChat is not installed.
        if (wechatSwitch != null) {
            val wechatLogin = wechatSwitch.asString()
            if (wechatLogin == "") {
                mBinding?.wechat?.visibility = View.VISIBLE
            }
        }

        // Applies the empty or filled text style to both fields once at start, because prefilled
        // numbers do not go through the listeners attached later.
        changeEditTextStyle(mBinding?.phone)
        changeEditTextStyle(mBinding?.pswInputEdt?.editText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the global consent flag makes the popup condition in onSupportVisible and on
        // submit true again the next time this screen is built.
        GlobalVarUtils.POPUP_USER = ""
        KeyboardUtils.removeLayoutChangeListener(mView?.getRootView(), null)
    }

    override fun initListener() {
        super.initListener()

        mBinding?.closeIv?.setOnClickListener {
            hideSoftInput()
            pop()
        }

        mBinding?.pswLoginTv?.setOnClickListener {

            // A leading zero is trimmed and the prefix added before formatting; for example prefix
            // "855" and "012345678" become "85512345678", whose national part "12345678" is saved
            // for the next screen.
            val phoneNo =
                formatPhone(prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim()))

            if (phoneNo.startsWith("855")) {
                val phoneStr = phoneNo.substring(3)

                GlobalVarUtils.accountNo = phoneStr
            } else if (phoneNo.startsWith("86")) {
                val phoneStr = phoneNo.substring(2)

                GlobalVarUtils.accountNo = phoneStr
            }

            // The SMS screen gets the raw field text rather than the formatted number, together
            // with the skip path, bundle and business line.
            RouterUtil.navigateTo(
                mRouter.build("/home/login_with_sms_new")
                    .withString("phone_param", mBinding?.phone?.text?.toString())
                    .withString("login_skip_path", mSkipPath)
                    .withBundle("login_bundle", loginBundle)
                    .withString("businessLine", businessLine)
            )

            try {
                LKDataManager.traceEvent("click", "@click",
                    "PasswordLoginPage_SMS_Login_click", ArrayMap(), this)
            }catch (e: Exception) { }
        }

        mBinding?.forgetPswTv?.setOnClickListener {

            // The same trimming and prefix stripping as the SMS link, but the formatted full
            // number is what is passed to the reset password route.
            val phoneNo =
                formatPhone(prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim()))

            if (phoneNo.startsWith("855")) {
                val phoneStr = phoneNo.substring(3)

                GlobalVarUtils.accountNo = phoneStr
            } else if (phoneNo.startsWith("86")) {
                val phoneStr = phoneNo.substring(2)

                GlobalVarUtils.accountNo = phoneStr
            }

            RouterUtil.navigateTo(
                mRouter.build("/home/forget_psw_new")
                    .withString("fragment_param", "reset")
                    .withString("phone_param", phoneNo)
            )

            try {
                LKDataManager.traceEvent("click", "@click",
                    "PasswordLoginPage_Forgot_Password_click", ArrayMap(), this)
            }catch (e: Exception) { }
        }

        setISecurity(object : BaseFragment.ISecurity {
            override fun onHide() {
                downViews()
            }

            override fun onShow(keyBoardHeight: Int) {

            }
        })

        // The helper is created only once and is shared by the WeChat and Facebook buttons and by
        // both activity-result paths.
        if (mLoginHelper == null) {
            mLoginHelper = LoginHelper(activity)
        }

        //WeChat
        mBinding?.wechat?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)
            ?.subscribe({
                // throttleFirst(300 ms) drops repeat taps inside the window, and an unticked
                // policy box stops the login with a toast before anything else runs.
                if (!mIsCheckPri) {
                    ToastUtil.showToast(R.string.login_new_bottom_check)
                } else {
                    try {
                        LKDataManager.traceEvent("click", "@click",
                            "PasswordLoginPage_WeChat_Login_click", ArrayMap(), this)
                    }catch (e: Exception) { }
                    // Without the WeChat client installed a warning snackbar shows and
                    // return@subscribe ends this tap only, so the stream keeps listening.
                    if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
                        TopSnackUtil.showWarningTopSnack(mBinding?.closeIv, getString(com.chaos.module_common_business.R.string.hint_no_wechat_client),
                            33)
                        return@subscribe
                    }
                    // The callback is set before logInWithReadPermissions so the result of this
                    // request goes to a handler that holds this fragment.
                    mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.WEIXIN, LoginWithPswNewFragmentWeChatLoginCallback(this))
                    mLoginHelper!!.logInWithReadPermissions(activity,
                        LoginHelper.Platform.WEIXIN)
                    if (businessLine == "TinhNow") {
                        StatisticsUtils.onClickAction(context, "")
                    }
                }
            }, {
            })

        //Facebook
        mBinding?.facebook?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)
            ?.subscribe({
                if (!mIsCheckPri) {
                    ToastUtil.showToast(R.string.login_new_bottom_check)
                } else {
                    // Facebook needs its client installed in the same way; the loading view is
                    // shown only when the "fb_login_loading" remote value is empty.
                    if (!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
                        TopSnackUtil.showWarningTopSnack(mBinding?.closeIv, getString(com.chaos.module_common_business.R.string.hint_no_fb_client),
                            33)
                        return@subscribe
                    }
                    if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                            .asString().isEmpty()) {
                        showLoadingView("")
                    }
                    mLoginHelper!!.logInWithReadPermissions(activity,
                        LoginHelper.Platform.FACEBOOK)
                    mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.FACEBOOK, FacebookLoginCallBack(this))
                    if (businessLine == "TinhNow") {
                        StatisticsUtils.onClickAction(context, "")
                    }
                    try {
                        LKDataManager.traceEvent("click", "@click",
                            "PasswordLoginPage_Facebook_Login_click", ArrayMap(), this)
                    }catch (e: Exception) { }
                }
            }, {
            })

        mBinding?.prefixBtn?.let {
            val zone = GlobalVarUtils.zone
            // A stored zone sets both the button text and prefix; otherwise the button shows the
            // Cambodian label and prefix keeps its default.
            if (zone != "") {
                (mBinding?.prefixBtn as TextView).text = zone
                prefix = zone.toString().trim()
            } else {
                (mBinding?.prefixBtn as TextView).text = it.context.getString(R.string.prefix_kh)
            }

            (mBinding?.prefixBtn as TextView).setCompoundDrawablesWithIntrinsicBounds( when {
                // Empty zones and zones that contain 855 get the Cambodia icon; every other zone
                // gets the China icon.
                zone == "" -> R.drawable.switch_lang_cambodia_icon
                zone.contains("855") -> R.drawable.switch_lang_cambodia_icon
                else -> R.drawable.switch_lang_china_icon
            },0,0,0)


            // Taps on the button open the country code picker through CountryCodePopupAction,
            // which gets the button and this fragment.
            it.clicks().subscribe(CountryCodePopupAction(it as TextView, this))
        }

        // The maximum length depends on prefix, which is why the filter is rebuilt on each text
        // change as well as here.
        mBinding?.phone?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))

        //Phone
        mBinding?.phone?.textChanges()?.subscribe({
            // Rebuilding the filter on every change lets a new prefix from the country picker
            // apply without a screen restart.
            mBinding?.phone?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
            if (it.toString().trim().isEmpty()) {
                mBinding?.clear?.visibility = View.GONE
            } else {
                mBinding?.clear?.visibility = View.VISIBLE
            }

            Log.d("textChanges", "prefix:" + prefix)
            // Submit becomes enabled only when prefix plus number passes the length check and the
            // trimmed password is not empty; the password watcher computes the same rule, so
            // whichever field changes last decides.
            mBinding?.submit?.isEnabled =
                (ValidateUtils.phoneLengthValidate(prefix + it) &&
                        mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty())

            changeEditTextStyle(mBinding?.phone)
        }, {
        })

        // Both password field icons get 24 dp maximum size, 4 dp top padding and no left margin;
        // only the first also gets 8 dp right padding.
        mBinding?.pswInputEdt?.img1?.setPadding(0,ScreenUtils.dip2px(context,4f),ScreenUtils.dip2px(context,8f),0)
        mBinding?.pswInputEdt?.img1?.maxWidth = ScreenUtils.dip2px(context, 24f)
        mBinding?.pswInputEdt?.img1?.maxHeight = ScreenUtils.dip2px(context, 24f)
        val lp: ConstraintLayout.LayoutParams =
            mBinding?.pswInputEdt?.img1?.layoutParams as ConstraintLayout.LayoutParams
        lp.leftMargin = 0
        mBinding?.pswInputEdt?.img1?.layoutParams = lp

        mBinding?.pswInputEdt?.img2?.setPadding(0,ScreenUtils.dip2px(context,4f),0,0)
        mBinding?.pswInputEdt?.img2?.maxWidth = ScreenUtils.dip2px(context, 24f)
        mBinding?.pswInputEdt?.img2?.maxHeight = ScreenUtils.dip2px(context, 24f)
        val lp1: ConstraintLayout.LayoutParams =
            mBinding?.pswInputEdt?.img2?.layoutParams as ConstraintLayout.LayoutParams
        lp1.leftMargin = 0
        mBinding?.pswInputEdt?.img2?.layoutParams = lp1

        //Password
        mBinding?.pswInputEdt?.editText?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try{
                    // Exceptions are swallowed so a failing check while typing cannot crash the
                    // screen; the button then keeps its previous state.
                    mBinding?.submit?.isEnabled = (ValidateUtils.phoneLengthValidate(prefix + mBinding?.phone?.text.toString().trim()) && mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty())
                    changeEditTextStyle(mBinding?.pswInputEdt?.editText)
                }catch (e:Exception){
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding?.pswInputEdt?.editText?.isSingleLine = true
        // Losing focus on the password field closes the secure keyboard, since that keyboard is
        // not the system one.
        mBinding?.pswInputEdt?.editText?.setOnFocusChangeListener { view, b ->
            if (!b) {
                closeKeyBoard()
            }
        }

        //输入框关注
        mBinding?.phone?.focusChanges()?.subscribe {
            // The clear button shows only while the phone field is focused and not empty, and
            // hides whenever focus leaves.
            if (it) {
                if (mBinding?.phone?.text.toString().trim().isNotEmpty()) {
                    mBinding?.clear?.visibility = View.VISIBLE
                }
            } else {
                mBinding?.clear?.visibility = View.GONE
            }
        }
        //清空输入号码
        mBinding?.clear?.clicks()?.subscribe {
            // Setting empty text fires textChanges, which hides the clear button and disables
            // submit.
            mBinding?.phone?.setText("")
        }

        //Submit Button
        mBinding?.submit?.clicks()?.subscribe {
            try {
                LKDataManager.traceEvent("click", "@click",
                    "PasswordLoginPage_Login_click", ArrayMap(), this)
            }catch (e: Exception) { }

            // The consent popup comes first: if the switch is on and consent is still needed, this
            // tap only opens the popup and the login does not start.
            if (popUpSwitch && (GlobalVarUtils.POPUP_USER.isEmpty() && SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)
                    || (GlobalVarUtils.POPUP_USER_OPPO.isEmpty() && SdkUtil.channelName(BaseApplication.mInstance) == "Oppo"))
            ) {
                showConfirmPop()
            } else {
                // After consent, the policy checkbox must be ticked, then the prefixed number must
                // pass phoneValidate before any network call.
                if (!mIsCheckPri) {
                    ToastUtil.showToast(R.string.login_new_bottom_check)
                } else {
                    hideSoftInput()
                    // The trimmed number goes through the same 855 or 86 stripping as the other
                    // links; other prefixes leave accountNo unchanged.
                    val phoneNo = prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim())

                    if (ValidateUtils.phoneValidate(phoneNo)) {
                        val phoneStr = formatPhone(phoneNo)
                        if (phoneStr.startsWith("855")) {
                            val phoneNumb = phoneStr.substring(3)

                            GlobalVarUtils.accountNo = phoneNumb
                        } else if (phoneStr.startsWith("86")) {
                            val phoneNumb = phoneStr.substring(2)

                            GlobalVarUtils.accountNo = phoneNumb
                        }

                        // Stored before the loading view and the token request, so the state is
                        // set before the asynchronous step begins.
                        inputPhoneNo = phoneStr

                        showLoadingView(null)

                        // The login goes on inside LoginWithPswNewFragmentPswLoginTokenCallback,
                        // which gets this fragment once WatchManUtil returns a token.
                        WatchManUtil.getToken(context, LoginWithPswNewFragmentPswLoginTokenCallback(this))
                        if (businessLine == "TinhNow") {
                            StatisticsUtils.onClickAction(context, "")
                        }
                    } else {
                        TopSnackUtil.showTopSnack(mBinding?.submit,
                            getString(R.string.phone_error))
                    }
                }
            }
        }
    }

    fun downViews() {
        mBinding
    }

    fun getSubmitMoveHeight(
        systemKeyBoard: Boolean = true,
        secureKeyBoardHeight: Int = 0
    ): Float {
        return 0f
    }

    fun upViews(subMitMoveHeight: Float = getSubmitMoveHeight()) {
        mBinding
    }

    private fun trimPhoneNum(number: String): String {

        var phoneNum = number

        // Removes one leading zero only; for example "012" becomes "12" and "0012" becomes "012".
        if (phoneNum.startsWith("0")) {
            phoneNum = phoneNum.substring(1)
        }

        return phoneNum
    }

    private fun registeKeybord() {
        // Registered on each visible call; the listener returns early while the fragment is hidden
        // or the binding is null, and a height of 0 means the keyboard closed.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, null, KeyboardUtils.OnSoftInputChangedListener { height ->
            if (isVisible) {
                if (null == mBinding)
                    return@OnSoftInputChangedListener
                if (height == 0) {
                    downViews()
                }
            }
        })
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Closes the secure keyboard when the fragment leaves the screen so it is not left open
        // over another page.
        closeKeyBoard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results from Activity.onActivityResult delivered to this fragment to the login
        // helper.
        super.onActivityResult(requestCode, resultCode, data)
        (mLoginHelper?.onActivityResult(requestCode, resultCode, data))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityResultEvent) {
        // Handles the same kind of results sent through EventBus on the main thread, so the helper
        // gets them even when the fragment's own onActivityResult is not called.
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    override fun initData() {
        // Hides WeChat when its client is missing, overriding the remote switch that initView may
        // have used to show it.
        if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
            mBinding?.wechat?.visibility = View.GONE
        }

        try {
            var map = ArrayMap<String, Any>()
            map["time"] = System.currentTimeMillis()
            LKDataManager.traceEvent("other", "", "Password_Login", map, this)
        }catch (e: Exception) { }

        try {
            var map = ArrayMap<String, Any>()
            map["time"] = System.currentTimeMillis()
            LKDataManager.traceEvent("other", "", "Password_Login", map, this)
        }catch (e: Exception) { }
    }

    /**
     * Filled fields use 18 sp in the bold DIN face and empty fields use 14 sp in the default face,
     * so the hint and the typed value look different.
     */
    private fun changeEditTextStyle(edt: EditText?) {
        if (edt != null) {
            if (edt?.text.toString().isNotEmpty()){
                edt?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                edt?.setTypeface(dinBoldTypeface)
            }else{
                edt?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                edt?.setTypeface(Typeface.DEFAULT)
            }
        }
    }

    /**
     * Returns false so the base fragment's simple bar is not used for this screen; enableSwipeBack
     * below likewise returns false.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }
}
