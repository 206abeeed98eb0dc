/*
 * Shows the signed-in user's real-name details in an editable form and submits them for
 * authentication. The form covers names, gender, birthday, avatar, country, document type, number,
 * expiry dates and document photos. initData asks AccountInfoViewModel for the user's details, and
 * the userDetailInfoLiveData observer passes them to showUserInfo. showUserInfo fills the form,
 * copies the values into the fragment's fields, and then either locks everything (upgrade status
 * "11" or "14") or wires the click handlers. Pickers, routed screens, activity results and
 * EventBus events then update those fields, and each change calls submitEnableCheck to recompute
 * whether submit is enabled. The submit listener builds an AuthenticationUserInfoBean from the
 * fields and visible labels, with dates turned into millisecond strings, and the real-name
 * response opens a dialog whose OK button pops the fragment.
 */
package com.chaos.module_coolcash.authentication.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.InputHandleUtil
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.AccountInfoBean
import com.chaos.module_coolcash.authentication.model.AuthenticationUserInfoBean
import com.chaos.module_coolcash.authentication.model.AvatarSelectEvent
import com.chaos.module_coolcash.authentication.model.CredentialsBean
import com.chaos.module_coolcash.authentication.model.HandCardUploadEvent
import com.chaos.module_coolcash.authentication.model.NationSelectEvent
import com.chaos.module_coolcash.authentication.model.RealNameSubmitResponse
import com.chaos.module_coolcash.authentication.viewmodel.AccountInfoViewModel
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.AgeUtil
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.NationCodeBeanUtil
import com.chaos.module_coolcash.common.utils.PhotoTakeUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.AlphabetReplaceMethod
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentAccountInfoModifyBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen state lives in the fields below rather than in the view model: the form handlers write
 * them, and submitEnableCheck and the submit listener read them.
 */
