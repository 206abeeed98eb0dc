/*
 * Runs a form for applying to open a merchant service, then submits it through the view model. On
 * start it loads the business category list. When the category response arrives and
 * applyDetailBean is set, it lays out the form for that application's merchant type and fills the
 * fields from it. Otherwise the form stays hidden until the user picks a merchant type, and then
 * it is filled from the cached user profile. Each photo travels from camera or gallery, sometimes
 * through cropping, into onActivityResult, is uploaded by uploadPhoto, and the returned server
 * path is kept for the submit. A successful submit triggers a binding-info query, and that query's
 * status decides whether to leave for the result screen.
 */
package com.chaos.module_coolcash.merchant.open.ui

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.NumberKeyListener
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.InputHandleUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.crop
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.CredentialsBean
import com.chaos.module_coolcash.authentication.ui.CredentialsListPopView
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.PhotoTakeUtils
import com.chaos.module_coolcash.common.view.AlphabetReplaceMethod
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentMerchantServiceOpenBinding
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.merchant.open.model.CategoryResBean
import com.chaos.module_coolcash.merchant.open.model.MerchantApplyDetailBean
import com.chaos.module_coolcash.merchant.open.model.ParentCategoryBean
import com.chaos.module_coolcash.merchant.open.model.SubCategoryBean
import com.chaos.module_coolcash.merchant.open.viewmodel.MerchantServiceOpenViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Form state lives in mutable fields on the fragment, while the view model only makes network
 * calls and reports back through the LiveData observed in initViewObservable. The four image path
 * fields hold server paths returned by uploadPhoto or copied from prefill data, not local files.
 * When a delete button clears one, the submit sends an empty string for that image.
 */
