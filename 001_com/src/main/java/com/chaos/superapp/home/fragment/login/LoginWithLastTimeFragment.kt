/*
 * Runs a quick re-login screen for the account that signed in last. initView reads the stored last
 * login type and shows only the matching entry: a password field for "1", or a Facebook, WeChat or
 * Google button for "2", "3" or "4". A password login first fetches a security token through
 * WatchManUtil and hands it to RpcService, then asks LoginViewModel to log in, and
 * initViewObservable turns the view model's results into popups, dialogs and the login-success
 * event. WeChat and Facebook go through LoginHelper callbacks. Google uses a One Tap request whose
 * result returns in onActivityResult and is then checked against the backend binding API.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import chaos.glidehelper.GlideAdvancedHelper
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.NetErrorEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.PopupCommonNewView
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginWithLastTimeFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPhone
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.KeyboardUtils
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginWithLastTimeFragment : BaseMvvmFragment<LoginWithLastTimeFragmentBinding, LoginViewModel>() {

    /**
     * Full stored number of the last password login. initView shortens a doubled zero after the
     * country code; the submit and forgot-password handlers read it.
     */
    var mPhone: String? = null
    /**
     * Created once in initData and used for the WeChat and Facebook logins; activity results that
     * are not One Tap results are forwarded to it.
     */
    private var mLoginHelper: LoginHelper? = null
    /**
     * Loaded from the app assets in initView; changeEditTextStyle applies the bold face once the
     * password field has text.
     */
    private var dinBoldTypeface: Typeface? = null
    private var dinMediumTypeface: Typeface? = null
    /**
     * Checked in onSupportVisible so that a confirm popup that is already showing is not opened a
     * second time.
     */
    var confirmPop: BasePopupView? = null

    /**
     * Built by initBeginSignInRequest only when Google Play services are available, so the Google
     * click handler checks isInitialized before using it.
     */
    private lateinit var signInRequest: BeginSignInRequest
    /**
     * Set only in checkGoogleLoginView, which runs only for last login type "4"; for any other
     * type the Google click handler returns early.
     */
    private lateinit var oneTapClient: SignInClient
    var isUploadLoginMD = false

    /**
     * Country code that the forgot-password handler puts before the trimmed stored number before
     * it calls formatPhone.
     */
    private var prefix: String = "855"
    /**
     * Formatted number saved at submit, so the asynchronous token callback sends the same value
     * that was validated.
     */
    private var inputPhoneNo: String = ""

    var wechatCode: String = ""

    /**
     * Set from the remote config key "popup_policy_switch" in onSupportVisible. It is only ever
     * set to true here; once true, submit may show the confirm popup instead of logging in.
     */
    private var popUpSwitch = false
    /**
     * Cleared after the Google binding check answers and after a Facebook bind network error; it
     * can also be read and set through isLoadingFb and setLoadingFb.
     */
    internal var isLoadingFb = false

    /**
     * Request code passed to startIntentSenderForResult and matched in onActivityResult; results
     * with any other code go to LoginHelper instead.
     */
    val REQ_ONE_TAP = 2

    override fun onBindLayout(): Int {
        return R.layout.login_with_last_time_fragment
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Runs each time the fragment becomes visible. It recolors the status bar, registers the
     * soft-keyboard listener and reads the popup switch. For the four channel IDs listed, it shows
     * the confirm popup when POPUP_USER is empty and no popup is already showing.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()
        registeKeybord()
        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "on") {
            popUpSwitch = true
        }
        // GET_META_DATA is needed for metaData to be filled in; TD_CHANNEL_ID is then read from
        // the manifest meta-data of the app.
        val appInfo = BaseApplication.mInstance.packageManager.getApplicationInfo(BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA)
        val mTdChannelID = appInfo.metaData.getString("TD_CHANNEL_ID")
        // Each clause requires POPUP_USER to be empty. For example, channel "Huawei" with
        // POPUP_USER "" passes, while any non-empty POPUP_USER skips the popup for every channel.
        // onDestroyView resets POPUP_USER to empty.
        if (GlobalVarUtils.POPUP_USER.isEmpty() && mTdChannelID == "YingYongBao"
                || GlobalVarUtils.POPUP_USER.isEmpty() && mTdChannelID == "Huawei"
                || GlobalVarUtils.POPUP_USER.isEmpty() && mTdChannelID == "Vivo"
                || GlobalVarUtils.POPUP_USER.isEmpty() && mTdChannelID == "Test") {
            if (confirmPop != null && confirmPop?.isShown == true) {
                return
            }
            showConfirmPop()
        }
    }

    override fun initView() {
        // The when below handles only "1" to "4". An empty type skips both the avatar load and
        // every branch, so no entry is made visible here.
        val lastLoginType: String = GlobalVarUtils.getLastLoginType()
        if (lastLoginType.isNotEmpty()) {
            if (mBinding?.igvHead != null) {
                GlideAdvancedHelper.getInstance(context, mBinding?.igvHead)
                        .setCircle(true)
                        .setError(R.mipmap.default_avatar)
                        .setPlaceholder(R.mipmap.default_avatar)
                        .setUrl(GlobalVarUtils.getLastLoginHeadUrl())
                        .loadImage()
            }
        }
        when (lastLoginType) {
            "1" -> {
                mBinding?.pswInputCl?.visibility = View.VISIBLE
                mBinding?.submit?.visibility = View.VISIBLE
                mBinding?.forgetPswTv?.visibility = View.VISIBLE
                val lastLoginName: String = GlobalVarUtils.getLastLoginName()
                mBinding?.txtName?.let {
                    // Keeps the first three and the last four characters, so "85512345678" is
                    // shown as "855****5678"; the name needs at least four characters.
                    it.text = lastLoginName.substring(0, 3) + "****" + lastLoginName.substring(lastLoginName.length - 4, lastLoginName.length)
                }
                mPhone = lastLoginName
                // Only the first match is replaced. For example, "85500123456" becomes
                // "8550123456" and "8600123" becomes "860123".
                if (mPhone?.startsWith("85500") == true) {
                    mPhone = mPhone?.replaceFirst("85500", "8550")
                } else if (mPhone?.startsWith("8600") == true) {
                    mPhone = mPhone?.replaceFirst("8600", "860")
                }
            }
            "2" -> {
                mBinding?.facebook?.visibility = View.VISIBLE
                mBinding?.txtName?.let {
                    it.text = GlobalVarUtils.getLastLoginName()
                }
            }
            "3" -> {
                mBinding?.wechat?.visibility = View.VISIBLE
                mBinding?.txtName?.let {
                    it.text = GlobalVarUtils.getLastLoginName()
                }
            }
            "4" -> {
                mBinding?.google?.visibility = View.VISIBLE
                mBinding?.txtName?.let {
                    it.text = GlobalVarUtils.getLastLoginName()
                }
                // Prepares the One Tap client and request only in the Google branch, since the
                // Google button is shown only here.
                checkGoogleLoginView()
            }
        }
        // Remote config switch that logs out any existing Facebook session each time the view is
        // set up.
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString() == "on") {
            LoginManager.getInstance().logOut();
        }
        dinBoldTypeface = Typeface.createFromAsset(mActivity.assets, "fonts/DIN-Bold.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity.assets, "fonts/DIN-Medium.otf")

        val tag1: String = context?.resources?.getString(R.string.login_new_user_user_agree) ?: ""
        val tag2: String = context?.resources?.getString(R.string.login_new_user_privacy_policy) ?: ""
        val tip = context?.resources?.getString(R.string.login_tip01);
        // Fills the two labels into the login_tip01 template. Without a context both labels are
        // empty strings and the template is null.
        val str = if (tip != null) java.lang.String.format(tip, tag1, tag2) else null

        val sp = SpannableString(str)

        // 设置点击事件
        val clickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtil.navigateTo(mRouter.build("/common/webView").withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies"))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("#333333")
                ds.isUnderlineText = false
            }
        }

        // 设置点击事件
        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtil.navigateTo(mRouter.build("/common/webView").withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies"))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("#333333")
                ds.isUnderlineText = false
            }
        }

        // The start is the length of the text before the first occurrence of the label. With
        // "Agree to Terms and Privacy" and tag1 "Terms", split gives "Agree to ", so start1 is 9
        // and end1 is 14.
        val start1 = if (str != null) str.split(tag1)[0].length else 0;
        val end1 = start1 + tag1.length;
        sp.setSpan(ForegroundColorSpan(AppUtils.parseColor("#333333")), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(StyleSpan(Typeface.BOLD), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(clickSpan1, start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Found the same way as start1, so only the first occurrence of tag2 in the sentence gets
        // the bold color and the click span.
        val start2 = if (str != null) str.split(tag2)[0].length else 0;
        val end2 = start2 + tag2.length;
        sp.setSpan(ForegroundColorSpan(AppUtils.parseColor("#333333")), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(StyleSpan(Typeface.BOLD), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(clickSpan2, start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding?.agreement1?.text = sp
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        mBinding?.agreement1?.movementMethod = LinkMovementMethod.getInstance()

        clearStatus()
        // The field is assigned before initKeyBoard so that the English secure keyboard is
        // attached to the password input. Password mode is switched later, in a callback posted
        // 300 ms after this.
        secureKeyBoardEdt = mBinding?.pswInputEdt?.editText
        initKeyBoard(KeyboardType.ENGLISH)
        secureKeyBoardEdt?.postDelayed({
            mBinding?.pswInputEdt?.setPswMode(secureKeyBoardEdt, false)
        }, 300)
        // Applies the empty-field style (14 sp, default typeface) at start, before any text is
        // typed.
        changeEditTextStyle(mBinding?.pswInputEdt?.editText)

    }

    override fun initListener() {
        super.initListener()
        //关闭
        mBinding?.let {
            // Closing the screen hides the soft input before popping, so the keyboard does not
            // stay open over the previous page.
            it.closeIv?.setOnClickListener {
                hideSoftInput()
                pop()
            }
        }

        mBinding?.let {
            it.tvChangeToAccount?.setOnClickListener {
                try {
                    // Tracking is wrapped in try so that a failure in tracking never stops the
                    // click from being handled.
                    LKDataManager.traceEvent("click", "@click", "FastLoginPageSwitchAccountClick", ArrayMap(), this)
                } catch (e: Exception) {
                }
                hideSoftInput()
                pop()
            }
        }
        mBinding?.let {
            it.forgetPswTv?.setOnClickListener {
                // Builds "855", then the stored number after cutPhoneToStart with one leading zero
                // removed, then applies formatPhone. If the result is "85512345678", the account
                // number saved for the reset screen is "12345678".
                val phone = formatPhone(prefix + trimPhoneNum(ValidateUtils.cutPhoneToStart(mPhone ?: "").trim()))
                if (phone.startsWith("855")) {
                    GlobalVarUtils.setAccountNo(phone.substring(3))
                } else if (phone.startsWith("86")) {
                    GlobalVarUtils.setAccountNo(phone.substring(2))
                }
                RouterUtil.navigateTo(mRouter.build("/home/forget_psw_new").withString("fragment_param", "reset").withString("phone_param", phone))
                try {
                    LKDataManager.traceEvent("click", "@click", "PasswordLoginPage_Forgot_Password_click", ArrayMap(), this)
                } catch (e: Exception) {
                }
            }
        }
        // Only the secure keyboard's hide event is acted on, by calling downViews; the show event
        // does nothing.
        setISecurity(object : BaseFragment.ISecurity {
            override fun onShow(keyBoardHeight: Int) {

            }

            override fun onHide() {
                downViews()
            }
        })
        // Gives both icons in the password input 24 dp bounds, 4 dp top padding and no left
        // margin, and gives the first icon 8 dp of right padding. The casts require the icons'
        // parent to be a ConstraintLayout.
        mBinding?.pswInputEdt?.img1?.setPadding(0, ScreenUtils.dip2px(context, 4f), ScreenUtils.dip2px(context, 8f), 0)
        mBinding?.pswInputEdt?.img1?.maxWidth = ScreenUtils.dip2px(context, 24f)
        mBinding?.pswInputEdt?.img1?.maxHeight = ScreenUtils.dip2px(context, 24f)
        val img1Params = mBinding?.pswInputEdt?.img1?.layoutParams as ConstraintLayout.LayoutParams
        img1Params.leftMargin = 0
        mBinding?.pswInputEdt?.img1?.layoutParams = img1Params
        mBinding?.pswInputEdt?.img2?.setPadding(0, ScreenUtils.dip2px(context, 4f), 0, 0)
        mBinding?.pswInputEdt?.img2?.maxWidth = ScreenUtils.dip2px(context, 24f)
        mBinding?.pswInputEdt?.img2?.maxHeight = ScreenUtils.dip2px(context, 24f)
        val img2Params = mBinding?.pswInputEdt?.img2?.layoutParams as ConstraintLayout.LayoutParams
        img2Params.leftMargin = 0
        mBinding?.pswInputEdt?.img2?.layoutParams = img2Params
        // On each edit, the submit button is enabled only while the trimmed password is non-empty
        // (all spaces keep it disabled), and the text style is switched.
        mBinding?.pswInputEdt?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                try {
                    mBinding?.submit?.let {
                        it.isEnabled = mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty()
                    }
                    changeEditTextStyle(mBinding?.pswInputEdt?.editText)
                } catch (e: Exception) {
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        mBinding?.pswInputEdt?.editText?.setSingleLine(true)
        // Losing focus closes the secure keyboard, so it never stays open over another field.
        mBinding?.pswInputEdt?.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                closeKeyBoard()
            }
        }
        mBinding?.submit?.let {
            it.clicks().subscribe {
                try {
                    LKDataManager.traceEvent("click", "@click", "FastLoginPageLoginClick", ArrayMap(), this)
                } catch (e: Exception) {
                }
                // When the popup switch is on, the same channel and POPUP_USER rule as in
                // onSupportVisible applies. A match shows the confirm popup and ends the click
                // before any validation or login.
                if (popUpSwitch) {
                    val appInfo = BaseApplication.mInstance.packageManager.getApplicationInfo(BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA)
                    val mTdChannelID = appInfo.metaData.getString("TD_CHANNEL_ID")
                    if (GlobalVarUtils.POPUP_USER.isEmpty() && mTdChannelID == "YingYongBao"
                            || GlobalVarUtils.POPUP_USER.isEmpty() && mTdChannelID == "Huawei"
                            || GlobalVarUtils.POPUP_USER.isEmpty() && mTdChannelID == "Vivo"
                            || GlobalVarUtils.POPUP_USER.isEmpty() && mTdChannelID == "Test") {
                        showConfirmPop()
                        return@subscribe
                    }
                }
                hideSoftInput()
                // String concatenation turns a null mPhone into the text "null", which then goes
                // to phoneValidate.
                var phoneNo = "" + mPhone
                if (!ValidateUtils.phoneValidate(phoneNo)) {
                    TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.phone_error))
                    return@subscribe
                }
                phoneNo = formatPhone(phoneNo)
                // Saves the account number after cutPhoneToStart, while inputPhoneNo keeps the
                // full formatted number for the request.
                GlobalVarUtils.setAccountNo(ValidateUtils.cutPhoneToStart(phoneNo))
                inputPhoneNo = phoneNo
                showLoadingView(null)
                // The login waits for the token callback. A non-empty token is installed with
                // secToken first, but an empty token still lets loginWithPswNew run. The password
                // is read from the field when the callback fires.
                WatchManUtil.getToken(context) { sessionId, secretKey, token ->
                    if (!token.isNullOrEmpty()) {
                        RpcService.getInstance().secToken(token)
                    }
                    mViewModel.loginWithPswNew(inputPhoneNo, mBinding?.pswInputEdt?.editText?.text.toString())
                }
            }
        }
    }

    fun downViews() {
        mBinding?.let {

        }
    }

    fun upViews() {
        mBinding?.let {

        }
    }

    /**
     * Removes a single leading zero only: "012345" becomes "12345" and "0012" becomes "012".
     */
    private fun trimPhoneNum(phoneNum: String): String {
        var phoneNum = phoneNum
        if (phoneNum.startsWith("0")) {
            //去掉第一个0
            phoneNum = phoneNum.substring(1)
        }
        return phoneNum
    }

    /**
     * Registered on each onSupportVisible. Changes are ignored while the fragment is not visible,
     * and a height of 0, meaning the soft keyboard has closed, calls downViews.
     */
    private fun registeKeybord() {
        KeyboardUtils.registerSoftInputChangedListener(mActivity, null) { height ->
            if (!isVisible) {
                return@registerSoftInputChangedListener
            }
            if (null != mBinding) {
                if (height == 0) {
                    downViews()
                }
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Closes the secure keyboard whenever the fragment is hidden, so it does not appear over
        // the next screen.
        closeKeyBoard()
    }

    override fun initData() {
        try {
            // Records the page view together with the current time in milliseconds; a failure in
            // tracking is swallowed.
            LKDataManager.traceEvent("other", "FastLoginPageView", "FastLoginPageView", ArrayMap<String, Any>().apply {
                put("time", System.currentTimeMillis())
            }, this)
        } catch (e: Exception) {
        }
        if (mLoginHelper == null) {
            mLoginHelper = LoginHelper(activity)
        }
        mBinding?.let {
            it.google?.let {
                it.setOnClickListener {
                    // Returns silently when Play services were missing or the last login type was
                    // not "4", because the lateinit fields were never set in those cases.
                    if (!::oneTapClient.isInitialized || !::signInRequest.isInitialized) return@setOnClickListener
                    showLoadingView("")
                    // On success, the One Tap pending intent is launched with REQ_ONE_TAP so that
                    // the result comes back to onActivityResult. A send failure or a failed
                    // request clears the loading state.
                    oneTapClient.beginSignIn(signInRequest).addOnSuccessListener(mActivity) { result ->
                        try {
                            startIntentSenderForResult(result.pendingIntent.intentSender, REQ_ONE_TAP, null, 0, 0, 0, null)
                        } catch (e: IntentSender.SendIntentException) {
                            clearStatus()
                        }
                    }.addOnFailureListener(mActivity) { e ->
                        clearStatus()
                    }
                }
            }
        }
        // throttleFirst keeps only the first tap in each 300 ms window, so a double tap starts a
        // single login; the Disposable is passed to accept.
        val disposeWeChat = mBinding?.wechat?.let { it.clicks() }?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe({
            try {
                LKDataManager.traceEvent("click", "@click", "FastLoginPageLoginClick", ArrayMap(), this)
            } catch (e: Exception) {
            }
            // Checks that the WeChat client package is installed and shows a warning instead of
            // starting the login when it is absent.
            if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
                TopSnackUtil.showWarningTopSnack(mBinding?.wechat, getString(com.chaos.module_common_business.R.string.hint_no_wechat_client), 33)
                return@subscribe
            }
            // The callback is registered before logInWithReadPermissions so that the WeChat result
            // reaches the fragment.
            mLoginHelper?.setLoginCallBack(LoginHelper.Platform.WEIXIN, WeChatCallback(this@LoginWithLastTimeFragment))
            mLoginHelper?.logInWithReadPermissions(activity, LoginHelper.Platform.WEIXIN)
        }, {
        })
        disposeWeChat?.let { accept(it) }
        val disposeFb = mBinding?.facebook?.let { it.clicks() }?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe({
            try {
                LKDataManager.traceEvent("click", "@click", "FastLoginPageLoginClick", ArrayMap(), this)
            } catch (e: Exception) {
            }
            if (!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
                TopSnackUtil.showWarningTopSnack(mBinding?.closeIv, getString(com.chaos.module_common_business.R.string.hint_no_fb_client), 33)
                return@subscribe
            }
            // Remote config decides whether a loading view is shown while the Facebook login runs.
            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
                showLoadingView("");
            }
            // Remote config chooses the callback: LastTimeFbLoginCallback when
            // "switchToNewLoginPageBindPhone" is "on", otherwise FbLoginFallbackCallback.
            if (FirebaseHelper.getInstance().getValue("switchToNewLoginPageBindPhone").asString() == "on") {
                mLoginHelper?.setLoginCallBack(LoginHelper.Platform.FACEBOOK, LastTimeFbLoginCallback(this@LoginWithLastTimeFragment))
            } else {
                mLoginHelper?.setLoginCallBack(LoginHelper.Platform.FACEBOOK, FbLoginFallbackCallback(this@LoginWithLastTimeFragment))
            }
            mLoginHelper?.logInWithReadPermissions(activity, LoginHelper.Platform.FACEBOOK)
        }, {
        })
        disposeFb?.let { accept(it) }
    }

    /**
     * A non-empty field shows 18 sp text in the bold DIN face; an empty field goes back to 14 sp
     * text in the default typeface.
     */
    private fun changeEditTextStyle(edt: EditText?) {
        edt?.let {
            if (it.text.length > 0) {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                it.typeface = dinBoldTypeface
            } else {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                it.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Handles only One Tap results here; every other request code is forwarded to LoginHelper so
     * the social SDKs get their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_ONE_TAP) {
            // A result code of 0 is RESULT_CANCELED and clears the loading state. Reading the
            // credential is still attempted, and an ApiException it throws is caught silently at
            // the end.
            if (resultCode == 0) clearStatus()
            try {
                val credential = oneTapClient.getSignInCredentialFromIntent(data)
                val idToken = credential.googleIdToken
                // A missing or empty ID token only clears the loading state; the login continues
                // below only when the token is not null.
                if (idToken == null || idToken.isEmpty()) {
                    clearStatus()
                }
                val googleId = credential.id
                val googlePassword = credential.password
                val googleUserName = credential.displayName
                if (null != idToken) {
                    // Remote config chooses between first checking with the backend whether the
                    // Google account is bound and binding directly through googleAuthBind.
                    if (FirebaseHelper.getInstance().getValue("switchToNewLoginPageBindPhoneGoogle").asString() == "on") {
                        // Asks the backend whether googleId is already bound. If bound, a social
                        // login follows. If not, the user is sent to the forget-password screen in
                        // "third" mode with the Google ID, token, name and type so that a phone
                        // number can be bound.
                        accept(CommonApiLoader.isBindingWithSocialMedia(LoginLoader.SocialMedia.GOOGLE, googleId)
                                .subscribe({
                                    isLoadingFb = false
                                    if (it.data?.bind == true) {
                                        // Google login is sent only when a non-empty security
                                        // token is returned. Otherwise the loading state is
                                        // cleared.
                                        WatchManUtil.getToken(context) { _, _, token ->
                                            if (!token.isNullOrEmpty()) {
                                                RpcService.getInstance().secToken(token)
                                                accept(CommonApiLoader.loginWithSocialMedia("GOOGLE", idToken).subscribe({
                                                    clearStatus()
                                                    FuncUtils.loginSuccessEvent(this@LoginWithLastTimeFragment, "", null)
                                                }, { error ->
                                                    clearStatus()
                                                    // CustException messages go to the view model's
                                                    // getRpcErrorInfo LiveData; any other error is shown
                                                    // with showError anchored on the agreement text.
                                                    if (error is CustException) {
                                                        mViewModel.getRpcErrorInfo?.postValue(error.msg)
                                                    } else {
                                                        mBinding?.agreement1?.let { view ->
                                                            showError(error, view)
                                                        }
                                                    }
                                                }))
                                            } else {
                                                clearStatus()
                                            }
                                        }
                                    } else {
                                        clearStatus()
                                        RouterUtil.navigateTo(mRouter.build("/home/forget_psw_new")
                                                .withString("fragment_param", "third")
                                                .withString("third_userid", googleId)
                                                .withString("third_token", idToken)
                                                .withString("third_userName", googleUserName)
                                                .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_GOOGLE))
                                    }
                                }, { error ->
                                    clearStatus()
                                    // The binding check failed, so the same error routing applies:
                                    // CustException messages go to the view model, and other
                                    // errors are shown on the agreement text.
                                    if (error is CustException) {
                                        mViewModel.getRpcErrorInfo?.postValue(error.msg)
                                    } else {
                                        mBinding?.agreement1?.let { view ->
                                            showError(error, view)
                                        }
                                    }
                                }))
                    } else {
                        // Here the third callback value is passed as the bind token. A null
                        // value clears the loading state instead.
                        WatchManUtil.getToken(context) { sessionId, secretKey, mount ->
                            if (mount == null) {
                                clearStatus()
                                return@getToken
                            }
                            // Binds with the Google ID token and the callback value; on success it
                            // raises the shared login-success event.
                            accept(CommonApiLoader.googleAuthBind(idToken, mount, CommonApiLoader.FACEBOOKAUTHBIND_GOOGLE)
                                    .subscribe({
                                        clearStatus()
                                        FuncUtils.loginSuccessEvent(this@LoginWithLastTimeFragment, "", null)
                                    }, { error ->
                                        clearStatus()
                                        if (error is CustException) {
                                            mViewModel.getRpcErrorInfo?.postValue(error.msg)
                                        } else {
                                            mBinding?.agreement1?.let { view ->
                                                showError(error, view)
                                            }
                                        }
                                    }))
                        }
                    }
                }
            } catch (_: ApiException) {
            }
        } else {
            mLoginHelper?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Forwards activity results that the host activity posts on the EventBus, on the main thread,
     * so that LoginHelper callbacks also get results that arrive outside this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityResultEvent) {
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    private fun showConfirmPop() {
    }

    override fun initViewObservable() {
        // A non-empty failure message sets LoginWithSmsPopupCallback as the static popup callback,
        // then shows a popup with confirm and cancel buttons that cannot be dismissed by tapping
        // outside or dragging. An empty message only clears the loading state.
        mViewModel.getShowLoginWithPswFail().observe(this, Observer {
            clearStatus()
            if (it.isNotEmpty()) {
                PopupCommonNewView.callBack = LoginWithSmsPopupCallback(this)
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(context?.let { it1 ->
                        PopupCommonNewView(
                            it1,
                            null, it, it1.resources.getString(R.string.login_new_login_fail_sure), it1.resources.getString(R.string.Cancel)
                        )
                    })
                    .show()
            }
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            // Any error message from the view model is shown in a confirm dialog after the loading
            // state is cleared.
            getCommonConfirmDialog(this@LoginWithLastTimeFragment, mActivity, "", it, "", getString(R.string.confirm), {}, {}, true, 0).show()
        })
        mViewModel.loginWithPswSuc?.observe(this, Observer {
            clearStatus()
            // Only true goes on to success handling. It records the login with "10" and shows a
            // snack; 300 ms later it posts ReloginEvent and then the login-success event. False
            // only clears the loading state.
            if (it) {
                LKDataManager.login("10",this)
                TopSnackUtil.showWarningTopSnack(mBinding?.pswInputEdt, getString(R.string.login_suc), 36)
                mBinding?.submit?.postDelayed({
                    EventBus.getDefault().post(ReloginEvent(""))
                    FuncUtils.loginSuccessEvent(this@LoginWithLastTimeFragment, "", null)
                }, 300)
            }
        })
    }

    override fun onDestroyView() {
        super@LoginWithLastTimeFragment.onDestroyView()
        // Resetting POPUP_USER means the channel popup rule is checked again from scratch the next
        // time this screen is shown.
        GlobalVarUtils.POPUP_USER = ""
        KeyboardUtils.removeLayoutChangeListener(mView.rootView, null)
    }

    fun isLoadingFb(): Boolean {
        return isLoadingFb
    }

    fun setLoadingFb(loadingFb: Boolean) {
        isLoadingFb = loadingFb
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetErrorEvent?) {
        // Ignores null events and events with a null or empty URL; only errors from the Facebook
        // auth-bind endpoint are handled.
        if (event == null || event.url?.isNotEmpty() != true) return
        if (event.url!!.contains("operator/login/facebookAuthBind.do")) {
            // The cleanup is posted to the view's message queue so that it runs on the UI thread
            // and clears both the loading state and isLoadingFb.
            mBinding?.agreement1?.post {
                clearStatus()
                isLoadingFb = false
            }
        }
    }


    /**
     * Sets up One Tap only when Play services report success. Any exception is swallowed and
     * leaves the lateinit fields unset, which the Google click handler checks for.
     */
    private fun checkGoogleLoginView() {
        try {
            if (hasService(context)) {
                this.oneTapClient = Identity.getSignInClient(mActivity)
                initBeginSignInRequest(true)
                checkGoogleLogin()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Requests a Google ID token for the web client ID with auto-select on. Passing true limits
     * the choices to accounts that have already authorized the app.
     */
    private fun initBeginSignInRequest(filterByAuthorizedAccounts: Boolean) {
        this.signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true) // Your server's client ID, not your Android client ID.
                        .setServerClientId(getString(R.string.your_web_client_id))
                        .setFilterByAuthorizedAccounts(filterByAuthorizedAccounts).build()) // Automatically sign in when exactly one credential is retrieved.
                .setAutoSelectEnabled(true).build()
    }

    /**
     * Pre-check only: success is ignored. On failure the request is rebuilt without the
     * authorized-accounts filter, so the next tap offers every Google account on the device.
     */
    private fun checkGoogleLogin() {
        oneTapClient.beginSignIn(this.signInRequest)
                .addOnSuccessListener(mActivity) { result ->
                }
                .addOnFailureListener(mActivity) { e -> initBeginSignInRequest(false) }
    }

    /**
     * A null context gives false; otherwise the result is true only when
     * isGooglePlayServicesAvailable returns ConnectionResult.SUCCESS.
     */
    private fun hasService(mContext: Context?): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        val isGooglePlayServicesAvailable = if (mContext != null) instance.isGooglePlayServicesAvailable(mContext) else null
        return isGooglePlayServicesAvailable != null && isGooglePlayServicesAvailable.toInt() == ConnectionResult.SUCCESS
    }
}
