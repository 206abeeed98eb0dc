/*
 * Runs the login screen: guest entry, a route to SMS login, and WeChat, Facebook, Telegram and
 * Google One Tap sign-in, each gated by the agreement checkbox state in mIsCheckPri. initView
 * reads remote config into supportedLoginChannels, which then drives which buttons and badges show
 * and whether the Google client is built. Telegram login is a round trip: tgLoginInit gets a code
 * that opens Telegram, then checkUuid starts a polling check whose tgLoginCheck results are
 * handled in initViewObservable. Google One Tap launches an intent sender whose result comes back
 * through onActivityResult, while other request codes and ActivityResultEvent posts go to
 * loginHelper.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.NetErrorEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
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
import com.chaos.superapp.databinding.LoginLaunchVersionFourFragmentBinding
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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class LoginNewV4Fragment : com.chaos.lib_common.mvvm.view.BaseMvvmFragment<LoginLaunchVersionFourFragmentBinding, LoginViewModel>() {
    /**
     * Holds the policy popup built by showConfirmPop, which shows it only when popUpSwitch is on.
     */
    private var confirmPop: BasePopupView? = null
    /**
     * These four names are matched against the entries of the remote-config channel list, so they
     * must equal those entries exactly.
     */
    private val BTN_TELEGRAM = "Telegram"
    private val BTN_FACEBOOK = "Facebook"
    private val BTN_WECHAT = "Wechat"
    private val BTN_GOOGLE = "Google"
    /**
     * Created once in initData and reused; it takes the WeChat and Facebook callbacks and any
     * activity result whose request code is not REQ_ONE_TAP.
     */
    private var loginHelper: LoginHelper? = null
    /**
     * Gates every third-party button: while false a click shows a toast and stops. It becomes true
     * by tapping the checkbox, or at once when SdkUtil says no checkbox is needed.
     */
    private var mIsCheckPri = false
    /**
     * Filled from the arguments in initView or onNewBundle and passed on to the SMS login screen.
     * When it is non-empty, skipping both finishes a LoginActivity host and pops this fragment.
     */
    @JvmField
    var mSkipPath = ""
    /**
     * Passed on to the SMS login screen and compared by the WeChat and Facebook handlers to decide
     * whether to record an extra click statistic.
     */
    @JvmField
    var businessLine = ""
    /**
     * Replaced in initView and onNewBundle by the "login_bundle" argument, so it may end up null
     * when that argument is missing.
     */
    @JvmField
    var loginBundle: Bundle? = Bundle()
    /**
     * Reset here when a facebookAuthBind network error arrives and when the Google binding check
     * returns.
     */
    var isLoadingFb = false
    internal var isUploadLoginMD = false
    /**
     * Set from the "popup_policy_switch" remote value in checkAgreementPopup; showConfirmPop
     * returns at once while it is false.
     */
    private var popUpSwitch = false
    /**
     * Both are assigned only in checkGoogleLoginView, and only when Play services exist and Google
     * is a supported channel. The Google click handler and the REQ_ONE_TAP branch of
     * onActivityResult read them.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    /**
     * A Telegram code that outside code can set through the JvmField. initView checks it once, and
     * the tgLoginCheck observer clears it after a result arrives.
     */
    @JvmField
    var tgUUIDFromDeepLink: String? = ""
    /**
     * Read again on every onSupportVisible. An expiry of 0 makes checkUuid use the
     * "TgLoginCheckMaxIntervalService" remote value instead.
     */
    var tgUUIDFromUserClick: String? = ""
    var tgUUIDExpireSecondsFromUserClick: Long = 0
    /**
     * Built by initOtherLoginShowConfig from remote config, minus channels this device cannot
     * serve.
     */
    private val supportedLoginChannels = ArrayList<String>()
    private var mUserLoginThirdPartRecommend = ""
    internal var wechatCode = ""
    /**
     * The request code used to launch One Tap; onActivityResult sends only this code to the Google
     * handling.
     */
    internal val REQ_ONE_TAP = 2

    /**
     * Clearing POPUP_USER lets checkAgreementPopup show the policy popup again the next time a
     * login screen is built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        GlobalVarUtils.POPUP_USER = ""
        (BaseActivity.mInstance)?.setFragmentAnimator(true)
    }

    /**
     * Handles only network errors whose URL contains the Facebook auth-bind path. The reset is
     * posted through the agreement view, so it runs on that view's queue and is skipped once the
     * binding is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetErrorEvent?) {
        event?.let {
            it.url?.let { url ->
                if (url.isNotEmpty() && url.contains("operator/login/facebookAuthBind.do")) {
                    mBinding?.agreement1?.post {
                        clearStatus()
                        isLoadingFb = false
                    }
                }
            }
        }
    }

    /**
     * Gives loginHelper activity results that reach this screen as events rather than through
     * onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityResultEvent) {
        loginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    override fun enableSimplebar() = false

    override fun enableSwipeBack() = false

    override fun onBindLayout(): Int = R.layout.login_launch_version_four_fragment

    /**
     * supportedLoginChannels must be filled before showLoginButtonList reads it. Argument parsing
     * comes after the button setup, and the Telegram check comes last.
     */
    override fun initView() {
        (activity as BaseActivity).changeStatusColor()
        mBinding?.topContainer?.let {
            adapterTopView(it)
        }
        clearStatus()
        initOtherLoginShowConfig()
        showLoginButtonList(false)
        // When the remote switch is on, any Facebook SDK session is logged out, so the next
        // Facebook login starts without the previous access token.
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString() == "on") {
            LoginManager.getInstance().logOut()
        }
        val skipPath = arguments?.get("login_skip_path")
        val bundle = arguments?.get("login_bundle")
        mSkipPath = skipPath?.toString() ?: ""
        // The cast accepts a Bundle or null; a "login_bundle" argument of any other type would
        // throw ClassCastException.
        loginBundle = bundle as Bundle?

        checkAgreementPopup()
        initAgreementUI()
        // When a deep-link code arrives while a check is already running and the host is
        // LoginActivity, this host is closed and the running check is left alone. Otherwise
        // checkUuid runs, which returns at once for an empty code.
        if (!tgUUIDFromDeepLink.isNullOrEmpty() && checkUUIDing && mActivity is LoginActivity) {
            mActivity.finish()
        } else {
            checkUuid(tgUUIDFromDeepLink ?: "", 0, "initView")
        }
    }

    /**
     * Parses a JSON string array such as ["Telegram","Google"] into the channel list, using an
     * empty list when parsing gives null. WeChat is dropped when the com.tencent.mm package is not
     * installed, and Google when Play services are unavailable. The list is appended to, so each
     * call adds entries again.
     */
    private fun initOtherLoginShowConfig() {
        val loginChannels = FirebaseHelper.getInstance().getValue("supported_login_channels").asString()
        val type = object : com.google.gson.reflect.TypeToken<ArrayList<String>>() {}.type
        val loginChannelsList = GsonUtils.fromJson<ArrayList<String>>(loginChannels, type)
        supportedLoginChannels.addAll(loginChannelsList ?: arrayListOf())
        if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm") && supportedLoginChannels.contains("Wechat")) {
            supportedLoginChannels.remove("Wechat")
        }
        if (!hasService(context) && supportedLoginChannels.contains("Google")) {
            supportedLoginChannels.remove("Google")
        }
    }

    /**
     * With showAll true, every supported channel button and the SMS link are shown, and the
     * last-login badge moves to the SMS link when the last type is "1". With showAll false, only
     * the last-used channel is shown, with the badge on it, followed by the remote "recommend"
     * channel with its own badge. For example, last type "2" and recommendation "Google" show
     * Facebook with the last-login badge and Google with the recommend badge, provided both are
     * supported.
     */
    private fun showLoginButtonList(showAll: Boolean) {
        if (showAll) {
            mBinding?.txtOtherLogin?.visibility = View.GONE
            mBinding?.txtSmsLoginSelect?.visibility = View.GONE

            if (supportedLoginChannels.contains(BTN_TELEGRAM)) mBinding?.telegram?.visibility = View.VISIBLE
            if (supportedLoginChannels.contains(BTN_FACEBOOK)) mBinding?.facebook?.visibility = View.VISIBLE
            if (supportedLoginChannels.contains(BTN_WECHAT)) mBinding?.wechat?.visibility = View.VISIBLE
            if (supportedLoginChannels.contains(BTN_GOOGLE)) mBinding?.google?.visibility = View.VISIBLE

            mBinding?.txtSmsLogin?.visibility = View.VISIBLE
            // Types are the strings "1" to "5" that the comments below map to SMS, Facebook,
            // WeChat, Google and Telegram.
            val type = GlobalVarUtils.getLastLoginType()
            if (type.isNotEmpty() && type == "1") {
                val layoutParams = mBinding?.vLastLogin?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.rightToRight = R.id.txt_sms_login
                layoutParams.topToTop = R.id.txt_sms_login
                mBinding?.vLastLogin?.layoutParams = layoutParams
            }
        } else {
            // When no last-login type is stored, this branch changes no button, so the layout's
            // own visibility holds until the recommend block below.
            val type = GlobalVarUtils.getLastLoginType()
            mBinding?.vLastLogin?.visibility = View.GONE
            if (type.isNotEmpty()) {
                mBinding?.vLastLogin?.visibility = View.VISIBLE
                mBinding?.txtOtherLogin?.visibility = View.VISIBLE
                //手机登录隐藏
                mBinding?.txtSmsLoginSelect?.visibility = View.GONE
                mBinding?.txtSmsLogin?.visibility = View.INVISIBLE
                mBinding?.telegram?.visibility = View.GONE
                mBinding?.facebook?.visibility = View.GONE
                mBinding?.wechat?.visibility = View.GONE
                mBinding?.google?.visibility = View.GONE
                var loginType = 0
                // The badge is re-anchored by pointing its top and right constraints at the chosen
                // button; a loginType of 0 leaves the layout's anchor unchanged.
                val layoutParams = mBinding?.vLastLogin?.layoutParams as ConstraintLayout.LayoutParams
                when (type) {
                    "1" -> {
                        //手机登录
                        mBinding?.txtSmsLoginSelect?.visibility = View.VISIBLE
                        loginType = R.id.txt_sms_login_select
                    }
                    "5" -> {
                        //Tg登录
                        if (supportedLoginChannels.contains(BTN_TELEGRAM)) mBinding?.telegram?.visibility = View.VISIBLE
                        loginType = R.id.telegram
                    }
                    "2" -> {
                        //facebook登录
                        if (supportedLoginChannels.contains(BTN_FACEBOOK)) mBinding?.facebook?.visibility = View.VISIBLE
                        loginType = R.id.facebook
                    }
                    "3" -> {
                        //微信登录
                        if (supportedLoginChannels.contains(BTN_WECHAT)) mBinding?.wechat?.visibility = View.VISIBLE
                        loginType = R.id.wechat
                    }
                    "4" -> {
                        //Google登录
                        if (supportedLoginChannels.contains(BTN_GOOGLE)) mBinding?.google?.visibility = View.VISIBLE
                        loginType = R.id.google
                    }
                }
                if (loginType != 0) {
                    layoutParams.topToTop = loginType
                    layoutParams.rightToRight = loginType
                    mBinding?.vLastLogin?.layoutParams = layoutParams
                }
            }

            // The recommended channel comes from remote config as a channel name such as "Google";
            // an empty value hides the recommend badge.
            mUserLoginThirdPartRecommend = FirebaseHelper.getInstance().getValue("user_login_third_part_recommend").asString()
            mBinding?.vRecommendUsed?.visibility = View.GONE
            if (mUserLoginThirdPartRecommend.isNotEmpty()) {
                mBinding?.vRecommendUsed?.visibility = View.VISIBLE
                //手机登录隐藏
                mBinding?.txtOtherLogin?.visibility = View.VISIBLE
                // Buttons already made visible by the last-login branch stay visible, and every
                // other button is hidden, so only the last-used and recommended channels show.
                if (mBinding?.txtSmsLoginSelect?.visibility != View.VISIBLE) mBinding?.txtSmsLoginSelect?.visibility = View.GONE
                mBinding?.txtSmsLogin?.visibility = View.INVISIBLE
                if (mBinding?.telegram?.visibility != View.VISIBLE) mBinding?.telegram?.visibility = View.GONE
                if (mBinding?.facebook?.visibility != View.VISIBLE) mBinding?.facebook?.visibility = View.GONE
                if (mBinding?.wechat?.visibility != View.VISIBLE) mBinding?.wechat?.visibility = View.GONE
                if (mBinding?.google?.visibility != View.VISIBLE) mBinding?.google?.visibility = View.GONE
                var loginType = 0
                val layoutParams = mBinding?.vRecommendUsed?.layoutParams as ConstraintLayout.LayoutParams
                when (mUserLoginThirdPartRecommend) {
                    "Telegram" -> {
                        //Tg登录
                        if (type != "5") {
                            if (supportedLoginChannels.contains(BTN_TELEGRAM)) mBinding?.telegram?.visibility = View.VISIBLE
                            loginType = R.id.telegram
                        }
                    }
                    "Facebook" -> {
                        //facebook登录
                        if (type != "2") {
                            if (supportedLoginChannels.contains(BTN_FACEBOOK)) mBinding?.facebook?.visibility = View.VISIBLE
                            loginType = R.id.facebook
                        }
                    }
                    "Wechat" -> {
                        //微信登录
                        if (type != "3") {
                            if (supportedLoginChannels.contains(BTN_WECHAT)) mBinding?.wechat?.visibility = View.VISIBLE
                            loginType = R.id.wechat
                        }
                    }
                    "Google" -> {
                        //Google登录
                        if (type != "4") {
                            if (supportedLoginChannels.contains(BTN_GOOGLE)) mBinding?.google?.visibility = View.VISIBLE
                            loginType = R.id.google
                        }
                    }
                }
                if (loginType != 0) {
                    layoutParams.topToTop = loginType
                    layoutParams.rightToRight = loginType
                    mBinding?.vRecommendUsed?.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Each click stream keeps only the first click in any 300 ms window, so a double tap does not
     * run a handler twice.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.skip?.let { skip ->
            skip.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                // Skipping stores a "visitor" LoginBean as the current user JSON before the screen
                // closes.
                val account = LoginBean("visitor")
                com.chaos.rpc.utils.GlobalVarUtils.setUserBean(Gson().toJson(account))
                if (mSkipPath.isNotEmpty()) {
                    if (mActivity is LoginActivity) mActivity.finish()
                    pop()
                } else {
                    if (mActivity is LoginActivity) {
                        mActivity.finish()
                    } else {
                        pop()
                    }
                }
                // When a ThreePartyActivity instance is alive, it is closed as well, after the
                // login host.
                ThreePartyActivity.mInstance?.let {
                    if (mActivity is LoginActivity) mActivity.finish()
                    it.onCloseClick()
                }
            }
        }
        mBinding?.txtOtherLogin?.let { txtOtherLogin ->
            txtOtherLogin.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                showLoginButtonList(true)
            }
        }
        mBinding?.txtSmsLoginSelect?.let { txtSmsLoginSelect ->
            txtSmsLoginSelect.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                gotoSmsLogin()
            }
        }
        mBinding?.txtSmsLogin?.let { txtSmsLogin ->
            txtSmsLogin.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                gotoSmsLogin()
            }
        }
    }

    /**
     * Recording the tracking event may throw; that is ignored so navigation still happens. The SMS
     * screen gets an empty phone plus the same skip path, bundle and business line, so it can
     * finish the flow the same way.
     */
    private fun gotoSmsLogin() {
        try {
            val params = ArrayMap<String, Any?>()
            LKDataManager.traceEvent("click", "@click", "Registration_LoginPageAccountPasswordButtonClick", params, this)
        } catch (e: Exception) {
        }
        RouterUtil.navigateTo(
            mRouter.build("/home/login_v3").withString("phone_param", "").withString("login_skip_path", mSkipPath)
                .withBundle("login_bundle", loginBundle).withString("businessLine", businessLine)
        )
    }

    /**
     * This runs on every return to the fragment, for example after the user comes back from
     * Telegram, and checks the code saved from the user's Telegram click.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        checkUuid(tgUUIDFromUserClick ?: "", tgUUIDExpireSecondsFromUserClick, "onSupportVisible")
    }

    /**
     * Checks run in order: logged in closes the screen, an empty code does nothing, a running
     * check ignores the new code, and otherwise the check flag is set and polling starts. With
     * expireSeconds 0 the maximum interval comes from remote config. The tgLoginCheck observer
     * must clear checkUUIDing on each branch, or every later call stops at the running-check test.
     */
    private fun checkUuid(uuid: String, expireSeconds: Long, from: String) {
        //如果没有登录，有tg唯一码的才继续
        if (LoginLoader.getInstance().isLogin) {
            if (mActivity is LoginActivity) mActivity.finish() else pop()
            return
        }
        if (uuid.isEmpty()) return
        //如果还在check中，也用户最新的，返回
        if (checkUUIDing) {
            return
        }
        checkUUIDing = true
        showLoadingView()
        mViewModel.tgLoginCheckStart(uuid, if (expireSeconds == 0L) FirebaseHelper.getInstance().getValue("TgLoginCheckMaxIntervalService").asLong() else expireSeconds, from)
    }

    override fun initViewObservable() {
        // Being logged in is tested before the payload, so a login finished by any route closes
        // the screen.
        mViewModel.tgLoginCheck?.observe(this) { it ->
            if (LoginLoader.getInstance().isLogin) {
                checkUUIDing = false
                clearStatus()
                if (mActivity is LoginActivity) mActivity.finish() else pop()
                return@observe
            }
            if (null == it.data) {
                checkUUIDing = false
                return@observe
            }
            // A code from a user click overrides a deep-link code. Both fields are cleared, so a
            // later onSupportVisible or initView does not check the same code again.
            var tgUUID = if (tgUUIDFromDeepLink.isNullOrEmpty()) "" else tgUUIDFromDeepLink ?: ""
            if (!tgUUIDFromUserClick.isNullOrEmpty()) tgUUID = tgUUIDFromUserClick ?: ""
            tgUUIDFromDeepLink = ""
            tgUUIDFromUserClick = ""
            // EXPIRED ends the check with a warning bar built from "Telegram" plus the localized
            // expired text.
            if (it.data?.status == "EXPIRED") {
                checkUUIDing = false
                clearStatus()
                TopSnackUtil.showWarningTopSnack(mBinding?.skip, "Telegram" + context?.getString(R.string.coupon_item_state_expired), 33)
            } else if (it.data?.status == "AUTHORIZED_BOUND") {
                // AUTHORIZED_BOUND first gets a security token from WatchManUtil and sets it on
                // RpcService, then logs in with the Telegram token from the check result. An empty
                // security token ends the check without logging in.
                showLoadingView()
                WatchManUtil.getToken(context) { flag, _, secToken ->
                    if (!secToken.isNullOrEmpty()) {
                        RpcService.getInstance().secToken(secToken)
                        val token = it.data?.token ?: ""
                        val subscribe = CommonApiLoader.loginWithSocialMedia("TELEGRAM", token)
                            .subscribe({
                                checkUUIDing = false
                                clearStatus()
                                if (mActivity is LoginActivity) mActivity.finish() else pop()
                            }, { e ->
                                checkUUIDing = false
                                clearStatus()
                                // Server errors of type CustException go to the view model's error
                                // LiveData; any other error is shown by showError on the agreement
                                // view.
                                if (e is CustException) mViewModel.getRpcErrorInfo?.postValue(e.msg) else mBinding?.agreement1?.let { view -> showError(e, view) }
                            })
                        accept(subscribe)
                    } else {
                        checkUUIDing = false
                        clearStatus()
                    }
                }
            } else if (it.data?.status == "AUTHORIZED_UNBOUND") {
                // AUTHORIZED_UNBOUND sends the user to the third-party bind screen with the
                // Telegram type and the code picked above.
                checkUUIDing = false
                clearStatus()
                RouterUtil.navigateTo(
                    mRouter.build("/home/forget_psw_new").withString("fragment_param", "third")
                        .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_TELEGRAM).withString("login_tg_uuid", tgUUID)
                )
            } else {
                // Any other status only clears the check flag, so a later visible event or deep
                // link can start a new check.
                checkUUIDing = false
            }
        }
    }


    /**
     * The popup is attached to the top activity and can be closed neither by touching outside nor
     * by dragging, so it goes away only through PopupUserPolicyNewView itself.
     */
    private fun showConfirmPop() {
        if (!popUpSwitch) return
        confirmPop = XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                context?.let { PopupUserPolicyNewView(it) }
            ).show()
    }


    /**
     * When the fragment is reused with new arguments, the skip path and bundle are replaced the
     * same way as in initView; a missing skip path becomes "".
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        var skipPath: String? = ""
        args["login_skip_path"]?.let {
            skipPath = it.toString()
        }
        val bundle: Bundle? = args["login_bundle"] as Bundle?
        mSkipPath = skipPath.toString()
        loginBundle = bundle
    }

    /**
     * A null context gives a null result code, which fails the SUCCESS test, so the answer is
     * false.
     */
    fun hasService(mContext: Context?): Boolean {
        var flag = false
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = mContext?.let { googleApiAvailability.isGooglePlayServicesAvailable(it) }
        if (resultCode == ConnectionResult.SUCCESS) {
            flag = true
        }
        return flag
    }

    /**
     * checkGoogleLoginView runs first because the Google click handler below uses oneTapClient and
     * signInRequest.
     */
    override fun initData() {
        checkGoogleLoginView()
        statistics()
        initEnv()
        mBinding?.google?.setOnClickListener {
            if (!mIsCheckPri) {
                ToastUtil.showToast(R.string.login_new_bottom_check)
                return@setOnClickListener
            }
            showLoadingView("")
            // The One Tap sheet is launched with REQ_ONE_TAP, so its credential returns to
            // onActivityResult. A send failure or a beginSignIn failure only removes the loading
            // view.
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(mActivity) { result ->
                    // Launch the One Tap UI; the credential comes back in onActivityResult
                    try {
                        startIntentSenderForResult(result.pendingIntent.intentSender, REQ_ONE_TAP, null, 0, 0, 0, null)
                    } catch (e: IntentSender.SendIntentException) {
                        clearStatus()
                    }
                }
                .addOnFailureListener(mActivity) { e ->
                    clearStatus()
                }
        }
        LoginHelper.setCallBackV2 = true
        // The helper is created only once, so registered callbacks and result forwarding stay on
        // one instance.
        if (loginHelper == null) {
            loginHelper = LoginHelper(activity)
        }
        mBinding?.wechat?.let { wechat ->
            wechat.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe({
                if (!mIsCheckPri) {
                    ToastUtil.showToast(R.string.login_new_bottom_check)
                    return@subscribe
                }
                try {
                    var params = ArrayMap<String, Any?>()
                    LKDataManager.traceEvent("click", "@click", "Registration_LoginPageWechatButtonClick", params, this)
                } catch (e: Exception) {
                }
                if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
                    TopSnackUtil.showWarningTopSnack(mBinding?.skip, getString(com.chaos.module_common_business.R.string.hint_no_wechat_client), 33)
                    return@subscribe
                }
                // The callback is registered before the login is started, so the platform result
                // has a handler when it arrives through onActivityResult or ActivityResultEvent.
                loginHelper?.setLoginCallBack(LoginHelper.Platform.WEIXIN, LoginNewV4WeChatLoginCallback(this))
                loginHelper?.logInWithReadPermissions(activity, LoginHelper.Platform.WEIXIN)
                if ("TinhNow" == businessLine) {
                    StatisticsUtils.onClickAction(context, "[电商]点击登录")
                }
            }, { it.printStackTrace() }).let(this::accept)
        }
        mBinding?.facebook?.let { facebook ->
            facebook.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe({
                if (!mIsCheckPri) {
                    ToastUtil.showToast(R.string.login_new_bottom_check)
                    return@subscribe
                }
                try {
                    var params = ArrayMap<String, Any?>()
                    LKDataManager.traceEvent("click", "@click", "Registration_LoginPageFacebookButtonClick", params, this)
                } catch (e: Exception) {
                }
                if (!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
                    TopSnackUtil.showWarningTopSnack(mBinding?.skip, getString(com.chaos.module_common_business.R.string.hint_no_fb_client), 33)
                    return@subscribe
                }
                // The loading view appears only when the "fb_login_loading" switch is on. The
                // NetErrorEvent handler clears it on a Facebook auth-bind error.
                if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
                    showLoadingView("")
                }
                // The remote switch picks the callback for the Facebook result:
                // LoginNewV4FbAuthBindCallback when it is on, LoginNewV4FbLoginCallback when it is
                // off.
                if (FirebaseHelper.getInstance().getValue("switchToNewLoginPageBindPhone").asString() == "on") {
                    loginHelper?.setLoginCallBack(LoginHelper.Platform.FACEBOOK, LoginNewV4FbAuthBindCallback(this))
                } else {
                    loginHelper?.setLoginCallBack(LoginHelper.Platform.FACEBOOK, LoginNewV4FbLoginCallback(this))
                }

                loginHelper?.logInWithReadPermissions(activity, LoginHelper.Platform.FACEBOOK)
                if ("TinhNow" == businessLine) {
                    StatisticsUtils.onClickAction(context, "[电商]点击登录")
                }
                try {
                    LKDataManager.traceEvent("click", "@click", "PasswordLoginPage_Facebook_Login_click", ArrayMap(), this)
                } catch (e: Exception) {
                }
            }, { it.printStackTrace() }).let(this::accept)
        }
        mBinding?.telegram?.let { telegram ->
            telegram.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe({
                if (!mIsCheckPri) {
                    ToastUtil.showToast(R.string.login_new_bottom_check)
                    return@subscribe
                }
                try {
                    var params = ArrayMap<String, Any?>()
                    LKDataManager.traceEvent("click", "@click", "Registration_LoginPageTelegramButtonClick", params, this)
                } catch (e: Exception) {
                }
                // Telegram counts as installed when either of the two package names is present.
                val checkApkExist = PackageAvailableUtil.checkApkExist(context, "org.telegram.messenger")
                if (!checkApkExist && !PackageAvailableUtil.checkApkExist(context, "org.telegram.messenger.web")) {
                    TopSnackUtil.showWarningTopSnack(mBinding?.skip, getString(com.chaos.module_common_business.R.string.login_tg_not_install_toast), 33)
                    return@subscribe
                }
                showLoadingView()
                // Earlier observers are removed before observing again, so repeated clicks do not
                // stack handlers that would each open Telegram for one result.
                mViewModel.tgLoginInit?.removeObservers(this)
                mViewModel.tgLoginInit?.observe(this) { it ->
                    if (it.data != null && it.data?.randomCode?.isNotEmpty() == true) {
                        Util.toTelegram(it.data?.randomCode!!, it.data?.username!!, context)
                    } else {
                        clearStatus()
                        TopSnackUtil.showWarningTopSnack(mBinding?.skip, getString(R.string.hint_server_error, ""), 33)
                    }
                }
                mViewModel.tgLoginInit()
            }, { e ->
                clearStatus()
                if (e is CustException) mViewModel.getRpcErrorInfo?.postValue(e.msg) else mBinding?.agreement1?.let { view -> showError(e, view) }
            })?.let {
                accept(it)
            }
        }
    }

    /**
     * The client and request are built only when Play services exist and Google is a supported
     * channel. The request asks for Google ID tokens for the server client id in resources, offers
     * all device accounts rather than only previously authorized ones, and enables auto-select.
     * beginSignIn is then called only as a probe: on success, with the "googleLogin" switch on,
     * the Google button is shown when the last login was Google or Google is the recommended
     * channel. Any exception is swallowed so the screen still builds.
     */
    private fun checkGoogleLoginView() {
        try {
            if (hasService(context) && supportedLoginChannels.contains("Google")) {
                oneTapClient = Identity.getSignInClient(mActivity)
                signInRequest =
                    BeginSignInRequest.builder().setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                            .setSupported(true)
                            .setServerClientId(getString(R.string.your_web_client_id))
                            .setFilterByAuthorizedAccounts(false)
                            .build()
                    )
                        .setAutoSelectEnabled(true).build()
                oneTapClient.beginSignIn(signInRequest).addOnSuccessListener(mActivity) { result ->
                    if (FirebaseHelper.getInstance().getValue("googleLogin").asString() == "on") {
                        if (supportedLoginChannels.contains(BTN_GOOGLE) && (GlobalVarUtils.getLastLoginType() == "4" || mUserLoginThirdPartRecommend == "Google")) {
                            mBinding?.google?.visibility = View.VISIBLE
                        }
                        if (GlobalVarUtils.getLastLoginType() == "4") {
                        }
                    }
                }.addOnFailureListener(mActivity) { e ->
                    clearStatus()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the TD_CHANNEL_ID manifest metadata. The popup is requested only while POPUP_USER is
     * empty and the channel id is one of the three listed values, and showConfirmPop also requires
     * popUpSwitch.
     */
    private fun checkAgreementPopup() {
        val ai: ApplicationInfo = BaseApplication.mInstance.getPackageManager()
            .getApplicationInfo(BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA)
        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "on") {
            popUpSwitch = true
        }
        val value = ai.metaData.getString("TD_CHANNEL_ID")
        if (GlobalVarUtils.POPUP_USER.isEmpty() && value == "YingYongBao"
            || GlobalVarUtils.POPUP_USER.isEmpty() && value == "Huawei"
            || GlobalVarUtils.POPUP_USER.isEmpty() && value == "Vivo"
        ) {
            showConfirmPop()
        }
    }

    /**
     * When SdkUtil asks for the checkbox, it shows and each tap toggles mIsCheckPri and its image;
     * otherwise the agreement counts as accepted. The tip text fills the template's two
     * placeholders, and both clickable terms open the same legal-policies page under
     * Constans.h5BaseUrl().
     */
    private fun initAgreementUI() {
        val needShow = SdkUtil.loginNeedShowCheckPolicy(BaseApplication.mInstance)
        if (needShow) {
            mBinding?.checkedIv?.visibility = View.VISIBLE
            mBinding?.checkedIv?.setOnClickListener {
                mIsCheckPri = !mIsCheckPri
                mBinding?.checkedIv?.setImageResource(if (mIsCheckPri) R.mipmap.checked_selectted else R.mipmap.checked_unselectted)
            }
        } else {
            mIsCheckPri = true
        }
        val user_agree = getString(R.string.login_new_user_user_agree) ?: ""
        val privacy_policy = getString(R.string.login_new_user_privacy_policy) ?: ""

        val checkTips = String.format(getString(R.string.login_tip01), user_agree, privacy_policy)
        val spannableString = SpannableString(checkTips)
        val userAgreeSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtil.navigateTo(mRouter.build("/common/webView").withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies"))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("#333333")
                ds.isUnderlineText = true
            }
        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtil.navigateTo(mRouter.build("/common/webView").withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies"))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("#333333")
                ds.isUnderlineText = true
            }
        }
        // Each span starts where the text before the first occurrence of the term ends and runs
        // for the term's length. For example, "Agree to Terms and Privacy" with the term "Terms"
        // gives a start of 9 from "Agree to " and a span of 9 to 14. If the term text also appears
        // earlier in the template, the span lands on that earlier place.
        val secondStart: Int = user_agree.length
        val secondEnd: Int = checkTips.split(user_agree)[0].length
        spannableString.setSpan(
            ForegroundColorSpan(AppUtils.parseColor("#333333")),
            secondEnd,
            secondEnd + secondStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), secondEnd, secondEnd + secondStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(userAgreeSpan, secondEnd, secondEnd + secondStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val thirdStart: Int = privacy_policy.length
        val thirdEnd: Int = checkTips.split(privacy_policy)[0].length
        spannableString.setSpan(
            ForegroundColorSpan(AppUtils.parseColor("#333333")),
            thirdEnd,
            thirdEnd + thirdStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), thirdEnd, thirdEnd + thirdStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyPolicySpan, thirdEnd, thirdEnd + thirdStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        mBinding?.agreement1?.text = spannableString
        // LinkMovementMethod is what sends taps on the text to the ClickableSpan objects.
        mBinding?.agreement1?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Records a page-view event with the current time in milliseconds; a tracking failure is
     * ignored so screen setup goes on.
     */
    private fun statistics() {
        try {
            val params = ArrayMap<String, Any?>()
            params.put("time", System.currentTimeMillis())
            LKDataManager.traceEvent("other", "Registration_LoginPageView", "Registration_LoginPageView", params, this)
        } catch (e: Exception) {
        }
    }

    /**
     * REQ_ONE_TAP results are handled here, and every other request code goes to loginHelper for
     * the Facebook and WeChat SDKs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_ONE_TAP -> {
                // A cancelled result removes the loading view but still reaches the credential
                // read. If that read throws ApiException, the catch below shows no error for a
                // cancelled result.
                if (resultCode == Activity.RESULT_CANCELED) {
                    clearStatus()
                }
                try {
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken
                    // An empty token removes the loading view; only a null token skips the block
                    // below, so an empty non-null token still enters it.
                    if (idToken.isNullOrEmpty()) {
                        clearStatus()
                    }
                    val username = credential.id
                    val password = credential.password
                    val usericon = credential.displayName
                    idToken?.let {
                        // With the switch on, the account id from the credential is checked for an
                        // existing binding. A bound account gets a security token and logs in with
                        // the ID token; an unbound one goes to the bind screen with the id, ID
                        // token and display name.
                        if (FirebaseHelper.getInstance().getValue("switchToNewLoginPageBindPhoneGoogle").asString() == "on") {
                            val disposable = CommonApiLoader.isBindingWithSocialMedia(LoginLoader.SocialMedia.GOOGLE, username)
                                .subscribe({ response ->
                                    isLoadingFb = false
                                    if (response.data?.bind == true) {
                                        WatchManUtil.getToken(context) { _, _, secToken ->
                                            if (!secToken.isNullOrEmpty()) {
                                                RpcService.getInstance().secToken(secToken)
                                                val subscribe = CommonApiLoader.loginWithSocialMedia("GOOGLE", it)
                                                    .subscribe({
                                                        clearStatus()
                                                        if (mActivity is LoginActivity) mActivity.finish() else pop()
                                                    }, { e ->
                                                        clearStatus()
                                                        if (e is CustException) mViewModel.getRpcErrorInfo?.postValue(e.msg) else mBinding?.agreement1?.let { view -> showError(e, view) }
                                                    })
                                                accept(subscribe)
                                            } else {
                                                clearStatus()
                                            }
                                        }
                                    } else {
                                        clearStatus()
                                        RouterUtil.navigateTo(
                                            mRouter.build("/home/forget_psw_new").withString("fragment_param", "third")
                                                .withString("third_userid", username).withString("third_token", it)
                                                .withString("third_userName", usericon)
                                                .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_GOOGLE)
                                        )
                                    }
                                }, { e ->
                                    clearStatus()
                                    if (e is CustException) mViewModel.getRpcErrorInfo?.postValue(e.msg) else mBinding?.agreement1?.let { view -> showError(e, view) }
                                })
                            accept(disposable)
                        } else {
                            // With the switch off, the ID token and security token go straight to
                            // googleAuthBind, and any failure sends the user to the same bind
                            // screen. Only a null security token stops this path; an empty one is
                            // still sent.
                            WatchManUtil.getToken(context) { _, _, secToken ->
                                if (secToken == null) {
                                    clearStatus()
                                    return@getToken
                                }
                                val dispose = CommonApiLoader.googleAuthBind(it, secToken, CommonApiLoader.FACEBOOKAUTHBIND_GOOGLE)
                                    .subscribe({
                                        clearStatus()
                                        if (mActivity is LoginActivity) mActivity.finish() else pop()
                                    }, { _ ->
                                        clearStatus()
                                        RouterUtil.navigateTo(
                                            mRouter.build("/home/forget_psw_new").withString("fragment_param", "third")
                                                .withString("third_userid", username).withString("third_token", it)
                                                .withString("third_userName", usericon)
                                                .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_GOOGLE)
                                        )
                                    })
                                accept(dispose!!)
                            }
                        }
                    }
                } catch (e: ApiException) {
                    clearStatus()
                    // An error is shown only when the user did not cancel, so dismissing the One
                    // Tap sheet stays silent.
                    if (resultCode != Activity.RESULT_CANCELED) mBinding?.agreement1?.let { view -> showError(e, view) }
                }
            }
            else -> {
                loginHelper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The environment switch is hidden whenever initData runs.
     */
    private fun initEnv() {
        mBinding?.switchEnv?.visibility = View.GONE
    }
}