class MerchantServiceOpenFragment :
    BaseMvvmFragment<FragmentMerchantServiceOpenBinding, MerchantServiceOpenViewModel>() {

    //商户类型(10=个人商户，12=企业商户)
    var merchantType: String = ""

    //证件类型(12=身份证，13=护照)
    var credentialsTypeSelected: String = ""

    //正面路径
    var frontPath: String = ""

    //反面路径
    var backPath: String = ""

    //营业执照路径
    var businessLicensePath: String = ""

    //店面图路径
    var storePath: String = ""

    //商户选择的地址
    var merAddress: AddressBean? = null

    //经纬度
    var lat: String = ""
    /**
     * Both coordinates are strings. They come from the AddressBean event or from prefill, appear
     * together as "lng, lat" in latLngValue, and are passed unchanged to the submit and to the
     * address-select screen.
     */
    var lng: String = ""

    //所选省份
    var selectedProvince: String = ""

    //经营范围主\子类
    var categorylist: List<ParentCategoryBean>? = null
    /**
     * The selected parent category. The sub-category picker refuses to open while this is null,
     * and choosing a new parent resets sCategory.
     */
    var pCategory: ParentCategoryBean? = null
    /**
     * The selected sub-category, always taken from pCategory.sub by the pickers and by prefill, so
     * it is cleared whenever the parent changes.
     */
    var sCategory: SubCategoryBean? = null

    //商户已经同意协议
    var isCheckedAgreement: Boolean = false

    /**
     * Set on the first focus of any of the three lower text fields, so
     * InputHandleUtil().handleInputView runs on layoutRoot at most once per fragment instance.
     */
    var handleInputView: Boolean = false

    /**
     * An existing application to show. When it is non-null, the category observer lays out the
     * form from its merchantType, and initCommonView copies its values into the fields. Nothing in
     * this class assigns it.
     */
    @JvmField
    var applyDetailBean: MerchantApplyDetailBean? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_service_open
    }

    /**
     * The submit button depends on both the agreement box and the credential number, so toggling
     * the box re-evaluates the button at once.
     */
    override fun initView() {
        clearStatus()
        setTitle(R.string.open_merchant_service)
        mBinding?.cbAgreement
            ?.setOnCheckedChangeListener { _, p1 ->
                isCheckedAgreement = p1
                // Checking the box re-runs the full submit check, including the credential number.
                submitEnableCheck()
            }
    }

    override fun initData() {
        // This loading view stays until the categoryListLiveData or errorLiveData observer clears
        // it.
        showLoadingView("")
        mViewModel.getMerCategoryList()
    }

    /**
     * Four observers form the flow. The category list leads to the form layout. The submit result
     * leads to a binding-info request, and that status leads to navigation. Any error leads to a
     * dialog.
     */
    override fun initViewObservable() {
        mViewModel.merchantBindingInfoLiveData
            ?.observe(this) { it ->
                clearStatus()
                val merchantBindingInfoRes: MerchantBindingInfoRes? =
                    it.data as MerchantBindingInfoRes?
                merchantBindingInfoRes?.let {
                    // The status is compared as text, so a numeric 21 or 22 also matches after
                    // toString. Any other status leaves the user on the form with no further
                    // message.
                    when (it.status.toString()) {
                        "21", "22" -> {
                            // Home is opened before the result screen, and the result screen gets
                            // the whole binding-info object under the key "open_res_bean".
                            RouterUtil.navigateTo("/cc/home")
                            val postcard = mRouter
                                .build("/cc/mer/open_result")
                                .withSerializable(
                                    "open_res_bean",
                                    merchantBindingInfoRes
                                )
                            RouterUtil.navigateTo(postcard)
                        }

                        else -> {

                        }
                    }
                }
            }
        mViewModel.openMerchantsServiceLiveData
            ?.observe(this) {
                // The submit response body is not inspected. Any emission starts a binding-info
                // query, and that query's status decides what happens next.
                mViewModel.getMerchantBindingInfo()
            }
        mViewModel.categoryListLiveData
            ?.observe(this) {
                clearStatus()
                // A null response body leaves categorylist null, so both category pickers return
                // early without showing anything.
                val categoryResBean = it.data as CategoryResBean?
                categoryResBean?.let {
                    categorylist = categoryResBean.list

                    // Without an existing application nothing is laid out here, and the form
                    // sections appear only after the merchant-type picker runs.
                    applyDetailBean?.let {
                        merchantType = it.merchantType ?: ""
                        // Any merchantType other than "10", including an empty one, gets the
                        // business layout.
                        if (merchantType == "10") {
                            //个人用户
                            initIndividualMerchantView()
                        } else {
                            //企业用户
                            initBusinessMerchantView()
                        }
                        // This runs after categorylist is assigned, because initCommonView matches
                        // the application's category codes against that list.
                        initCommonView()
                    }
                }
            }
        mViewModel.errorLiveData
            ?.observe(this) {
                clearStatus()
                // The dialog's callbacks do nothing and the form state is kept, so the user can
                // correct the fields and submit again.
                getCommonConfirmDialog(
                    mActivity,
                    "",
                    it,
                    "",
                    getString(R.string.ok),
                    {

                    },
                    {

                    },
                    true).show()
            }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->
            binding.merchantTypeValue
                .setOnClickListener {
                    gotoSelectMerchantType()
                }

            binding.tvCredentials
                .setOnClickListener {
                    showCredentialsListPop()
                }

            binding.businessTypeValue
                .setOnClickListener {
                    gotoSelectCategory(0)
                }

            binding.businessSubTypeValue
                .setOnClickListener {
                    // Sub-categories are read from pCategory.sub, so without a parent there is
                    // nothing to list, and a toast asks for the parent first.
                    if (pCategory == null) {
                        ToastUtil.showToast(getString(R.string.select_business_category))
                        return@setOnClickListener
                    }
                    gotoSelectCategory(1)

                }

            binding.merchantAddressValue
                .setOnClickListener {
                    // The current coordinates are passed under "selectted_lati" and
                    // "selectted_longt", and they may be empty strings. The chosen address comes
                    // back through onEvent, not through onActivityResult.
                    val postcard = mRouter
                        .build("/cc/mer/address_select")
                        .withString("selectted_lati", lat)
                        .withString("selectted_longt", lng)
                    RouterUtil.navigateTo(postcard)
                }

            binding.cameraFront
                .setOnClickListener {
                    // Request codes: 1100 is the credential front, 1200 the back, 1500 the
                    // business license and 1400 the shop photo. The code decides the camera mask,
                    // whether the image is cropped, and which path field onActivityResult fills.
                    showPhotoSelectPop(1100)
                }

            binding.cameraBack
                .setOnClickListener {
                    showPhotoSelectPop(1200)
                }

            //上传营业执照
            binding.businessLicenseCamera
                .setOnClickListener {
                    showPhotoSelectPop(1500)
                }

            //上传店铺照片
            binding.shopPhotoCamera
                .setOnClickListener {
                    showPhotoSelectPop(1400)
                }

            binding.imgFront.setOnClickListener {

            }

            binding.imgBack.setOnClickListener {

            }

            binding.shopPhotoImg.setOnClickListener {

            }

            binding.businessLicenseImg.setOnClickListener {

            }

            binding.delFront
                .setOnClickListener {
                    // Deleting only clears the stored path and hides the preview. No server call
                    // is made, and the next submit sends an empty path for this image.
                    frontPath = ""
                    binding.delFront.visibility = View.GONE
                    binding.imgFront.visibility = View.GONE
                }

            binding.delBack
                .setOnClickListener {
                    backPath = ""
                    binding.delBack.visibility = View.GONE
                    binding.imgBack.visibility = View.GONE
                }

            binding.businessLicenseDel
                .setOnClickListener {
                    businessLicensePath = ""
                    binding.businessLicenseDel.visibility = View.GONE
                    binding.businessLicenseImg.visibility = View.GONE
                }

            binding.shopPhotoDel
                .setOnClickListener {
                    storePath = ""
                    binding.shopPhotoDel.visibility = View.GONE
                    binding.shopPhotoImg.visibility = View.GONE
                }


            // throttleFirst keeps the first tap and drops any others within 300 ms, so a quick
            // double tap sends a single request. The button is usable only while submitEnableCheck
            // keeps it enabled.
            binding.submitTv.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Nothing in this block clears the loading view. It is cleared when the
                    // binding-info or error observer fires.
                    showLoadingView("")
                    var identificationNumber = binding.etCredentialsNum.text.toString()
                    // The person, shop and recommender names are uppercased with the device's
                    // default locale before sending. The credential and license numbers are sent
                    // as typed.
                    var personFirstName =
                        binding.familyNameEt.text.toString().uppercase(Locale.getDefault())
                    var personLastName =
                        binding.givenNameEt.text.toString().uppercase(Locale.getDefault())
                    var merchantName =
                        binding.merchantShopNameEt.text.toString().uppercase(Locale.getDefault())
                    var businessLicenseNumber = binding.businessNumEt.text.toString()
                    var address = binding.merchantAddressValue.text.toString()
                    // merchantNo is empty when there is no existing application.
                    var merchantNo = applyDetailBean?.merchantNo ?: ""

                    var recruitedFirstName =
                        binding.recommenderFamilyNameEt.text.toString().uppercase(Locale.getDefault())
                    var recruitedLastName =
                        binding.recommenderGivenNameEt.text.toString().uppercase(Locale.getDefault())
                    // Category codes are sent rather than display names, and each is an empty
                    // string when nothing has been chosen.
                    var merchantCategory = pCategory?.code ?: ""
                    var categoryItem = sCategory?.code ?: ""
                    // The arguments are positional. The two literal empty strings fill the
                    // parameters between selectedProvince and address in openMerchantsService.
                    mViewModel.openMerchantsService(
                        merchantNo,
                        merchantType,
                        credentialsTypeSelected,
                        identificationNumber,
                        personFirstName,
                        personLastName,
                        frontPath,
                        backPath,
                        merchantName,
                        merchantCategory,
                        categoryItem,
                        businessLicenseNumber,
                        businessLicensePath,
                        storePath,
                        selectedProvince,
                        "",
                        "",
                        address,
                        lng,
                        lat,
                        recruitedFirstName,
                        recruitedLastName
                    )
                }
        }
    }

    /**
     * Type 0 lists the parent categories and type 1 lists the current parent's sub-categories.
     * Both use a bottom option list that tapping outside does not close. The picked position
     * indexes the same list the labels were built from.
     */
    private fun gotoSelectCategory(type: Int) {
        // Before the categories have loaded this returns without any message.
        categorylist ?: return
        InputMethodUtils.hideSoftInput(mActivity)
        val list = mutableListOf<String>()
        context?.let {
            categorylist?.let { data ->
                if (!data.isNullOrEmpty()) {
                    when (type) {
                        0 -> {
                            data.forEach {
                                it?.let {
                                    // A null name becomes an empty label, so each label stays at
                                    // the same position as its category, and data.get(position)
                                    // then returns the item the user tapped.
                                    list.add(it.name ?: "")
                                }
                            }
                            XPopup.Builder(it)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(false)
                                .enableDrag(false)
                                .asCustom(
                                    OptionListPopView(
                                        it,
                                        list,
                                        object : OptionListPopView.OnClickListener {
                                            @SuppressLint("SetTextI18n")
                                            override fun selected(position: Int?) {
                                                position?.let {
                                                    // For example, tapping the third label gives
                                                    // position 2, and data[2] becomes the parent.
                                                    pCategory = data.get(it)
                                                    mBinding?.businessTypeValue?.text =
                                                        pCategory?.name
                                                    // The old sub-category belonged to the previous
                                                    // parent, so it is cleared along with its label.
                                                    sCategory = null
                                                    mBinding?.businessSubTypeValue?.text = ""
                                                }
                                            }
                                        }
                                    )
                                )
                                .show()
                        }

                        1 -> {
                            // If the parent has no sub list, the popup opens with no options.
                            var sub = pCategory?.sub
                            sub?.forEach {
                                it?.let {
                                    list.add(it.name ?: "")
                                }
                            }
                            XPopup.Builder(it)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(false)
                                .enableDrag(false)
                                .asCustom(
                                    OptionListPopView(
                                        it,
                                        list,
                                        object : OptionListPopView.OnClickListener {
                                            @SuppressLint("SetTextI18n")
                                            override fun selected(position: Int?) {
                                                position?.let {
                                                    // The position indexes pCategory.sub, the same list
                                                    // whose names were shown.
                                                    sCategory =
                                                        pCategory?.sub?.get(it)
                                                    mBinding?.businessSubTypeValue?.text =
                                                        sCategory?.name
                                                }
                                            }
                                        }
                                    )
                                )
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Enables submit only when the trimmed credential number is non-empty and the agreement is
     * checked. For example, "  " with the box checked stays disabled. It is called from the
     * checkbox listener and from the credential TextWatcher.
     */
    fun submitEnableCheck() {
        mBinding?.let {
            val credentialsNumber =
                it.etCredentialsNum.text.toString().trim()
            it.submitTv.isEnabled =
                (credentialsNumber.length > 0) && isCheckedAgreement
            return
        }

    }

    /**
     * Index 0 sets merchantType "10" with the individual layout, and index 1 sets "12" with the
     * business layout. Either way initCommonView then reveals and fills the shared sections.
     */
    private fun gotoSelectMerchantType() {
        InputMethodUtils.hideSoftInput(mActivity)
        context?.let {
            val list = mutableListOf(
                getString(R.string.individual_merchant),
                getString(R.string.business_merchant)
            )
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    OptionListPopView(
                        it,
                        list,
                        object : OptionListPopView.OnClickListener {
                            override fun selected(position: Int?) {
                                when (position) {
                                    0 -> {
                                        merchantType = "10"
                                        initIndividualMerchantView()
                                    }

                                    1 -> {
                                        merchantType = "12"
                                        initBusinessMerchantView()
                                    }
                                }
                                // This runs after every pick. It re-adds the listeners and
                                // re-applies the prefill from applyDetailBean or the cached user
                                // profile.
                                initCommonView()
                            }
                        }
                    )
                )
                .show()
        }
    }

    /**
     * Hides the legal and merchant section titles and the business number and license rows. Their
     * fields keep any values, and the submit still sends them.
     */
    fun initIndividualMerchantView() {
        mBinding?.let {
            it.merchantTypeValue.text = getString(R.string.individual_merchant)
            it.legalInfoTitle.visibility = View.GONE
            it.merchantInfoTitle.visibility = View.GONE
            it.layoutBusinessNum.visibility = View.GONE
            it.layoutBusinessLicense.visibility = View.GONE
        }

    }

    /**
     * Shows the four views that initIndividualMerchantView hides, so switching between the two
     * layouts restores the same rows.
     */
    fun initBusinessMerchantView() {
        mBinding?.let {
            it.merchantTypeValue.text = getString(R.string.business_merchant)
            it.legalInfoTitle.visibility = View.VISIBLE
            it.merchantInfoTitle.visibility = View.VISIBLE
            it.layoutBusinessNum.visibility = View.VISIBLE
            it.layoutBusinessLicense.visibility = View.VISIBLE
        }
    }

    /**
     * Reveals the shared sections, installs the input filters and focus hooks, and fills the
     * fields. The values come from applyDetailBean when it is set, otherwise from the user info
     * JSON held by GlobalVarUtils. It ends by building the agreement text.
     */
    @SuppressLint("SetTextI18n")
    fun initCommonView() {
        mBinding?.let {
            it.layoutCredentials.visibility = View.VISIBLE
            it.layoutShopName.visibility = View.VISIBLE
            it.layoutAddress.visibility = View.VISIBLE
            it.layoutShopPhoto.visibility = View.VISIBLE
            it.layoutAgreement.visibility = View.VISIBLE

            // Each edit of the credential number re-runs submitEnableCheck, so the button follows
            // the field as the user types or as prefill sets it.
            it.etCredentialsNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    submitEnableCheck()
                }
            })
            // Accepting only ASCII letters and space limits the four name fields to those
            // characters, and TYPE_CLASS_TEXT keeps a text keyboard. The shop name gets the
            // transformation but not this listener, so it accepts any character.
            val numberKeyListener = object : NumberKeyListener() {
                override fun getAcceptedChars(): CharArray {
                    return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
                }

                override fun getInputType(): Int {
                    return InputType.TYPE_CLASS_TEXT
                }
            }
            it.familyNameEt.keyListener = numberKeyListener
            it.familyNameEt.transformationMethod = AlphabetReplaceMethod()
            it.givenNameEt.keyListener = numberKeyListener
            it.givenNameEt.transformationMethod = AlphabetReplaceMethod()
            it.recommenderFamilyNameEt.keyListener = numberKeyListener
            it.recommenderFamilyNameEt.transformationMethod = AlphabetReplaceMethod()
            it.recommenderGivenNameEt.keyListener = numberKeyListener
            it.recommenderGivenNameEt.transformationMethod = AlphabetReplaceMethod()
            it.merchantShopNameEt.transformationMethod = AlphabetReplaceMethod()

            // The three lower fields share a one-time hook. The first focus on any of them calls
            // handleInputView on layoutRoot and sets the flag, so later focus changes do nothing.
            it.merchantShopNameEt.setOnFocusChangeListener { view, isFocus ->
                if (isFocus){
                    if (!handleInputView){
                        handleInputView = true
                        InputHandleUtil().handleInputView(it.layoutRoot)
                    }
                }
            }
            it.recommenderFamilyNameEt.setOnFocusChangeListener { view, isFocus ->
                if (isFocus){
                    if (!handleInputView){
                        handleInputView = true
                        InputHandleUtil().handleInputView(it.layoutRoot)
                    }
                }
            }
            it.recommenderGivenNameEt.setOnFocusChangeListener { view, isFocus ->
                if (isFocus){
                    if (!handleInputView){
                        handleInputView = true
                        InputHandleUtil().handleInputView(it.layoutRoot)
                    }
                }
            }

            val detailBean = applyDetailBean
            if (detailBean != null) {
                detailBean.let {
                    // Each name field is filled from the name the submit sends it as.
                    mBinding?.familyNameEt?.setText(it.personLastName)
                    mBinding?.givenNameEt?.setText(it.personFirstName)

                    // toString turns a null type into "null", which matches neither branch. The
                    // credential type, number and images then stay as they were.
                    var cardType = it.identificationType.toString()
                    if (cardType == "12") {
                        mBinding?.tvCredentials?.setText(getString(R.string.id_card))
                        credentialsTypeSelected = cardType
                    } else if (cardType == "13") {
                        mBinding?.tvCredentials?.setText(getString(R.string.passport))
                        credentialsTypeSelected = cardType
                    }
                    // The credential number and both image previews are restored only for type
                    // "12" or "13".
                    if (cardType == "12" || cardType == "13") {
                        mBinding?.etCredentialsNum?.setText(it.identificationNumber)

                        // The stored server path is reused as-is by the submit unless the user
                        // replaces or deletes the image. A null value becomes the text "null".
                        frontPath = it.identificationFrontImg.toString()
                        GlideAdvancedHelper.getInstance(context, mBinding?.imgFront)
                            .setUrl(frontPath)
                            .loadImage()
                        mBinding?.imgFront?.visibility = View.VISIBLE
                        mBinding?.delFront?.visibility = View.VISIBLE

                        backPath = it.identificationBackImg.toString()
                        GlideAdvancedHelper.getInstance(context, mBinding?.imgBack)
                            .setUrl(backPath)
                            .loadImage()
                        mBinding?.imgBack?.visibility = View.VISIBLE
                        mBinding?.delBack?.visibility = View.VISIBLE
                    }
                    mBinding?.businessNumEt
                        ?.setText(it.businessLicenseNumber ?: "")

                    mBinding?.merchantShopNameEt?.setText(it.merchantName)
                    // The parent is found by code in categorylist, and the first match is taken.
                    // When nothing matches, pCategory and its label keep their earlier values.
                    it.merchantCategory?.let { merchantCategory ->
                        var selectedpCategry = categorylist?.filter {
                            it.code == merchantCategory
                        }
                        if (!selectedpCategry.isNullOrEmpty()){
                            pCategory = selectedpCategry.get(0)
                            mBinding?.businessTypeValue?.text = pCategory?.name
                        }
                    }
                    // This follows the parent lookup because it searches pCategory.sub. If the
                    // parent was not restored, the sub-category is looked up in whatever pCategory
                    // already holds.
                    it.categoryItem?.let { categoryItem ->
                        var selectedsCategry = pCategory?.sub?.filter {
                            it.code == categoryItem
                        }
                        if (!selectedsCategry.isNullOrEmpty()){
                            sCategory = selectedsCategry.get(0)
                            mBinding?.businessSubTypeValue?.text = sCategory?.name
                        }
                    }
                    mBinding?.merchantAddressValue?.text = it.address
                    // Null coordinates become the text "null", and that text is both shown and
                    // sent on submit.
                    lng = it.longitude.toString()
                    lat = it.latitude.toString()
                    mBinding?.let {
                        it.latLngValue.text = "$lng, $lat"
                    }
                    // Like the coordinates, a null province becomes "null".
                    selectedProvince = it.province.toString()
                    // Only the first license image is restored and submitted. An empty or null
                    // list leaves businessLicensePath unchanged.
                    var list = it.businessLicenseImages
                    if (!list.isNullOrEmpty()) {
                        businessLicensePath = list.get(0)
                        businessLicensePath.let {
                            GlideAdvancedHelper.getInstance(context, mBinding?.businessLicenseImg)
                                .setUrl(it)
                                .loadImage()
                            mBinding?.businessLicenseImg?.visibility = View.VISIBLE
                            mBinding?.businessLicenseDel?.visibility = View.VISIBLE
                        }
                    }
                    // Only a non-empty store image replaces storePath and shows the preview. Null
                    // and empty strings are both skipped.
                    it.storeFrontImg?.let {
                        if (it.isNotEmpty()) {
                            storePath = it
                            GlideAdvancedHelper.getInstance(context, mBinding?.shopPhotoImg)
                                .setUrl(storePath)
                                .loadImage()
                            mBinding?.shopPhotoImg?.visibility = View.VISIBLE
                            mBinding?.shopPhotoDel?.visibility = View.VISIBLE
                        }
                    }
                    // Both recommender fields are written only for non-empty values, so empty
                    // stored names leave whatever is already in the fields.
                    it.recruitedFirstName?.let {
                        if (it.isNotEmpty()) {
                            mBinding?.recommenderFamilyNameEt?.setText(it)
                        }
                    }
                    it.recruitedLastName?.let {
                        if (it.isNotEmpty()) {
                            mBinding?.recommenderGivenNameEt?.setText(it)
                        }
                    }
                }
            } else {
                // The fallback profile is parsed from the cached JSON on every call, so it
                // reflects whatever GlobalVarUtils holds at that moment.
                var userDetailInfoResponse = GsonUtils.fromJson(
                    GlobalVarUtils.getCcUserInfo(),
                    UserDetailInfoResponse::class.java
                )
                //证件类型
                var cardType = userDetailInfoResponse.cardType
                // Only types "12" and "13" set the label, number and credentialsTypeSelected. Any
                // other type leaves them unchanged.
                if (cardType == "12") {
                    mBinding?.tvCredentials?.setText(getString(R.string.id_card))
                    mBinding?.etCredentialsNum?.setText(userDetailInfoResponse.cardNum)
                    credentialsTypeSelected = userDetailInfoResponse.cardType ?: ""
                } else if (cardType == "13") {
                    mBinding?.tvCredentials?.setText(getString(R.string.passport))
                    mBinding?.etCredentialsNum?.setText(userDetailInfoResponse.cardNum)
                    credentialsTypeSelected = userDetailInfoResponse.cardType ?: ""
                }

                mBinding?.familyNameEt?.setText(userDetailInfoResponse.lastName)
                mBinding?.givenNameEt?.setText(userDetailInfoResponse.firstName)


                // The credential images are shown only for the same two types, using the profile's
                // front and back URLs as the stored paths.
                if (cardType == "12" || cardType == "13") {

                    frontPath = userDetailInfoResponse.idCardFrontUrl.toString()
                    GlideAdvancedHelper.getInstance(context, mBinding?.imgFront)
                        .setUrl(frontPath)
                        .loadImage()
                    mBinding?.imgFront?.visibility = View.VISIBLE
                    mBinding?.delFront?.visibility = View.VISIBLE

                    backPath = userDetailInfoResponse.idCardBackUrl.toString()
                    GlideAdvancedHelper.getInstance(context, mBinding?.imgBack)
                        .setUrl(backPath)
                        .loadImage()
                    mBinding?.imgBack?.visibility = View.VISIBLE
                    mBinding?.delBack?.visibility = View.VISIBLE
                }
            }
            // The agreement text is rebuilt with fresh spans on every call.
            setAgreementTxt()
        }

    }

    /**
     * Finds each linked phrase inside the full agreement sentence with indexOf, then applies size,
     * color and click spans over [index, index + length). Precondition: both phrases must appear
     * in have_read_and_agree for every locale. Otherwise indexOf returns -1, and setSpan does not
     * accept a negative start.
     */
    private fun setAgreementTxt() {
        mBinding?.let { binding ->
            context?.let {
                var s = it.getString(R.string.have_read_and_agree)
                var s1 = it.getString(R.string.t_c_khqr)
                var s2 = it.getString(R.string.agreement_business)
                val index = s.indexOf(s1)
                val length1 = s1.length
                val index2 = s.indexOf(s2)
                val length2 = s2.length

                val spannableString = SpannableStringBuilder(s)

                // 设置文案一可点击
                val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // The current language from GlobalVarUtils is compared with the Khmer and
                        // Chinese language strings to pick the matching page. Any other language
                        // gets the default page.
                        var url: String =
                            if (GlobalVarUtils.getLang() == getString(com.chaos.lib_common.R.string.language_khmer)) {
                                "https://img.walletdocs.example/statement_kh.html"
                            } else if (GlobalVarUtils.getLang() == getString(com.chaos.lib_common.R.string.language_zh)) {
                                "https://img.walletdocs.example/statement_cn.html"
                            } else {
                                "https://img.walletdocs.example/statement_en.html"
                            }
                        val postcard = mRouter
                            .build("/common/webView")
                            .withString(
                                "webUrl",
                                url
                            )
                            .withString(
                                "title",
                                getString(R.string.coolcash_statement)
                            )
                        RouterUtil.navigateTo(postcard)
                    }

                    // Leaving this empty replaces ClickableSpan's default drawing, so the link
                    // gets no underline or link color. The ForegroundColorSpan supplies its color.
                    override fun updateDrawState(ds: TextPaint) {

                    }
                }

                // The true flag makes 12 a size in dip rather than pixels.
                val size1 =
                    AbsoluteSizeSpan(12, true)
                spannableString.setSpan(
                    size1, index, length1 + index,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The inclusive flag here, unlike the exclusive flags on the other spans, only
                // matters if text is later inserted at the phrase edges. The text is set once and
                // never edited.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it, R.color.color_FC2040
                        )
                    ), index, length1 + index, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                spannableString.setSpan(
                    clickableSpan1, index, length1 + index,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 设置文案二可点击
                val clickableSpan2: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // The second link always opens the same page, whatever the language,
                        // titled with the agreement_business string.
                        val postcard = ARouter.getInstance()
                            .build("/common/webView")
                            .withString(
                                "webUrl",
                                "https://img.walletdocs.example/T%26C4MerchantPaymentServiceAgreementKH.html"
                            )
                            .withString(
                                "title",
                                getString(R.string.agreement_business)
                            )
                        RouterUtil.navigateTo(postcard)
                    }

                    override fun updateDrawState(ds: TextPaint) {

                    }
                }
                val sizespan2 =
                    AbsoluteSizeSpan(12, true)
                spannableString.setSpan(
                    sizespan2, index2, length2 + index2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it, R.color.color_FC2040
                        )
                    ), index2, length2 + index2, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                spannableString.setSpan(
                    clickableSpan2, index2, length2 + index2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // LinkMovementMethod is needed for a tap on the TextView to reach the
                // ClickableSpan onClick handlers.
                binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                binding.tvAgreement.text = spannableString
            }
        }
    }

    /**
     * Opens the credential-type list with the current selection and the constant 1 passed through.
     * Picking the same type again does nothing. A different type updates the stored code and the
     * label, and keeps the typed credential number.
     */
    private fun showCredentialsListPop() {
        InputMethodUtils.hideSoftInput(mActivity)
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    CredentialsListPopView(
                        it,
                        credentialsTypeSelected,
                        1,
                        object : CredentialsListPopView.OnClickListener {
                            @SuppressLint("SetTextI18n")
                            override fun selected(credentials: CredentialsBean?) {
                                //do nothing
                                if (credentialsTypeSelected == credentials?.type) {
                                    return
                                }
                                // A null selection would store the text "null" through toString.
                                credentialsTypeSelected = credentials?.type.toString()
                                mBinding?.let {
                                    it.tvCredentials.text = credentials?.name
                                }
                            }
                        }
                    )
                )
                .show()
        }
    }

    /**
     * Offers the gallery at index 0 and the camera at index 1. The choice is passed on as its
     * label text, which goNext compares with the same string resources.
     */
    private fun showPhotoSelectPop(requestCode: Int) {
        val list = mutableListOf(
            getString(R.string.select_on_photo),
            getString(R.string.select_on_camera)
        )

        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    OptionListPopView(
                        it,
                        list,
                        object : OptionListPopView.OnClickListener {
                            override fun selected(position: Int?) {
                                when (position) {
                                    0 -> {
                                        getPhoto(getString(R.string.select_on_photo), requestCode)
                                    }

                                    1 -> {
                                        getPhoto(getString(R.string.select_on_camera), requestCode)
                                    }
                                }
                            }
                        }
                    )
                )
                .show()
        }
    }

    private fun getPhoto(txt: String, requestCode: Int) {

        // The photo action runs only inside the permission callback, so it starts only after
        // requestPermissionPhotoSelect invokes it.
        requestPermissionPhotoSelect {
            goNext(
                txt, requestCode
            )
        }
    }


    /**
     * The branch is chosen by comparing the localized label text. A label matching neither
     * resource takes the empty branch, and nothing opens.
     */
    private fun goNext(text: String, requestCode: Int) {
        val photo = context?.getString(R.string.select_on_photo)
        val camera = context?.getString(R.string.select_on_camera)

        when (text) {
            camera -> {
                handlerCamera(requestCode)
            }

            photo -> {
                handlerPhoto(requestCode)
            }

            else -> {

            }
        }
    }

    /**
     * The credential sides open the masked camera with mask values 4 for the front and 5 for the
     * back. The license and shop photo use the PictureSelector camera with cropping. In all cases
     * the result returns under the unshifted request code, such as 1100 or 1400.
     */
    private fun handlerCamera(requestCode: Int) {
        when (requestCode) {
            //证件正面
            1100 -> {
                PhotoTakeUtils.startMaskCameraActivity(
                    mActivity,
                    4,
                    requestCode
                )
            }
            //证件反面
            1200 -> {
                PhotoTakeUtils.startMaskCameraActivity(
                    mActivity,
                    5,
                    requestCode
                )
            }
            //上传商户营业执照或店铺照片
            else -> {
                val source = PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                source.crop().forResultActivity(requestCode)
                fixPictureSelectorActivityNotClose(mBinding?.root)
            }
        }
    }


    /**
     * Every gallery pick uses the system picker, with the request code shifted by
     * REQUESTCODE_SELECT_SYSTEM_PHOTO. For example, a license is 1001 + 1500 = 2501.
     * onActivityResult subtracts the offset to tell which image it was.
     */
    private fun handlerPhoto(requestCode: Int) {
        when (requestCode) {
            //营业执照或店铺照片
            1400, 1500 -> {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, REQUESTCODE_SELECT_SYSTEM_PHOTO + requestCode)

            }
            //证件正反面
            else -> {
                /**
                 * 只获取图片的url
                 */
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, REQUESTCODE_SELECT_SYSTEM_PHOTO + requestCode)
            }
        }
    }

    /**
     * Crops into the fixed file cropped.jpg in the activity cache, which each crop overwrites. The
     * request code is shifted by REQUESTCODE_SELECT_CROP_PHOTO, so a shop photo becomes 1002 +
     * 1400 = 2402.
     */
    private fun startUCrop(sourceUri: Uri, requestCode: Int) {
        val destinationFile = File(
            getActivity()?.cacheDir,
            "cropped.jpg"
        )

        val uCrop = UCrop.of(sourceUri, Uri.fromFile(destinationFile))
            .withOptions(getUCropOptions())

        // 在 Fragment 中启动
        getActivity()?.let {
            uCrop.start(
                it,
                REQUESTCODE_SELECT_CROP_PHOTO + requestCode
            )
        } ?: return // 处理 Activity 为 null 的情况
    }

    /**
     * The crop screen saves at compression quality 90, allows a free crop frame, keeps the bottom
     * controls, and uses black bars with white title text.
     */
    private fun getUCropOptions(): UCrop.Options {
        val options = UCrop.Options().apply {
            setCompressionQuality(90)  // 设置压缩质量 (0-100)
            setHideBottomControls(false) // 是否隐藏底部控制条
            setFreeStyleCropEnabled(true) // 是否允许自由裁剪
            setToolbarTitle("裁剪图片") // 设置标题
            setStatusBarColor(Color.BLACK) // 状态栏颜色
            setToolbarColor(Color.BLACK) // 标题栏颜色
            setToolbarWidgetColor(Color.WHITE) // 标题栏文字颜色
        }
        return options
    }

    /**
     * These offsets separate gallery results from crop results. They differ by 1 while the photo
     * codes are 100 apart, so no sums collide: 1001 + 1400 = 2401 is a gallery pick and 1002 +
     * 1400 = 2402 is its crop.
     */
    private val REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    private val REQUESTCODE_SELECT_CROP_PHOTO = 1002

    /**
     * 根据 file 资源描述获取文件
     */
    private fun getFileFromUri(uri: Uri): File? {
        // Decodes the picked image and re-encodes it as a JPEG at quality 100 into a cache file
        // named by the current time in milliseconds, so the upload gets a local file path rather
        // than a content URI. Any exception is printed and null is returned, and then the caller
        // uploads nothing.
        return try {
            // Returns null when there is no context, no resolver or no stream for the URI.
            var inputStream = context?.contentResolver?.openInputStream(uri) ?: return null
            val bitmap = inputStream.use { NBSBitmapFactoryInstrumentation.decodeStream(it) }

            // 创建缓存文件
            val file = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Routes by request code in three groups. Crop results (1002 + 1400 or 1500) upload the
     * cropped file. Gallery picks for the license or shop photo (1001 + 1400 or 1500) go on to
     * cropping. All other codes are credential gallery picks (1001 + 1100 or 1200) or direct
     * camera results (1100, 1200, 1400, 1500). Every branch that finds a file uploads it and
     * stores the returned server path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The crop codes are checked first. Each of them is exactly 1 above the matching gallery
        // code, so checking them first keeps the two groups apart.
        if (requestCode - REQUESTCODE_SELECT_CROP_PHOTO == 1400
            || requestCode - REQUESTCODE_SELECT_CROP_PHOTO == 1500
        ) {
            if (resultCode == RESULT_OK) {
                // A cancelled or failed result carries no usable data, and in that case nothing
                // changes.
                data ?: return
                val resultUri = UCrop.getOutput(data)

                LogUtils.d("UCrop", "裁剪后的图片路径: $resultUri")
                if (requestCode - REQUESTCODE_SELECT_CROP_PHOTO == 1400) {
                    // A crop result with no output path ends here silently, and the old image
                    // stays.
                    var path = resultUri?.path ?: return
                    uploadPhoto(path) {
                        storePath = it
                        GlideAdvancedHelper.getInstance(context, mBinding?.shopPhotoImg)
                            .setUrl(storePath)
                            .loadImage()
                        mBinding?.shopPhotoImg?.visibility = View.VISIBLE
                        mBinding?.shopPhotoDel?.visibility = View.VISIBLE
                    }
                } else if (requestCode - REQUESTCODE_SELECT_CROP_PHOTO == 1500) {
                    var path = resultUri?.path ?: return
                    uploadPhoto(path) {
                        businessLicensePath = it
                        GlideAdvancedHelper.getInstance(context, mBinding?.businessLicenseImg)
                            .setUrl(businessLicensePath)
                            .loadImage()
                        mBinding?.businessLicenseImg?.visibility = View.VISIBLE
                        mBinding?.businessLicenseDel?.visibility = View.VISIBLE

                    }
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                data ?: return
                val cropError = UCrop.getError(data)
                // A crop failure is only logged. The previous image and path stay as they were.
                LogUtils.e("UCrop", "裁剪失败: ${cropError?.message}")
            }
        } else if (requestCode - REQUESTCODE_SELECT_SYSTEM_PHOTO == 1400
            || requestCode - REQUESTCODE_SELECT_SYSTEM_PHOTO == 1500
        ) {
            if (resultCode == RESULT_OK) {
                val resultUri = data?.data
                // For example, a shop photo from the gallery arrives as 2401, and 2401 - 1001 =
                // 1400 goes to startUCrop, whose result then comes back as 2402.
                resultUri?.let { startUCrop(it, requestCode - REQUESTCODE_SELECT_SYSTEM_PHOTO) }
            }
        } else {
            if (resultCode == RESULT_OK) {
                var path: String? = ""
                if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO + 1100) {
                    // Credential gallery picks skip cropping and are converted to a local cache
                    // JPEG by getFileFromUri before the upload.
                    val file = data?.let { getFileFromUri(it.data!!) }
                    path = file?.path
                    path?.let {
                        uploadPhoto(it) {
                            frontPath = it
                            GlideAdvancedHelper.getInstance(context, mBinding?.imgFront)
                                .setUrl(frontPath)
                                .loadImage()
                            mBinding?.imgFront?.visibility = View.VISIBLE
                            mBinding?.delFront?.visibility = View.VISIBLE
                        }
                    }
                } else if (requestCode == 1100) {
                    // The masked camera returns its file in the "path" extra. If that is empty,
                    // the PictureSelector result is read instead, preferring the compressed path,
                    // then the cropped path, then the original path.
                    path = data?.getStringExtra("path")
                    if (path == null || path.isEmpty()) {
                        val selectList = PictureSelector.obtainSelectorList(data)
                        path = if (selectList[0].isCompressed) {
                            selectList[0].compressPath
                        } else if (selectList[0].cutPath != null) {
                            selectList[0].cutPath
                        } else {
                            selectList[0].realPath
                        }
                    }
                    path?.let {
                        uploadPhoto(it) {
                            frontPath = it
                            GlideAdvancedHelper.getInstance(context, mBinding?.imgFront)
                                .setUrl(frontPath)
                                .loadImage()
                            mBinding?.imgFront?.visibility = View.VISIBLE
                            mBinding?.delFront?.visibility = View.VISIBLE
                        }
                    }
                } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO + 1200) {
                    val file = data?.let { getFileFromUri(it.data!!) }
                    path = file?.path
                    path?.let {
                        uploadPhoto(it) {
                            backPath = it
                            GlideAdvancedHelper.getInstance(context, mBinding?.imgBack)
                                .setUrl(backPath)
                                .loadImage()
                            mBinding?.imgBack?.visibility = View.VISIBLE
                            mBinding?.delBack?.visibility = View.VISIBLE
                        }
                    }

                } else if (requestCode == 1200) {
                    path = data?.getStringExtra("path")
                    if (path == null || path.isEmpty()) {
                        val selectList = PictureSelector.obtainSelectorList(data)
                        path = if (selectList[0].isCompressed) {
                            selectList[0].compressPath
                        } else if (selectList[0].cutPath != null) {
                            selectList[0].cutPath
                        } else {
                            selectList[0].realPath
                        }
                    }
                    path?.let {
                        uploadPhoto(it) {
                            backPath = it
                            GlideAdvancedHelper.getInstance(context, mBinding?.imgBack)
                                .setUrl(backPath)
                                .loadImage()
                            mBinding?.imgBack?.visibility = View.VISIBLE
                            mBinding?.delBack?.visibility = View.VISIBLE
                        }
                    }
                } else if (requestCode == 1500) {
                    // The license camera result is read the same way. The "path" extra is tried
                    // first, then the first PictureSelector entry, with the compressed path ahead
                    // of the cropped and original paths.
                    path = data?.getStringExtra("path")
                    if (path == null || path.isEmpty()) {
                        val selectList = PictureSelector.obtainSelectorList(data)
                        path = if (selectList[0].isCompressed) {
                            selectList[0].compressPath
                        } else if (selectList[0].cutPath != null) {
                            selectList[0].cutPath
                        } else {
                            selectList[0].realPath
                        }
                    }
                    path?.let {
                        uploadPhoto(it) {
                            businessLicensePath = it
                            GlideAdvancedHelper.getInstance(
                                context,
                                mBinding?.businessLicenseImg
                            )
                                .setUrl(businessLicensePath)
                                .loadImage()
                            mBinding?.businessLicenseImg?.visibility = View.VISIBLE
                            mBinding?.businessLicenseDel?.visibility = View.VISIBLE

                        }
                    }
                } else if (requestCode == 1400) {
                    // The shop photo camera result is read like the license result, and the
                    // uploaded path goes to storePath with its preview shown.
                    path = data?.getStringExtra("path")
                    if (path == null || path.isEmpty()) {
                        val selectList = PictureSelector.obtainSelectorList(data)
                        path = if (selectList[0].isCompressed) {
                            selectList[0].compressPath
                        } else if (selectList[0].cutPath != null) {
                            selectList[0].cutPath
                        } else {
                            selectList[0].realPath
                        }
                    }
                    path?.let {
                        uploadPhoto(it) {
                            storePath = it
                            GlideAdvancedHelper.getInstance(context, mBinding?.shopPhotoImg)
                                .setUrl(storePath)
                                .loadImage()
                            mBinding?.shopPhotoImg?.visibility = View.VISIBLE
                            mBinding?.shopPhotoDel?.visibility = View.VISIBLE
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the loading view, uploads the single file and, on success, passes response.data, the
     * server-side path, to the callback. Null data clears the loading view without calling back. A
     * failure shows the error message in a dialog. The subscription is handed to accept from the
     * base fragment.
     */
    private fun uploadPhoto(path: String, success: (path: String) -> Unit) {
        showLoadingView("")
        val observable = CoolCashDataLoader.getInstance()
            .uploadSinglePhoto(File(path))
        val subscribe = observable
            .subscribe({ response ->
                clearStatus()
                response.data?.let {
                    success(it)
                }
            }, { e ->
                clearStatus()
                getCommonConfirmDialog(
                    mActivity,
                    "", e.message ?: "", "",
                    getString(R.string.ok),
                    {

                    },
                    {

                    },
                    true
                ).show()
            })
        accept(subscribe)
    }

    /**
     * Receives the address chosen on the address screen through EventBus, on the main thread. The
     * shown address is address followed directly by detail, with no separator, so "Street 1" and
     * "Unit 5" give "Street 1Unit 5". The coordinates and province are updated only while the
     * binding exists, while merAddress is always stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressBean: AddressBean) {
        merAddress = addressBean
        mBinding?.let {
            it.merchantAddressValue.text = addressBean.address + addressBean.detail
            lng = addressBean.longitude
            lat = addressBean.latitude
            it.latLngValue.text = "$lng, $lat"
            selectedProvince = addressBean.province
        }

    }

}
