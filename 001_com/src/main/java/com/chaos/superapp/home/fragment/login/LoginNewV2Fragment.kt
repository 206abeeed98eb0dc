/*
 * Runs the login landing screen, where the user can skip as a visitor, open the SMS or password
 * screens, or sign in through WeChat, Facebook or Google One Tap. initView reads the remote-config
 * channel list into mLoginBtnList, sets which buttons are visible and wires the skip and route
 * buttons. initData then builds the Google client, which it does only when mLoginBtnList already
 * holds "Google", and wires WeChat and Facebook through one shared LoginHelper. Google results
 * come back in onActivityResult under REQ_ONE_TAP, while other results, whether passed directly or
 * as an ActivityResultEvent, go to LoginHelper. mSkipPath, loginBundle and businessLine are passed
 * on to every screen opened from here.
 */
package com.chaos.superapp.home.fragment.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.NetErrorEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.ThreePartyActivity
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginLaunchVersionTwoFragmentBinding
import com.chaos.superapp.home.model.LoginBean
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginNewV2Fragment :
    BaseMvvmFragment<LoginLaunchVersionTwoFragmentBinding, LoginViewModel>() {
    /**
     * Set back to false when the Google binding check returns and when a Facebook bind network
     * error arrives.
     */
    var isLoadingFb = false
    var isUploadLoginMD = false
    override fun onBindLayout(): Int {
        return R.layout.login_launch_version_two_fragment
    }

    /**
     * Clearing POPUP_USER lets the emptiness test in checkAgreementPopup pass again, so the policy
     * popup can show the next time this screen is built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GlobalVarUtils.POPUP_USER = ""
        if (BaseActivity.mInstance != null) BaseActivity.mInstance?.setFragmentAnimator(true)
    }

    override fun initView() {
        // A non-empty last login type other than "4" opens the last-time login screen right away;
        // "4" is handled in checkGoogleLoginView, and only after a Google sign-in probe succeeds.
        if (GlobalVarUtils.lastLoginType.isNotEmpty() && GlobalVarUtils.lastLoginType != "4" ) {
            val p = mRouter.build("/home/login_with_last_time")
            RouterUtil.navigateTo(p)
        }

        // A remote switch logs the Facebook SDK out first, so a Facebook session cached on the
        // device is not reused for the next Facebook login.
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString() == "on")
            LoginManager.getInstance().logOut()

        (activity as BaseActivity).changeStatusColor()

        mBinding?.topContainer?.let { adapterTopView(it) }

        // A missing argument gives an empty skip path, but a missing login_bundle sets loginBundle
        // to null and replaces the field's default empty Bundle.
        mSkipPath = arguments?.get("login_skip_path")?.toString() ?: ""
        loginBundle = arguments?.get("login_bundle") as Bundle?

        clearStatus()

        mBinding?.skip?.let {
            // throttleFirst keeps the first tap and drops further taps for 300 ms, so a double tap
            // does not run the skip logic twice. The same pattern guards every click stream here.
            it.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Skipping stores a visitor LoginBean as JSON in the RPC layer's user slot
                    // before the screen closes.
                    val user = LoginBean("visitor")
                    com.chaos.rpc.utils.GlobalVarUtils.userBean = Gson().toJson(user)
                    // With no skip path, the host is finished when it is a LoginActivity;
                    // otherwise this fragment is popped.
                    if (mSkipPath.isNullOrEmpty()) {
                        if (mActivity is LoginActivity) mActivity.finish() else pop()
                    } else {
                        if (mActivity is LoginActivity) mActivity.finish();pop()
                    }
                    // When a ThreePartyActivity instance is alive, it is also told to close.
                    if (ThreePartyActivity.mInstance == null)
                    else ThreePartyActivity.mInstance!!.let {
                        if (mActivity is LoginActivity) mActivity.finish()
                        it.onCloseClick()
                    }
                }
        }

        mBinding?.txtSmsLogin?.let {
            it.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Tracing sits in a try with an empty catch, so an exception from analytics
                    // does not stop the navigation below.
                    try {
                        LKDataManager.traceEvent("click",
                            "@click", "Registration_LoginPageSmsButtonClick",
                            ArrayMap(), this@LoginNewV2Fragment)
                    } catch (e: Exception) {
                    }
                    // The SMS screen gets an empty phone plus the skip path, bundle and business
                    // line, so it can send the user on to the same place this screen would.
                    val p = mRouter.build("/home/login_with_sms_v2")
                        .withString("phone_param", "")
                        .withString("login_skip_path", mSkipPath)
                        .withBundle("login_bundle", loginBundle)
                        .withString("businessLine", businessLine )
                    RouterUtil.navigateTo(p)
                }
        }
        mBinding?.txtPswLogin?.let {
            it.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe {
                    try {
                        LKDataManager.traceEvent("click",
                            "@click", "Registration_LoginPageAccountPasswordButtonClick",
                            ArrayMap(), this@LoginNewV2Fragment)
                    } catch (e: Exception) {
                    }
                    // Sends the same extras as the SMS route, so either path ends at the same
                    // target.
                    val p = mRouter.build("/home/login_with_psw_v2")
                        .withString("phone_param", "")
                        .withString("login_skip_path", mSkipPath)
                        .withBundle("login_bundle", loginBundle)
                        .withString("businessLine", businessLine)
                    RouterUtil.navigateTo(p)
                }
        }

        // The remote value is parsed as a JSON array of strings, and a failed or null parse gives
        // an empty list. For example, ["Google","Facebook"] shows Facebook, shows Google only when
        // Play services are available, and hides WeChat.
        FirebaseHelper.getInstance().getValue("supported_login_channels").asString().also { it ->
            val data: ArrayList<String> =
                GsonUtils.fromJson<ArrayList<String>?>(it, object : TypeToken<ArrayList<String>?>() {}.type) ?: arrayListOf()
            mLoginBtnList.addAll(data)
        }

        mBinding?.facebook?.visibility = if (mLoginBtnList.contains("Facebook")) View.VISIBLE else View.GONE
        mBinding?.wechat?.visibility = if (mLoginBtnList.contains("Wechat")) View.VISIBLE else View.GONE
        // WeChat stays hidden when its package is not installed, even if the remote list includes
        // it.
        if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
            mBinding?.wechat?.visibility = View.GONE
        }
        // Google needs both the list entry and available Play services. checkGoogleLoginView can
        // later set the button visible after a successful sign-in probe.
        mBinding?.google?.visibility = if (mLoginBtnList.contains("Google") && hasService(context)) View.VISIBLE else View.GONE

        checkAgreementPopup()
        initAgreementUI()
    }

    /**
     * popUpSwitch is set in checkAgreementPopup before this is called. The popup attaches to the
     * top activity and cannot be dismissed by an outside touch or a drag, so it closes only
     * through its own view.
     */
    private fun showConfirmPop() {
        // 如果 未开启政策弹窗，不展示
        if (!popUpSwitch) {
            return
        }
        confirmPop = XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(context?.let { PopupUserPolicyNewView(it) })
            .show()
    }

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack() = false
    override fun initViewObservable() {

    }

    /**
     * When the fragment is reused, new arguments replace the skip path and bundle, with the same
     * null handling as initView. businessLine is not touched here.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        mSkipPath = args?.get("login_skip_path")?.toString() ?: ""
        loginBundle = args.get("login_bundle") as Bundle?
    }

    override fun initData() {
        // This must run before the Google listener is used. The listener reads the lateinit
        // oneTapClient and signInRequest, which are assigned only when Play services are available
        // and the list holds Google, the same condition initView uses to show the button.
        checkGoogleLoginView()
        statistics()
        initEnv()

        mBinding?.google?.setOnClickListener {
            // The loading view stays up until a result arrives. A successful beginSignIn launches
            // the account picker with REQ_ONE_TAP so that onActivityResult receives the
            // credential, and a failure just clears the loading state.
            showLoadingView("")
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(mActivity) { result ->
                    startIntentSenderForResult(
                        result.pendingIntent.intentSender, REQ_ONE_TAP,
                        null, 0, 0, 0, null
                    )
                }
                .addOnFailureListener(mActivity) { e ->
                    // No saved credentials found.
                    clearStatus()
                }
        }

        LoginHelper.setCallBackV2 = true
        // One LoginHelper is created per fragment. It is reused by WeChat, Facebook and the result
        // forwarding in onActivityResult and onEvent.
        if (mLoginHelper == null) mLoginHelper =
            LoginHelper(activity as Context?)
        //Wechat
        mBinding?.wechat?.let {
            it.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe({
                    try {
                        LKDataManager.traceEvent("click",
                            "@click", "Registration_LoginPageWechatButtonClick",
                            ArrayMap(), this@LoginNewV2Fragment)
                    } catch (e: Exception) {
                    }
                    // The install check runs again at tap time, because the app may have been
                    // removed after initView set the visibility.
                    if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
                        TopSnackUtil.showWarningTopSnack(mBinding?.skip,
                            getString(com.chaos.module_common_business.R.string.hint_no_wechat_client), 33)
                        return@subscribe
                    }
                    // The callback is registered before the login starts, so the platform result
                    // reaches WeChatLoginCallback.
                    mLoginHelper?.setLoginCallBack(LoginHelper.Platform.WEIXIN, WeChatLoginCallback(this@LoginNewV2Fragment))
                    mLoginHelper?.logInWithReadPermissions(activity, LoginHelper.Platform.WEIXIN)
                    // The extra statistic is sent only when businessLine equals "TinhNow".
                    if (businessLine == "TinhNow") {
                        StatisticsUtils.onClickAction(context, "[\u7535\u5546]\u70b9\u51fb\u767b\u5f55")
                    }
                }, {
                    it.printStackTrace()
                }).accept()
        }

        //Facebook
        mBinding?.facebook?.let {
            it.clicks()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe({
                    try {
                        LKDataManager.traceEvent("click",
                            "@click", "Registration_LoginPageFacebookButtonClick",
                            ArrayMap(), this@LoginNewV2Fragment)
                    } catch (e: Exception) {
                    }
                    // Facebook login needs its app installed. Without it, a warning snack anchored
                    // on the skip view is shown and the click ends.
                    if (!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
                        TopSnackUtil.showWarningTopSnack(mBinding?.skip,
                            getString(com.chaos.module_common_business.R.string.hint_no_fb_client), 33)
                        return@subscribe
                    }
                    // The loading view is shown only when this remote switch is on; otherwise the
                    // Facebook flow runs without a spinner.
                    if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
                        showLoadingView("")
                    }
                    // With the switch on, the binding is checked first; off, the token is bound
                    // directly.
                    if (FirebaseHelper.getInstance().getValue("switchToNewLoginPageBindPhone").asString() == "on") {
                        mLoginHelper?.setLoginCallBack(LoginHelper.Platform.FACEBOOK, LoginNewV2FragmentFbLoginCallBack(this@LoginNewV2Fragment))
                    } else {
                        mLoginHelper?.setLoginCallBack(LoginHelper.Platform.FACEBOOK, FbLoginCallback(this@LoginNewV2Fragment))
                    }
                    mLoginHelper?.logInWithReadPermissions(activity, LoginHelper.Platform.FACEBOOK)
                    if (businessLine == "TinhNow") {
                        StatisticsUtils.onClickAction(context, "[\u7535\u5546]\u70b9\u51fb\u767b\u5f55")
                    }
                    // A second trace event is sent after the Facebook login has been started.
                    try {
                        LKDataManager.traceEvent("click",
                            "@click", "PasswordLoginPage_Facebook_Login_click",
                            ArrayMap(), this@LoginNewV2Fragment)
                    } catch (e: Exception) {
                    }
                }, {
                    it.printStackTrace()
                }).accept()
        }
    }


    /**
     * Decides whether to show the policy popup, using the manifest meta-data channel ID and the
     * remote popup switch.
     */
    private fun checkAgreementPopup() {

        val appInfo = BaseApplication.mInstance
            .packageManager
            .getApplicationInfo(
                BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA)

        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "on")
            popUpSwitch = true

        // Reads the TD_CHANNEL_ID meta-data value.
        val msg: String? = appInfo.metaData.getString("TD_CHANNEL_ID")
        // Each clause repeats the empty POPUP_USER test, so this is true only when POPUP_USER is
        // empty and the channel is one of the four listed IDs. showConfirmPop then also requires
        // popUpSwitch.
        if (GlobalVarUtils.POPUP_USER.isEmpty() && msg == "YingYongBao"
            || GlobalVarUtils.POPUP_USER.isEmpty() && msg == "Huawei"
            || GlobalVarUtils.POPUP_USER.isEmpty() && msg == "Vivo"
            || GlobalVarUtils.POPUP_USER.isEmpty() && msg == "Test") {
            showConfirmPop()
        }
    }

    /**
     * Formats login_tip01 with the two agreement titles and turns each title into a bold, dark,
     * underlined link. Both links open the same legal-policies web page.
     */
    private fun initAgreementUI() {
        val agree1 = getString(R.string.login_new_user_user_agree) ?: ""
        val agree2 = getString(R.string.login_new_user_privacy_policy) ?: ""
        val txtString = String.format(getString(R.string.login_tip01), agree1, agree2)
        val spanableInfo = SpannableString(txtString)
        val clickSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val p = mRouter.build("/common/webView")
                    .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                RouterUtil.navigateTo(p)
            }

            // Overrides the default link styling with dark grey and an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("#333333")
                ds.isUnderlineText = true
            }
        }
        val clickSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val p = mRouter.build("/common/webView")
                    .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                RouterUtil.navigateTo(p)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("#333333")
                ds.isUnderlineText = true
            }
        }
        // Each highlighted part starts where the text before it ends
        val start1 = txtString.split(agree1)[0].length
        val end1 = start1 + agree1.length
        spanableInfo.setSpan(ForegroundColorSpan(AppUtils.parseColor("#333333")),
            start1,
            end1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(StyleSpan(Typeface.BOLD),
            start1,
            end1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The inclusive start flag only affects text inserted at the boundary. A SpannableString's
        // text cannot change, so the flag makes no visible difference from the other spans.
        spanableInfo.setSpan(clickSpan1,
            start1,
            end1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Searches the whole formatted text, so if agree2 also occurs inside agree1 or earlier in
        // the text, the span lands on that first match.
        val start2 = txtString.split(agree2)[0].length
        val end2 = start2 + agree2.length
        spanableInfo.setSpan(ForegroundColorSpan(AppUtils.parseColor("#333333")),
            start2,
            end2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(StyleSpan(Typeface.BOLD),
            start2,
            end2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(clickSpan2,
            start2,
            end2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding?.agreement1?.text = spanableInfo
        // LinkMovementMethod is required for taps on the ClickableSpans to reach onClick.
        mBinding?.agreement1?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Created on the first initData call and kept for this fragment's lifetime.
     */
    private var mLoginHelper: LoginHelper? = null
    private var confirmPop: BasePopupView? = null
    private var popUpSwitch = false

    /**
     * Exposed as plain fields for Java access. They are forwarded unchanged to the SMS, password
     * and one-tap routes.
     */
    @JvmField
    var mSkipPath = ""
    @JvmField
    var businessLine = ""

    @JvmField
    var loginBundle: Bundle? = Bundle()

    /**
     * Reading either lateinit property before checkGoogleLoginView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    private val mLoginBtnList: MutableList<String> = mutableListOf()
    var wechatCode = ""
    /**
     * The request code that ties the One Tap launch in initData to the Google branch of
     * onActivityResult.
     */
    val REQ_ONE_TAP = 2

    /**
     * Results posted as ActivityResultEvent on the main thread go to LoginHelper, in the same way
     * as non-Google results in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityResultEvent) {
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    //Logingoogle
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The sign-in result is still parsed after RESULT_CANCELED; getSignInCredentialFromIntent
        // then throws ApiException, which the catch below absorbs, so clearing the status is
        // the only visible reaction to a cancel.
        if (requestCode == REQ_ONE_TAP) {
            if (resultCode == Activity.RESULT_CANCELED) clearStatus()
            try {
                val credential = oneTapClient.getSignInCredentialFromIntent(data)
                val idToken = credential.googleIdToken
                // An empty token clears the loading state, while a null token also skips the whole
                // login block below.
                if (idToken.isNullOrEmpty()) clearStatus()
                val id = credential.id
                val password = credential.password
                val displayName = credential.displayName

                if (idToken != null) {

                    // A remote switch chooses the route. When on, the account's binding is checked
                    // first; when off, the token is bound directly with googleAuthBind.
                    if (FirebaseHelper.getInstance().getValue("switchToNewLoginPageBindPhoneGoogle").asString()=="on")  {
                        // The Google account id is sent to check for a binding. A bound account
                        // logs in and pops this screen, while an unbound one opens forget_psw_new
                        // in "third" mode with the id, token, display name and Google type.
                        CommonApiLoader.isBindingWithSocialMedia(LoginLoader.SocialMedia.GOOGLE, id)
                            .subscribe({
                                isLoadingFb = false
                                if (it.data?.bind == true) {
                                    // A device token is fetched and handed to RpcService before
                                    // the social login call; when no token comes back the login is
                                    // abandoned and the loading state is cleared.
                                    WatchManUtil.getToken(this.context) { code, message, token ->
                                        if (token.isNullOrEmpty()) { clearStatus(); return@getToken }
                                        RpcService.getInstance().secToken(token)
                                        CommonApiLoader.loginWithSocialMedia("GOOGLE", idToken)
                                            .subscribe({
                                                clearStatus()
                                                pop()
                                            }, {
                                                clearStatus()
                                            }).accept()
                                    }
                                } else {
                                    clearStatus()
                                    val p = mRouter.build("/home/forget_psw_new")
                                        .withString("fragment_param", "third")
                                        .withString("third_userid", id)
                                        .withString("third_token", idToken)
                                        .withString("third_userName", displayName)
                                        .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_GOOGLE)
                                    RouterUtil.navigateTo(p)
                                }
                            }, { e ->
                                clearStatus()
                                // A CustException message goes to the view model's error LiveData,
                                // and any other error is shown through showError anchored on the
                                // agreement view.
                                if (e is CustException) {
                                    mViewModel.getRpcErrorInfo?.postValue(e.msg)
                                } else {
                                    mBinding?.agreement1?.let { showError(e, it) }
                                }
                            }).accept()
                    } else
                        WatchManUtil.getToken(this.context) { code, message, token ->
                            if (token == null) { clearStatus(); return@getToken }
                            // Success pops this screen, and any failure opens the same third-party
                            // screen as an unbound account on the other route.
                            CommonApiLoader.googleAuthBind(idToken, token, CommonApiLoader.FACEBOOKAUTHBIND_GOOGLE)
                                .subscribe({
                                    clearStatus()
                                    pop()
                                }, {
                                    clearStatus()
                                    val p = mRouter.build("/home/forget_psw_new")
                                        .withString("fragment_param", "third")
                                        .withString("third_userid", id)
                                        .withString("third_token", idToken)
                                        .withString("third_userName", displayName)
                                        .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_GOOGLE)
                                    RouterUtil.navigateTo(p)
                                }).accept()
                        }
                }
            } catch (e: ApiException) {
                clearStatus()
                // The error is shown only when the user did not cancel.
                if (resultCode != Activity.RESULT_CANCELED) mBinding?.agreement1?.let { showError(e, it) }
            }
            return
        }
        mLoginHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Logs a page view with the current epoch milliseconds under "time", and ignores tracing
     * errors.
     */
    private fun statistics() {
        try {
            LKDataManager.traceEvent("other",
                "Registration_LoginPageView",
                "Registration_LoginPageView",
                ArrayMap<String, Any>().apply {
                    put("time", System.currentTimeMillis())
                }, this)
        } catch (e: Exception) {
        }
    }

    /**
     * The environment switch is always hidden on this screen.
     */
    private fun initEnv() {
        mBinding?.switchEnv?.visibility = View.GONE
    }

    /**
     * Reacts only to network errors whose URL contains the Facebook bind path. Posting to the
     * agreement view runs the reset later on the UI thread, and nothing happens once the binding
     * is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetErrorEvent?) {
        val url = event?.url
        if (url != null && url.isNotEmpty() && url.contains("operator/login/facebookAuthBind.do")
        ) {
            mBinding?.agreement1?.let {
                it.post {
                    clearStatus()
                    isLoadingFb = false
                }
            }
        }
    }


    /**
     * Returns false for a null context. Any Play services status other than SUCCESS, such as
     * missing or outdated services, also returns false and hides Google.
     */
    fun hasService(mContext: Context?): Boolean {
        return if (mContext != null) {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS
        } else false
    }

    /**
     * Builds the One Tap client and request, then calls beginSignIn once as a probe. The probe's
     * success, with the googleLogin switch on, shows the Google button and opens the last-time
     * screen when the last login type was "4". Exceptions are swallowed, so a setup failure leaves
     * the rest of the screen working.
     */
    private fun checkGoogleLoginView() {
        try {
            if (hasService(context) && mLoginBtnList.contains("Google")) {
                oneTapClient = Identity.getSignInClient(mActivity)
                signInRequest = BeginSignInRequest.builder()
                    .setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                            // Your server's client ID, not your Android client ID.
                            .setSupported(true)
                            .setServerClientId(getString(R.string.your_web_client_id))
                            .setFilterByAuthorizedAccounts(false)
                            .build()
                    )
                    // Automatically sign in when exactly one credential is retrieved.
                    .setAutoSelectEnabled(true)
                    .build()

                oneTapClient.beginSignIn(signInRequest)
                    .addOnSuccessListener(mActivity) {
                        if (FirebaseHelper.getInstance().getValue("googleLogin").asString() == "on") {
                            mBinding?.google?.visibility = View.VISIBLE
                            if (GlobalVarUtils.lastLoginType == "4") {
                                val p = mRouter.build("/home/login_with_last_time")
                                RouterUtil.navigateTo(p)
                            }
                        }
                    }
                    .addOnFailureListener(mActivity) { e ->
                        // No Google Accounts found. Just continue presenting the signed-out UI.
                        clearStatus()
                    }
            }
        } catch (e: Exception) {
        }
    }

}
