/*
 * Runs the phone-number step shared by password reset and third-party account binding: the user
 * picks a country code, types a number and submits. Segment data is either parsed from the routed
 * JSON or fetched through LoginViewModel. Its per-country rule in mRule, together with prefix,
 * decides whether the number is valid and whether submit is enabled. On submit the number is
 * joined to the prefix and checked. The flow then branches on param and thirdType, either routing
 * straight on or asking LoginLoader whether the phone is registered before choosing where to
 * route.
 */
package com.chaos.superapp.home.fragment.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.util.ArrayMap
import android.util.TypedValue
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.RegisterBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ForgetPswNewFragmentBinding
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.order.model.SegmentNumberBean
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.formatPhone
import com.chaos.superapp.zcommon.util.showError
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlin.math.min

class ForgetPswNewFragment : BaseMvvmFragment<ForgetPswNewFragmentBinding, LoginViewModel>() {
    /**
     * Both DIN typefaces stay null until initView loads them from assets; changeEditTextStyle
     * applies the bold one whenever the phone field has text.
     */
    private var dinBoldTypeface: Typeface? = null
    private var dinMediumTypeface: Typeface? = null

    //reset 忘记密码界面进来的，third三方登录过来的
    @Autowired(name = "fragment_param")
    lateinit var param: String

    @Autowired(name = "third_userid")
    lateinit var thirdUserid: String

    @Autowired(name = "third_userName")
    lateinit var thirdName: String

    @Autowired(name = "third_type")
    @JvmField
    var thirdType: String = ""

    @Autowired(name = "third_token")
    lateinit var thirdToken: String

    @Autowired(name = "login_skip_path")
    @JvmField
    var mSkipPath: String = ""

    @Autowired(name = "login_bundle")
    @JvmField
    var loginBundle: Bundle = Bundle()

    @Autowired(name = "phone_param")
    @JvmField
    var mPhone: String = ""
    /**
     * Filled from mSegamentListJson in initView or from the view model's segmentNumberEvent; while
     * it is null or empty, initRule keeps the current mRule and zoneSelect falls back to local
     * icons and length filters.
     */
    private var segmentList: ArrayList<SegmentNumberBean>? = null
    override fun onBindLayout(): Int {
        return R.layout.forget_psw_new_fragment
    }

    /**
     * Expected to hold a JSON array of SegmentNumberBean; when empty, the list is only fetched if
     * the remote flag allows it.
     */
    @Autowired(name = "list_data")
    @JvmField
    var mSegamentListJson: String = ""

