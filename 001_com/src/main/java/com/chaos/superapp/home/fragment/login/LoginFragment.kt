/*
 * Shows a phone-number login screen and sends a validated, prefixed number to the register route.
 * initView applies arguments, saved values and remote-config switches to the layout, and
 * initListener wires the throttled Rx click, text and focus streams. The fields prefix, mSkipPath,
 * loginBundle and businessLine hold state from arguments and the prefix picker, and every outgoing
 * route carries them. WeChat and Facebook sign-in go through LoginHelper, which receives activity
 * results both from onActivityResult and from ActivityResultEvent on the event bus. A
 * soft-keyboard listener, registered in each onSupportVisible, moves the layout with upViews and
 * downViews; onSupportInvisible undoes the move and dismisses the policy popup.
 */
package com.chaos.superapp.home.fragment.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.util.ArrayMap
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.VerticalAnimator
import com.chaos.module_common_business.cash.ThreePartyActivity
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.LangSelectBottomPopView
import com.chaos.module_common_business.view.PopupUserPolicyView
import com.chaos.module_common_business.view.PrefixSelectBottomPopView
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginFragmentBinding
import com.chaos.superapp.home.model.EnvBean
import com.chaos.superapp.home.model.LoginBean
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.formatPhone
import com.chaos.superapp.zcommon.util.obj2Float
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.KeyboardUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import me.yokeyword.fragmentation.anim.FragmentAnimator

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class LoginFragment : BaseMvvmFragment<LoginFragmentBinding, LoginViewModel>() {

    /**
     * Holds the policy popup after showConfirmPop builds it. onSupportVisible checks it so a
     * second popup is not stacked on a visible one, and onSupportInvisible dismisses it.
     */
    private var confirmPop: BasePopupView? = null
    var isUploadLoginMD: Boolean = false

    /**
     * Created in initListener. onActivityResult and onEvent null-check it, so a result that
     * arrives before it exists is dropped.
     */
    private var mLoginHelper: LoginHelper? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing POPUP_USER means the next build of this screen sees it empty again, so submit
        // and onSupportVisible may show the policy popup once more.
        GlobalVarUtils.POPUP_USER = ""
        if (BaseActivity.mInstance != null)
            BaseActivity.mInstance?.setFragmentAnimator(true)
    }

    /**
     * Gives this fragment VerticalAnimator for its transitions, not the default animator.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return VerticalAnimator()
    }

    override fun onBindLayout(): Int {
        return R.layout.login_fragment
    }

    override fun initViewObservable() {
        // Each error string from the view model first calls clearStatus and then shows a
        // one-button confirm dialog with the message.
        mViewModel?.errorInfo?.observe(this) { error: String ->

            clearStatus()
            getCommonConfirmDialog(mActivity, "", error, "", "${getString(R.string.confirm)}", {}, {}, true).show()

        }
    }

    override fun initView() {

        // The Facebook LoginManager session is logged out on each view build while the remote
        // value fb_loginOut_switch equals the empty string.
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString() == "") {
            LoginManager.getInstance().logOut()
        }
        // Compact layout for screens whose height-to-width ratio is below 1.34. For example, 1080
        // wide and 1400 high gives about 1.30, so the logo shrinks to 98x45dp and the top margins
        // drop to 15dp.
        if (ScreenUtils.getScreenHeight(context).toFloat() / ScreenUtils.getScreenWidth(context) < 1.34f) {
            val layoutParams = mBinding?.logo?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = ScreenUtils.dip2px(context, 98f)
            layoutParams.height = ScreenUtils.dip2px(context, 45f)
            layoutParams.topMargin = ScreenUtils.dip2px(context, 15f)
            mBinding?.logo?.layoutParams = layoutParams

            val inputLayoutParam = mBinding?.inputLayout?.layoutParams as ConstraintLayout.LayoutParams
            inputLayoutParam.topMargin = ScreenUtils.dip2px(context, 15f)
            mBinding?.inputLayout?.layoutParams = inputLayoutParam

            mBinding?.loginLayout?.setPadding(0, 0, 0, ScreenUtils.dip2px(context, 10f))
        }
        (activity as BaseActivity).changeStatusColor()
        adapterTopView(mBinding?.topContainer!!)
        // A missing skip path becomes "", which the skip button reads to choose between pop and
        // returning to MainFragment.
        mSkipPath = arguments?.get("login_skip_path")?.toString() ?: ""
        // The default empty Bundle is replaced, and becomes null when the argument is absent.
        loginBundle = (arguments?.get("login_bundle")) as Bundle?
        langStr = GlobalVarUtils.getLang()
        // An empty saved language falls back to the English label. update only recognises the
        // three language string resources.
        if (langStr.isEmpty()) {
            langStr = getString(R.string.language_en)
        }
        clearStatus()
        // Prefills the saved account number, which submitLogin stores without its 855 or 86
        // country code.
        if (GlobalVarUtils.getAccountNo().isNotEmpty()) {
            mBinding?.phone?.setText(GlobalVarUtils.getAccountNo())
        }
        update(langStr)
        mBinding?.switchEnv?.visibility = View.GONE

        FirebaseHelper.getInstance().getValue("invitation_code_show")?.let {
            // The invite-code row is hidden only when the value is exactly "off". A null value
            // skips the block and leaves the row as laid out.
            if (it.asString() == "off") {
                mBinding?.clInviteCode?.visibility = View.GONE
            }
        }

        FirebaseHelper.getInstance().getValue("wechat_login")?.let {
            // The WeChat button is made visible only when this remote value equals the empty
            // string.
            if (it.asString().equals("")) {
                mBinding?.wechat?.visibility = View.VISIBLE
            }
        }

    }

    var wechatCode = ""

    @SuppressLint("CheckResult")
    override fun initListener() {
        super.initListener()
        // throttleFirst(300 ms) drops taps that come within 300 ms of the first, so a quick double
        // tap opens one popup.
        mBinding?.switchLang?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).dismissOnTouchOutside(true).enableDrag(false).asCustom(LangSelectBottomPopView(context!!)).show()
        }
        if (mLoginHelper == null) {
            mLoginHelper = LoginHelper(activity)
        }
        mBinding?.wechat?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe {
            // Checks that the client package is installed before starting sign-in. If it is
            // missing, a warning snack anchored on the skip view appears and nothing else runs.
            if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
                TopSnackUtil.showWarningTopSnack(mBinding?.skip, getString(com.chaos.module_common_business.R.string.hint_no_wechat_client), 33)
                return@subscribe
            }
            // Registers the WeChat callback before calling logInWithReadPermissions.
            mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.WEIXIN, LoginFragmentWeChatLoginCallback(this@LoginFragment))
            mLoginHelper!!.logInWithReadPermissions(activity, LoginHelper.Platform.WEIXIN)
            if (businessLine == "TinhNow") {
                StatisticsUtils.onClickAction(context, "")
            }
        }

        mBinding?.facebook?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe {
            // Same install check as WeChat, this time for the Facebook package.
            if (!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
                TopSnackUtil.showWarningTopSnack(mBinding?.skip, getString(com.chaos.module_common_business.R.string.hint_no_fb_client), 33)
                return@subscribe
            }
            mLoginHelper!!.logInWithReadPermissions(activity, LoginHelper.Platform.FACEBOOK)
            mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.FACEBOOK, LoginFragmentFbLoginCallback(this@LoginFragment))

            if (businessLine == "TinhNow") {
                StatisticsUtils.onClickAction(context, "")
            }
        }

        mBinding?.prefixBtn?.apply {
            // A saved zone becomes both the button text and the prefix. With no saved zone, the
            // button shows the default label and prefix keeps "855".
            val zone = GlobalVarUtils.getZone()
            text = if (zone == "") {
                context.getString(R.string.prefix_kh)
            } else {
                prefix = zone.trim()
                zone
            }
            prefix.trim()
            clicks().subscribe {
                // Choosing a prefix updates the prefix field, label, icon and the phone's
                // max-length filter. It then clears the phone text, because the old digits were
                // checked against the previous length.
                val customPrefixPercentPop = PrefixSelectBottomPopView(context, prefix) { prefix: String, prefixName: String, prefixIconRes: Int, isChange: Boolean ->
                    this@LoginFragment.prefix = prefix
                    mBinding?.prefixBtn?.text = prefixName
                    mBinding?.prefixBtn?.setCompoundDrawablesWithIntrinsicBounds(
                        prefixIconRes, 0, R.drawable.icon_prefix_arrow, 0
                    )
                    mBinding?.phone?.filters = arrayOf(
                        InputFilter.LengthFilter(
                            ValidateUtils.phoneMaxLenght(prefix)
                        )
                    )
                    mBinding?.phone?.setText("")

                }
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true).enableDrag(false)
                    .asCustom(customPrefixPercentPop).show()
            }
        }

        mBinding?.skip?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe {
            // Skipping stores a "visitor" LoginBean as JSON as the current user before leaving the
            // screen.
            com.chaos.rpc.utils.GlobalVarUtils.setUserBean(
                Gson().toJson(
                    LoginBean(
                        "visitor"
                    )
                )
            )
            // With a skip path, a LoginActivity host is finished and this fragment is popped.
            // Without one, the LoginActivity is finished, or in any other host the stack pops back
            // to MainFragment.
            if (mSkipPath.isNotEmpty()) {
                if (mActivity is LoginActivity) {
                    mActivity?.finish()
                }
                pop()
            } else {
                if (mActivity is LoginActivity) {
                    mActivity?.finish()
                } else {
                    popTo(MainFragment::class.java, false)
                }
            }
            // If a ThreePartyActivity instance exists, its onCloseClick also runs, after the
            // LoginActivity host is finished.
            ThreePartyActivity.mInstance?.apply {
                if (this@LoginFragment.mActivity is LoginActivity) this@LoginFragment.mActivity?.finish()
                onCloseClick()
            }
        }

        mBinding?.switchEnv?.apply {
            // Candidate gateway environments for EnvSelectHandler. Only the last entry carries the
            // PROD label. The button is hidden in initView.
            val list: ArrayList<EnvBean> = ArrayList<EnvBean>()
            list.add(EnvBean("", "https://appgateway-sit.example/gateway_web/"))
            list.add(EnvBean("", "https://appgateway-uat.example/gateway_web/"))
            list.add(EnvBean("", "https://appgateway-uat.example:44300/gateway_web/"))
            list.add(EnvBean("", "https://appgateway-fat.example/gateway_web/"))
            list.add(EnvBean("", "https://appgateway-pre.example/gateway_web/"))
            list.add(EnvBean("PROD", "https://appgateway.example/gateway_web/"))
            clicks().subscribe(EnvSelectHandler(this, list, this@LoginFragment))
        }

        // Sets the first max length from the default or saved prefix, before any text change
        // fires.
        mBinding?.phone?.filters = arrayOf(
            InputFilter.LengthFilter(
                ValidateUtils.phoneMaxLenght(prefix)
            )
        )

        mBinding?.phone?.textChanges()?.subscribe(
            {
                // The filter is set again on every change so it always matches the current prefix,
                // including changes made through the picker.
                mBinding?.phone?.filters = arrayOf(
                    InputFilter.LengthFilter(
                        ValidateUtils.phoneMaxLenght(prefix)
                    )
                )
                // Empty text shows bold and hides the clear button. Any other text, spaces
                // included, shows the clear button.
                if (it.toString().trim().isEmpty()) {
                    mBinding?.phone?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.clear?.visibility = View.GONE
                } else {
                    mBinding?.phone?.typeface = Typeface.DEFAULT
                    mBinding?.clear?.visibility = View.VISIBLE
                }
                Log.d("textChanges", "prefix:${prefix}")
                // Submit is enabled only while prefix plus raw text passes the length check. For
                // example, "855" and "12345678" checks "85512345678", and a leading 0 still counts
                // here.
                mBinding?.submit?.isEnabled = ValidateUtils.phoneLengthValidate(prefix + it)
            },
            { }
        )
        mBinding?.phone?.focusChanges()?.subscribe {
            // The clear button is shown only while the field is focused and has text. The
            // underline colour follows focus.
            ViewUtil.bottomLineEnable(it, mBinding?.lineView)
            if (it) {
                if (mBinding?.phone?.text.isNullOrEmpty()) {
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

        mBinding?.clear?.clicks()?.subscribe {
            mBinding?.phone?.setText("")
        }

        mBinding?.agreement2?.clicks()?.subscribe {
            // Opens the legal-policies page through the common web-view route, using the H5 base
            // URL.
            RouterUtil.navigateTo(
                mRouter.build("/common/webView")
                    .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                    .withString(
                        "title",
                        context?.resources?.getString(R.string.agreement2)
                    )
            )
        }
        mBinding?.submit?.clicks()?.subscribe {

            // The policy popup comes first. With the switch on, POPUP_USER empty and SdkUtil
            // asking for it, submit shows the popup and stops.
            if (popUpSwitch && GlobalVarUtils.POPUP_USER.isEmpty() && SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)) {
                showConfirmPop()
                return@subscribe
            }
            // Drops one leading zero after the prefix. For example, "855" and "012345678" gives
            // "85512345678".
            val phoneInput =
                prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim())

            if (!ValidateUtils.phoneValidate(phoneInput)) {
                TopSnackUtil.showTopSnack(
                    mBinding?.submit, getString(R.string.phone_error)
                )
                return@subscribe
            }

            // Runs after phone validation, so only a valid phone reaches the invite-code check.
            if (!checkInviteCodeValidate()) {
                TopSnackUtil.showTopSnack(
                    mBinding?.submit, getString(R.string.invite_code_error)
                )
                return@subscribe
            }
            // Parses the share-ext JSON into an ArrayMap for the trace event. A parse or tracing
            // exception is swallowed, so login still goes ahead.
            try {
                LKDataManager.traceEvent(
                    "other",
                    "click_smsLogin_next",
                    "点击_短信登陆_下一步",
                    if (GlobalVarUtils.getShareExtJson().isNotEmpty()) Gson().fromJson(
                        GlobalVarUtils.getShareExtJson(), ArrayMap::class.java
                    ) as ArrayMap<String, Any> else null,
                    this@LoginFragment
                )
            } catch (e: Exception) {
            }
            submitLogin(phoneInput)
            if (businessLine == "TinhNow") {
                StatisticsUtils.onClickAction(context, "")
            }
        }

        // The password-login route takes the typed phone as shown, without prefix or trimming,
        // together with the skip path, bundle and business line.
        mBinding?.pswLoginTv?.setOnClickListener {
            RouterUtil.navigateTo(
                mRouter.build("/home/login_with_Psw")
                    .withString("phone_param", mBinding?.phone?.text?.toString())
                    .withString("login_skip_path", mSkipPath)
                    .withBundle("login_bundle", loginBundle)
                    .withString("businessLine", businessLine)
            )
            if (businessLine == "TinhNow") {
                StatisticsUtils.onClickAction(context, "")
            }
        }
    }

    /**
     * Removes only one leading "0". For example, "0012" becomes "012", and an empty string stays
     * empty.
     */
    private fun trimPhoneNum(phone: String): String {
        var temp = phone
        if (temp.startsWith("0")) {
            temp = temp.substring(1)
        }
        return temp
    }

    /**
     * 跳转注册页，邀请码有效时先检测手机号码是否已经注册
     *
     * @param phoneInput 带区号的手机号
     */
    fun submitLogin(phoneInput: String) {

        val phone = formatPhone(phoneInput)

        // Saves the number without its country code. For example, "85512345678" saves "12345678".
        // Any other prefix leaves the saved account unchanged.
        if (phone.startsWith("855")) {
            GlobalVarUtils.setAccountNo(phone.substring(3))
        } else if (phone.startsWith("86")) {
            GlobalVarUtils.setAccountNo(phone.substring(2))
        }

        var inviteCode = ""
        // With 4 or more invite-code characters, the register route is chosen only after the
        // registration check answers. A failed request runs the empty error handler and nothing
        // navigates.
        if (mBinding?.editInviteCode?.text!!.length >= 4) {
            LoginLoader.getInstance().accountIsRegisterWithPhone(phone)
                .subscribe({ response ->

                    if (response.data.register) {
                        RouterUtil.navigateTo(
                            mRouter.build("/home/register")
                                .withString("fragment_param", "LOGIN_OR_REGISTER")
                                .withString("phone_param", phone)
                                .withString("invite_code_param", inviteCode)
                                .withString("login_skip_path", mSkipPath)
                                .withBundle("login_bundle", loginBundle)
                        )
                    } else {
                        inviteCode = mBinding?.editInviteCode?.text.toString()
                        RouterUtil.navigateTo(
                            mRouter.build("/home/register")
                                .withString("fragment_param", "LOGIN_OR_REGISTER")
                                .withString("phone_param", phone)
                                .withString("invite_code_param", inviteCode)
                                .withString("login_skip_path", mSkipPath)
                                .withBundle("login_bundle", loginBundle)
                        )
                    }

                }, { })
        } else {
            // With fewer than 4 characters, including none, navigation happens at once with an
            // empty invite code.
            RouterUtil.navigateTo(
                mRouter.build("/home/register")
                    .withString("fragment_param", "LOGIN_OR_REGISTER")
                    .withString("phone_param", phone)
                    .withString("invite_code_param", inviteCode)
                    .withString("login_skip_path", mSkipPath)
                    .withBundle("login_bundle", loginBundle)
            )
        }
    }

    /**
     * Country-code digits without a plus sign, default "855". Length checks, the input filter and
     * phone building all read it.
     */
    @JvmField
    var prefix = "855"

    /**
     * When not empty, the skip button pops this fragment instead of routing to MainFragment. Every
     * route to register or password login forwards it.
     */
    @JvmField
    var mSkipPath = ""

    /**
     * Equality with "TinhNow" decides whether WeChat, Facebook, submit and password-login taps
     * report a statistics action. The password route forwards it.
     */
    @JvmField
    var businessLine = ""

    /**
     * Forwarded unchanged in every route. It may become null after initView or onNewBundle when
     * the argument is absent.
     */
    @JvmField
    var loginBundle: Bundle? = Bundle()

    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        // Only the skip path and bundle are refreshed when the fragment is reused. prefix and the
        // typed phone keep their values.
        mSkipPath = args["login_skip_path"]?.toString() ?: ""
        loginBundle = (args["login_bundle"]) as Bundle?
    }

    private fun registeKeybord() {
        // A reported height of 0 is taken as the keyboard closing, so downViews runs; any other
        // height runs upViews. Callbacks are ignored while the fragment is not visible.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, null) { height ->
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

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the keyboard and stops any running layout animation. A logo alpha below 1 marks
        // the raised keyboard state, so downViews restores the layout.
        hideSoftInput()
        mBinding?.let {
            it.loginLayout.clearAnimation()
            if (it.logo.alpha < 1.0f)
                downViews()
        }
        confirmPop?.dismiss()
    }

    /**
     * Moves every shifted view back to 0 over 200 ms and restores the logo and tips. It undoes
     * each translation that upViews applies.
     */
    fun downViews() {
        mBinding?.let {
            AnimationUtils.translatey(it.loginLayout, 0f, 200)
            AnimationUtils.translatey(it.inputLayout, 0f, 200)
            AnimationUtils.translatey(it.clInviteCode, 0f, 200)
            AnimationUtils.translatey(it.agreement1, 0f, 200)
            AnimationUtils.translatey(it.agreement2, 0f, 200)
            AnimationUtils.softKeyBoardExit(it.logo, it.tips, 200)
            AnimationUtils.translatey(mBinding?.pswLoginTv!!, 0f, 200)
        }
    }

    /**
     * 软键盘弹出时上移登录区域，使提交按钮停在键盘上方
     */
    fun upViews() {
        mBinding?.let {
            val rect = Rect()
            val location = IntArray(2)
            mBinding?.submit?.getLocationInWindow(location)
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect)
            // The offset is the visible frame's bottom minus the submit button's window top, its
            // height and 15dp. For example, 1200 - 1500 - 120 - 45 = -465, so the layout rises 465
            // px.
            AnimationUtils.translatey(it.loginLayout, obj2Float(rect.bottom - location[1] - it.submit.height - UIUtil.dip2px(context, 15.0)), 200)
            // The input, invite, agreement and password rows all rise by the logo's height.
            AnimationUtils.translatey(it.inputLayout, -(it.logo.height.toFloat()), 200)
            AnimationUtils.translatey(it.clInviteCode, -(it.logo.height.toFloat()), 200)
            AnimationUtils.translatey(it.agreement1, -(it.logo.height.toFloat()), 200)
            AnimationUtils.translatey(it.agreement2, -(it.logo.height.toFloat()), 200)
            AnimationUtils.translatey(mBinding?.pswLoginTv!!, -(it.logo.height.toFloat()), 200)
            AnimationUtils.softKeyBoardEnter(it.logo, it.tips, 200)
        }
    }

    fun getConfirmPop(): BasePopupView? {
        return confirmPop
    }

    fun setConfirmPop(confirmPop: BasePopupView?) {
        this.confirmPop = confirmPop
    }

    /**
     * Starts false and is set true only in onSupportVisible. submit and showConfirmPop both
     * require it, so the policy popup cannot appear before then.
     */
    var popUpSwitch: Boolean = false

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Registers the keyboard listener each time the fragment becomes visible.
        registeKeybord()

        // The switch is set before the popup check below, because showConfirmPop returns early
        // while the switch is false.
        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "") {
            popUpSwitch = true
        }

        if (GlobalVarUtils.POPUP_USER.isEmpty() && SdkUtil.shouldShowPolicyPopUp(
                BaseApplication.getMInstance()
            )
        ) {
            // Skips showing the popup again while a built one is still on screen.
            if (confirmPop != null && confirmPop!!.isShown) return
            showConfirmPop()
        }
    }

    fun showConfirmPop() {
        /**
         * 政策弹窗
         */
        if (!popUpSwitch)
            return
        // Built on the top activity, and cannot be closed by an outside touch or a drag.
        confirmPop = XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnTouchOutside(false).enableDrag(false)
            .asCustom(PopupUserPolicyView(context!!)).show()
    }

    /**
     * The language label shown on switchLang. initView sets it from the saved language or the
     * English fallback.
     */
    private var langStr = ""
    /**
     * Matches the label against the three language strings and sets the RPC language and the flag
     * icon together. An unknown label changes only the button text.
     */
    private fun update(str: String) {

        mBinding?.switchLang?.text = str
        when {
            str == getString(R.string.language_en) -> {
                RpcService.getInstance().changeLang(RpcService.Lang.EN_US)
                mBinding?.switchLang?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_english_small, 0, 0, 0)

            }

            str == getString(R.string.language_khmer) -> {
                RpcService.getInstance().changeLang(RpcService.Lang.KM_KH)
                mBinding?.switchLang?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_cambodia_small, 0, 0, 0)

            }

            str == getString(R.string.language_zh) -> {
                RpcService.getInstance().changeLang(RpcService.Lang.ZH_CN)
                mBinding?.switchLang?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_china_small, 0, 0, 0)
            }
        }

    }


    /**
     * Passes every activity result to LoginHelper so a third-party sign-in can finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mLoginHelper != null) {
            mLoginHelper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Gives results that arrive as an ActivityResultEvent the same handling, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityResultEvent) {
        if (mLoginHelper != null) {
            mLoginHelper!!.onActivityResult(event.requestCode, event.resultCode, event.data)
        }
    }

    /** A sign-in made on another screen (the login screen a sign-out opened) leaves this page: the page below shows the user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: com.chaos.module_common_business.event.LoginEvent) {
        // Pops only when this fragment's activity is not the top one, so a sign-in finished in its
        // own activity leaves the page in place.
        if (ActivityUtils.getTopActivity() !== mActivity) pop()
    }

    override fun initData() {
        DataLoader.getInstance()
        // Shows the current environment name on the environment button.
        mBinding?.switchEnv?.text = GlobalVarUtils.getEnviroment()
    }

    /**
     * True when the invite code is empty or has 4 or more characters. For example, "abc" is
     * rejected and "abcd" passes.
     */
    fun checkInviteCodeValidate(): Boolean {
        return if (mBinding?.editInviteCode?.text?.isEmpty() == true || mBinding?.editInviteCode?.text?.length!! >= 4) true else false
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
