/*
 * Runs the phone-and-password login screen. It enables submit only for a valid-length number and a
 * non-blank password, moves the form clear of either the system keyboard or the in-app secure
 * keyboard, and starts WeChat or Facebook login through a LoginHelper. On submit it builds the
 * number from prefix plus the typed digits, validates it, stores it in GlobalVarUtils.accountNo
 * and requests a token with LoginWithPswFragmentViewModelTokenCallback. Results come back through
 * LoginViewModel's errorInfo and loginWithPswSuc LiveData. A policy popup can stop a submit while
 * GlobalVarUtils.POPUP_USER is empty, and onDestroyView empties it again.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.router.RouterConstant
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.KotlinUtils
import com.chaos.lib_common.utils.PackageAvailableUtil
import com.chaos.lib_common.utils.PreferencesManager
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.PopupUserPolicyView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginWithPswFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPhone
import com.chaos.superapp.zcommon.util.obj2Float
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class LoginWithPswFragment : BaseMvvmFragment<LoginWithPswFragmentBinding, LoginViewModel>() {
    /**
     * Holds the last policy popup shown; onSupportVisible checks isShown so it does not stack a
     * second one.
     */
    var confirmPop: BasePopupView? = null
    var isUploadLoginMD = false
    /**
     * Created in initListener and shared by both social buttons and both activity-result paths;
     * those paths use safe calls, so results that arrive before creation are dropped.
     */
    private var mLoginHelper: LoginHelper? = null
    /**
     * Gates showConfirmPop and starts false. Only onSupportVisible sets it, to true, and nothing
     * in this class sets it back to false.
     */
    var popUpSwitch = false

    /**
     * Prepended to the typed number for the length filter, validation and the submitted account;
     * initListener replaces it with the trimmed GlobalVarUtils.zone when that is non-empty.
     */
    @JvmField
    var prefix: String = "855"
    /**
     * Set on each valid submit to the formatted prefix-plus-number.
     */
    var inputPhoneNo: String = ""

    @JvmField
    var businessLine: String = ""

    @JvmField
    var mPhone = ""

    @JvmField
    var mSkipPath = ""

    @JvmField
    var loginBundle = Bundle()
    var wechatCode = ""

    override fun onBindLayout(): Int {
        return R.layout.login_with_psw_fragment
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onSupportVisible() {
        (activity as BaseActivity).changeStatusColor()
        // Registers the system soft-input listener every time the screen becomes visible.
        registeKeybord()
        // popUpSwitch turns on only when the remote-config value equals the literal compared here.
        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "") {
            popUpSwitch = true
        }
        if (GlobalVarUtils.POPUP_USER.length == 0) {
            if (SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)) {
                // Returning to the screen while the popup is still showing does not open a second
                // one.
                if (confirmPop != null && confirmPop!!.isShown) {
                    return
                }
                showConfirmPop()
            }
        }
    }

    fun showConfirmPop() {
        if (!popUpSwitch) return
        // The popup is attached to the top activity and cannot be closed by an outside touch or a
        // drag, so the user has to respond inside PopupUserPolicyView.
        val topActivity = ActivityUtils.getTopActivity()
        confirmPop = XPopup.Builder(topActivity).dismissOnTouchOutside(false)
                .enableDrag(false).asCustom(PopupUserPolicyView(context!!)).show()
    }

    override fun initView() {
        // When the remote flag matches, this clears any existing Facebook SDK session before the
        // screen is used.
        if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString() == "") {
            LoginManager.getInstance().logOut()
        }
        // Height-to-width ratio. For example, 1280x1024 gives 1.25, which is below 1.34, so the
        // logo shrinks to 98x45 dp and the margins and bottom padding drop to 5 dp; 1920x1080
        // gives about 1.78 and keeps the layout as it is.
        var scale = ScreenUtils.getScreenHeight(context).toFloat() / ScreenUtils.getScreenWidth(context)
        if (scale < 1.34f) {
            val params = mBinding?.logo?.layoutParams as ConstraintLayout.LayoutParams
            params.width = ScreenUtils.dip2px(context, 98f)
            params.height = ScreenUtils.dip2px(context, 45f)
            params.topMargin = ScreenUtils.dip2px(context, 5f)
            mBinding?.logo?.layoutParams = params
            val params1 = mBinding?.inputLayout?.layoutParams as ConstraintLayout.LayoutParams
            params1.topMargin = ScreenUtils.dip2px(context, 5f)
            mBinding?.inputLayout?.layoutParams = params1
            mBinding?.loginLayout?.setPadding(0, 0, 0, ScreenUtils.dip2px(context, 5f))
        }
        clearStatus()
        // The password field uses the in-app secure keyboard with the English layout; setPswMode
        // runs 300 ms later on the field's queue, after this setup.
        setSecureKeyBoardEdt(mBinding?.pswInputEdt?.editText)
        initKeyBoard(KeyboardType.ENGLISH)
        secureKeyBoardEdt?.postDelayed({
            mBinding?.pswInputEdt?.setPswMode(secureKeyBoardEdt, false)
        }, 300)
        if (mPhone.isNotEmpty()) {
            mBinding?.phone?.setText(mPhone)
        }

        // The WeChat button is made visible only if the remote value exists and matches; otherwise
        // it keeps its layout visibility.
        val nation = FirebaseHelper.getInstance().getValue("wechat_login")
        if (nation != null) {
            if (nation.asString() == "") {
                mBinding?.wechat?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so the next instance of this screen runs the policy popup check again.
        GlobalVarUtils.POPUP_USER = ""
        KeyboardUtils.removeLayoutChangeListener(mView.rootView, null)
    }

    override fun initData() {}
    override fun initListener() {
        super.initListener()
        mBinding?.closeIv?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            hideSoftInput()
            pop()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Does the same as closeIv: hides the soft input and pops back.
        mBinding?.pswLoginTv?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            hideSoftInput()
            pop()
            NBSActionInstrumentation.onClickEventExit()
        }
        mBinding?.forgetPswTv?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            LKDataManager.traceEvent("other", "click_forget_password_button", "", this)
            // Drops one leading 0 and adds the prefix, so prefix 855 with 012345678 gives
            // 85512345678 before formatPhone. For the two prefixes handled below, accountNo keeps
            // the digits after the prefix; any other prefix leaves accountNo unchanged.
            val phone = formatPhone(prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim()))
            if (phone.startsWith("855")) {
                GlobalVarUtils.accountNo = phone.substring(3)
            } else if (phone.startsWith("86")) {
                GlobalVarUtils.accountNo = phone.substring(2)
            }
            RouterUtil.navigateTo(mRouter.build("/home/forget_psw")
                    .withString("fragment_param", "reset")
                    .withString("phone_param", phone))
            NBSActionInstrumentation.onClickEventExit()
        }

        // The secure keyboard drives the same up/down animations as the system keyboard, but the
        // offset is computed from the keyboard height it reports.
        setISecurity(object : BaseFragment.ISecurity {
            override fun onShow(keyBoardHeight: Int) {
                upViews(getSubmitMoveHeight(false, keyBoardHeight))
            }

            override fun onHide() {
                downViews()
            }
        })

        if (mLoginHelper == null) {
            mLoginHelper = LoginHelper(activity)
        }

        mBinding?.wechat?.let { wechat ->
            wechat.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe({
                // If the package checked here is not installed, a warning snack is shown and the
                // tap ends.
                if (!PackageAvailableUtil.checkApkExist(context, "com.tencent.mm")) {
                    TopSnackUtil.showWarningTopSnack(mBinding?.let { it.closeIv },
                            getString(com.chaos.module_common_business.R.string.hint_no_wechat_client), 33)
                    return@subscribe
                }
                // Each tap installs a new callback bound to this fragment before login starts.
                mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.WEIXIN, LoginWithPswFragmentLoginCallback(this@LoginWithPswFragment))
                mLoginHelper!!.logInWithReadPermissions(activity, LoginHelper.Platform.WEIXIN)
                if (businessLine == "TinhNow") {
                    StatisticsUtils.onClickAction(context, "")
                }
            }) { it.printStackTrace() }
        }

        mBinding?.facebook?.let { facebook ->
            facebook.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe({
                if (!PackageAvailableUtil.checkApkExist(context, "com.facebook.katana")) {
                    TopSnackUtil.showWarningTopSnack(mBinding?.let { it.closeIv },
                            getString(com.chaos.module_common_business.R.string.hint_no_fb_client), 33)
                    return@subscribe
                }
                mLoginHelper!!.logInWithReadPermissions(activity, LoginHelper.Platform.FACEBOOK)
                mLoginHelper!!.setLoginCallBack(LoginHelper.Platform.FACEBOOK, LoginWithPswFragmentFbLoginCallback(this@LoginWithPswFragment))
                if (businessLine == "TinhNow") {
                    StatisticsUtils.onClickAction(context, "")
                }
            }) { it.printStackTrace() }
        }

        mBinding?.let {
            // With no zone the default prefix stays and only the prefix_kh label is shown;
            // otherwise the trimmed zone becomes the prefix for all later length checks and
            // submits.
            if (GlobalVarUtils.zone == "") {
                it.prefixBtn.text = it.prefixBtn.context.getString(R.string.prefix_kh)
            } else {
                prefix = GlobalVarUtils.zone.trim(*charArrayOf())
                it.prefixBtn.text = GlobalVarUtils.zone
            }
            prefix.trim(*charArrayOf())
            it.prefixBtn.clicks().subscribe(LoginWithPswFragmentPrefixPickerAction(it.prefixBtn, this))
        }

        mBinding?.let {
            it.agreement2.clicks().subscribe {
                // Opens the legal-policies page, under the H5 base URL, in the common web view.
                RouterUtil.navigateTo(mRouter.build("/common/webView")
                        .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                        .withString("title", context?.resources?.getString(R.string.agreement2)))
            }
        }

        // The maximum length depends on the prefix and is set again on every text change, so a
        // prefix changed after this point takes effect at the next keystroke.
        mBinding?.phone?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
        mBinding?.phone?.let { phone ->
            phone.textChanges()
                    .subscribe({ sequence: CharSequence ->
                        mBinding?.phone?.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(prefix)))
                        // The clear button shows only while the text is non-blank.
                        if (sequence.trim().isEmpty()) {
                            mBinding?.clear?.visibility = View.GONE
                        } else {
                            mBinding?.clear?.visibility = View.VISIBLE
                        }
                        Log.d("textChanges", "prefix:$prefix")
                        // The password watcher below computes the same condition, so typing in
                        // either field can enable or disable submit.
                        mBinding?.submit?.isEnabled = ValidateUtils.phoneLengthValidate(prefix + sequence)
                                && mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty()
                    }) { throwable: Throwable ->
                        throwable.printStackTrace()
                    }
        }

        mBinding?.pswInputEdt?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Exceptions from the check are swallowed, and the button keeps its previous
                // enabled state.
                try {
                    mBinding?.submit?.isEnabled = ValidateUtils.phoneLengthValidate(
                            prefix + mBinding?.phone?.text.toString().trim())
                            && mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty()
                } catch (e: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mBinding?.pswInputEdt?.editText?.setSingleLine(true)

        mBinding?.pswInputEdt?.editText?.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                closeKeyBoard()
            }
            ViewUtil.bottomLineEnable(hasFocus, mBinding?.pswLineV)
        }


        mBinding?.phone?.let { phone ->
            phone.focusChanges().subscribe { hasFocus: Boolean ->
                ViewUtil.bottomLineEnable(hasFocus, mBinding?.lineView)
                // A focused field turns its line orange and shows clear only if it has text; an
                // unfocused field always hides clear and turns the line grey.
                if (hasFocus) {
                    mBinding?.lineView?.setBackgroundResource(R.color.color_F83E00)
                    if (mBinding?.phone?.text.toString().trim().isNotEmpty()) {
                        mBinding?.clear?.visibility = View.VISIBLE
                    }
                } else {
                    mBinding?.clear?.visibility = View.GONE
                    mBinding?.lineView?.setBackgroundResource(R.color.color_E4E5EA)
                }
            }
        }

        mBinding?.clear?.let { clear ->
            clear.clicks().subscribe {
                // Clearing triggers textChanges, which hides the button again and re-checks
                // submit.
                mBinding?.phone?.setText("")
            }
        }

        mBinding?.submit?.let { submit ->
            submit.clicks()
                    .subscribe {
                        // With the switch on, no POPUP_USER recorded and the SDK check true, the
                        // popup is shown instead and nothing is sent.
                        if (popUpSwitch) {
                            if (GlobalVarUtils.POPUP_USER.length == 0) {
                                if (SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)) {
                                    showConfirmPop()
                                    return@subscribe
                                }
                            }
                        }
                        hideSoftInput()
                        // Built the same way as in the forget-password path, but the account
                        // fields change only when phoneValidate passes; otherwise a phone_error
                        // snack is shown.
                        val phone = prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim())
                        if (ValidateUtils.phoneValidate(phone)) {
                            val formattedPhone = formatPhone(phone)
                            if (formattedPhone.startsWith("855")) {
                                GlobalVarUtils.accountNo = formattedPhone.substring(3)
                            } else if (formattedPhone.startsWith("86")) {
                                GlobalVarUtils.accountNo = formattedPhone.substring(2)
                            }
                            inputPhoneNo = formattedPhone
                            showLoadingView(null)
                            // The token from WatchManUtil goes to
                            // LoginWithPswFragmentViewModelTokenCallback, which holds a reference
                            // to this fragment; the loading view is shown just before that.
                            WatchManUtil.getToken(context, LoginWithPswFragmentViewModelTokenCallback(this@LoginWithPswFragment))

                            if (businessLine == "TinhNow") {
                                StatisticsUtils.onClickAction(context, "")
                            }
                        } else {
                            TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.phone_error))
                        }
                    }
        }
    }

    fun downViews() {
        // Moves every shifted view back to translationY 0 over 200 ms and runs the exit animation
        // on logo and tips.
        mBinding?.let {
            AnimationUtils.translatey(it.loginLayout, 0f, 200)
            AnimationUtils.translatey(it.inputLayout, 0f, 200)
            AnimationUtils.translatey(it.agreement1, 0f, 200)
            AnimationUtils.translatey(it.agreement2, 0f, 200)
            AnimationUtils.softKeyBoardExit(it.logo, it.tips, 200)
            AnimationUtils.translatey(it.pswLoginTv, 0f, 200)
            AnimationUtils.translatey(it.pswInputCl, 0f, 200)
        }
    }

    // Vertical offset that keeps the submit button above the keyboard
    fun getSubmitMoveHeight(systemKeyBoard: Boolean = true, secureKeyBoardHeight: Int = 0): Float {
        // System keyboard: visible frame bottom minus submit top minus submit height minus 15 dp.
        // For example, bottom 1200, top 1500, height 120 and 45 px give -465, which brings the
        // submit bottom from 1620 to 1155, 45 px above the frame.
        if (systemKeyBoard) {
            val dyTemp = UIUtil.dip2px(context, 15.0)
            val pos = IntArray(2)
            mBinding?.submit?.getLocationInWindow(pos)
            val coorRect = Rect()
            mActivity.window.decorView.getWindowVisibleDisplayFrame(coorRect)
            val yBottom = coorRect.bottom
            return obj2Float(yBottom - pos[1] - mBinding!!.submit.height - dyTemp)
        } else {
            // Secure keyboard: toDy = keyboard height + 15 dp - (loginLayout height - submit
            // height - submit top). For example, 600 + 45 - (900 - 120 - 500) = 365, returned as
            // -365 to move up.
            val dyTemp = UIUtil.dip2px(context, 15.0)
            val submitLineH = secureKeyBoardHeight + dyTemp
            val submitH = mBinding!!.loginLayout.height - mBinding!!.submit.height
            val dy = mBinding!!.submit.top
            val toDy = submitLineH - (submitH - dy)
            val h = mBinding?.submit?.bottom
            val pos = IntArray(2)
            mBinding?.submit?.getLocationInWindow(pos)
            val coorRect = Rect()
            mActivity.window.decorView.getWindowVisibleDisplayFrame(coorRect)
            return -toDy.toFloat()
        }
    }

    /**
     * The default argument measures for the system keyboard, and the secure-keyboard path passes
     * its own value. loginLayout gets that offset, while the other form pieces move up by the
     * logo's height.
     */
    fun upViews(subMitMoveHeight: Float = getSubmitMoveHeight()) {
        mBinding?.let {
            AnimationUtils.translatey(it.loginLayout, subMitMoveHeight, 200)
            AnimationUtils.translatey(it.inputLayout, -it.logo.height.toFloat(), 200)
            AnimationUtils.translatey(it.agreement1, -it.logo.height.toFloat(), 200)
            AnimationUtils.translatey(it.agreement2, -it.logo.height.toFloat(), 200)
            AnimationUtils.translatey(it.pswLoginTv, -it.logo.height.toFloat(), 200)
            AnimationUtils.translatey(it.pswInputCl, -it.logo.height.toFloat(), 200)
            AnimationUtils.softKeyBoardEnter(it.logo, it.tips, 200)
        }
    }

    override fun initViewObservable() {
        // Each error resets the screen state and shows a one-button confirm dialog with the
        // message; errorInfo is asserted non-null.
        mViewModel!!.errorInfo?.observe(this, Observer { errorInfo: String? ->
            clearStatus()
            getCommonConfirmDialog(this, mActivity, "", errorInfo!!, "", getString(R.string.confirm), {
            }, {
            }, true).show()
        })
        // A false result only clears the state. On true the login is recorded and a snack is
        // shown, and after 300 ms ReloginEvent is posted and mSkipPath and loginBundle go to
        // loginSuccessEvent.
        mViewModel?.loginWithPswSuc?.observe(this, Observer { sucess: Boolean ->
            clearStatus()
            if (sucess) {
                LKDataManager.login("10", this)
                TopSnackUtil.showWarningTopSnack(mBinding?.pswInputEdt, getString(R.string.login_suc), 36)
                mBinding?.submit?.postDelayed({
                    EventBus.getDefault().post(ReloginEvent(""))
                    FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
                }, 300)

            }
        })
    }

    /**
     * Strips exactly one leading 0: 012 becomes 12, 0012 becomes 012, and an empty string stays
     * empty.
     */
    private fun trimPhoneNum(phone: String): String {
        if (phone.startsWith("0")) {
            return phone.substring(1)
        }
        return phone
    }

    private fun registeKeybord() {
        // Height 0 brings the views back down; any other height recomputes the system-keyboard
        // offset. Calls are ignored while the fragment is hidden or its binding is null.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, null) { height: Int ->
            if (isVisible && mBinding != null) {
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
        // Closes the secure keyboard whenever the screen stops being visible.
        closeKeyBoard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the social-login helper; with no helper yet, nothing happens.
        mLoginHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Results delivered through EventBus on the main thread reach the helper the same way as
     * onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityResultEvent) {
        mLoginHelper?.onActivityResult(event.requestCode, event.resultCode, event.data)
    }
}
