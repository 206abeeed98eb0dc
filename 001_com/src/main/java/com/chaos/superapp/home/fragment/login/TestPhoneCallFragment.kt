/*
 * Runs a phone-number login screen that checks the typed number against a dialing prefix and
 * offers third-party sign-in through LoginHelper. It routes on to the register or password
 * screens, carrying the skip path and bundle taken from the fragment arguments. initView reads the
 * arguments and the language, and initListener wires every click, text and focus stream.
 * onSupportVisible registers a soft-keyboard listener, and the keyboard's open and closed states
 * call upViews and downViews to slide the form. The mutable prefix field is shared by the length
 * filter, the submit-enable check and the account string built on submit, and third-party results
 * arriving through onActivityResult or an ActivityResultEvent both go to the same LoginHelper.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.view.LangSelectBottomPopView
import com.chaos.module_common_business.view.PopupUserPolicyView
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.databinding.PhonecallFragmentBinding
import com.chaos.superapp.home.model.EnvBean
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.formatPhone
import com.chaos.superapp.zcommon.util.obj2Float
import com.fenmemex.share.LoginHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.KeyboardUtils

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TestPhoneCallFragment : BaseMvvmFragment<PhonecallFragmentBinding, LoginViewModel>() {

    //微信
    private var mLoginHelper: LoginHelper? = null

    /**
     * Display label of the current language. It falls back to the English label when
     * GlobalVarUtils returns an empty string, and update maps it to the RPC language and flag
     * icon.
     */
    private var langStr: String = ""

    /**
     * Kept so onSupportVisible can avoid showing a second policy popup and onSupportInvisible can
     * dismiss the one that is open.
     */
    var confirmPop: BasePopupView? = null

    /**
     * Dialing prefix, "855" by default and replaced by the stored zone in initListener; the length
     * filter, the submit-enable check and the submitted account are all built from its current
     * value.
     */
    var prefix = "855"
    override fun onBindLayout(): Int {
        return R.layout.phonecall_fragment
    }

    override fun initViewObservable() {

        // Any error the view model posts resets the screen state and shows a one-button confirm
        // dialog whose message is the error text; both dialog callbacks are empty, so closing it
        // triggers nothing else.
        mViewModel.errorInfo?.observe(this, Observer<String> {
            clearStatus()
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.confirm),{
            },{
            },true).show()
        })
    }

    override fun initView() {
        (activity as BaseActivity).changeStatusColor()
        mBinding?.topContainer!!.let {
            adapterTopView(it)
        }
        // A missing skip path becomes an empty string, and a missing bundle sets loginBundle to
        // null in place of its empty Bundle default; both are forwarded unchanged by every later
        // navigation.
        mSkipPath = arguments?.get("login_skip_path")?.toString() ?: ""
        loginBundle = arguments?.get("login_bundle") as Bundle?
        langStr = GlobalVarUtils.getLang()
        if (langStr.isEmpty())
            langStr = getString(R.string.language_en)
        clearStatus()
        GlobalVarUtils.getAccountNo().length
        update(langStr)
        // The environment switcher is hidden here, although initListener still wires its click
        // handler and initData still sets its label.
        mBinding?.switchEnv?.visibility = View.GONE
        // Only the exact remote value "off" hides the invite-code block; a missing value leaves it
        // as laid out.
        val value = FirebaseHelper.getInstance().getValue("invitation_code_show")
        if (value != null && value.asString() == "off"){
            mBinding?.clInviteCode?.visibility = View.GONE
        }

        val wechat = FirebaseHelper.getInstance().getValue("wechat_login")

        // The WEIXIN button is made visible only when the remote value exists and is an empty
        // string; a null value leaves the layout's own visibility.
        if (wechat?.asString()==""){
            mBinding?.wechat?.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.switchLang?.let {
            // throttleFirst keeps the first tap and drops further taps for 300 ms, so a quick
            // burst opens one bottom popup.
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false).asCustom(LangSelectBottomPopView(context!!)).show()
            }
        }

        // The helper is created once, before the click handlers run, and both platform buttons
        // reuse it.
        if(null == mLoginHelper){
            mLoginHelper = LoginHelper(activity)
        }

        mBinding?.wechat?.let{
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                // The client package is checked first; when it is absent, a warning snack anchored
                // on the skip view is shown and the tap ends without starting login.
                if(!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")){
                    TopSnackUtil.showWarningTopSnack(
                        mBinding?.skip, getString(com.chaos.module_common_business.R.string.hint_no_wechat_client),
                        33)
                    return@subscribe
                }

                // The callback wraps this fragment and is set before the login call starts.
                mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.WEIXIN, TestPhoneCallWeChatLoginCallback(this))

                mLoginHelper!!.logInWithReadPermissions(activity, LoginHelper.Platform.WEIXIN)
            }
        }

        mBinding?.facebook?.let{
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                if(!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")){
                    TopSnackUtil.showWarningTopSnack(
                        mBinding?.skip, getString(com.chaos.module_common_business.R.string.hint_no_fb_client), 33)
                    return@subscribe
                }

                // Only rebuilt when null; normally the instance created above is reused.
                if(null == mLoginHelper){
                    mLoginHelper = LoginHelper(activity)
                }

                mLoginHelper!!.logInWithReadPermissions(activity, LoginHelper.Platform.FACEBOOK)

                mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.FACEBOOK, TestPhoneCallFacebookLoginCallBack(this))
            }
        }

        //手机区号选择
        mBinding?.prefixBtn?.run {
            // An empty stored zone shows the default label and leaves prefix at "855"; otherwise
            // the trimmed zone becomes the prefix while the button shows the untrimmed text, e.g.
            // zone " 86" gives prefix "86".
            val zone = GlobalVarUtils.getZone()
            text = if (zone == "") {
                context.getString(R.string.prefix_kh)
            } else {
                prefix = zone.trim()
                zone
            }
            val pre = prefix.trim()
            // Taps go to PrefixSelectHandler together with this button and the fragment, with no
            // throttle.
            this.clicks().subscribe(
                PrefixSelectHandler(
                    this,
                    this@TestPhoneCallFragment
                )
            )
        }

        mBinding?.skip?.let {
            it.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                pop()
            }
        }
        mBinding?.switchEnv?.run {
            // Each EnvBean pairs a label with a gateway base address, and only the last entry has
            // a label; the list and the fragment are handed to the click handler.
            val mList = arrayListOf<EnvBean>()
            mList.add(EnvBean("", "https://appgateway-sit.superapp.example/gateway_web/"))
            mList.add(EnvBean("", "https://appgateway-uat.superapp.example/gateway_web/"))
            mList.add(EnvBean("", "https://appgateway-uat.superapp.example:44300/gateway_web/"))
            mList.add(EnvBean("", "https://appgateway-fat.superapp.example/gateway_web/"))
            mList.add(EnvBean("", "https://appgateway-pre.superapp.example/gateway_web/"))
            mList.add(EnvBean("PROD", "https://appgateway.superapp.example/gateway_web/"));

            this.clicks().subscribe(
                TestPhoneCallEnvSelectHandler(
                    this,
                    mList,
                    this@TestPhoneCallFragment
                )
            )
        }
        // Sets the first length cap from the prefix in effect when listeners are wired.
        mBinding?.phone?.run {
            filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
        }

        mBinding?.phone?.let {
            val textViewTextChanges: Observable<CharSequence> = it.textChanges()
            // On every text change the cap is rebuilt from the current prefix, so it follows later
            // prefix changes. Submit is enabled only when the prefix joined to the raw text passes
            // phoneLengthValidate, e.g. prefix "855" and text "12345678" checks "85512345678".
            // Empty input turns bold and hides the clear button, and stream errors go to
            // ThrowablePrinter.
            textViewTextChanges.subscribe({
                mBinding?.phone?.run {
                    filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            ValidateUtils.phoneMaxLenght(
                                prefix
                            )
                        )
                    )
                }
                if (it.toString().trim().isEmpty()) {
                    mBinding?.phone?.setTypeface(Typeface.DEFAULT_BOLD)
                    mBinding?.clear?.visibility = View.GONE
                } else {
                    mBinding?.phone?.setTypeface(Typeface.DEFAULT)
                    mBinding?.clear?.visibility = View.VISIBLE
                }
                Log.d("textChanges", "prefix:$prefix")
                mBinding?.submit?.isEnabled = ValidateUtils
                    .phoneLengthValidate(prefix + it)
            }, { ThrowablePrinter(it) })


            val textViewFocusChanges: Observable<Boolean> = it.focusChanges()


            // bottomLineEnable runs first, then the background set below overrides the line
            // colour: orange with focus, grey without. On focus the clear button shows only for
            // non-blank text, and losing focus always hides it.
            textViewFocusChanges.subscribe {
                ViewUtil.bottomLineEnable(it, mBinding?.lineView)
                if (it) {

                    if (mBinding?.phone?.text.isNullOrBlank()) {
                        mBinding?.clear?.visibility = View.GONE
                    } else {
                        mBinding?.clear?.visibility = View.VISIBLE
                    }
                    mBinding?.lineView?.setBackgroundResource(R.color.color_F83E00)
                } else {
                    mBinding?.clear?.visibility = View.GONE
                    mBinding?.lineView?.setBackgroundResource(R.color.color_E4E5EA)
                }
            }
        }

        mBinding?.clear?.apply {
            this.clicks().run {
                subscribe {
                    // Emptying the field fires the text-change stream above, which hides the clear
                    // button and re-runs the submit-enable check.
                    mBinding?.phone?.setText("")
                }
            }
        }
        mBinding?.agreement2?.run {
            this.clicks().subscribe {
                // 用户协议webview
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView").withString(
                        "webUrl",
                        Constans.h5BaseUrl() + "super/app/user/v1/legal-policies"
                    )
                        .withString("title", this@TestPhoneCallFragment.context?.resources?.getString(R.string.agreement2))
                )
            }
        }

        mBinding?.submit?.run {
            this.clicks().subscribe {
                // The account is the prefix followed by the number with at most one leading zero
                // removed, e.g. prefix "855" and input "012345678" give "85512345678".
                val acc = "${prefix}${trimPhoneNum(mBinding?.phone?.text.toString().trim())}"
                if (!ValidateUtils.phoneValidate(acc)) {
                    val msg = getString(R.string.phone_error)
                    TopSnackUtil.showTopSnack(mBinding?.submit, msg)
                    return@subscribe
                }

                // The invite code is only checked after the phone number passes; a failure shows
                // its own snack on the submit button.
                if (!checkInviteCodeValidate()) {
                    val msg = getString(R.string.invite_code_error)
                    TopSnackUtil.showTopSnack(mBinding?.submit, msg)
                    return@subscribe
                }

                val phoneFormat = acc.formatPhone()
                if (phoneFormat.startsWith("855")) {
                } else if (phoneFormat.startsWith("86")) {
                }
                // Once both checks pass, the only action taken here is showing the loading view.
                showLoadingView()
            }
        }

        // The password screen receives the raw phone text without the prefix, plus the same skip
        // path and bundle.
        mBinding?.pswLoginTv?.setOnClickListener {
            RouterUtil.navigateTo(
                mRouter.build("/home/login_with_Psw")
                    .withString("phone_param", mBinding?.phone?.text?.toString())
                    .withString("login_skip_path", mSkipPath)
                    .withBundle("login_bundle", loginBundle)
            )
        }

    }

    /**
     * Set from the arguments in initView and refreshed in onNewBundle.
     */
    var mSkipPath: String = ""
    var loginBundle: Bundle? = Bundle()
    /**
     * The formatted number's national part is stored: "85512345678" stores "12345678", a "86"
     * number drops two digits, and other prefixes store nothing. An invite code of 4 or more
     * characters triggers a registration lookup. Both answers navigate to the same register route,
     * but only the unregistered branch passes the typed code, and the registered branch passes an
     * empty one. Shorter codes skip the lookup and pass an empty code.
     */
    fun submitLogin(phoneInput: String) {

        val code = phoneInput.formatPhone()
        if (code.startsWith("855"))
            GlobalVarUtils.setAccountNo(code.substring(3))
        else if (code.startsWith("86"))
            GlobalVarUtils.setAccountNo(code.substring(2))

        var invite_code = ""

        if (mBinding?.editInviteCode?.text!!.length >= 4) {
            LoginLoader.getInstance()
                .accountIsRegisterWithPhone(code)
                .subscribe({
                    if (it.data.register) { // is register
                        RouterUtil.navigateTo(
                            mRouter.build("/home/register")
                                .withString("fragment_param", "LOGIN_OR_REGISTER")
                                .withString("phone_param", code)
                                .withString("invite_code_param", invite_code)
                                .withString("login_skip_path", mSkipPath)
                                .withBundle("login_bundle", loginBundle)
                        )
                    } else {
                        invite_code = mBinding?.editInviteCode?.text.toString()
                        RouterUtil.navigateTo(
                            mRouter.build("/home/register")
                                .withString("fragment_param", "LOGIN_OR_REGISTER")
                                .withString("phone_param", code)
                                .withString("invite_code_param", invite_code)
                                .withString("login_skip_path", mSkipPath)
                                .withBundle("login_bundle", loginBundle)
                        )
                    }
                }, { SubmitLoginErrorHandler(it) })
        } else {
            RouterUtil.navigateTo(
                mRouter.build("/home/register")
                    .withString("fragment_param", "LOGIN_OR_REGISTER")
                    .withString("phone_param", code)
                    .withString("invite_code_param", invite_code)
                    .withString("login_skip_path", mSkipPath)
                    .withBundle("login_bundle", loginBundle)
            )
        }
    }

    /**
     * Applies the same fallbacks as initView when the fragment is reused with new arguments.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        mSkipPath = args.get("login_skip_path")?.toString() ?: ""
        loginBundle = args.get("login_bundle") as Bundle?
    }

    /**
     * 监听输入法打开/关闭的状态
     */
    private fun registeKeybord() {
        // Registered again on each onSupportVisible. Callbacks are ignored while the fragment is
        // not visible or the binding is gone; a nonzero height raises the form and zero lowers it.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, null) {
            if (!isVisible) {
                return@registerSoftInputChangedListener
            }
            if (mBinding != null) {
                //it为0时键盘收起
                if (it == 0) {
                    downViews()
                } else {
                    upViews()
                }
            }
        }
    }

    /**
     * On hide, the keyboard is closed and the login layout's running animation is cancelled. A
     * logo alpha below 1 is treated as the raised state and restored, and any open policy popup is
     * dismissed.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()

        mBinding?.run {
            loginLayout.clearAnimation()
            if (logo.alpha < 1f) {
                downViews()
            }
        }
        if (confirmPop != null) {
            confirmPop!!.dismiss()
        }
    }

    /**
     * Returns every view moved by upViews to translation 0 over 200 ms and reverses the logo and
     * tips change.
     */
    fun downViews() {
        mBinding?.run {
            AnimationUtils.translatey(loginLayout as View, 0f, 200)
            AnimationUtils.translatey(inputLayout as View, 0f, 200)
            AnimationUtils.translatey(clInviteCode as View, 0f, 200)
            AnimationUtils.translatey(agreement1 as View, 0f, 200)
            AnimationUtils.translatey(agreement2 as View, 0f, 200)
            AnimationUtils.softKeyBoardExit(logo as View, tips as View, 200)
            AnimationUtils.translatey(mBinding?.pswLoginTv!! as View, 0f, 200)
        }
    }

    fun upViews() {
        // 获取桌面布局
        mBinding?.run {
            val rect = Rect()

            // Receives the submit button's window coordinates; index 1 is its top edge.
            var location: IntArray = intArrayOf(0, 0)
            mBinding?.submit?.getLocationInWindow(location)


            mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)

            // Shifts the login layout by the gap between the visible frame's bottom and the submit
            // button's bottom, minus a 15dp margin. Example: frame bottom 1200, submit top 900,
            // height 100 and 15dp equal to 30px give 1200-900-100-30 = 170px.
            AnimationUtils.translatey(
                loginLayout as View,
                obj2Float(rect.bottom - location[1] - submit.height
                    - UIUtil.dip2px(context, 15.0)), 200
            )
            // The remaining blocks all move up by the logo's height over the same 200 ms.
            AnimationUtils.translatey(
                inputLayout as View,
                -logo.height.toFloat(),
                200
            )
            AnimationUtils.translatey(
                clInviteCode as View,
                -logo.height.toFloat(),
                200
            )
            AnimationUtils.translatey(
                agreement1 as View,
                -logo.height.toFloat(),
                200
            )
            AnimationUtils.translatey(
                agreement2 as View,
                -logo.height.toFloat(),
                200
            )
            AnimationUtils.translatey(
                mBinding?.pswLoginTv!! as View,
                -logo.height.toFloat(),
                200
            )
            AnimationUtils.softKeyBoardEnter(logo as View, tips as View, 200)
        }
    }

    override
    fun onSupportVisible() {
        super.onSupportVisible()
        registeKeybord()
        // TD_CHANNEL_ID is read from the manifest meta-data each time the screen becomes visible.
        val applicationInfo: ApplicationInfo = BaseApplication.mInstance.packageManager
            .getApplicationInfo(BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA)
        val hideInConfig = applicationInfo.metaData.getString(
                    "TD_CHANNEL_ID"
                )
        // The policy popup is wanted only while no POPUP_USER value is stored and the channel
        // equals either the named literal or an empty string.
        if ((GlobalVarUtils.getPOPUP_USER().isNullOrEmpty() && hideInConfig == "YingYongBao")
            || (GlobalVarUtils.getPOPUP_USER().isNullOrEmpty() && hideInConfig == "")
        ) {
            // Returns early when the popup is already on screen, so repeated visibility does not
            // stack popups.
            if (confirmPop?.isShown == true) {
                return
            }
            // Built on the top activity, with outside touch and drag disabled, so it closes only
            // through its own view.
            confirmPop = XPopup.Builder(ActivityUtils.getTopActivity())
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    PopupUserPolicyView(
                        context!!
                    )
                )
                .show()

        }
    }

    /**
     * The label is compared against three localized strings, and a match switches the RpcService
     * language and flag icon. Any other label only sets the text and leaves the RPC language
     * unchanged.
     */
    private fun update(str: String) {
        mBinding?.switchLang?.text = str
        if (str == getString(R.string.language_en)) {
            RpcService.getInstance().changeLang(RpcService.Lang.EN_US)
            mBinding?.switchLang?.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_english_small,
                0,
                0,
                0
            )
        } else if (str == getString(R.string.language_khmer)) {
            RpcService.getInstance().changeLang(RpcService.Lang.KM_KH)
            mBinding?.switchLang?.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_cambodia_small,
                0,
                0,
                0
            )
        } else if (str == getString(R.string.language_zh)) {
            RpcService.getInstance().changeLang(RpcService.Lang.ZH_CN)
            mBinding?.switchLang?.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_china_small,
                0,
                0,
                0
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the helper so a started platform login can finish; when the helper is null
        // they are ignored.
        mLoginHelper?.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityResultEvent) {
        // Results posted as an ActivityResultEvent reach the same helper on the main thread.
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }


    /**
     * Removes only one leading zero, e.g. "0012" becomes "012".
     */
    private fun trimPhoneNum(phone: String): String {
        var p = phone
        if (p.startsWith("0"))
            p = p.substring(1)
        return p
    }

    override fun initData() {
        // Called for its instance only; the environment label then shows the stored environment
        // name.
        DataLoader.getInstance()
        mBinding?.switchEnv?.text = GlobalVarUtils.getEnviroment()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    fun checkInviteCodeValidate(): Boolean {
        // Only length is checked: an empty code is accepted, 1 to 3 characters are rejected, and 4
        // or more are accepted, e.g. "abc" fails and "abcd" passes.
        return if (mBinding?.editInviteCode?.text!!.length != 0
            && mBinding?.editInviteCode?.text!!.length < 4
        ) {
            false
        } else {
            true
        }
    }
}
