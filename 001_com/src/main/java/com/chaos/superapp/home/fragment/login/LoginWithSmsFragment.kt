/*
 * Drives the phone-number screen of the login and registration flow: it checks a
 * prefix-plus-number and an optional invite code, then routes to "/home/register_new", and also
 * starts WeChat or Facebook login through a shared LoginHelper. initView sets up texts, policy
 * links and remote-config toggles, and initListener wires RxBinding click, text and focus streams
 * to the views. submitLogin does the final routing. When mLoginType is "register", titles and
 * tracking event names switch, and mIsCheckPri blocks the WeChat, Facebook and submit actions
 * until the agreement is ticked. Activity results reach mLoginHelper both through onActivityResult
 * and through an EventBus ActivityResultEvent.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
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
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.VerticalAnimator
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginWithSmsNewFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.formatPhone
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.KeyboardUtils
import java.util.concurrent.TimeUnit
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 手机号登录
class LoginWithSmsFragment : BaseMvvmFragment<LoginWithSmsNewFragmentBinding, LoginViewModel>() {

    /**
     * Clears the stored POPUP_USER value so the isEmpty() checks in onSupportVisible and on submit
     * can show the policy popup again on a later visit, then turns fragment animation back on for
     * the current BaseActivity, if there is one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GlobalVarUtils.setPOPUP_USER("")
        BaseActivity.mInstance?.let {
            BaseActivity.mInstance?.setFragmentAnimator(true)
        }
    }

    /**
     * Created once in initListener and shared by the WeChat and Facebook buttons and both
     * result-forwarding paths; it is null before initListener runs, hence the safe calls there.
     */
    private var mLoginHelper: LoginHelper? = null
    /**
     * Assigned in initView and read by changeEditTextStyle; the phone textChanges stream emits the
     * current text as soon as it is subscribed, so initView must run before initListener or this
     * is read uninitialised.
     */
    private lateinit var dinBoldTypeface: Typeface
    private lateinit var dinMediumTypeface: Typeface

    internal var isUploadLoginMD: Boolean = false
    /**
     * Set to true in onSupportVisible when the remote switch matches and never reset here;
     * showConfirmPop does nothing while it is false, and the submit check requires it too.
     */
    var popUpSwitch: Boolean = false
    /**
     * Agreement consent flag, flipped by checkedIv; forced to true in initView when the policy
     * checkbox is not required.
     */
    var mIsCheckPri = false
    private var langStr = ""
    /**
     * Prepended to the typed number for the length filter, submit enabling and validation; it
     * keeps "855" unless a zone is stored (see initListener).
     */
    var prefix = "855"

    @JvmField
    var mSkipPath = ""
    @JvmField
    var mLoginType = ""
    @JvmField
    var businessLine = ""
    @JvmField
    var loginBundle: Bundle? = Bundle()
    /**
     * Last policy popup shown; onSupportVisible checks isShown to avoid stacking a second one, and
     * onSupportInvisible dismisses it.
     */
    var confirmPop : BasePopupView? = null

    var wechatCode = ""
    /**
     * Uses VerticalAnimator for this fragment's enter and exit transitions.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return VerticalAnimator()
    }

    override fun onBindLayout(): Int {
        return R.layout.login_with_sms_new_fragment
    }

    override fun initViewObservable() {
        // On each error message, resets the view state with clearStatus and shows a confirm dialog
        // with that message; a null posted value fails at the !! before the dialog appears.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it!!, "", getString(R.string.confirm), {

            }, {

            }, true).show();
        })
    }

    override fun initView() {
        // When the platform helper requires explicit consent, the checkbox is shown unchecked
        // (mIsCheckPri starts false) and each tap toggles the flag and its icon.
        if (SdkUtil.loginNeedShowCheckPolicy(BaseApplication.mInstance)) {
            mBinding?.checkedIv?.visibility = View.VISIBLE
            mBinding?.checkedIv?.setOnClickListener {
                mIsCheckPri = !mIsCheckPri
                mBinding?.checkedIv?.setImageResource(if (mIsCheckPri) R.drawable.cash_selected_icon else R.drawable.cash_select_icon)
            }
        } else {
            mIsCheckPri = true
        }
        // loginOut
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString() == "") {
            LoginManager.getInstance().logOut()
        }
        dinBoldTypeface = Typeface.createFromAsset(mActivity?.getAssets(), "fonts/DIN-Bold.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.getAssets(), "fonts/DIN-Medium.otf")
        mBinding?.prefixBtn?.setTypeface(dinMediumTypeface)
        if (mLoginType == null) {
            mLoginType = ""
        }
        // 注册
        if (!mLoginType.isNullOrEmpty() && mLoginType.equals("register", ignoreCase = false)) {
            mBinding?.titleTxt?.setText(R.string.login_new_register_title)
            mBinding?.tips?.setText(R.string.login_new_register_tips)
            mBinding?.pswLoginTv?.visibility = View.GONE
            mBinding?.facebook?.setText(R.string.login_new_register_fb_button)
            mBinding?.wechat?.setText(R.string.login_new_register_wc_button)
        }

        // 用户协议文字
        val xieyi = context?.getResources()?.getString(R.string.login_new_user_user_agree);
        val privitePolicy = context?.getResources()?.getString(R.string.login_new_user_privacy_policy);
        val system = context?.getResources()?.getString(R.string.login_new_user_system_indicate)
        var xieyiDes: String? = null
        if (system != null) {
            // The system string is a format with two placeholders, filled in order with the
            // user-agreement and privacy-policy link texts.
            xieyiDes = String.format(system, xieyi, privitePolicy)
        }
        val xieyiSpan = SpannableString(xieyiDes)
        // Tapping the agreement link opens the common web view route on the legal-policies page,
        // titled with the agreement string.
        var xieyiSpanClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                RouterUtil.navigateTo(
                        mRouter.build("/common/webView")
                                .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                                .withString("title", p0.context?.getResources()?.getString(com.chaos.module_common_business.R.string.login_new_user_user_agree)))
            }

            // Colours the link with the paint's link colour and turns off the underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                //去掉下划线
                ds.isUnderlineText = false
            }
        }
        // The privacy link opens either the legal-policies or the privacy-policy page, depending
        // on the SdkUtil.channelName comparison.
        var privitePolicyClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                RouterUtil.navigateTo(
                        mRouter.build("/common/webView")
                                .withString("webUrl",
                                        if (SdkUtil.channelName(p0.context).equals("")) Constans.h5BaseUrl() + "super/app/user/v1/legal-policies" else Constans.h5BaseUrl() + "super/app/user/v1/privacy-policy")
                                .withString("title", p0.context?.getResources()?.getString(com.chaos.module_common_business.R.string.login_new_user_privacy_policy)))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                //去掉下划线
                ds.isUnderlineText = false
            }
        }
        //用户协议
        val xieyiStart = if (xieyi != null) xieyiDes?.split(xieyi)?.get(0)?.length ?: 0 else 0
        val xieyiEnd = if (xieyi != null) xieyiStart + xieyi.length else 0
        xieyiSpan.setSpan(ForegroundColorSpan(AppUtils.parseColor("")), xieyiStart, xieyiEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        xieyiSpan.setSpan(xieyiSpanClick, xieyiStart, xieyiEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //隐私政策
        val policyStart = if (privitePolicy != null) xieyiDes?.split(privitePolicy)?.get(0)?.length ?: 0 else 0
        val policyEnd = if (privitePolicy != null) policyStart + privitePolicy.length else 0
        xieyiSpan.setSpan(ForegroundColorSpan(AppUtils.parseColor("")), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        xieyiSpan.setSpan(privitePolicyClick, policyStart, policyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding?.agreement1?.setText(xieyiSpan)
        //使文字自身事件生效
        mBinding?.agreement1?.setMovementMethod(LinkMovementMethod.getInstance());
        val wh = ScreenUtils.getScreenHeight()  //获取手机分辨率
        val ww = ScreenUtils.getScreenWidth()


        // This local shadows the inherited mActivity, and the cast throws if the host activity is
        // not a BaseActivity.
        val mActivity: BaseActivity = activity as BaseActivity
        mActivity.changeStatusColor()

        // Arguments override any value set on the field before the view was built; a missing skip
        // path becomes "".
        mSkipPath = arguments?.get("login_skip_path")?.toString() ?: ""
        loginBundle = arguments?.get("login_bundle") as Bundle?

        langStr = GlobalVarUtils.getLang()
        // Falls back to the language_en resource when no language is stored.
        if (langStr.isEmpty()) langStr = getString(R.string.language_en)
        clearStatus()
        // Prefills the phone field with the stored account number only when it is longer than one
        // character; the length check alone already implies non-empty.
        if (GlobalVarUtils.getAccountNo().isNotEmpty() && GlobalVarUtils.getAccountNo().length > 1) {
            mBinding?.phone?.setText(GlobalVarUtils.getAccountNo())
        }
        // 邀请码显示开关
        if (FirebaseHelper.getInstance().getValue("invitation_code_show")?.asString() == "off") {
            mBinding?.clInviteCode?.visibility = View.GONE
        }
        // 微信登录显示开关
        FirebaseHelper.getInstance().getValue("wechat_login")?.let {
            if (it.asString() == "") {
                mBinding?.wechat?.visibility = View.VISIBLE
            }
        }
        // Applies the size and typeface for whatever text was just prefilled.
        changeEditTextStyle(mBinding?.phone)
    }

    fun isUploadLoginMD(): Boolean {
        return isUploadLoginMD
    }

    fun setUploadLoginMD(isUploadLoginMD: Boolean) {
        this.isUploadLoginMD = isUploadLoginMD
    }

    /**
     * The WeChat, Facebook and skip clicks pass through throttleFirst(300 ms), so a second tap
     * within 300 ms of the first is dropped; submit, clear and the prefix button are not
     * throttled.
     */
    override fun initListener() {
        super.initListener()
        if (mLoginHelper == null) {
            mLoginHelper = LoginHelper(activity)
        }
        // wechat listener
        mBinding?.wechat?.let {
            // Order per tap: consent check, tracking event, client-installed check, then callback
            // registration and login; each failed check ends the tap early.
            it.clicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (!mIsCheckPri) {
                            ToastUtil.showToast(R.string.login_new_bottom_check)
                            return@subscribe
                        }
                        if (mLoginType.isNullOrEmpty()) {
                            // Tracking failures are swallowed so they never block the login.
                            try {
                                LKDataManager.traceEvent("click", "@click", "SMSLoginPage_WeChat_Login_click", ArrayMap(), this)
                            } catch (e: Exception) {

                            }
                        } else if (mLoginType.equals("register", ignoreCase = false)) {
                            try {
                                LKDataManager.traceEvent("click", "@click", "SMSRegisteredPage_WeChat_Registered_click", ArrayMap(), this)
                            } catch (e: Exception) {

                            }
                        }
                        //判断手机是否安装微信应用
                        if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
                            TopSnackUtil.showWarningTopSnack(mBinding?.skip, getString(com.chaos.module_common_business.R.string.hint_no_wechat_client), 33)
                            return@subscribe
                        }
                        // The WeChat callback is registered before the login is started.
                        mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.WEIXIN, LoginWithSmsFragmentLoginCallBack(this@LoginWithSmsFragment))
                        mLoginHelper!!.logInWithReadPermissions(activity, LoginHelper.Platform.WEIXIN)
                        if (businessLine.equals("TinhNow")) {
                            StatisticsUtils.onClickAction(context, "")

                        }
                    }
        }
        // face book listener
        mBinding?.facebook?.let {
            it.clicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe({
                        // Same consent gate as WeChat, with Facebook-specific tracking names and
                        // client check.
                        if (!mIsCheckPri) {
                            ToastUtil.showToast(R.string.login_new_bottom_check)
                            return@subscribe
                        }
                        if (mLoginType.isNullOrEmpty()) {
                            try {
                                LKDataManager.traceEvent("click", "@click", "SMSLoginPage_Facebook_Login_click", ArrayMap(), this)
                            } catch (e: java.lang.Exception) {
                            }
                        } else if (mLoginType.equals("register", ignoreCase = false)) {
                            LKDataManager.traceEvent("click", "@click", "SMSRegisteredPage_Facebook_Registered_click", ArrayMap(), this)
                        }
                        //判断手机是否安装Facebook应用
                        if (!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
                            TopSnackUtil.showWarningTopSnack(mBinding?.skip, getString(com.chaos.module_common_business.R.string.hint_no_fb_client), 33)
                            return@subscribe
                        }
                        // The loading view is shown only when the fb_login_loading value matches
                        // the compared literal.
                        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "") {
                            showLoadingView("")
                        }
                        // For Facebook the login is started first and the callback is registered
                        // right after.
                        mLoginHelper!!.logInWithReadPermissions(activity, LoginHelper.Platform.FACEBOOK)
                        mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.FACEBOOK, LoginWithSmsCallback(this@LoginWithSmsFragment))
                        if (businessLine.equals("TinhNow")) {
                            StatisticsUtils.onClickAction(context, "")
                        }
                    }, {
                        // In RxJava an error ends this subscription, so later taps are no longer
                        // handled after it prints the trace.
                        it.printStackTrace()
                    })
        }
        // prefix btn
        mBinding?.prefixBtn?.let {
            // No stored zone keeps the default prefix and shows the prefix_kh label; otherwise the
            // stored zone becomes both the prefix and the button text.
            val currentZone = GlobalVarUtils.getZone()
            if (currentZone == "") {
                it.text = it.context.getString(R.string.prefix_kh)
            } else {
                prefix = currentZone.trim(*charArrayOf())
                it.text = currentZone
            }
            // Shows the cambodia icon when no zone is stored or the zone contains "855", and the
            // china icon for any other zone.
            it.setCompoundDrawablesWithIntrinsicBounds(if (currentZone == "" || currentZone?.contains("855") == true) R.drawable.switch_lang_cambodia_icon else R.drawable.switch_lang_china_icon, 0, 0, 0)
            prefix.trim(*charArrayOf())
            it.clicks().subscribe(PrefixPickerAction(it, this))

        }
        mBinding?.skip?.let {
            it.clicks()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe {
                        pop()
                    }
        }
        // The maximum length depends on the current prefix; the filter is reapplied on every text
        // change so the limit follows the prefix.
        mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
        mBinding?.phone?.let {
            // RxBinding's textChanges emits the current text when subscribed, so the clear button,
            // submit state and style are set at once, not only after typing.
            it.textChanges().subscribe({ s ->
                mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
                var phone = s.toString().trim()
                // changeEditTextStyle at the end of this block sets the final typeface and size
                // for both cases.
                if (phone.length == 0) {
                    mBinding?.phone?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.clear?.visibility = View.GONE
                } else {
                    mBinding?.phone?.typeface = Typeface.DEFAULT
                    mBinding?.clear?.visibility = View.VISIBLE
                }
                Log.d("textChanges", "prefix:$prefix")
                // Submit is enabled from a length check on prefix plus the raw text, e.g. "855" +
                // "012345678" checks "855012345678", before the leading-zero trim that submit
                // applies.
                mBinding?.submit?.isEnabled = ValidateUtils.phoneLengthValidate(prefix + s)
                changeEditTextStyle(mBinding?.phone)
            }, {
                it.printStackTrace()
            })

        }
        mBinding?.phone?.let {
            // The clear button is visible only while the field has focus and is non-empty.
            it.focusChanges().subscribe({ focus ->
                if (focus) {
                    if (it.text?.toString()?.length == 0) {
                        mBinding?.clear?.visibility = View.GONE
                    } else {
                        mBinding?.clear?.visibility = View.VISIBLE
                    }
                } else {
                    mBinding?.clear?.visibility = View.GONE
                }
            })
        }

        mBinding?.clear?.let {
            it.clicks().subscribe {
                // Setting empty text fires textChanges, which hides the clear button and re-checks
                // submit.
                mBinding?.phone?.setText("")
            }
        }

        mBinding?.submit?.let {
            it.clicks().subscribe {
                if (mLoginType.isNullOrEmpty()) {
                    try {
                        LKDataManager.traceEvent("click", "@click", "SMSLoginPage_Get_Verification_Code_click", ArrayMap(), this)
                    } catch (e: Exception) {

                    }
                } else if (mLoginType.equals("register", ignoreCase = false)) {
                    try {
                        LKDataManager.traceEvent("click", "@click", "SMSRegisteredPage_Get_Verification_Code_click", ArrayMap(), this)
                    } catch (e: Exception) {

                    }
                }
                // The policy popup takes priority over every other check; while it is still
                // needed, the tap only shows it and stops.
                if (popUpSwitch && ((GlobalVarUtils.getPOPUP_USER().isEmpty() && SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)) || (GlobalVarUtils.getPOPUP_USER_OPPO().isEmpty() && SdkUtil.channelName(BaseApplication.mInstance) == "Oppo"))) {
                    showConfirmPop()
                    return@subscribe
                }
                if (!mIsCheckPri) {
                    ToastUtil.showToast(R.string.login_new_bottom_check)
                    return@subscribe
                }
                // Example: prefix "855" and input " 012345678 " are trimmed to "012345678", lose
                // the one leading zero, and give "85512345678".
                val phoneInput = "$prefix${trimPhoneNum(mBinding?.phone?.text?.trim().toString())}"
                if (!ValidateUtils.phoneValidate(phoneInput)) {
                    TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.phone_error))
                    return@subscribe
                }
                // A code of one to three characters is rejected here, so submitLogin only ever
                // sees an empty code or one of four or more.
                if (!checkInviteCodeValidate()) {
                    TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.invite_code_error))
                    return@subscribe
                }
                try {
                    // When share-ext JSON is stored, it is parsed into a map and sent as event
                    // parameters, otherwise null; parse or tracking errors are swallowed.
                    LKDataManager.traceEvent("other", "click_smsLogin_next", "点击_短信登陆_下一步", if (GlobalVarUtils.getShareExtJson().length > 0) Gson().fromJson(GlobalVarUtils.getShareExtJson(), ArrayMap::class.java) as Map<String, Any>? else null, this)
                } catch (e: java.lang.Exception) {
                }
                submitLogin(phoneInput)
                if (businessLine.equals("TinhNow")) {
                    StatisticsUtils.onClickAction(context, "")
                }
            }
        }
        // Password login hides the keyboard and pops this fragment; unlike the other actions it is
        // not gated on consent.
        mBinding?.pswLoginTv?.setOnClickListener {
            hideSoftInput()
            pop()
            if (businessLine.equals("TinhNow")) {
                StatisticsUtils.onClickAction(context, "")
            }
            try {
                LKDataManager.traceEvent("click", "@click", "SMSLoginPage_Password_Login_click", ArrayMap(), this)
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Strips a leading "855" (three characters) or "86" (two) from the formatted number before
     * storing it as the account number, e.g. "85512345678" stores "12345678"; other prefixes leave
     * the stored account number unchanged.
     */
    fun submitLogin(phoneInput: String) {
        var phone = formatPhone(phoneInput)
        if (phone.startsWith("855")) {
            GlobalVarUtils.setAccountNo(phone.substring(3))
        } else if (phone.startsWith("86")) {
            GlobalVarUtils.setAccountNo(phone.substring(2))
        }
        var inviteCode = ""
        // With an invite code of four or more characters, registration status is checked
        // asynchronously and the method returns before the fallback navigation; a request error
        // only prints a trace and does not navigate.
        mBinding?.editInviteCode?.let {
            if ((it.text?.length ?: 0) >= 4) {
                LoginLoader.getInstance().accountIsRegisterWithPhone(phone).subscribe({
                    // Registered numbers are routed with the empty invite code; for unregistered
                    // ones the typed code is read and passed along.
                    if (it.data.register) {
                        RouterUtil.navigateTo(
                                mRouter.build("/home/register_new")
                                        .withString("fragment_param", "LOGIN_OR_REGISTER")
                                        .withString("login_type", mLoginType)
                                        .withString("phone_param", phone)
                                        .withString("invite_code_param", inviteCode)
                                        .withString("login_skip_path", mSkipPath)
                                        .withBundle("login_bundle", loginBundle))
                    } else {
                        inviteCode = mBinding?.editInviteCode?.text.toString()
                        RouterUtil.navigateTo(
                                mRouter.build("/home/register_new")
                                        .withString("fragment_param", "LOGIN_OR_REGISTER")
                                        .withString("login_type", mLoginType)
                                        .withString("phone_param", phone)
                                        .withString("invite_code_param", inviteCode)
                                        .withString("login_skip_path", mSkipPath)
                                        .withBundle("login_bundle", loginBundle))

                    }
                }, {
                    it.printStackTrace()
                })
                return
            }
        }
        // Reached when the invite-code view is absent or holds fewer than four characters; routes
        // at once with an empty invite code.
        RouterUtil.navigateTo(
                mRouter.build("/home/register_new")
                        .withString("fragment_param", "LOGIN_OR_REGISTER")
                        .withString("login_type", mLoginType)
                        .withString("phone_param", phone)
                        .withString("invite_code_param", inviteCode)
                        .withString("login_skip_path", mSkipPath)
                        .withBundle("login_bundle", loginBundle))
    }

    /**
     * Called when this fragment instance is reused with new arguments; it updates the skip path
     * (null or empty becomes "") and the login bundle, and the cast throws if "login_bundle" holds
     * something other than a Bundle.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        val path = args.get("login_skip_path")?.toString()
        val loginBundle = args.get("login_bundle")
        mSkipPath = if (path.isNullOrEmpty()) "" else path
        this.loginBundle = loginBundle as Bundle?

    }


    /**
     * Registered on every onSupportVisible; callbacks are ignored while the fragment is hidden,
     * and a keyboard height of 0 calls downViews while any other height calls upViews.
     */
    private fun registeKeybord() {
        KeyboardUtils.registerSoftInputChangedListener(mActivity, null) { height ->
            if (!this.isVisible) return@registerSoftInputChangedListener
            if (mBinding != null) {
                if (height == 0) {
                    downViews()
                } else {
                    upViews()
                }
            }
        }
    }

    /**
     * Hides the keyboard and dismisses the policy popup whenever the fragment leaves the screen.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
        confirmPop?.dismiss()
    }

    fun downViews() {
    }

    fun upViews() {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        registeKeybord()
        // Must run before the check below, because showConfirmPop returns early while popUpSwitch
        // is false.
        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "") {
            popUpSwitch = true
        }
        // The same popup condition as on submit, minus popUpSwitch; an already shown popup
        // prevents a duplicate.
        if ((GlobalVarUtils.getPOPUP_USER().isEmpty() && SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)) || (GlobalVarUtils.getPOPUP_USER_OPPO().isEmpty() && SdkUtil.channelName(BaseApplication.mInstance) == "Oppo")) {
            confirmPop?.let {
                if (it.isShown){
                    return
                }
            }
            showConfirmPop()
        }
    }

    /**
     * Built on the top activity, and it cannot be closed by an outside touch or by dragging; the
     * select listener is empty, so the popup view handles its own result, and context!! throws if
     * the fragment is detached.
     */
    fun showConfirmPop(){
        if (!popUpSwitch) return
        confirmPop = XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnTouchOutside(false).enableDrag(false).asCustom(PopupUserPolicyNewView(context!!, object : OnSelectListener {
            override fun onSelect(position: Int, text: String?) {
            }
        })).show()
    }

    /**
     * Passes results to mLoginHelper so the social login SDKs can finish; it does nothing before
     * initListener has created the helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mLoginHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Second delivery path for results posted as ActivityResultEvent, handled on the main thread
     * while this object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityResultEvent) {
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    /**
     * Removes only one leading zero, e.g. "0012" becomes "012".
     */
    private fun trimPhoneNum(phone: String): String {
        return if (phone.startsWith("0")) phone.substring(1) else phone
    }

    override fun initData() {
        DataLoader.getInstance()
        // Hides the WeChat button when the WeChat client package is missing, whatever the remote
        // switch said in initView.
        if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
            mBinding?.wechat?.visibility = View.GONE
        }
        // Records an "SMS_Login" or "SMS_Registered" page event with the current time in
        // milliseconds, chosen by mLoginType like the click events.
        if (mLoginType.isNullOrEmpty()) {
            try {
                LKDataManager.traceEvent("other", "", "SMS_Login", ArrayMap<String, Any>().apply { put("time", System.currentTimeMillis()) }, this)
            } catch (e: Exception) {

            }
            try {
                LKDataManager.traceEvent("other", "", "SMS_Login", ArrayMap<String, Any>().apply { put("time", System.currentTimeMillis()) }, this)
            } catch (e: Exception) {

            }
        } else if (mLoginType.equals("register", ignoreCase = false)) {
            try {
                LKDataManager.traceEvent("other", "", "SMS_Registered", ArrayMap<String, Any>().apply { put("time", System.currentTimeMillis()) }, this)
            } catch (e: Exception) {

            }
            try {
                LKDataManager.traceEvent("other", "", "SMS_Registered", ArrayMap<String, Any>().apply { put("time", System.currentTimeMillis()) }, this)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Example: "" gives true, "abc" gives false and "abcd" gives true; with no binding, length is
     * 0 and the isEmpty check is not true, so the result is false.
     */
    fun checkInviteCodeValidate(): Boolean {
        var length = mBinding?.editInviteCode?.text?.length ?: 0
        if (mBinding?.editInviteCode?.text?.isEmpty() == true) {
            return true
        } else {
            if (length < 4) {
                return false
            }
        }
        return true
    }

    /**
     * Non-empty text is shown at 18sp in DIN bold, and empty text (the hint) at 14sp in the
     * default typeface; this needs dinBoldTypeface to be set already.
     */
    private fun changeEditTextStyle(edt: EditText?) {
        edt?.let {
            if (it.text.isNotEmpty()) {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                it.typeface = dinBoldTypeface
            } else {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                it.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Turns off the base fragment's simple bar.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Turns off swipe-back for this screen.
     */
    override fun enableSwipeBack(): Boolean {
        return false
    }
}
