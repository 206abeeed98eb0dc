/*
 * Collects the identity-document details for an account upgrade and submits them: document type,
 * number, expiry date, an optional visa expiry, front and back photos, and a handheld photo.
 * ARouter injects authenticationUserInfo and oUserInfo. initView prefills the form from oUserInfo.
 * Listeners and pop-ups then change the fragment's fields, and each change calls
 * submitEnableCheck, which decides whether submit is enabled. Photos come back through
 * onActivityResult, are uploaded, and the returned URL replaces frontPath or backPath; the
 * handheld photo arrives as a HandCardUploadEvent. Submit copies the state into
 * authenticationUserInfo and passes it to the view model, whose LiveData either navigates onward
 * or shows a dialog.
 */
package com.chaos.module_coolcash.authentication.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.R.string as RLanguage
import com.chaos.module_coolcash.authentication.model.AuthenticationUserInfoBean
import com.chaos.module_coolcash.authentication.model.CredentialsBean
import com.chaos.module_coolcash.authentication.model.HandCardUploadEvent
import com.chaos.module_coolcash.authentication.model.RealNameSubmitResponse
import com.chaos.module_coolcash.authentication.viewmodel.AccountUpgradeViewModel
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.PhotoTakeUtils
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentAccountUpgradeStep2Binding
import com.luck.picture.lib.basic.PictureSelector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