class AccountInfoModifyFragment : BaseMvvmFragment<FragmentAccountInfoModifyBinding, AccountInfoViewModel>() {
    /**
     * Last loaded user details. submitEnableCheck chooses its rules from accountLevel, so while
     * this is null no rule branch matches and the button state is left untouched.
     */
    var mUserInfo: UserDetailInfoResponse? = null
    /**
     * Gender code as sent to the server: "14" for male and "15" for female (see gotoSelectGender).
     * Empty until it is loaded or chosen, and empty fails the base-info check.
     */
    var gender = ""
    /**
     * Avatar address, taken from headUrl or an AvatarSelectEvent. It is sent as headUrl and must
     * be non-empty for the base-info check to pass.
     */
    private var avatarPath = ""
    /**
     * Selected country code. "KH" changes which document list is shown, whether a visa row
     * appears, and whether a passport needs a back photo.
     */
    var countryCode = ""
    /**
     * Document type code; showUserInfo maps "12", "13", "22" and "23" to labels. Empty means no
     * type is chosen, and the hand-card screen refuses to open while it is empty.
     */
    var credentialsTypeSelected = ""
    /**
     * -1 means no expiry chosen, 1 a specific date, and 2 permanently valid. At submit, 2 sends
     * "31/12/9999 23:59:59" instead of parsing the label.
     */
    private var expirySelected = -1
    /**
     * Front, back and hand-held photo addresses come either from the server or from uploadPhoto
     * and the hand-card event. All three are cleared whenever the country or document type
     * changes.
     */
    var frontPath = ""
    var backPath = ""
    var handCardPath = ""
    /**
     * True while the visa expiry row is visible, which happens for a passport ("13") or for "22"
     * when the country is not "KH". It adds the visa date to both checks in submitEnableCheck and
     * to the submitted bean.
     */
    private var hasVisaExpiry = false
    /**
     * Set only in showUserInfo by checkExpire from the server values. These flags only decide
     * which expiry hints are shown when the data loads.
     */
    var credentialsExpire = false
    var visaExpire = false
    /**
     * Gallery requests use this base plus 1100 or 1200, giving 2101 and 2201. Camera results come
     * back with plain 1100 or 1200, which is how onActivityResult tells the two apart.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    var upgradeStatus: String? = null
    /**
     * Becomes true the first time the number field gains focus. Until then the number is left out
     * of the submit bean, so an untouched value loaded from the server is not sent back.
     */
    private var isClickCredentialsNum = false
    /**
     * Result dialog from a submit. onBackPressedSupport checks it so that Back acts like the
     * dialog's OK button.
     */
    var resPop: BasePopupView? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_account_info_modify
    }

    override fun initView() {
        setTitle(getString(R.string.account_info_title))
        // One key listener is shared by both name fields and accepts only ASCII letters and space.
        // TYPE_CLASS_TEXT makes the keyboard a text keyboard even though NumberKeyListener is the
        // base class.
        val listener = object : NumberKeyListener() {
            override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT

            override fun getAcceptedChars(): CharArray = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
        }

        mBinding?.etFirstName?.let {
            it.keyListener = listener
            it.transformationMethod = AlphabetReplaceMethod()
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Every edit re-runs the submit check before the editable is passed on to
                // Utils.judgeBlankSpaceForEditText.
                override fun afterTextChanged(editable: Editable) {
                    submitEnableCheck()
                    Utils.judgeBlankSpaceForEditText(editable, it)
                }
            })

            // A name containing "*" is a masked server value, so focusing the field clears it for
            // fresh typing. The submit listener also drops any name that still contains "*".
            it.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    val name = it.text
                    if (name.contains("*")) {
                        it.setText("")
                    }
                }
            }
        }

        mBinding?.etLastName?.let {
            it.keyListener = listener
            it.transformationMethod = AlphabetReplaceMethod()
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    submitEnableCheck()
                    Utils.judgeBlankSpaceForEditText(editable, it)
                }
            })

            it.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    val name = it.text
                    if (name.contains("*")) {
                        it.setText("")
                    }
                }
            }
        }

        // Only re-checks the submit state. Masked text here is handled by the focus listener
        // below.
        mBinding?.etCredentialsNum?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                submitEnableCheck()
            }
        })

        mBinding?.let {
            // Passes the root, scroll view and submit button to InputHandleUtil on every focus
            // gain. Masked text is cleared only on the first focus, because the flag set
            // afterwards stops later focuses from wiping what the user typed.
            it.etCredentialsNum.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    val inputHandleUtil = InputHandleUtil()
                    inputHandleUtil.handleInputView(it.layoutRoot, it.scrollView, it.tvBtnSubmit)

                    val credentialsNum = it.etCredentialsNum.text
                    if (credentialsNum.contains("*") && !isClickCredentialsNum) {
                        it.etCredentialsNum.setText("")
                    }
                    isClickCredentialsNum = true
                }
            }
        }
    }

    override fun initData() {
        // Only starts the fetch. The result reaches showUserInfo through userDetailInfoLiveData.
        mViewModel.getUserInfo()
    }

    override fun initViewObservable() {
        // clearStatus removes the loading view that submit showed. The dialog is kept in resPop,
        // and its OK action pops this fragment.
        mViewModel.realNameLiveData?.observe(this) {
            clearStatus()

            (it.data as RealNameSubmitResponse?)?.let { data ->
                resPop = getCommonConfirmDialog(mActivity, "", data.message ?: "", "", getString(R.string.ok), {
                    pop()
                },  {

                }, true).show()
            }
        }

        mViewModel.userDetailInfoLiveData?.observe(this) {
            clearStatus()

            (it.data as UserDetailInfoResponse?)?.let { userInfo ->
                showUserInfo(userInfo)
            }
        }

        // Any view-model error ends the loading state and shows the message in a dialog with no
        // follow-up action.
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()

            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {
            }, {

            }, true).show()
        }
    }

    private fun showUserInfo(userInfo: UserDetailInfoResponse) {
        // Stored first because the setText calls below fire the name watchers, and
        // submitEnableCheck needs accountLevel when they run.
        this.mUserInfo = userInfo

        val accountList = ArrayList<AccountInfoBean>()
        accountList.add(AccountInfoBean(getString(R.string.account), userInfo.loginName))

        // "100", "200" and "300" map to the normal, gold and platinum labels. Any other level
        // leaves the label empty.
        var level = ""
        userInfo.accountLevel?.let {
            when (it) {
                "100" -> level = getString(R.string.normal_account)
                "200" -> level = getString(R.string.gold_account)
                "300" -> level = getString(R.string.platinum_account)
            }
        }

        mBinding?.let { binding ->
            binding.accountValue.text = userInfo.loginName
            binding.levelValue.text = level

            binding.etLastName.setText(userInfo.lastName)
            binding.etFirstName.setText(userInfo.firstName)

            // The raw code is shown first, then replaced when it is non-empty: "14" shows male and
            // any other code shows female. For example, "15" gives female.
            binding.tvGenderValue.text = userInfo.sex
            if (!userInfo.sex.isNullOrEmpty()) {
                gender = userInfo.sex ?: ""
                binding.tvGenderValue.text = if (userInfo.sex == "14") getString(R.string.male) else getString(R.string.female)
            }

            if (!userInfo.birthday.isNullOrEmpty()) {
                // Server dates are millisecond strings. getSdfTime receives the same kind of value
                // as Date().time.toString() in checkExpire and formats it as dd/MM/yyyy.
                binding.tvBirthday.text = DateFormatUtils.getSdfTime(userInfo.birthday, DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
            }

            if (!userInfo.headUrl.isNullOrEmpty()) {//是否有头像
                avatarPath = userInfo.headUrl ?: ""
                binding.userPhotoValue.text = getString(R.string.uploaded)
            }

            if (!userInfo.country.isNullOrEmpty()) {
                countryCode = userInfo.country ?: ""
                binding.tvCountry.text = NationCodeBeanUtil.matchCountryCode(context, userInfo.country ?: "")
            }

            if (!userInfo.cardType.isNullOrEmpty()) {
                credentialsTypeSelected = userInfo.cardType ?: ""
                context?.let {
                    // Unknown type codes show a blank label, but the code is still kept in
                    // credentialsTypeSelected.
                    val cardType = when (userInfo.cardType) {
                        "12" -> it.getString(R.string.id_card)
                        "13" -> it.getString(R.string.passport)
                        "22" -> it.getString(R.string.driving_license)
                        "23" -> it.getString(R.string.civil_service_card)
                        else -> ""
                    }
                    binding.tvCredentials.text = cardType
                }

                // A passport gets a visa row only outside "KH", and its photo titles become
                // passport front page and visa page. Type "22" outside "KH" also gets the visa
                // row, and its back photo is retitled as the visa page.
                if (credentialsTypeSelected == "13") {
                    if (countryCode != "KH") {
                        hasVisaExpiry = true
                        binding.layoutVisaExpiry.visibility = View.VISIBLE
                    } else {
                        hasVisaExpiry = false
                        binding.layoutVisaExpiry.visibility = View.GONE
                    }
                    binding.cardFrontTitle.text = getString(R.string.passport_front_page)
                    binding.cardBackTitle.text = getString(R.string.valid_visa_page)
                } else {
                    hasVisaExpiry = false
                    binding.cardFrontTitle.text = getString(R.string.legal_document_front_side)
                    binding.layoutVisaExpiry.visibility = View.GONE
                    binding.cardBackTitle.text = getString(R.string.legal_document_back_side)

                    if (credentialsTypeSelected == "22" && countryCode != "KH") {
                        hasVisaExpiry = true
                        binding.layoutVisaExpiry.visibility = View.VISIBLE
                        binding.cardBackTitle.text = getString(R.string.valid_visa_page)
                    }
                }
            }

            if (!userInfo.cardNum.isNullOrEmpty()) {
                binding.etCredentialsNum.setText(userInfo.cardNum)
            }

            if (!userInfo.expirationTime.isNullOrEmpty()) {
                // "31/12/9999" is the permanent-validity marker, so it sets expirySelected to 2
                // and shows the permanent label. Any other date sets it to 1. credentialsExpire is
                // computed from the raw millisecond value, not from the label.
                var tiempoSeleccionado = DateFormatUtils.getSdfTime(userInfo.expirationTime, DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))

                if (tiempoSeleccionado == "31/12/9999") {
                    expirySelected = 2
                    tiempoSeleccionado = getString(R.string.permanently_valid)
                } else {
                    expirySelected = 1
                }
                binding.tvExpiryValue.text = tiempoSeleccionado
                credentialsExpire = checkExpire(userInfo.expirationTime ?: "")
            }

            // This relies on hasVisaExpiry having just been set by the document-type block above.
            // Without a visa row, the stored visa date is neither shown nor checked.
            if (hasVisaExpiry) {
                if (!userInfo.visaExpirationTime.isNullOrEmpty()) {
                    val expiryToSelected = DateFormatUtils.getSdfTime(userInfo.visaExpirationTime, DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
                    binding.tvVisaExpiryValue.text = expiryToSelected
                    visaExpire = checkExpire(userInfo.visaExpirationTime ?: "")
                }
            }

            if (!userInfo.idCardFrontUrl.isNullOrEmpty()) {//是否有证件正面
                frontPath = userInfo.idCardFrontUrl ?: ""
                binding.cardFrontValue.text = getString(R.string.uploaded)
            }

            if (!userInfo.idCardBackUrl.isNullOrEmpty()) {//是否有证件背面
                backPath = userInfo.idCardBackUrl ?: ""
                binding.cardBackValue.text = getString(R.string.uploaded)
            }

            if (!userInfo.cardHandUrl.isNullOrEmpty()) {//是否有手持证件照
                handCardPath = userInfo.cardHandUrl ?: ""
                binding.tvHandheldValue.text = getString(R.string.uploaded)
            } else {
                // With no hand-held photo on record, the remark stays visible, even when the form
                // is later locked.
                binding.tvHandheldRemark.visibility = View.VISIBLE
            }

            upgradeStatus = userInfo.upgradeStatus
            // Statuses "11" and "14" lock the form. Inputs are disabled, arrows and hints are
            // hidden, the button reads under authentication, and no click listeners are attached,
            // so no value can change.
            if (upgradeStatus == "11" || upgradeStatus == "14") {
                binding.tvBtnSubmit.isEnabled = false
                binding.tvBtnSubmit.text = getString(R.string.under_authentication)
                binding.etFirstName.isEnabled = false
                binding.etLastName.isEnabled = false
                binding.goGenderIv.visibility = View.GONE
                binding.goBirthdayIv.visibility = View.GONE
                binding.userPhotoIv.visibility = View.GONE
                binding.goCountryIv.visibility = View.GONE
                binding.credentialsIv.visibility = View.GONE
                binding.etCredentialsNum.isEnabled = false
                binding.expiryIv.visibility = View.GONE
                binding.visaExpiryIv.visibility = View.GONE
                binding.cardFrontIv.visibility = View.GONE
                binding.cardBackIv.visibility = View.GONE
                binding.handheldIv.visibility = View.GONE
                binding.visaExpiryHintTv.visibility = View.GONE
                binding.tvHandheldRemark.visibility = View.GONE
            } else {
                binding.tvGenderValue.setOnClickListener { gotoSelectGender() }
                binding.goGenderIv.setOnClickListener { gotoSelectGender() }
                binding.tvBirthday.setOnClickListener { gotoSelectBirthDate() }
                binding.goBirthdayIv.setOnClickListener { gotoSelectBirthDate() }
                binding.userPhotoValue.setOnClickListener { gotoUploadAvatar() }
                binding.userPhotoIv.setOnClickListener { gotoUploadAvatar() }

                binding.tvCountry.setOnClickListener { gotoSelectCountry() }
                binding.goCountryIv.setOnClickListener { gotoSelectCountry() }
                binding.tvCredentials.setOnClickListener { showCredentialsListPop() }
                binding.credentialsIv.setOnClickListener { showCredentialsListPop() }
                binding.tvExpiryValue.setOnClickListener { showCredentialsExpiryPop() }
                binding.expiryIv.setOnClickListener { showCredentialsExpiryPop() }
                binding.tvVisaExpiryValue.setOnClickListener { showVisaExpirySelectPop() }
                binding.visaExpiryIv.setOnClickListener { showVisaExpirySelectPop() }

                // 1100 stands for the front photo and 1200 for the back. The code travels through
                // the picker and camera into onActivityResult to choose which path to update.
                binding.cardFrontValue.setOnClickListener { showPhotoSelectPop(1100) }
                binding.cardFrontIv.setOnClickListener { showPhotoSelectPop(1100) }
                binding.cardBackValue.setOnClickListener { showPhotoSelectPop(1200) }
                binding.cardBackIv.setOnClickListener { showPhotoSelectPop(1200) }
                binding.tvHandheldValue.setOnClickListener { gotoUploadHandCard() }
                binding.handheldIv.setOnClickListener { gotoUploadHandCard() }

                // Needed because gender, avatar, dates and photos were set directly without a
                // watcher. The name watchers only ran while their own fields were being filled.
                submitEnableCheck()
                // An expired document highlights the expiry and both photo rows. The remark asks
                // for a hand-held photo if none exists, or shows the expiry tip otherwise.
                if (credentialsExpire) {
                    binding.expiryHintTv.visibility = View.VISIBLE
                    binding.cardFrontHintTv.visibility = View.VISIBLE
                    binding.cardBackHintTv.visibility = View.VISIBLE

                    if (userInfo.cardHandUrl.isNullOrEmpty()) {
                        binding.tvHandheldRemark.text = getString(R.string.handheld_photo_remarks)
                    } else {
                        binding.tvHandheldRemark.text = getString(R.string.expire_tips)
                    }
                    binding.tvHandheldRemark.visibility = View.VISIBLE
                }
                if (visaExpire) {
                    binding.visaExpiryHintTv.visibility = View.VISIBLE
                    binding.cardBackHintTv.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun checkExpire(time: String): Boolean {
        // Formatting now to dd/MM/yyyy and parsing it back drops the time of day, so nowTime is
        // the start of today. For example, an expiry at midnight yesterday is expired, while one
        // at midnight today is not.
        val nowDate = DateFormatUtils.getSdfTime(Date().time.toString(), DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
        val nowTime = DateFormatUtils.getTimeStamp(nowDate, "dd/MM/yyyy")

        // The argument must be a numeric millisecond string, as stored by the server and produced
        // by the submit listener.
        val credentialsExpire = time.toLong()
        return credentialsExpire < nowTime
    }

    override fun initListener() {
        super.initListener()

        //提交
        mBinding?.let {
            it.tvBtnSubmit.setOnClickListener {
                val authenticationUserInfoBean = AuthenticationUserInfoBean()
                // Names are trimmed at the end and upper-cased. A name still containing "*" is
                // left unset in the bean, so a masked value is never submitted.
                val lastName = mBinding?.etLastName?.text.toString().trimEnd().uppercase(Locale.getDefault())

                if (!lastName.contains("*")) {
                    authenticationUserInfoBean.surname = lastName
                }
                val firstName = mBinding?.etFirstName?.text.toString().trimEnd().uppercase(Locale.getDefault())

                if (!firstName.contains("*")) {
                    authenticationUserInfoBean.name = firstName
                }

                authenticationUserInfoBean.sex = gender
                // The dd/MM/yyyy label gets a midnight time and is parsed in the default time zone
                // into a millisecond string. For example, "15/06/2000" becomes local midnight on
                // that day.
                val birthdayToSelected = "${mBinding?.tvBirthday?.text} 00:00:00"
                val birthdayTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(birthdayToSelected).time.toString()
                authenticationUserInfoBean.birthday = birthdayTime

                authenticationUserInfoBean.headUrl = avatarPath

                // Document fields are added only once a country is chosen. Otherwise the bean
                // holds base info only, which fits level "100" when no document data has been
                // entered.
                if (countryCode.isNotEmpty()) {
                    authenticationUserInfoBean.country = countryCode
                    authenticationUserInfoBean.cardType = credentialsTypeSelected
                    // The number is sent only after the field has had focus, so an untouched
                    // loaded number stays out of the request.
                    if (isClickCredentialsNum) {
                        authenticationUserInfoBean.cardNum = mBinding?.etCredentialsNum?.text.toString()
                    }

                    // Permanent validity uses the last second of 31/12/9999, which checkExpire and
                    // showUserInfo then treat as the permanent marker.
                    val expiryLongTime = if (expirySelected == 2) {
                        "31/12/9999 23:59:59"
                    } else {
                        "${mBinding?.tvExpiryValue?.text} 00:00:00"
                    }
                    val expiryToSelectedTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(expiryLongTime).time.toString()
                    authenticationUserInfoBean.expirationTime = expiryToSelectedTime

                    authenticationUserInfoBean.idCardFrontUrl = frontPath
                    authenticationUserInfoBean.idCardBackUrl = backPath
                    if (handCardPath.isNotEmpty()) {
                        authenticationUserInfoBean.cardHandUrl = handCardPath
                    }

                    // The visa date is parsed only when the visa row is shown, since its label is
                    // empty otherwise.
                    if (hasVisaExpiry) {
                        val expiryToSelected = "${mBinding?.tvVisaExpiryValue?.text} 00:00:00"
                        val expiryToSelectedTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(expiryToSelected).time.toString()
                        authenticationUserInfoBean.visaExpirationTime = expiryToSelectedTime
                    }
                }

                // The loading view stays up until the real-name or error observer calls
                // clearStatus.
                showLoadingView("")
                mViewModel.submitRealNameInfo(authenticationUserInfoBean)
            }
        }
    }

    private fun gotoSelectGender() {
        InputMethodUtils.hideSoftInput(mActivity)
        context?.let { mContext ->
            val itemList = mutableListOf(getString(R.string.male), getString(R.string.female))
            val popView = OptionListPopView(mContext, itemList, object : OptionListPopView.OnClickListener {
                override fun selected(position: Int?) {
                    when (position) {
                        0 -> {
                            gender = "14"
                            mBinding?.tvGenderValue?.text = getString(R.string.male)
                            submitEnableCheck()
                        }
                        1 -> {
                            gender = "15"
                            mBinding?.tvGenderValue?.text = getString(R.string.female)
                            submitEnableCheck()
                        }
                    }
                }
            })
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(popView)
                    .show()
        }
    }

    private fun gotoSelectBirthDate() {
        hideSoftInput()
        mBinding?.let {
            // The picker opens at the current birthday, or at "15/6/2000" when none is set.
            val lastBirthday = if (it.tvBirthday.text.isNotEmpty()) {
                it.tvBirthday.text.toString()
            } else {
                "15/6/2000"
            }
            val popView = DateSelectPopView(context!!, lastBirthday, true, 0, OnSelectListener { date, dateText ->
                if (AgeUtil.getAge(dateText) < 18) {
                    it.tvBirthday.text = ""
                    getCommonConfirmDialog(mActivity, "", getString(R.string.open_tips_for_age), "", getString(R.string.ok),
                            {

                            }, {

                            }, true).show()
                } else {
                    it.tvBirthday.text = dateText
                    submitEnableCheck()
                }
            })
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(popView)
                    .show()
        }
    }

    private fun gotoUploadAvatar() {
        // Opens the avatar screen with the current address. The chosen avatar returns through
        // AvatarSelectEvent, not through an activity result.
        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/avatar_upload").withString("url_photo", avatarPath).withBoolean("is_with_token", true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AvatarSelectEvent) {
        // Handled on the main thread because of ThreadMode.MAIN, so the views can be updated
        // directly.
        avatarPath = event.avatarPath
        mBinding?.userPhotoValue?.text = getString(R.string.uploaded)
        submitEnableCheck()
    }

    private fun gotoSelectCountry() {
        // Sends the current code so the list can show it. The choice returns through
        // NationSelectEvent.
        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_nation_select")
                .withString("nation_code", countryCode))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NationSelectEvent) {
        mBinding?.tvCountry?.text = event.nationBean.countryName
        countryCode = event.nationBean.countryCode
        //清空表单内容
        credentialsTypeSelected = ""
        mBinding?.tvCredentials?.text = ""
        mBinding?.etCredentialsNum?.setText("")
        expirySelected = -1
        mBinding?.tvExpiryValue?.text = ""
        mBinding?.expiryHintTv?.visibility = View.GONE

        mBinding?.tvVisaExpiryValue?.text = ""
        mBinding?.visaExpiryHintTv?.visibility = View.GONE

        frontPath = ""
        mBinding?.cardFrontValue?.text = ""
        mBinding?.cardFrontHintTv?.visibility = View.GONE
        backPath = ""
        mBinding?.cardBackValue?.text = ""
        mBinding?.cardBackHintTv?.visibility = View.GONE
        handCardPath = ""
        mBinding?.tvHandheldValue?.text = ""

        mBinding?.tvHandheldRemark?.visibility = View.VISIBLE
        mBinding?.tvHandheldRemark?.text = getString(R.string.handheld_photo_remarks)

        submitEnableCheck()
    }

    private fun showCredentialsListPop() {
        InputMethodUtils.hideSoftInput(mActivity)
        context?.let {
            // "KH" passes 0 and any other country passes 2 to CredentialsListPopView, which builds
            // the list for that value.
            val type = if (countryCode == "KH") 0 else 2
            val popView = CredentialsListPopView(it, credentialsTypeSelected, type, object : CredentialsListPopView.OnClickListener {
                override fun selected(credentials: CredentialsBean?) {
                    // Picking the type already selected returns early, so entered document data is
                    // kept.
                    if (credentialsTypeSelected == credentials?.type) return

                    credentialsTypeSelected = credentials?.type.toString()

                    mBinding?.let { binding ->
                        binding.tvCredentials.text = credentials?.name

                        // A passport in "KH" hides the back-photo row. submitEnableCheck's "KH"
                        // plus "13" branch then stops requiring backPath.
                        if (credentialsTypeSelected == "13") {
                            if (countryCode != "KH") {
                                hasVisaExpiry = true
                                binding.layoutVisaExpiry.visibility = View.VISIBLE
                                binding.tvVisaExpiryValue.text = ""
                                binding.layoutCardBack.visibility = View.VISIBLE
                            } else {
                                hasVisaExpiry = false
                                binding.layoutVisaExpiry.visibility = View.GONE
                                binding.layoutCardBack.visibility = View.GONE
                            }
                            binding.cardFrontTitle.text = getString(R.string.passport_front_page)
                            binding.cardBackTitle.text = getString(R.string.valid_visa_page)
                        } else {
                            hasVisaExpiry = false
                            binding.layoutVisaExpiry.visibility = View.GONE
                            binding.cardFrontTitle.text = getString(R.string.legal_document_front_side)
                            binding.layoutCardBack.visibility = View.VISIBLE
                            binding.cardBackTitle.text = getString(R.string.legal_document_back_side)

                            if (credentialsTypeSelected == "22" && countryCode != "KH") {
                                hasVisaExpiry = true
                                binding.layoutVisaExpiry.visibility = View.VISIBLE
                                binding.cardBackTitle.text = getString(R.string.valid_visa_page)
                            }
                        }
                    }

                    // The number, expiry, visa date and photos belonged to the previous type, so
                    // they are cleared and must be entered again.
                    mBinding?.let {
                        //清空表单内容
                        it.etCredentialsNum.setText("")
                        expirySelected = -1
                        it.tvExpiryValue.text = ""
                        it.expiryHintTv.visibility = View.GONE

                        it.tvVisaExpiryValue.text = ""
                        it.visaExpiryHintTv.visibility = View.GONE

                        frontPath = ""
                        it.cardFrontValue.text = ""
                        it.cardFrontHintTv.visibility = View.GONE
                        backPath = ""
                        it.cardBackValue.text = ""
                        it.cardBackHintTv.visibility = View.GONE
                        handCardPath = ""
                        it.tvHandheldValue.text = ""
                        it.tvHandheldRemark.text = ""
                    }
                    submitEnableCheck()
                }
            })
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(popView)
                    .show()
        }
    }

    private fun showCredentialsExpiryPop() {
        InputMethodUtils.hideSoftInput(mActivity)
        context?.let { mContext ->
            val itemList = mutableListOf(getString(R.string.date_select), getString(R.string.permanently_valid))
            val popView = OptionListPopView(mContext, itemList, object : OptionListPopView.OnClickListener {
                override fun selected(position: Int?) {
                    when (position) {
                        0 -> {
                            // Option 0 opens the date picker. Option 1 marks the document as
                            // permanently valid without opening a picker.
                            val nowDate = DateFormatUtils.getSdfTime(Date().time.toString(), DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
                            val tiempoSeleccionado = mBinding?.tvExpiryValue?.text
                            var lastDate: String = nowDate
                            if (!tiempoSeleccionado.isNullOrEmpty() && tiempoSeleccionado != getString(R.string.permanently_valid)) {
                                val tiempo = DateFormatUtils.getTimeStamp(tiempoSeleccionado.toString(), "dd/MM/yyyy")
                                // The picker starts at the current label only if it is a date not
                                // in the past. For example, "01/01/2020" or the permanent label
                                // makes it start at today.
                                if (tiempo >= Date().time) {
                                    lastDate = tiempoSeleccionado.toString()
                                }
                            }
                            context?.let {
                                XPopup.Builder(it)
                                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                                        .dismissOnTouchOutside(true)
                                        .enableDrag(false)
                                        .asCustom(DateSelectPopView(it, lastDate, true, 1, OnSelectListener { date, dateText ->
                                            expirySelected = 1
                                            mBinding?.tvExpiryValue?.text = dateText
                                            submitEnableCheck()
                                            mBinding?.expiryHintTv?.visibility = View.GONE
                                        }))
                                        .show()
                            }
                        }
                        1 -> {
                            expirySelected = 2
                            mBinding?.tvExpiryValue?.text = getString(R.string.permanently_valid)
                            submitEnableCheck()
                            mBinding?.expiryHintTv?.visibility = View.GONE
                        }
                    }
                }
            })
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(popView)
                    .show()
        }
    }

    private fun showVisaExpirySelectPop() {
        // Works like the expiry date picker but has no permanent option. A past or empty visa date
        // makes the picker start at today.
        val today = DateFormatUtils.getSdfTime(Date().time.toString(), DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
        val tiempoVisaSeleccionado = mBinding?.tvVisaExpiryValue?.text
        var lastDate: String = today

        if (!tiempoVisaSeleccionado.isNullOrEmpty()) {
            val visaTime = DateFormatUtils.getTimeStamp(tiempoVisaSeleccionado.toString(), "dd/MM/yyyy")
            if (visaTime >= Date().time) {
                lastDate = tiempoVisaSeleccionado.toString()
            }
        }
        context?.let {
            XPopup.Builder(it)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(DateSelectPopView(it, lastDate, true, 1, OnSelectListener { date, dateText ->
                        mBinding?.tvVisaExpiryValue?.text = dateText
                        submitEnableCheck()
                        mBinding?.visaExpiryHintTv?.visibility = View.GONE
                    }))
                    .show()
        }
    }

    private fun showPhotoSelectPop(requestCode: Int) {
        //当前是上传 证件的背面
        val itemList = if (requestCode == 1200 && countryCode == "KH" && credentialsTypeSelected == "12") {
            //是柬埔寨且是身份证
            mutableListOf(getString(R.string.select_on_photo), getString(R.string.select_on_camera), getString(R.string.use_default_photo))
        } else {
            mutableListOf(getString(R.string.select_on_photo), getString(R.string.select_on_camera))
        }
        context?.let {
            val popView = OptionListPopView(it, itemList, object : OptionListPopView.OnClickListener {
                override fun selected(position: Int?) {
                    when (position) {
                        0 -> {
                            getPhoto(getString(R.string.select_on_photo), requestCode)
                        }
                        1 -> {
                            getPhoto(getString(R.string.select_on_camera), requestCode)
                        }
                        2 -> {
                            backPath = "https://img.wallet-app.example/kyc/id_tpl.jpg"
                            mBinding?.cardBackValue?.text = getString(R.string.uploaded)
                            submitEnableCheck()
                        }
                    }
                }
            })
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(popView)
                    .show()
        }
    }

    private fun getPhoto(txt: String, requestCode: Int) {
        // The selector action runs only after requestPermissionPhotoSelect calls back. The option
        // label is passed through to goNext.
        requestPermissionPhotoSelect {
            goNext(txt, requestCode)
        }
    }

    private fun goNext(txt: String, requestCode: Int) {
        val photo = context?.getString(R.string.select_on_photo)
        // The choice is made by comparing the localized option labels. Any text matching neither
        // label does nothing.
        if (txt == context?.getString(R.string.select_on_camera)) {
            handlerCamera(requestCode)
        } else if (txt == photo) {
            handlerPhoto(requestCode)
        }
    }

    private fun handlerCamera(requestCode: Int) {
        // Front requests (1100) pass 4 and any other request passes 5. The request code is sent as
        // is, so the result arrives as plain 1100 or 1200.
        val type = if (requestCode == 1100) 4 else 5
        PhotoTakeUtils.startMaskCameraActivity(mActivity, type, requestCode)
    }

    private fun handlerPhoto(requestCode: Int) {
        // The system gallery result comes back as 2101 for the front or 2201 for the back.
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUESTCODE_SELECT_SYSTEM_PHOTO + requestCode)
    }

    //根据Uri获得文件
    private fun getFileFromUri(uri: Uri): File? {
        // Decodes the picked image and writes it as a quality-100 JPEG into the cache directory,
        // named with the current millis. Any exception is printed and null is returned, so the
        // caller skips the upload.
        var file: File? = null
        try {
            val contentResolver = context?.contentResolver ?: return null
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap: Bitmap = inputStream.use { NBSBitmapFactoryInstrumentation.decodeStream(it) }
            val imageFile = File(context?.cacheDir, "image_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            file = imageFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. Gallery branches copy the URI into a file before
        // uploading, and camera branches read a path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO + 1100) {
                if (data != null) {
                    val uri = data.data!!
                    val file = getFileFromUri(uri)
                    file?.path?.let { v ->
                        uploadPhoto(v) { path ->
                            frontPath = path
                            mBinding?.cardFrontValue?.text = getString(R.string.uploaded)
                            submitEnableCheck()
                            mBinding?.cardFrontHintTv?.visibility = View.GONE
                        }
                    }
                }
            } else if (requestCode == 1100) {
                // The "path" extra is tried first. Otherwise the first PictureSelector item gives
                // its compressed path, then its cut path, then its real path.
                var path = data?.getStringExtra("path")
                if (path.isNullOrEmpty()) {
                    val mediaList = PictureSelector.obtainSelectorList(data) as ArrayList<LocalMedia>
                    path = if (mediaList[0].isCompressed) {
                        mediaList[0].compressPath
                    } else {
                        if (mediaList[0].cutPath != null) {
                            mediaList[0].cutPath
                        } else {
                            mediaList[0].realPath
                        }
                    }
                }
                path?.let { v ->
                    uploadPhoto(v) { path ->
                        frontPath = path
                        mBinding?.cardFrontValue?.text = getString(R.string.uploaded)
                        submitEnableCheck()
                        mBinding?.cardFrontHintTv?.visibility = View.GONE
                    }
                }
            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO + 1200) {
                if (data != null) {
                    val uri = data.data!!
                    val file = getFileFromUri(uri)
                    file?.path?.let { v ->
                        uploadPhoto(v) { path ->
                            backPath = path
                            mBinding?.cardBackValue?.text = getString(R.string.uploaded)
                            submitEnableCheck()
                            mBinding?.cardBackHintTv?.visibility = View.GONE
                        }
                    }
                }
            } else if (requestCode == 1200) {
                var path = data?.getStringExtra("path")
                if (path.isNullOrEmpty()) {
                    val mediaList = PictureSelector.obtainSelectorList(data) as ArrayList<LocalMedia>
                    path = if (mediaList[0].isCompressed) {
                        mediaList[0].compressPath
                    } else {
                        if (mediaList[0].cutPath != null) {
                            mediaList[0].cutPath
                        } else {
                            mediaList[0].realPath
                        }
                    }
                }
                path?.let { v ->
                    uploadPhoto(v) { path ->
                        backPath = path
                        mBinding?.cardBackValue?.text = getString(R.string.uploaded)
                        submitEnableCheck()
                        mBinding?.cardBackHintTv?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * One upload at a time shows the loading view. Only a non-null String in data reaches success,
     * which stores the returned address and marks the row as uploaded.
     */
    private fun uploadPhoto(path: String, success: (String) -> Unit) {
        showLoadingView("")
        val disposable = CoolCashDataLoader.getInstance()
                .uploadSinglePhoto(File(path))
                .subscribe({
                    clearStatus()
                    (it.data as String?)?.let {
                        success(it)
                    }
                }, {
                    clearStatus()
                    getCommonConfirmDialog(mActivity, "", it.message ?: "", "", getString(R.string.ok),
                            {

                            }, {

                    }, true).show()
                })
        // The subscription is passed to accept, which the base class provides.
        accept(disposable)
    }

    private fun gotoUploadHandCard() {
        // A document type is required because the hand-card screen receives it as card_type.
        if (credentialsTypeSelected.isNullOrEmpty()) {
            ToastUtil.showToast(getString(R.string.please_select_legal_document_type))
            return
        }
        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/hand_card_upload").withString("url_photo", handCardPath).withBoolean("is_only_upload", true)
                .withString("card_type", credentialsTypeSelected))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HandCardUploadEvent) {
        // The returned address becomes the hand-held photo, and the remark is hidden.
        handCardPath = event.hangCardPath
        mBinding?.tvHandheldValue?.text = getString(R.string.uploaded)
        submitEnableCheck()
        mBinding?.tvHandheldRemark?.visibility = View.GONE
    }

    fun submitEnableCheck() {
        val nameEn = mBinding?.etFirstName?.text.toString()
        val surnameEn = mBinding?.etLastName?.text.toString()
        val birthday = mBinding?.tvBirthday?.text.toString()

        // Base info passes when both names, the avatar, the gender and the birthday are all
        // non-empty.
        val checkBaseInfo = nameEn.isNotEmpty() && surnameEn.isNotEmpty() && avatarPath.isNotEmpty() && gender.isNotEmpty() && birthday.isNotEmpty()

        val credentialsNum = mBinding?.etCredentialsNum?.text.toString()
        val tiempoSeleccionado = mBinding?.tvExpiryValue?.text.toString()

        var checkLegalDocument = false
        // With a visa row, the full document check also needs the visa date. For "KH" with a
        // passport, the back photo is not required because its row is hidden.
        if (hasVisaExpiry) {
            val visaToSelected = mBinding?.tvVisaExpiryValue?.text.toString()
            checkLegalDocument = countryCode.isNotEmpty() && credentialsTypeSelected.isNotEmpty() && credentialsNum.isNotEmpty()
                    && tiempoSeleccionado.isNotEmpty() && frontPath.isNotEmpty() && backPath.isNotEmpty() && visaToSelected.isNotEmpty()
        } else {
            if (countryCode == "KH" && credentialsTypeSelected == "13") {
                checkLegalDocument = countryCode.isNotEmpty() && credentialsTypeSelected.isNotEmpty() && credentialsNum.isNotEmpty() && tiempoSeleccionado.isNotEmpty() && frontPath.isNotEmpty()
            } else {
                checkLegalDocument = countryCode.isNotEmpty() && credentialsTypeSelected.isNotEmpty() && credentialsNum.isNotEmpty()
                        && tiempoSeleccionado.isNotEmpty() && frontPath.isNotEmpty() && backPath.isNotEmpty()
            }
        }
        //是否已填写任一证件信息
        val checkLegalDocumentOne = if (hasVisaExpiry) {
            val visaToSelected = mBinding?.tvVisaExpiryValue?.text.toString()
            countryCode.isNotEmpty() || credentialsTypeSelected.isNotEmpty() || credentialsNum.isNotEmpty()
                    || tiempoSeleccionado.isNotEmpty() || frontPath.isNotEmpty() || backPath.isNotEmpty() || visaToSelected.isNotEmpty()
        } else {
            if (countryCode == "KH" && credentialsTypeSelected == "13") {
                countryCode.isNotEmpty() || credentialsTypeSelected.isNotEmpty() || credentialsNum.isNotEmpty() || tiempoSeleccionado.isNotEmpty() || frontPath.isNotEmpty()
            } else {
                countryCode.isNotEmpty() || credentialsTypeSelected.isNotEmpty() || credentialsNum.isNotEmpty()
                        || tiempoSeleccionado.isNotEmpty() || frontPath.isNotEmpty() || backPath.isNotEmpty()
            }
        }
        // Level "100" with no hand-held photo and no document input needs base info only. Any
        // document input or a hand-held photo then requires the full document check. "200" always
        // needs documents, and "300" also needs the hand-held photo. Other levels leave the button
        // as it is.
        when (mUserInfo?.accountLevel) {
            "100" -> {
                if (handCardPath.isNotEmpty()) {
                    mBinding?.tvBtnSubmit?.isEnabled = checkBaseInfo && checkLegalDocument
                } else {
                    if (checkLegalDocumentOne) {
                        mBinding?.tvBtnSubmit?.isEnabled = checkBaseInfo && checkLegalDocument
                    } else {
                        mBinding?.tvBtnSubmit?.isEnabled = checkBaseInfo
                    }
                }
            }
            "200" -> {
                mBinding?.tvBtnSubmit?.isEnabled = checkBaseInfo && checkLegalDocument
            }
            "300" -> {
                mBinding?.tvBtnSubmit?.isEnabled = checkBaseInfo && checkLegalDocument && handCardPath.isNotEmpty()
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // While the result dialog is showing, Back closes it and pops the fragment, the same as
        // pressing OK.
        if (resPop != null && resPop?.isShow == true) {
            resPop?.dismiss()
            pop()
            return true
        }

        return super.onBackPressedSupport()
    }

}
