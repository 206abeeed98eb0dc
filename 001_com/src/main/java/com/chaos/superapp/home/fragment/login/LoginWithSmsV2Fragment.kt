/*
 * Shows the SMS login and registration entry screen: a country-code button, a phone field, an
 * optional invite code, and a policy line with two clickable spans. initView builds the spans and
 * reads the navigation arguments. initListener wires RxBinding streams that keep the phone length
 * filter, the clear button and the submit state in step with the chosen prefix. The submit click
 * runs tracking, then the policy-popup gate, then validation, before submitLogin routes to
 * /home/register_new. The prefix field is shared by the country picker, the text watcher and
 * submit, and the injector class fills the four @Autowired fields from the arguments.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.VerticalAnimator
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.RegisterBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginWithSmsVTwoFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.formatPhone
import com.facebook.login.LoginManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.KeyboardUtils
import java.util.concurrent.TimeUnit
import me.yokeyword.fragmentation.anim.FragmentAnimator

class LoginWithSmsV2Fragment : BaseMvvmFragment<LoginWithSmsVTwoFragmentBinding, LoginViewModel>() {

  /**
   * Policy popup built by showConfirmPop; kept so onSupportVisible can skip showing a second one
   * while it is shown, and onSupportInvisible can dismiss it.
   */
  var confirmPop: BasePopupView? = null
  private var dinBoldTypeface: Typeface? = null
  private var dinMediumTypeface: Typeface? = null
  var isUploadLoginMD: Boolean = false
  /**
   * Starts false and is only set true in onSupportVisible from a remote config value; while false,
   * showConfirmPop returns at once and the submit click skips its popup checks.
   */
  var popUpSwitch = false

  /**
   * Clears GlobalVarUtils.POPUP_USER, which the popup checks in onSupportVisible and in the submit
   * click both read.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    GlobalVarUtils.POPUP_USER = ""
    BaseActivity.mInstance?.setFragmentAnimator(true)
  }

  override fun onCreateFragmentAnimator(): FragmentAnimator {
    return VerticalAnimator()
  }

  override fun onBindLayout(): Int {
    return R.layout.login_with_sms_v_two_fragment
  }

  override fun initViewObservable() {
    // Every error message from the view model calls clearStatus and is shown in a confirm dialog
    // whose callbacks do nothing, so confirming only closes it.
    mViewModel.errorInfo?.observe(this, Observer {
      clearStatus()
      val confirmPop = getCommonConfirmDialog(mActivity, "", it,
          "",
          getString(R.string.confirm), {

      }, {

      }, true)
      confirmPop.show()
    })
  }

  override fun initView() {
    if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString() == "") LoginManager.getInstance().logOut()
    dinBoldTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Bold.otf")
    dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")
    mBinding?.prefixBtn?.typeface = dinMediumTypeface
    // A null login type becomes empty, so later checks only need to compare it with "register".
    if (mLoginType == null) {
      mLoginType = ""
    }
    // In the register flow the switch-to-account link is hidden.
    if (!mLoginType.isNullOrEmpty() && mLoginType == "register") {
      mBinding?.tvChangeToAccount?.visibility = View.GONE
    }
    val colorTextClause = ""
    val user = context?.resources?.getString(R.string.login_new_user_user_agree)
    val privacy = context?.resources?.getString(R.string.login_new_user_privacy_policy)
    val s = context?.resources?.getString(R.string.login_tip01)
    // login_tip01 is used as a format string filled with the user-agreement and privacy titles;
    // the same titles are then searched for in the result to place the spans.
    val text = s?.let { String.format(it, user, privacy) }
    val content = android.text.SpannableString(text)
    val clickableSpan1 =
        object : android.text.style.ClickableSpan() {
          override fun onClick(widget: View) {
            val postcard = mRouter.build("/common/webView")
                .withString("webUrl", Constans.h5BaseUrl()+ "super/app/user/v1/legal-policies")
            RouterUtil.navigateTo(postcard)
          }

          override fun updateDrawState(ds: android.text.TextPaint) {
            ds.color = AppUtils.parseColor(colorTextClause)
            ds.isUnderlineText = false
          }
        }
    val clickableSpan2 =
        object : android.text.style.ClickableSpan() {
          override fun onClick(widget: View) {
            val postcard = mRouter.build("/common/webView")
                .withString("webUrl", Constans.h5BaseUrl()+ "super/app/user/v1/legal-policies")
            RouterUtil.navigateTo(postcard)
          }

          override fun updateDrawState(ds: android.text.TextPaint) {
            ds.color = AppUtils.parseColor(colorTextClause)
            ds.isUnderlineText = false
          }
        }
    // Span range for the user-agreement title: the start is the length of the text before its
    // first occurrence. Example: the text "Agree to Terms and Privacy" with user "Terms" splits
    // into "Agree to " and " and Privacy", so start1 = 9 and end1 = 14.
    var start1 = 0
    var end1 = 0
    if (user != null) {
      start1 = text?.split(user)?.get(0)?.length ?: 0
      end1 = user.length.plus(start1)
    }
    // Each title gets colour, bold and click spans over the same range; the colour and bold spans
    // are exclusive at both ends, while the click span is inclusive at both ends.
    content.setSpan(
        android.text.style.ForegroundColorSpan(AppUtils.parseColor(colorTextClause)),
        start1, end1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    content.setSpan(
        StyleSpan(Typeface.BOLD),
        start1, end1, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    content.setSpan(
        clickableSpan1, start1, end1,
        android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    // Same range search for the privacy title; split keys on the first occurrence, so the span
    // lands on the earliest match in the text.
    var start2 = 0
    var end2 = 0
    if (privacy != null) {
      start2 = text?.split(privacy)?.get(0)?.length ?: 0
      end2 = privacy.length.plus(start2)
    }
    content.setSpan(
        android.text.style.ForegroundColorSpan(AppUtils.parseColor(colorTextClause)),
        start2, end2, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    content.setSpan(
        StyleSpan(Typeface.BOLD),
        start2, end2, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    content.setSpan(
        clickableSpan2, start2, end2,
        android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    mBinding?.agreement1?.text = content
    // LinkMovementMethod is what lets the ClickableSpans receive taps.
    mBinding?.agreement1?.movementMethod = android.text.method.LinkMovementMethod.getInstance()

    ScreenUtils.getScreenHeight()
    ScreenUtils.getScreenWidth()
    (activity as BaseActivity).changeStatusColor()

    //获取上一个页面传过来的 skipPath 和 bundle
    val tempSkipPath = arguments?.get("login_skip_path")
    // The skip path and bundle are read here from the arguments as well as by the injector; a
    // missing skip path becomes an empty string.
    val tempBundle = arguments?.get("login_bundle")
    mSkipPath = tempSkipPath?.toString() ?: ""
    loginBundle = tempBundle as android.os.Bundle?
    langStr = GlobalVarUtils.lang

    // Falls back to the English language string when the global language is unset.
    if (langStr.isEmpty()) {
      langStr = getString(R.string.language_en)
    }
    clearStatus()

    // Prefills the phone field with the saved account number; values of one character are ignored.
    if (GlobalVarUtils.accountNo.isNotEmpty() && GlobalVarUtils.accountNo.length > 1) {
      mBinding?.phone?.setText(GlobalVarUtils.accountNo)
    }

    // 根据远程配置ff控制邀请码显示/隐藏
    val showInvitationCode = FirebaseHelper.getInstance().getValue("invitation_code_show")
    // The invite-code row is hidden only when the remote value is exactly "off"; any other value,
    // or no value, leaves it visible.
    if (showInvitationCode != null && showInvitationCode.asString() == "off") {
      mBinding?.clInviteCode?.visibility = View.GONE
    }
    changeEditTextStyle(mBinding?.phone)
  }

  override fun initListener() {
    super.initListener()
    mBinding?.run {
      prefixBtn.run {
        // The button starts from the saved zone; with no saved zone it shows the default prefix
        // string, and prefix keeps its default of "855".
        var tempText = GlobalVarUtils.zone
        if (tempText == "") {
          text = context.getString(R.string.prefix_kh)
        } else {
          text = tempText
          prefix = tempText.trim()
        }
        // Flag icon rule: a non-empty zone without "855" gets the china icon, and an empty zone or
        // one containing "855" gets the cambodia icon. For example, "+86" gives china and "+855"
        // gives cambodia.
        val resId =
            if (tempText != "" && !tempText.contains("855")) R.drawable.switch_lang_china_icon else R.drawable.switch_lang_cambodia_icon
        setCompoundDrawablesWithIntrinsicBounds(
            resId,
            0, 0, 0
        )
        prefix.trim()

        this.clicks()
            .subscribe {
              // Picker callback: updates the button text and flag by the same rule as above and
              // stores the trimmed choice in prefix. It then re-applies the phone length limit and
              // the submit state, since both depend on the prefix.
              val select = OnSelectListener { _, text ->
                prefixBtn.text = text
                val img = if (text == "") R.drawable.switch_lang_cambodia_icon else {
                  if (!text.contains("855")) R.drawable.switch_lang_china_icon else R.drawable.switch_lang_cambodia_icon
                }
                prefixBtn.setCompoundDrawablesWithIntrinsicBounds(
                    img,
                    0, 0, 0
                )
                prefix = text.trim()
                var maxLength: Int = ValidateUtils.phoneMaxLenght(prefix)
                mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                mBinding?.submit?.isEnabled = ValidateUtils.phoneValidate(prefix + mBinding?.phone?.text)
                maxLength = ValidateUtils.phoneMaxLenght(prefix)
                mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                mBinding?.submit?.isEnabled = ValidateUtils.phoneValidate(prefix + mBinding?.phone?.text)
              }
              // The picker opens as a bottom sheet that closes on an outside tap and cannot be
              // dragged.
              val popView = ZoomSelectBottomPopNewView(prefixBtn.context, select)
              XPopup.Builder(prefixBtn.context)
                  .popupAnimation(PopupAnimation.TranslateFromBottom)
                  .dismissOnTouchOutside(true)
                  .enableDrag(false)
                  .asCustom(popView)
                  .show()
            }
      }
      mBinding?.run {
        skip.run {
          // throttleFirst lets only the first tap in each 300 ms window pop the fragment.
          this.clicks()
              .throttleFirst(300, TimeUnit.MILLISECONDS)
              .subscribe { pop() }
        }
      }
      // Initial length limit for the current prefix; the text watcher below refreshes it on every
      // change.
      var maxLength: Int = ValidateUtils.phoneMaxLenght(prefix)
      phone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
      phone.run {
        // On each text change: re-apply the length limit for the current prefix, and show the
        // clear button only when the trimmed text is non-empty. It then enables submit from
        // phoneLengthValidate on prefix plus the raw text and restyles the field; stream errors
        // are only printed.
        this.textChanges()
            .subscribe({
              var maxLength: Int = ValidateUtils.phoneMaxLenght(prefix)
              mBinding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
              val telePhone = it.toString().trim()
              if (telePhone.isEmpty()) {
                mBinding?.phone?.typeface = Typeface.DEFAULT_BOLD
                clear.visibility = View.GONE
              } else {
                mBinding?.phone?.typeface = Typeface.DEFAULT
                clear.visibility = View.VISIBLE
              }
              val textPhone = prefix + it
              Log.d("textChanges", "prefix:" + prefix)
              submit.isEnabled =
                  ValidateUtils.phoneLengthValidate(textPhone)
              changeEditTextStyle(mBinding?.phone)
            }, {
              it.printStackTrace()
            })
      }
      phone.run {
        this.focusChanges()
            .subscribe {
              // The clear button shows only while the field is focused and non-empty, and hides
              // whenever focus leaves.
              if (it) {
                if (phone.text.toString().isEmpty()) {
                  clear.visibility = View.GONE
                } else {
                  clear.visibility = View.VISIBLE
                }
              } else {
                clear.visibility = View.GONE
              }
            }
      }
      clear.run {
        this.clicks()
            .subscribe {
              // Setting empty text also fires the textChanges stream, which hides the clear button
              // and re-evaluates submit.
              phone.setText("")
            }
      }
      submit.run {
        this.clicks()
            .subscribe {
              // Tracking: the register flow sends its own click event, any other non-empty type
              // sends none, and an empty type sends the login click event; any tracking exception
              // is swallowed.
              if (!mLoginType.isNullOrEmpty()) {
                if (mLoginType == "register") {
                  //注册页面
                  try {
                    LKDataManager.traceEvent("click", "@click", "SMSRegisteredPage_Get_Verification_Code_click", ArrayMap(), this@LoginWithSmsV2Fragment)
                  } catch (e: Exception) {
                  }
                }
              } else {
                try {
                  LKDataManager.traceEvent("click", "@click", "SmsLoginPageLoginClick", ArrayMap(), this@LoginWithSmsV2Fragment)
                } catch (e: Exception) {
                }
              }
              // Policy gate: when popUpSwitch is on, POPUP_USER is empty and the TD_CHANNEL_ID
              // meta-data matches one of four channel values, the policy popup is shown and this
              // submit stops.
              if (popUpSwitch) {
                val appInfo = BaseApplication.getMInstance().getPackageManager().getApplicationInfo(BaseApplication.getMInstance().getPackageName(), PackageManager.GET_META_DATA);
                val channelName = appInfo.metaData.getString("TD_CHANNEL_ID")//获取渠道号
                /**应用宝Vivo包*/
                if (GlobalVarUtils.POPUP_USER.isNullOrEmpty() && channelName == "YingYongBao") {
                  showConfirmPop()
                  return@subscribe
                }
                if (GlobalVarUtils.POPUP_USER.isNullOrEmpty() && channelName == "") {
                  showConfirmPop()
                  return@subscribe
                }
                if (GlobalVarUtils.POPUP_USER.isNullOrEmpty() && channelName == "Vivo") {
                  showConfirmPop()
                  return@subscribe
                }
                /**自动化测试包*/
                if (GlobalVarUtils.POPUP_USER.isNullOrEmpty() && channelName == "Test") {
                  showConfirmPop()
                  return@subscribe
                }
              }
              // The full number is prefix plus the input with one leading zero removed; for
              // example, prefix "855" and input "012345678" give "85512345678".
              val num = "$prefix${trimPhoneNum(mBinding?.phone?.text.toString().trim())}"
              // Submit checks with phoneValidate, while the button's enabled state comes from
              // phoneLengthValidate in the text watcher.
              if (!ValidateUtils.phoneValidate(num)) {
                TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.phone_error))
                return@subscribe
              }
              // An invite code of 1 to 3 characters blocks the submit with an error snack.
              if (!checkInviteCodeValidate()) {
                TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.invite_code_error))
                return@subscribe
              }
              submitLogin(num)
            }
      }
      // Switch-to-account: tracks the click, hides the keyboard and pops back.
      tvChangeToAccount.setOnClickListener {
        try {
          LKDataManager.traceEvent("click", "@click", "FastLoginPageSwitchAccountClick", ArrayMap(), this@LoginWithSmsV2Fragment)
        } catch (e: Exception) {
        }
        hideSoftInput()
        pop()
      }
    }
  }

  /**
   * Stores the number without its country code in GlobalVarUtils.accountNo, then routes to
   * /home/register_new with login type, phone, invite code, skip path and bundle. With an invite
   * code of 4 or more characters, it first asks whether the phone is registered and forwards the
   * code only for an unregistered number. In that case navigation happens only in the success
   * callback, and the return stops a second route from opening. Otherwise it routes at once with
   * an empty invite code.
   */
  fun submitLogin(phoneInput: String) {
    val phoneNumber = formatPhone(phoneInput)
    // 同步到全局变量 - 使用提取的号码部分，不包含国家码
    if (phoneNumber.startsWith("855")) {
      // Only the "855" and "86" prefixes are stripped; for example, "85512345678" stores
      // "12345678", and any other prefix leaves accountNo unchanged.
      GlobalVarUtils.accountNo = phoneNumber.substring(3)  // 移除855
    } else if (phoneNumber.startsWith("86")) {
      GlobalVarUtils.accountNo = phoneNumber.substring(2)  // 移除86
    }
    var inviteCode = ""
    mBinding?.editInviteCode?.let { editInviteCode ->
      if (editInviteCode.text != null && editInviteCode.text!!.length >= 4) {
        LoginLoader.getInstance()
            .accountIsRegisterWithPhone(phoneNumber)
            .subscribe({ t: BaseResponse<RegisterBean> ->
              if (!t.data.register) {
                inviteCode = mBinding?.editInviteCode?.text.toString()
              }
              val postcard =
                  mRouter.build("/home/register_new")
                      .withString("fragment_param", "LOGIN_OR_REGISTER")
                      .withString("login_type", mLoginType)
                      .withString("phone_param", phoneNumber)
                      .withString("invite_code_param", inviteCode)
                      .withString("login_skip_path", mSkipPath)
                      .withBundle("login_bundle", loginBundle)
              RouterUtil.navigateTo(postcard)
            }, {
            })
        return
      }
    }
    val postcard =
        mRouter.build("/home/register_new")
            .withString("fragment_param", "LOGIN_OR_REGISTER")
            .withString("login_type", mLoginType)
            .withString("phone_param", phoneNumber)
            .withString("invite_code_param", inviteCode)
            .withString("login_skip_path", mSkipPath)
            .withBundle("login_bundle", loginBundle)
    RouterUtil.navigateTo(postcard)
  }

  /**
   * Filled by the injector, then set again in initView and onNewBundle; it is passed on unchanged
   * to the next route.
   */
  @Autowired(name = "login_skip_path")
  @JvmField
  var mSkipPath: String? = ""

  /**
   * "register" selects the register tracking events and hides the switch-to-account link; a null
   * value becomes empty in initView.
   */
  @Autowired(name = "login_type")
  @JvmField
  var mLoginType: String? = ""

  @Autowired(name = "businessLine")
  @JvmField
  var businessLine: String? = ""

  /**
   * Passed on as login_bundle to the next route.
   */
  @Autowired(name = "login_bundle")
  @JvmField
  var loginBundle: Bundle? = Bundle()

  /**
   * Country code prepended to the phone text for length limits, validation and submit; it stays
   * "855" until a saved zone or a picker choice replaces it.
   */
  @JvmField
  var prefix = "855"

  var wechatCode = ""
  private var langStr: String = ""
  /**
   * Re-reads the skip path and bundle when this fragment receives a new bundle, as initView does
   * on first creation.
   */
  override fun onNewBundle(args: Bundle) {
    super.onNewBundle(args)

    //获取上一个页面传过来的 skipPath 和 bundle
    val tempSkipPath = args.get("login_skip_path")
    val tempBundle = args.get("login_bundle")
    mSkipPath = tempSkipPath?.toString() ?: ""
    loginBundle = tempBundle as android.os.Bundle?

  }

  /**
   * Keyboard listener: a height of 0 calls downViews and any other height calls upViews; callbacks
   * are ignored while the fragment is not visible.
   */
  private fun registeKeybord() {
    KeyboardUtils.registerSoftInputChangedListener(mActivity, null) { height ->
      if (!isVisible) {
        return@registerSoftInputChangedListener
      }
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
   * Leaving the screen hides the keyboard and dismisses any policy popup.
   */
  override fun onSupportInvisible() {
    super.onSupportInvisible()
    hideSoftInput()
    mBinding
    confirmPop?.dismiss()
  }

  fun downViews() {
    mBinding.run {
    }
  }

  fun upViews() {
    mBinding.run {
    }
  }

  /**
   * On each return to the screen it registers the keyboard listener and may turn popUpSwitch on
   * from remote config. It then shows the policy popup under the same channel rule as the submit
   * gate, unless one is already shown.
   */
  override fun onSupportVisible() {
    super.onSupportVisible()
    registeKeybord()
    if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString() == "") popUpSwitch = true
    val appInfo = BaseApplication.getMInstance().getPackageManager().getApplicationInfo(BaseApplication.getMInstance().getPackageName(), PackageManager.GET_META_DATA);
    val channelName = appInfo.metaData.getString("TD_CHANNEL_ID")//获取渠道号
    /**应用宝Vivo包*/
    if (GlobalVarUtils.POPUP_USER.isNullOrEmpty() && channelName == "YingYongBao"
        || GlobalVarUtils.POPUP_USER.isNullOrEmpty() && channelName == ""
        || GlobalVarUtils.POPUP_USER.isNullOrEmpty() && channelName == "Vivo"
        || GlobalVarUtils.POPUP_USER.isNullOrEmpty() && channelName == "Test") {
      if (confirmPop?.isShown == true) return
      showConfirmPop()
    }
  }

  /**
   * Does nothing unless popUpSwitch is on; the popup attaches to the top activity and cannot be
   * closed by an outside tap or a drag.
   */
  fun showConfirmPop() {
    if (!popUpSwitch) return
    confirmPop = XPopup.Builder(ActivityUtils.getTopActivity())
        .dismissOnTouchOutside(false)
        .enableDrag(false)
        .asCustom(PopupUserPolicyNewView(context!!))
        .show()
  }

  /**
   * 去除手机号码首位为 0 的处理
   */
  private fun trimPhoneNum(phone: String): String {
    // Only one zero is removed: "00123" becomes "0123".
    return if (phone.startsWith("0")) phone.substring(1) else phone
  }

  /**
   * Sends a page-view event carrying the current time. The register flow sends SMS_Registered, an
   * empty login type sends SmsLoginPageView, and any other type sends nothing; exceptions are
   * swallowed.
   */
  override fun initData() {
    DataLoader.getInstance()
    if (!mLoginType.isNullOrEmpty()) {
      if (mLoginType == "register") {
        try {
          val properties = ArrayMap<String, Any>().apply {
            put("time", System.currentTimeMillis())
          }
          LKDataManager.traceEvent("other", "", "SMS_Registered", properties, this)
        } catch (e: Exception) {
        }
        try {
          val properties = ArrayMap<String, Any>().apply {
            put("time", System.currentTimeMillis())
          }
          LKDataManager.traceEvent("other", "", "SMS_Registered", properties, this)
        } catch (e: Exception) {
        }
      }
    } else {
      try {
        val properties = ArrayMap<String, Any>().apply {
          put("time", System.currentTimeMillis())
        }
        LKDataManager.traceEvent("other", "SmsLoginPageView", "SmsLoginPageView", properties, this)
      } catch (e: Exception) {
      }
    }
  }

  /**
   * The code passes when it is empty or has at least 4 characters; for example, "AB" (length 2)
   * fails, while "" and "ABCD" pass.
   */
  fun checkInviteCodeValidate(): Boolean =
      (mBinding?.editInviteCode?.text?.length ?: 0).let {
        if (mBinding?.editInviteCode?.text?.length == 0 || it >= 4) true else false

      }

  /**
   * 修改 EditText 中的输入手机号的字体样式
   * 1. 有数字输入时，字号 18；否则字号 14
   * 2. 有数字输入时，字体使用 DIN-Bold；否则使用默认字体
   */
  private fun changeEditTextStyle(edt: EditText?) {
    // Called from initView and after every text change, so the style follows the current content.
    edt?.run {
      if (text.length > 0) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        typeface = dinBoldTypeface
      } else {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        typeface = Typeface.DEFAULT
      }
    }
  }

  /**
   * Swipe-back and the simple bar from the base fragment are both turned off for this screen.
   */
  override fun enableSwipeBack(): Boolean {
    return false
  }

  override fun enableSimplebar(): Boolean {
    return false
  }
}