class AccountUpgradeStep2Fragment :
    BaseMvvmFragment<FragmentAccountUpgradeStep2Binding, AccountUpgradeViewModel>() {

    /**
     * Submit edits this object in place and sends it, so when it is null the submit click does
     * nothing. Its country also decides whether a visa expiry and a back photo are needed.
     */
    @JvmField
    var authenticationUserInfo: AuthenticationUserInfoBean? = null

    // 老账户信息，带过来用于取证件类型、证件有效期等
    @JvmField
    var oUserInfo: UserDetailInfoResponse? = null

    /**
     * Document type code; it stays empty until it is prefilled or picked. showUserInfo maps "12",
     * "13", "22" and "23" to the id card, passport, driving licence and civil service card labels.
     * While it is empty, submit stays disabled and the handheld upload shows a toast instead of
     * opening.
     */
    var credentialsTypeSelected = ""
    /**
     * True only for type "13" or "22" when the country is not "KH". It makes the visa expiry
     * required in submitEnableCheck and parsed on submit.
     */
    private var hasVisaExpiry = false

    // 正反面路径
    var frontPath = ""
    /**
     * frontPath and backPath hold the remote URLs returned by uploadPhoto or copied from
     * oUserInfo, not local files. An empty value means no image, and the delete buttons reset them
     * to empty.
     */
    var backPath = ""

    // 手持路径
    var hangCardPath = ""

    /**
     * Becomes true on the first focus of the number field. Until then, the prefilled number (which
     * may contain "*") is not copied into cardNum on submit.
     */
    private var isClickCredentialsNum = false

   /**
    * Added to 1100 or 1200 to tell gallery picks apart from camera results: 1001 + 1100 = 2101
    * means a front pick and 1001 + 1200 = 2201 means a back pick. The camera uses plain 1100 and
    * 1200.
    */
   private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001//手机selector

    /**
     * On success it clears loading and opens the home route, then the apply result route. On error
     * it clears loading and shows the message in a single-button confirm dialog.
     */
    override fun initViewObservable() {
        mViewModel.realNameLiveData?.observe(this, {
            clearStatus()
            val rnSubmitInfo = it.data as RealNameSubmitResponse?
            RouterUtil.navigateTo("/cc/home")
            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/authentication_apply_result"))
        })

        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(mActivity,
                "",
                it,
                "",
                getString(RLanguage.ok),
                {},
                {},
                true
            ).show()
        })
    }

    override fun onBindLayout(): Int = R.layout.fragment_account_upgrade_step_2

    /**
     * The text watcher is added before showUserInfo runs, so the setText of the prefilled number
     * there already triggers submitEnableCheck.
     */
    override fun initView() {
        clearStatus()
        setTitle(getString(RLanguage.upgrade_account_title))
        mBinding?.apply {
            etCredentialsNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The button state is re-evaluated on every edit of the document number.
                override fun afterTextChanged(s: Editable?) {
                    submitEnableCheck()
                }
            })

            etCredentialsNum.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // A prefilled masked number cannot be edited usefully, so the first focus
                    // clears it. Later focuses leave whatever the user typed.
                    if (etCredentialsNum.text.contains("*") && !isClickCredentialsNum) {
                        etCredentialsNum.setText("")
                    }
                    isClickCredentialsNum = true
                }
            }
        }

        showUserInfo()
    }

    /**
     * 用老账户信息展示状态
     */
    private fun showUserInfo() {
        // Does nothing when oUserInfo is null, including the final submitEnableCheck; each field
        // is copied only when it is non-empty.
        oUserInfo?.apply {
            mBinding?.run {
                // 证件类型
                if (!this@apply.cardType.isNullOrEmpty()) {
                    credentialsTypeSelected = this@apply.cardType
                    context?.run {
                        tvCredentials.text = when (this@apply.cardType) {
                            "12" -> getString(RLanguage.id_card)
                            "13" -> getString(RLanguage.passport)
                            "22" -> getString(RLanguage.driving_license)
                            "23" -> getString(RLanguage.civil_service_card)
                            else -> ""
                        }
                    }
                    // 护照和非柬埔寨用户的国籍区别
                    if (credentialsTypeSelected == "13") {
                        // Passport: for a country other than "KH" a visa expiry is shown and
                        // required. For "KH" the back-side block is made INVISIBLE, which keeps
                        // its space, and submitEnableCheck then does not require backPath.
                        tipsFront.text = getString(RLanguage.upload_visa_front_tips)
                        tipsBack.text = getString(RLanguage.back_side_upload_tips_2)
                        if (authenticationUserInfo?.country != "KH") {
                            hasVisaExpiry = true
                            layoutVisaExpiry.visibility = View.VISIBLE
                        } else {
                            hasVisaExpiry = false
                            layoutVisaExpiry.visibility = View.GONE
                            layoutBackSide.visibility = View.INVISIBLE
                        }
                    } else {
                        tipsFront.text = getString(RLanguage.front_side_upload_tips)
                        tipsBack.text = getString(RLanguage.back_side_upload_tips)
                        hasVisaExpiry = false
                        layoutVisaExpiry.visibility = View.GONE
                        // 驾驶证区别
                        if (credentialsTypeSelected == "22") {
                            // A driving licence outside "KH" also needs a visa expiry and uses the
                            // second back-side tip.
                            if (authenticationUserInfo?.country != "KH") {
                                hasVisaExpiry = true
                                layoutVisaExpiry.visibility = View.VISIBLE
                                tipsBack.text = getString(RLanguage.back_side_upload_tips_2)
                            }
                        }
                    }
                }
                // 身份证号码
                if (!this@apply.cardNum.isNullOrEmpty()) {
                    etCredentialsNum.setText(this@apply.cardNum)
                }
                // 证件有效期
                if (!this@apply.expirationTime.isNullOrEmpty()) {
                    // The result of getSdfTime is cast to String, and that text is what submit
                    // later parses back with dd/MM/yyyy.
                    val formatTime = (DateFormatUtils.getSdfTime(
                        this@apply.expirationTime,
                        DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                    )) as String
                    // "31/12/9999" is read as permanent: expirySelected becomes 2 and the label is
                    // shown, which matches the value submit writes for 2. Any other date sets 1
                    // and is shown as is.
                    tvExpiryValue.text = if (formatTime == "31/12/9999") {
                        expirySelected = 2
                        getString(RLanguage.permanently_valid)
                    } else {
                        expirySelected = 1
                        formatTime
                    }
                }
                // 签证有效期
                if (!this@apply.visaExpirationTime.isNullOrEmpty()) {
                    tvVisaExpiryValue.text = (DateFormatUtils.getSdfTime(
                        this@apply.visaExpirationTime,
                        DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                    )) as String
                }
                // 正面照
                if (!this@apply.idCardFrontUrl.isNullOrEmpty()) {
                    // Existing photo URLs count as present, so the button can be enabled without
                    // uploading again.
                    frontPath = this@apply.idCardFrontUrl
                    GlideAdvancedHelper.getInstance(context, mBinding?.imgFront)
                        .setUrl(frontPath).loadImage()
                    mBinding?.imgFront?.visibility = View.VISIBLE
                    mBinding?.delFront?.visibility = View.VISIBLE
                }
                // 反面照
                if (!this@apply.idCardBackUrl.isNullOrEmpty()) {
                    backPath = this@apply.idCardBackUrl
                    GlideAdvancedHelper.getInstance(context, mBinding?.imgBack)
                        .setUrl(backPath).loadImage()
                    mBinding?.imgBack?.visibility = View.VISIBLE
                    mBinding?.delBack?.visibility = View.VISIBLE
                }
                // 手持证件
                if (!this@apply.cardHandUrl.isNullOrEmpty()) {
                    // Only the label changes. The handheld URL is kept for submit and is also
                    // passed to the upload page.
                    hangCardPath = this@apply.cardHandUrl
                    tvHandheldValue.text = getString(RLanguage.uploaded)
                }
            }

            submitEnableCheck()
        }
    }

    /**
     * -1 means no choice yet, 1 means a date was picked and 2 means permanently valid. Submit
     * treats every value other than 2 as a date read from tvExpiryValue.
     */
    private var expirySelected = -1

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            tvBtnSubmit.setOnClickListener {
                authenticationUserInfo?.apply {
                    cardType = credentialsTypeSelected
                    // Without the focus flag, cardNum keeps its existing value, so a masked
                    // prefill is never sent back as typed text.
                    if (isClickCredentialsNum) {
                        cardNum = etCredentialsNum.text.toString()
                    }
                    // Example: with expirySelected 1 and the label "05/06/2030", the string is
                    // "05/06/2030 00:00:00". With 2 it is the fixed end of 9999.
                    val cardExpiryTime = if (expirySelected == 2) {
                        "31/12/9999 23:59:59"
                    } else {
                        tvExpiryValue.text.toString() + " 00:00:00"
                    }

                    // SimpleDateFormat parses in the device's default time zone, and the epoch
                    // milliseconds are stored as a decimal string. Text that is not in this
                    // pattern makes parse throw ParseException.
                    expirationTime =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(
                            cardExpiryTime
                        ).time.toString()

                    // 正反面
                    idCardFrontUrl = frontPath
                    idCardBackUrl = backPath
                    // An empty handheld path leaves the cardHandUrl that is already on the object.
                    if (hangCardPath.isNotEmpty()) {
                        cardHandUrl = hangCardPath
                    }
                    // 签证期
                    if (hasVisaExpiry) {
                        // The visa date is stored as midnight in the same millisecond-string form,
                        // and only when hasVisaExpiry is set.
                        visaExpirationTime =
                            SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(
                                tvVisaExpiryValue.text.toString() + " 00:00:00"
                            )
                                .time.toString()
                    }
                    // Both LiveData observers in initViewObservable clear this loading view.
                    showLoadingView("")

                    this.dataOrigin = "APPLY"
                    mViewModel.submitRealNameInfo(this)
                }
            }

            // 选择证件类型
            tvCredentials.setOnClickListener {
                showCredentialsListPop()
            }
            credentialsIv.setOnClickListener {
                showCredentialsListPop()
            }
            // 证件期限
            tvExpiryValue.setOnClickListener {
                showCredentialsExpiryPop()
            }
            expiryIv.setOnClickListener {
                showCredentialsExpiryPop()
            }
            // 拍照
            cameraFront.setOnClickListener {
                // 1100 stands for the front side and 1200 for the back. The code travels through
                // the pick flow and decides both the camera mask type and which slot
                // onActivityResult fills.
                showPhotoSelectPop(1100)
            }
            cameraBack.setOnClickListener {
                showPhotoSelectPop(1200)
            }
            imgFront.setOnClickListener {
            }
            imgBack.setOnClickListener {
            }
            // Deleting only clears the local URL and hides the preview; nothing is sent to the
            // server.
            delFront.setOnClickListener {
                frontPath = ""
                delFront.visibility = View.GONE
                imgFront.visibility = View.GONE
                submitEnableCheck()
            }
            delBack.setOnClickListener {
                backPath = ""
                delBack.visibility = View.GONE
                imgBack.visibility = View.GONE
                submitEnableCheck()
            }
            // 手持证件
            tvHandheldValue.setOnClickListener {
                gotoUploadHandCard()
            }
            handheldIv.setOnClickListener {
                gotoUploadHandCard()
            }
            // 签证期限
            tvVisaExpiryValue.setOnClickListener { showVisaExpirySelectPop() }
            visaExpiryIv.setOnClickListener { showVisaExpirySelectPop() }
        }
    }

    /**
     * Opens a date picker for the visa expiry and writes the chosen text back to
     * tvVisaExpiryValue.
     */
    private fun showVisaExpirySelectPop() {
        val todayStr = DateFormatUtils.getSdfTime(
            Date().time.toString(),
            DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
        ) as String

        val defaultValue = mBinding?.tvVisaExpiryValue?.text
        var selectDay = if (defaultValue.isNullOrEmpty()) {
            todayStr
        } else {
            val selectTimeStamp = DateFormatUtils.getTimeStamp(
                defaultValue.toString(),
                "dd/MM/yyyy"
            )

            val nowTimeStamp = Date().time
            // The stored date counts as midnight, so a label showing today is already below now
            // and falls back to todayStr. For example, a past "01/01/2020" opens on today, while
            // "05/06/2030" opens on itself.
            if (selectTimeStamp >= nowTimeStamp) {
                defaultValue.toString()
            } else {
                todayStr
            }
        }

        val pop = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(DateSelectPopView(context!!, selectDay, true, 1) { _, text ->
                mBinding?.apply {
                    tvVisaExpiryValue.text = text
                    submitEnableCheck()
                }
            })
        pop.show()
    }

    /**
     * Opens the handheld upload page with the current URL and type. The result comes back through
     * onEvent, not through a return value.
     */
    private fun gotoUploadHandCard() {
        if (credentialsTypeSelected.isEmpty()) {
            ToastUtil.showToast(getString(RLanguage.please_select_legal_document_type))
            return
        }

        RouterUtil.navigateTo(
            ARouter.getInstance().build("/cc/hand_card_upload")
                .withString("url_photo", hangCardPath)
                .withBoolean("is_only_upload", true)
                .withString("card_type", credentialsTypeSelected)
        )
    }

    /**
     * The button requires a type, a number, an expiry and a front photo. A back photo is also
     * required except for a "KH" passport, and a visa expiry is required when hasVisaExpiry is
     * set. The handheld photo is never checked here.
     */
    fun submitEnableCheck() {
        mBinding?.apply {
            val numStr = etCredentialsNum.text.toString()
            val expiryStr = tvExpiryValue.text.toString()
            if (hasVisaExpiry) {
                val visaExpiryStr = tvVisaExpiryValue.text.toString()
                tvBtnSubmit.isEnabled = !(credentialsTypeSelected.isEmpty()
                        || numStr.isEmpty()
                        || expiryStr.isEmpty()
                        || frontPath.isEmpty()
                        || backPath.isEmpty()
                        || visaExpiryStr.isEmpty()
                        )
            } else {
                // This branch is reached only when hasVisaExpiry is false, which for a passport
                // means the country is "KH".
                tvBtnSubmit.isEnabled = if (authenticationUserInfo?.country == "KH" && credentialsTypeSelected == "13") {
                    !(credentialsTypeSelected.isEmpty()
                            || numStr.isEmpty()
                            || expiryStr.isEmpty()
                            || frontPath.isEmpty()
                            )
                } else {
                    !(credentialsTypeSelected.isEmpty()
                            || numStr.isEmpty()
                            || expiryStr.isEmpty()
                            || frontPath.isEmpty()
                            || backPath.isEmpty()
                            )
                }
            }
        }
    }

    // 选择证件类型
    private fun showCredentialsListPop() {
        InputMethodUtils.hideSoftInput(mActivity)

        // The value 0 is passed for "KH" and 2 for any other country, as the third argument of
        // CredentialsListPopView.
        var neededClearAdapter = 0 //cambodia
        if (authenticationUserInfo?.country != "KH") {
            neededClearAdapter = 2
        }
        context?.apply {
            val pop = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    CredentialsListPopView(this,
                        credentialsTypeSelected,
                        neededClearAdapter,
                        object : CredentialsListPopView.OnClickListener {
                            override fun selected(credentials: CredentialsBean?) {
                                // Picking the type that is already selected returns early, so the
                                // tips, visibility and visa text stay as they are.
                                if (credentialsTypeSelected == credentials?.type) {
                                    return
                                }
                                credentialsTypeSelected = credentials?.type.toString()
                                mBinding?.apply {
                                    tvCredentials.text = credentials?.name
                                    if (credentialsTypeSelected == "13") {
                                        tipsFront.text = getString(RLanguage.upload_visa_front_tips)
                                        tipsBack.text = getString(RLanguage.back_side_upload_tips_2)
                                        if (authenticationUserInfo?.country != "KH") {
                                            hasVisaExpiry = true
                                            layoutVisaExpiry.visibility = View.VISIBLE
                                            // Switching to a passport outside "KH" clears any
                                            // earlier visa date, so a new one has to be picked.
                                            tvVisaExpiryValue.text = ""
                                        } else {
                                            hasVisaExpiry = false
                                            layoutVisaExpiry.visibility = View.GONE
                                            layoutBackSide.visibility = View.INVISIBLE
                                        }
                                    } else {
                                        tipsFront.text = getString(RLanguage.front_side_upload_tips)
                                        tipsBack.text = getString(RLanguage.back_side_upload_tips)
                                        hasVisaExpiry = false
                                        layoutVisaExpiry.visibility = View.GONE
                                        // This undoes the INVISIBLE back side that the "KH"
                                        // passport branch sets, so the back photo shows again for
                                        // the other types.
                                        layoutBackSide.visibility = View.VISIBLE
                                        // 驾驶证区别
                                        if (credentialsTypeSelected == "22") {
                                            if (authenticationUserInfo?.country != "KH") {
                                                hasVisaExpiry = true
                                                layoutVisaExpiry.visibility = View.VISIBLE
                                                tipsBack.text = getString(RLanguage.back_side_upload_tips_2)
                                            }
                                        }
                                    }
                                }

                                submitEnableCheck()
                            }
                        })
                )
            pop.show()
        }
    }

    // 选择证件期限
    private fun showCredentialsExpiryPop() {
        // Offers two choices: pick a date, which opens a second picker, or permanently valid. Each
        // choice records expirySelected for submit.
        InputMethodUtils.hideSoftInput(mActivity)

        var itemLists = mutableListOf<String>()
        itemLists.add(getString(RLanguage.date_select))
        itemLists.add(getString(RLanguage.permanently_valid))
        context?.apply {
            val pop = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(OptionListPopView(this,
                            itemLists,
                            object : OptionListPopView.OnClickListener {
                        override fun selected(position: Int?) {
                            when (position) {
                                0 -> {
                                    val todayStr = DateFormatUtils.getSdfTime(
                                        Date().time.toString(),
                                        DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                                    ) as String
                                    val defaultValue = mBinding?.tvExpiryValue?.text
                                    // The permanent label is not a date, so it falls back to today
                                    // just like an empty label. A stored date is used only when it
                                    // is not before now.
                                    var selectDay = if (defaultValue.isNullOrEmpty() || defaultValue.toString() == getString(RLanguage.permanently_valid)) {
                                        todayStr
                                    } else {
                                        val selectTimeStamp = DateFormatUtils.getTimeStamp(
                                            defaultValue.toString(),
                                            "dd/MM/yyyy"
                                        )

                                        val nowTimeStamp = Date().time
                                        if (selectTimeStamp >= nowTimeStamp) {
                                            defaultValue.toString()
                                        } else {
                                            todayStr
                                        }
                                    }

                                    val pop = XPopup.Builder(context)
                                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                                        .dismissOnTouchOutside(true)
                                        .enableDrag(false)
                                        .asCustom(
                                            DateSelectPopView(this@AccountUpgradeStep2Fragment.context!!,
                                            selectDay,
                                            true,
                                            1,
                                            object: OnSelectListener {
                                                    // Choosing a date always overrides an earlier
                                                    // "permanent" choice by setting expirySelected to 1.
                                                    override fun onSelect(position: Int, text: String?) {
                                                        // 提交用
                                                        expirySelected = 1
                                                        mBinding?.tvExpiryValue?.text = text

                                                        submitEnableCheck()
                                                    }
                                                }))
                                    pop.show()
                                }
                                1 -> {
                                    // 提交用
                                    expirySelected = 2
                                        // The label text alone is not enough: submit reads
                                        // expirySelected, so that value must be 2 for the
                                        // permanent timestamp to be used.
                                        mBinding?.apply {
                                            tvExpiryValue.text = getString(RLanguage.permanently_valid)
                                        }
                                    submitEnableCheck()
                                }
                            }
                        }})
                )
            pop.show()
        }
    }

    private fun showPhotoSelectPop(requestCode: Int) {
        var itemLists = mutableListOf<String>()
        itemLists.add(getString(RLanguage.select_on_photo))
        itemLists.add(getString(RLanguage.select_on_camera))

        // The third option is offered only for the back side (1200) of type "12" when the country
        // is "KH".
        if (requestCode == 1200 && authenticationUserInfo?.country == "KH" && credentialsTypeSelected == "12") {
            itemLists.add(getString(RLanguage.use_default_photo))
        }

        context?.apply {
            val pop = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(OptionListPopView(this,
                            itemLists,
                            object : OptionListPopView.OnClickListener {
                        override fun selected(position: Int?) {
                            when (position) {
                                0 -> {
                                    getPhoto(getString(RLanguage.select_on_photo), requestCode)
                                }
                                1 -> {
                                    getPhoto(getString(RLanguage.select_on_camera), requestCode)
                                }
                                2 -> {
                                    // The third option sets the back slot straight to a fixed
                                    // remote image without any upload, and then shows it like an
                                    // uploaded photo.
                                    backPath =
                                        "https://img.wallet.example/kyc/id_tpl.jpg"
                                    GlideAdvancedHelper.getInstance(
                                        context, mBinding?.imgBack
                                    )
                                        .setUrl(backPath).loadImage()
                                    mBinding?.imgBack?.visibility = View.VISIBLE
                                    mBinding?.delBack?.visibility = View.VISIBLE
                                    submitEnableCheck()
                                }
                            }
                        }})
                )
            pop.show()
        }
    }

    /**
     * goNext runs only from the permission callback; the chosen option's label text is passed
     * along to it.
     */
    private fun getPhoto(txt: String, requestCode: Int) {
        requestPermissionPhotoSelect({
            goNext(txt, requestCode)
        })
    }

    /**
     * Chooses by comparing the label text: the select_on_camera text leads to handlerCamera and
     * the select_on_photo text leads to handlerPhoto. Any other text does nothing.
     */
    private fun goNext(text:String, requestCode: Int) {
        val cameraOption = getContext()?.getString(RLanguage.select_on_photo)
        val photoOption = getContext()?.getString(RLanguage.select_on_camera)
        if (text == photoOption) {
            handlerCamera(requestCode)
        } else if (text == cameraOption) {
            handlerPhoto(requestCode)
        }
    }

    /**
     * Mask type 4 is used for the front (1100) and 5 for anything else. The same request code is
     * then matched by onActivityResult's 1100 and 1200 branches.
     */
    private fun handlerCamera(requestCode: Int) {
        // 扫描类型：正面 4，反面 5
        PhotoTakeUtils.startMaskCameraActivity(
            mActivity,
            if (requestCode == 1100)
                4
            else
                5,
            requestCode
        )
    }

    /**
     * The system picker result arrives with code 2101 for the front or 2201 for the back.
     */
    private fun handlerPhoto(requestCode: Int) {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ),
            REQUESTCODE_SELECT_SYSTEM_PHOTO + requestCode
        )
    }

    /**
     * Decodes the picked image, writes it again as a JPEG at quality 100 into the cache dir under
     * a timestamped name, and returns that file. Any exception is printed and gives null, and the
     * caller then skips the upload.
     */
    private fun getFileFromUri(uri: Uri): File? {
        try {
            val contentResolver = context?.contentResolver ?: return null
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val file = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Handles only RESULT_OK. The request code picks the source (gallery pick, or camera with a
     * path extra or a selector list) and the slot: 1100 and 2101 fill the front, 1200 and 2201
     * fill the back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO + 1100) {
                data?.let { intent ->
                    getFileFromUri(intent.data!!)?.path?.let {
                        uploadPhoto(it) {photoUrl ->
                            frontPath = photoUrl
                            GlideAdvancedHelper.getInstance(
                                context, mBinding?.imgFront
                            )
                                .setUrl(photoUrl).loadImage()
                            mBinding?.imgFront?.visibility = View.VISIBLE
                            mBinding?.delFront?.visibility = View.VISIBLE
                            submitEnableCheck()
                        }
                    }
                }
            } else if (requestCode == 1100) {
                // The mask camera returns its file in the "path" extra. When that is missing, the
                // PictureSelector result is used, preferring the compressed path, then the cropped
                // path, then the real path.
                val path = data?.getStringExtra("path")
                if (!path.isNullOrEmpty()) {
                    uploadPhoto(path) {photoUrl ->
                        frontPath = photoUrl
                        GlideAdvancedHelper.getInstance(
                            context, mBinding?.imgFront
                        )
                            .setUrl(photoUrl).loadImage()
                        mBinding?.imgFront?.visibility = View.VISIBLE
                        mBinding?.delFront?.visibility = View.VISIBLE
                        submitEnableCheck()
                    }
                } else {
                    val result = PictureSelector.obtainSelectorList(data)
                    val selectPathStr = if (result[0].isCompressed) {
                        result[0].compressPath
                    } else if (result[0].cutPath != null) {
                        result[0].cutPath
                    } else {
                        result[0].realPath
                    }
                    selectPathStr?.apply {
                        uploadPhoto(this) {photoUrl ->
                            frontPath = photoUrl
                            GlideAdvancedHelper.getInstance(
                                context, mBinding?.imgFront
                            )
                                .setUrl(photoUrl).loadImage()
                            mBinding?.imgFront?.visibility = View.VISIBLE
                            mBinding?.delFront?.visibility = View.VISIBLE
                            submitEnableCheck()
                        }
                    }
                }
            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO + 1200) {
                data?.let { intent ->
                    getFileFromUri(intent.data!!)?.path?.let {
                        uploadPhoto(it)  {photoUrl ->
                            backPath = photoUrl
                            GlideAdvancedHelper.getInstance(
                                context, mBinding?.imgBack
                            )
                                .setUrl(photoUrl).loadImage()
                            mBinding?.imgBack?.visibility = View.VISIBLE
                            mBinding?.delBack?.visibility = View.VISIBLE
                            submitEnableCheck()
                        }
                    }
                }
            } else if (requestCode == 1200) {
                // Same flow as the 1100 branch, but the uploaded URL goes to backPath and the back
                // preview.
                val path = data?.getStringExtra("path")
                if (!path.isNullOrEmpty()) {
                    uploadPhoto(path)  {photoUrl ->
                        backPath = photoUrl
                        GlideAdvancedHelper.getInstance(
                            context, mBinding?.imgBack
                        )
                            .setUrl(photoUrl).loadImage()
                        mBinding?.imgBack?.visibility = View.VISIBLE
                        mBinding?.delBack?.visibility = View.VISIBLE
                        submitEnableCheck()
                    }
                } else {
                    val result = PictureSelector.obtainSelectorList(data)
                    val selectPathStr = if (result[0].isCompressed) {
                        result[0].compressPath
                    } else if (result[0].cutPath != null) {
                        result[0].cutPath
                    } else {
                        result[0].realPath
                    }
                    selectPathStr?.apply {
                        uploadPhoto(this)  {photoUrl ->
                            backPath = photoUrl
                            GlideAdvancedHelper.getInstance(
                                context, mBinding?.imgBack
                            )
                                .setUrl(photoUrl).loadImage()
                            mBinding?.imgBack?.visibility = View.VISIBLE
                            mBinding?.delBack?.visibility = View.VISIBLE
                            submitEnableCheck()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows loading, uploads the file, and passes the returned URL to success only when data is
     * non-null; a null data leaves the slot unchanged. A failure shows the error message in a
     * dialog. The subscription is handed to accept.
     */
    private fun uploadPhoto(path: String?, success: (String) -> Unit) {
        showLoadingView("")
        val disposable = CoolCashDataLoader.getInstance().uploadSinglePhoto(File(path))
            .subscribe(Consumer {
                clearStatus()
                it.data
                    ?.apply {
                        success(this)
                    }
            }, Consumer {
                clearStatus()
                getCommonConfirmDialog(mActivity,
                    "",
                    it.message ?: "",
                    "",
                    getString(RLanguage.ok),
                    {},
                    {},
                    true
                ).show()
            })
        accept(disposable)
    }

    /**
     * Delivered on the main thread. It stores the handheld URL and sets the label, with no
     * submitEnableCheck because the handheld photo is not part of that check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HandCardUploadEvent) {
        hangCardPath = event.hangCardPath
        mBinding?.apply {
            tvHandheldValue.text = getString(RLanguage.uploaded)
        }
    }

    override fun initData() {}
}