    @Autowired(name = "login_tg_uuid")
    @JvmField
    var mTgUUID: String = ""
    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return true
    }

    /**
     * Each time segment data arrives, mRule is recomputed for the prefix currently selected, so a
     * late response still updates validation.
     */
    override fun initViewObservable() {
        mViewModel.segmentNumberEvent.observe(this) {
            segmentList = mViewModel.segmentNumberEvent.value
            initRule(prefix)
        }
    }

    /**
     * Validation rule passed to ValidateUtils.phoneValidate; it stays empty until a segment whose
     * countryCode matches the prefix is found.
     */
    private var mRule = ""
    /**
     * Starting value only; initListener replaces it with the stored zone or the prefix string
     * resource.
     */
    private var prefix = "855"
    override fun initView() {
        dinBoldTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Bold.otf")
        dinMediumTypeface = Typeface.createFromAsset(mActivity?.assets, "fonts/DIN-Medium.otf")

        mBinding?.prefixBtn?.typeface = dinMediumTypeface
        clearStatus()
        mBinding?.titleTxt?.setText(R.string.reset_psw)
        // Only the "third" mode can show the invite-code row, and the remote flag set to "off"
        // hides it there too; every other mode always hides it.
        if (param == "third") {
            val firebaseValue = FirebaseHelper.getInstance().getValue("invitation_code_show")
            firebaseValue?.let { s ->
                if (s.asString() == "off") {
                    mBinding?.clInviteCode?.visibility = View.GONE
                }
            }
            mBinding?.titleTxt?.setText(R.string.login_new_bind_phone_num_hint)
        } else {
            mBinding?.clInviteCode?.visibility = View.GONE
        }
        changeEditTextStyle(mBinding?.phone)

        // With no routed list, the remote flag "fixSegmentNumberEmpty" decides whether to query;
        // the result comes back through initViewObservable rather than here.
        if (mSegamentListJson.isNullOrEmpty()) {
            if (FirebaseHelper.getInstance().getValue("fixSegmentNumberEmpty").asBoolean) {
                mViewModel.querySegmentNumber()
            }
        } else {
            segmentList = GsonUtils.fromJson(
                mSegamentListJson,
                object : TypeToken<ArrayList<SegmentNumberBean?>?>() {}.getType()
            )
            // Uses whatever prefix holds at this moment; initListener calls initRule again once it
            // has set the real prefix.
            initRule(prefix)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.skip?.let {
            // throttleFirst passes the first tap and drops further taps within 300 ms, so a double
            // tap cannot pop twice.
            it.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    pop()
                }

        }
        // The button shows the untrimmed zone text, while prefix keeps the version with leading
        // and trailing whitespace or control characters removed, e.g. " 855 " is shown as is but
        // stored as "855".
        mBinding?.prefixBtn?.let { it ->
            prefix = GlobalVarUtils.zone.ifEmpty { it.context.getString(R.string.prefix_kh) }
                .let { prefixShow ->
                    prefixShow.trim { it <= ' ' }.also { text ->
                        it.text = prefixShow
                        prefix = text
                        initRule(prefix)
                    }
                }
            it.clicks()
                .subscribe {
                    zoneSelect()
                }
        }

        // Without a stored icon URL, the flag is chosen locally: a prefix containing "86" gets the
        // China icon and anything else, such as "855", gets the Cambodia icon.
        mBinding?.prefixIv?.let { it ->
            GlobalVarUtils.zoneIcon.let { icon ->
                if (icon.isEmpty()) {
                    if (prefix.contains("86")) {
                        it.setImageResource(R.drawable.switch_lang_china_icon)
                    } else {
                        it.setImageResource(R.drawable.switch_lang_cambodia_icon)
                    }
                } else {
                    GlideAdvancedHelper.getInstance(it.context, it).setUrl(icon).loadImage()
                }
            }
            it.clicks()
                .subscribe {
                    zoneSelect()
                }
        }

        mBinding?.phone?.let {
            // On every edit, the clear button is shown only for non-empty text, submit is enabled
            // only while the number passes phoneValidate with the current prefix and rule, and the
            // field's style is refreshed.
            it.textChanges()?.subscribe { x: CharSequence ->
                if (x.toString().isNullOrEmpty()) {
                    mBinding?.clear?.visibility = View.GONE
                } else {
                    mBinding?.clear?.visibility = View.VISIBLE
                }
                mBinding?.submit?.isEnabled =
                    ValidateUtils.phoneValidate(prefix, x.toString(), mRule)
                changeEditTextStyle(mBinding?.phone)
            }
        }

        mBinding?.clear?.let {
            it.clicks().subscribe {
                mBinding?.phone?.setText("")
            }
        }

        // In reset mode, a routed phone is shortened by cutPhoneToStart and prefilled. The cursor
        // goes to the smaller of its length and the prefix's maximum length, e.g. a 10-character
        // number with a maximum of 9 puts the cursor at 9.
        if (param == "reset") {
            mBinding?.titleTxt?.setText(R.string.forget_psw_title)
            if (!mPhone.isNullOrEmpty()) {
                mPhone = ValidateUtils.cutPhoneToStart(mPhone)
                mBinding?.phone?.setText(mPhone)
                val phoneLenght = min(
                    mPhone.length,
                    ValidateUtils.phoneMaxLenght(prefix)
                )
                mBinding?.phone?.setSelection(phoneLenght)
            }
        }
        mBinding?.phone?.let {
            // Gaining focus shows the clear button only when the field holds non-blank text;
            // losing focus always hides it.
            it.focusChanges()?.subscribe { b ->
                if (b) {
                    if (mBinding?.phone?.text.toString().trim().length > 0) {
                        mBinding?.clear?.visibility = View.VISIBLE
                    }
                } else {
                    mBinding?.clear?.visibility = View.GONE
                }
            }
        }
        mBinding?.submit?.let {
            // Submit runs these steps in order: optional tracking, validation of the raw input, an
            // invite-code check in third mode, storing the account number, and then routing.
            it.clicks().subscribe {
                if (param == "reset") {//忘记密码界面
                    // Tracking errors are swallowed so that analytics cannot block the submit
                    // flow.
                    try {
                        LKDataManager.traceEvent(
                            "click",
                            "@click",
                            "ForgotPasswordPage_Get_Verification_Code_click",
                            ArrayMap(),
                            this@ForgetPswNewFragment
                        )
                    } catch (e: Exception) {
                    }
                }
                // One leading zero is dropped before the prefix is joined, e.g. prefix "855" and
                // input "012345678" give "85512345678"; validation below still uses the untrimmed
                // input.
                val mphone: String = prefix + trimPhoneNum(mBinding?.phone?.text.toString().trim())
                if (!ValidateUtils.phoneValidate(
                        prefix,
                        mBinding?.phone?.text.toString().trim(),
                        mRule
                    )
                ) {
                    TopSnackUtil.showTopSnack(
                        mBinding?.submit,
                        getString(R.string.phone_error)
                    );
                    return@subscribe
                }
                if (param == "third") {
                    if (!checkInviteCodeValidate()) {
                        TopSnackUtil.showTopSnack(
                            mBinding?.submit,
                            getString(R.string.invite_code_error)
                        )
                        return@subscribe
                    }
                }

                // After formatPhone, only the 855 and 86 country codes are stripped to store the
                // account number: "85512345678" stores "12345678". Numbers with any other code
                // leave the stored account number unchanged.
                val phone = formatPhone(mphone)
                if (phone.startsWith("855")) {
                    GlobalVarUtils.setAccountNo(phone.substring(3))
                } else if (phone.startsWith("86")) {
                    GlobalVarUtils.setAccountNo(phone.substring(2))
                }
                //三方登录跳转
                if (param == "third") {
                    //三方注册
                    // tg流程
                    if (thirdType == LoginLoader.getInstance().API_SOCIALMEDIA_TELEGRAM) {
                        RouterUtil.navigateTo(
                            mRouter
                                .build("/home/register_new")
                                .withString("fragment_param", "LOGIN_OR_REGISTER")
                                .withString("phone_param", phone)
                                .withString("third_type", thirdType)
                                .withString("login_tg_uuid", mTgUUID)
                        )
                    } else {
                        // Other third-party types ask the server whether the phone is registered;
                        // the response decides whether the next screen activates an existing
                        // account or registers a new one.
                        LoginLoader.getInstance().accountIsRegisterWithPhone(phone)?.subscribe(
                            Consumer<BaseResponse<RegisterBean>> { response: BaseResponse<RegisterBean>? ->
                                if (response!!.data!!.register) {
                                    if (param == "third") {
                                        // For a registered phone, the "third_active" mode forwards
                                        // all third-party credentials along with the skip path and
                                        // bundle.
                                        RouterUtil.navigateTo(
                                            mRouter.build("/home/register_new")
                                                .withString("fragment_param", "third_active")
                                                .withString("phone_param", phone)
                                                .withString("third_userid", thirdUserid)
                                                .withString("third_token", thirdToken)
                                                .withString("third_userName", thirdName)
                                                .withString("third_type", thirdType)
                                                .withString("login_skip_path", mSkipPath)
                                                .withBundle("login_bundle", loginBundle)
                                        )
                                    } else {
                                        RouterUtil.navigateTo(
                                            mRouter.build("/home/psw_login")
                                                .withString("fragment_param", "login")
                                                .withString("phone_param", phone)
                                                .withString("login_skip_path", mSkipPath)
                                                .withBundle("login_bundle", loginBundle)
                                        )
                                    }
                                } else if (param == "third") {
                                    // For an unregistered phone, the "third" mode forwards the
                                    // same credentials plus the invite code text as typed, which
                                    // may be empty.
                                    RouterUtil.navigateTo(
                                        mRouter.build("/home/register_new")
                                            .withString("fragment_param", "third")
                                            .withString("phone_param", phone)
                                            .withString("third_userid", thirdUserid)
                                            .withString("third_token", thirdToken)
                                            .withString("third_userName", thirdName)
                                            .withString("third_type", thirdType)
                                            .withString("login_skip_path", mSkipPath)
                                            .withBundle("login_bundle", loginBundle)
                                            .withString(
                                                "invite_code_param",
                                                "${mBinding?.editInviteCode?.text}"
                                            )
                                    )
                                } else {
                                    RouterUtil.navigateTo(
                                        mRouter.build("/home/register_new")
                                            .withString("fragment_param", "third")
                                            .withString("phone_param", phone)
                                            .withString("login_skip_path", mSkipPath)
                                            .withBundle("login_bundle", loginBundle)
                                    )
                                }
                            },
                            Consumer<Throwable> { e ->
                                e.showError(mBinding?.submit!!)
                            }
                        )
                    }
                } else {
                    //手机号直接登录
                    LoginLoader.getInstance().accountIsRegisterWithPhone(phone)?.subscribe(
                        Consumer<BaseResponse<RegisterBean>> { response: BaseResponse<RegisterBean>? ->
                            if (response!!.data!!.register) {
                                RouterUtil.navigateTo(
                                    mRouter.build("/home/register_new")
                                        .withString("fragment_param", param)
                                        .withString("phone_param", phone)
                                )
                            } else {
                                ToastUtil.showToast(R.string.phone_not_found)
                            }
                        },
                        Consumer<Throwable?> { e ->
                            mBinding?.submit?.let {
                                e?.showError(it)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * 初始化手机号校验规则
     */
    private fun initRule(zone: String) {
        // An empty zone or an empty list leaves mRule as it was. Otherwise the first bean whose
        // countryCode equals the trimmed zone supplies the rule, so "855 " matches countryCode
        // "855", and no match keeps the previous rule.
        if (!zone.isNullOrEmpty()) {
            val countryCode = zone.trim { it <= ' ' }
            if (!segmentList.isNullOrEmpty()) {
                val filterList =
                    segmentList!!.filter { bean: SegmentNumberBean -> bean.countryCode == countryCode }
                if (filterList.isNotEmpty()) {
                    mRule = filterList[0].rule.toString()
                }
            }
        }
    }

    /**
     * Opens a bottom sheet listing segmentList; the selected position is used as an index into
     * that same list, so both must stay in the same order.
     */
    private fun zoneSelect() {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                ZoomSelectBottomPopNewView(context!!, OnSelectListener { position, text ->
                    //选择区号
                    mBinding?.prefixBtn?.let {
                        it.text = text
                    }
                    // prefix is stored trimmed while the button keeps the text exactly as
                    // selected, matching initListener.
                    prefix = text.trim { it <= ' ' }
                    // Without segment data, the icon is picked locally and the phone input is
                    // capped to phoneMaxLenght for the new prefix. With data, the rule and icon
                    // come from the chosen bean and the input filters are left unchanged.
                    if (segmentList.isNullOrEmpty()) {
                        // 地区icon默认柬埔寨
                        mBinding?.prefixIv?.setImageResource(if (text == "" || text.contains("855")) R.drawable.switch_lang_cambodia_icon else R.drawable.switch_lang_china_icon)
                        mBinding?.phone?.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(
                                ValidateUtils.phoneMaxLenght(
                                    prefix
                                )
                            )
                        )
                    } else {
                        val segmentNumberBean = segmentList!![position]

                        // A bean without a rule clears mRule rather than keeping the previous
                        // country's rule.
                        mRule = segmentNumberBean.rule ?: ""
                        GlideAdvancedHelper.getInstance(context, mBinding?.prefixIv)
                            .setUrl(segmentNumberBean.iconLink).loadImage()
                    }
                    // Re-checks the number already typed, because a new prefix or rule can turn
                    // valid input invalid or the reverse.
                    mBinding?.submit?.isEnabled =
                        ValidateUtils.phoneValidate(
                            prefix,
                            mBinding?.phone?.text.toString().trim(),
                            mRule
                        )
                }, segmentList, true, "third" == param)
            ).show()
    }

    //如果用户填了0开头的手机号 去掉填写的0
    private fun trimPhoneNum(phone: String): String {
        var newPhone = ""
        // Only one zero is removed: "0012" becomes "012", and input without a leading zero is
        // returned unchanged.
        newPhone = if (phone.startsWith("0")) {
            phone.substring(1)
        } else {
            phone
        }
        return newPhone
    }

    override fun initData() {
        // Only reset mode records the page event, timestamped with the current time; tracking
        // exceptions are swallowed so that page setup continues.
        if ("reset" == param) {
            try {
                val map = ArrayMap<String, Any?>()
                map["time"] = System.currentTimeMillis()
                LKDataManager.traceEvent(
                    "other",
                    "",
                    "Forgot_Password",
                    map,
                    this@ForgetPswNewFragment
                )
            } catch (e: Exception) {
            }
            try {
                val map = ArrayMap<String, Any?>()
                map["time"] = System.currentTimeMillis()
                LKDataManager.traceEvent(
                    "other",
                    "",
                    "Forgot_Password",
                    map,
                    this@ForgetPswNewFragment
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * An empty invite code is accepted as optional. A non-empty one passes only with at least 4
     * characters: "abc" fails and "abcd" passes.
     */
    fun checkInviteCodeValidate(): Boolean {
        if (mBinding?.editInviteCode?.text?.toString()?.isEmpty() == true) {
            return true
        } else {
            // 邀请码至少4位
            return !(mBinding?.editInviteCode?.text?.length!! < 4)
        }
    }

    /**
     * Entered text shows at 18sp in the bold DIN face, while an empty field drops to 14sp in the
     * default face; initView and each text change call this to keep the look in step with the
     * content.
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
}
