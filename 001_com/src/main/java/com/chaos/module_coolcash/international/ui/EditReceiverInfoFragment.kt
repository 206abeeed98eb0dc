/*
 * Form for adding or editing a transfer receiver, backed by ReceiverManageViewModel. initData
 * requests the relation list. When the list arrives it is stored, and if receiverBean was injected
 * from the route arguments the form is filled from it, which switches the screen to edit mode.
 * Picker popups and text watchers all feed saveEnableCheck, which decides whether the save button
 * is enabled. Saving needs the agreement checkbox ticked and then a confirm dialog whose confirm
 * calls saveReceiver; a successful save or delete pops the fragment, and errors show a dialog.
 */
package com.chaos.module_coolcash.international.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.NumberKeyListener
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.InputHandleUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.model.CredentialsBean
import com.chaos.module_coolcash.authentication.ui.CredentialsListPopView
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.view.AlphabetReplaceMethod
import com.chaos.module_coolcash.common.view.DateSelectPopView
import com.chaos.module_coolcash.common.view.ProvinceSelectPopView
import com.chaos.module_coolcash.databinding.FragmentEditRecevierInfoBinding
import com.chaos.module_coolcash.international.model.ReceiverBean
import com.chaos.module_coolcash.international.model.RelationBean
import com.chaos.module_coolcash.international.model.TransferInfoSelectBean
import com.chaos.module_coolcash.international.ui.dialog.InfoSelectPopView
import com.chaos.module_coolcash.international.ui.dialog.PwsErrorPopView
import com.chaos.module_coolcash.international.viewmodel.ReceiverManageViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

import java.util.Date
import java.util.Locale

class EditReceiverInfoFragment : BaseMvvmFragment<FragmentEditRecevierInfoBinding, ReceiverManageViewModel>() {

    /**
     * Mirrors the agreement checkbox. While it is false, the save click only scrolls up,
     * highlights the agreement row and shows a hint dialog instead of saving.
     */
    var isRead: Boolean = false
    /**
     * Index of the chosen relation in relationList, -1 until one is picked or matched. It is
     * passed to the relation popup as the preselected row, and the last index marks the "other"
     * relation.
     */
    var selectedPos = -1
    /**
     * Filled by appending each relation-list response. Its last entry is treated as the "other"
     * relation, which needs free text.
     */
    private val relationList: MutableList<RelationBean> = mutableListOf()
    /**
     * True while the last relation is chosen. It adds the free-text relation field to the save
     * check and decides whether that text is sent.
     */
    var selectedOtherRelation = false
    @JvmField
    var receiverBean: ReceiverBean? = null
    /**
     * Required for save. Its relationType is what is sent, and its relationCode is the text shown
     * in the relation field.
     */
    var selectedRelation: RelationBean? = null
    /**
     * ID type code, empty until it is picked or loaded. While it is empty the save button stays
     * disabled.
     */
    var credentialsTypeSelected: String = ""
    /**
     * Latch so that InputHandleUtil runs only on the first focus gain of any listened field, for
     * the life of this instance.
     */
    var handleInputView = false

    /**
     * Kept so that the selection callback can dismiss the popup it belongs to.
     */
    var relationPopView: BasePopupView? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_edit_recevier_info
    }

    /**
     * 绑定ViewModel
     */
    override fun initViewObservable() {
        //订阅ViewModel发送的数据
        mViewModel.addReceiverLiveData?.observe(this, Observer {
            // Save succeeded: the fragment is popped and a toast confirms it.
            clearStatus()
            pop()
            ToastUtil.showToast(getString(R.string.save_success))
        })
        mViewModel.delReceiverLiveData?.observe(this, Observer {
            // Deletion leaves the screen without a toast.
            clearStatus()
            pop()
        })
        mViewModel.relationListLiveData?.observe(this, Observer {
            clearStatus()
            // Only a non-null data list is used. showReceiverInfo runs here rather than in
            // initView because matching the receiver's relationType needs the list loaded first.
            it.data?.also {
                relationList.addAll(it)
                showReceiverInfo()
            }
        })

        //操作失败
        mViewModel.errorLiveData?.observe(this, Observer {
            // Any failed request shows its message in a one-button dialog. The form keeps its
            // input, so the user can retry.
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "",
                getString(R.string.ok), {}, {}, true).show()
        })
    }

    /**
     * Sets input limits and watchers up front, so the fields that showReceiverInfo later fills
     * with setText also fire the watcher and re-run the save check.
     */
    override fun initView() {
        setTitle(getString(R.string.add_receiver_info))
        setOperateTxt()
        // Key listener shared by the first, middle and last name fields. Only ASCII letters are
        // accepted from key input, and no space is allowed.
        val numberKeyListener = object :NumberKeyListener() {
            protected override fun getAcceptedChars(): CharArray {
                return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT
            }
        }
        mBinding?.run {
            tvReceiverReceiverInfoTitle.text = getString(R.string.receiver_information) +
                    " (${getString(R.string.payer_same_the_name)})"
            // Mobile takes digits only, up to 11 characters. The "86" prefix is stripped on load
            // and added again at save, so it is never typed.
            layoutMobile.editText?.inputType = InputType.TYPE_CLASS_NUMBER
            layoutMobile.editText?.filters = arrayOf(InputFilter.LengthFilter(11))
            layoutEmail.editText?.filters = arrayOf(InputFilter.LengthFilter(50))
            layoutIdCode.editText?.filters = arrayOf(InputFilter.LengthFilter(32))
            layoutFirstName.editText?.filters = arrayOf(InputFilter.LengthFilter(25))
            layoutFirstName.editText?.keyListener = numberKeyListener
            layoutFirstName.editText?.transformationMethod = AlphabetReplaceMethod()
            layoutMiddieName.editText?.filters = arrayOf(InputFilter.LengthFilter(25))
            layoutMiddieName.editText?.keyListener = numberKeyListener
            layoutMiddieName.editText?.transformationMethod = AlphabetReplaceMethod()
            layoutLastName.editText?.filters = arrayOf(InputFilter.LengthFilter(25))
            layoutLastName.editText?.keyListener = numberKeyListener
            layoutLastName.editText?.transformationMethod = AlphabetReplaceMethod()
            layoutFullName.editText?.filters = arrayOf(InputFilter.LengthFilter(50))
            // Full name gets its own listener that also accepts a space, unlike the single-word
            // name fields.
            layoutFullName.editText?.keyListener = object :NumberKeyListener() {
                protected override fun getAcceptedChars(): CharArray {
                    return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
                }

                override fun getInputType(): Int {
                    return InputType.TYPE_CLASS_TEXT
                }
            }
            layoutFullName.editText?.transformationMethod = AlphabetReplaceMethod()
            layoutProvince.editText?.filters = arrayOf(InputFilter.LengthFilter(25))
            layoutCity.editText?.filters = arrayOf(InputFilter.LengthFilter(25))
            layoutAddress.editText?.filters = arrayOf(InputFilter.LengthFilter(100))
            layoutOtherRelation.editText?.filters = arrayOf(InputFilter.LengthFilter(100))

            // One shared watcher re-runs saveEnableCheck after every edit. Email and middle name
            // are not watched, and they do not affect the save button.
            val textWatcher = object :TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    saveEnableCheck()
                }
            }
            layoutMobile.editText?.addTextChangedListener(textWatcher)
            layoutIdCode.editText?.addTextChangedListener(textWatcher)
            layoutFirstName.editText?.addTextChangedListener(textWatcher)
            layoutLastName.editText?.addTextChangedListener(textWatcher)
            layoutFullName.editText?.addTextChangedListener(textWatcher)
            layoutNationality.editText?.addTextChangedListener(textWatcher)
            layoutProvince.editText?.addTextChangedListener(textWatcher)
            layoutCity.editText?.addTextChangedListener(textWatcher)
            layoutAddress.editText?.addTextChangedListener(textWatcher)
            layoutOtherRelation.editText?.addTextChangedListener(textWatcher)

            // Focus gains on these text fields go to handleInputView(layoutRoot). Mobile, email,
            // and the ID type, birth date, nationality and relation fields get no focus listener.
            layoutIdCode.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
            layoutFirstName.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
            layoutMiddieName.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
            layoutLastName.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
            layoutFullName.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
            layoutProvince.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
            layoutCity.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
            layoutAddress.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
            layoutOtherRelation.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    handleInputView(layoutRoot, hasFocus) }
        }
    }

    fun handleInputView(layoutRoot: ViewGroup, hasFocus: Boolean) {
        // Focus loss is ignored, and so is every call after the first, because the flag is never
        // reset.
        if (!hasFocus) return
        if (handleInputView) return
        handleInputView = true
        InputHandleUtil().handleInputView(layoutRoot)
    }

    override fun initData() {
        // Only the relation list is requested here. The receiver form is filled once that list
        // arrives.
        mViewModel.getRelationList()
    }

    override fun initListener() {
        mBinding?.run {
            // Info icon: a dialog whose second button copies a fixed link to the clipboard. The
            // copy is posted to the main looper, so it runs on a later main-thread pass rather
            // than inside the dialog callback.
            ivReceiverHint.setOnClickListener {
                DialogUtils.getCommonConfirmDialog(mActivity,
                    getString(R.string.check_receiver_pop_title),
                    getString(R.string.check_receiver_pop_content),
                    getString(R.string.confirm_cc),
                    getString(R.string.copy_and_check), {
                        Handler(Looper.getMainLooper()).post {
                            val cmbText = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText("url", "https://ur.alipay.com/7sdI9LsOy1UgoIlIkWT0Jv")
                            cmbText.setPrimaryClip(clipData)
                            ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.copy_successfully)
                        }
                    }, {}, false).show()
            }
            // ID type, birth date, province, city and relation are picker fields: taps open
            // popups. Province and city both open the same combined picker.
            layoutIdType.editText?.clicks()?.subscribe { showCredentialsListPop() }
            layoutBirthDate.editText?.clicks()?.subscribe { gotoSelectBirthDate() }
            // Nationality is prefilled with the R.string.china text and has no picker.
            layoutNationality.editText?.setText(getString(R.string.china))
            layoutProvince.editText?.clicks()?.subscribe { gotoSelectProvince() }
            layoutCity.editText?.clicks()?.subscribe { gotoSelectProvince() }
            layoutRelation.editText?.clicks()?.subscribe { gotoSelectRelation() }
            // Unchecked agreement: the form scrolls to the top, the agreement row gets the
            // shape_fc2040_bolder background and a hint dialog appears, and nothing is saved.
            // Checked agreement: a second confirm dialog opens, which saves only on confirm.
            tvSave.setOnClickListener {
                if (!isRead) {
                    nestedScrollView?.scrollTo(0, 0)
                    layoutRead.setBackgroundResource(R.drawable.shape_fc2040_bolder)
                    DialogUtils.getConfirmCancelDialog(mActivity,
                        "Tips",
                        getString(R.string.confirm_setting_receiver_hint),
                        getString(R.string.payment_code_cancel),
                        getString(R.string.confirm_cc), {}, {}, true).show()
                    return@setOnClickListener
                }
                showAccountSettingTipsPop()
            }
            if (context != null) {
                // Delete acts only in edit mode with a non-null id. Confirming in PwsErrorPopView
                // shows loading and asks the view model to delete, and delReceiverLiveData then
                // pops the screen.
                tvDelete.setOnClickListener {
                    receiverBean?.run {
                        if (context != null && id != null) {
                            XPopup.Builder(context)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(PwsErrorPopView(context!!, object : PwsErrorPopView.IPwsErrorListener {
                                    override fun confirm() {
                                        showLoadingView("")
                                        // this@run points at receiverBean, because inside the
                                        // listener object a plain this would mean the listener.
                                        mViewModel.delReceiver(this@run.id)
                                    }

                                    override fun cancel() {}
                                })).show()
                        }
                    }
                }
            }
        }

        val firstName = mBinding?.layoutFirstName?.editTextString
        val middieName = mBinding?.layoutMiddieName?.editTextString
        val lastName = mBinding?.layoutLastName?.editTextString
        val fullName = mBinding?.layoutFullName?.editTextString
        val city = mBinding?.layoutCity?.editText
        val address = mBinding?.layoutAddress?.editText
        val otherRelation = mBinding?.layoutOtherRelation?.editTextString

    }

    /**
     * 检查保存按钮能否点击
     */
    fun saveEnableCheck() {
        // Recomputes tvSave.isEnabled from scratch on every call. Required fields are mobile, ID
        // code, ID type, first and last name, nationality, province, city, address and a relation.
        // All fields except address are trimmed, so an address of only spaces still counts as
        // filled. For example, with every field set but city blank, the button is disabled.
        mBinding?.run {
            val mobile = layoutMobile.editTextString.trim() //手机号码
            val idCode = layoutIdCode.editTextString.trim() //证件号码
            val firstName = layoutFirstName.editTextString.trim() //first name
            val lastName = layoutLastName.editTextString.trim() //last name
            val nationality = layoutNationality.editTextString.trim() //国家
            val province = layoutProvince.editTextString.trim() //省
            val city = layoutCity.editTextString.trim() //市
            val address = layoutAddress.editTextString //地址
            val tvSave = tvSave

            // When the last relation is chosen, the other-relation text becomes required as well.
            // Otherwise it is ignored, even if stale text remains in it.
            if (selectedOtherRelation) {
                val otherRelation = layoutOtherRelation.editTextString.trim() //其他关系
                tvSave.isEnabled = (mobile.isNotEmpty() && idCode.isNotEmpty() &&
                    credentialsTypeSelected.isNotEmpty() && firstName.isNotEmpty() &&
                    lastName.isNotEmpty() && nationality.isNotEmpty()
                    && province.isNotEmpty() && city.isNotEmpty()
                    && address.isNotEmpty() && selectedRelation != null && otherRelation.isNotEmpty())
            } else {
                tvSave.isEnabled = (mobile.isNotEmpty()
                    && idCode.isNotEmpty() && credentialsTypeSelected.isNotEmpty()
                    && firstName.isNotEmpty() && lastName.isNotEmpty()
                    && nationality.isNotEmpty() && province.isNotEmpty()
                    && city.isNotEmpty() && address.isNotEmpty() && selectedRelation != null)
            }
        }
    }

    /**
     * 显示收款人信息
     */
    private fun showReceiverInfo() {
        // Does nothing for a new receiver. In edit mode it switches the title, shows delete and
        // copies every stored field into the form.
        receiverBean?.run {
            setTitle(getString(R.string.edit_receiver_info))
            mBinding?.run {
                tvDelete.visibility = View.VISIBLE
                msisdn?.run {
                    // A stored number starting with "86" loses that first occurrence, so "86123"
                    // shows as "123"; saveReceiver adds the prefix back.
                    val mobile = if (this.startsWith("86")) replaceFirst("86", "") else msisdn
                    layoutMobile.editText?.setText(mobile)
                }
                layoutEmail.editText?.setText(email)
                // The stored type code is kept for saving whatever its value. Only "12" and "13"
                // get a label, so any other code leaves the ID type field's text unchanged.
                credentialsTypeSelected = idType ?: ""
                when (idType) {
                    "12" -> layoutIdType.editText?.setText(getString(R.string.id_card))
                    "13" -> layoutIdType.editText?.setText(getString(R.string.passport))
                }
                layoutIdCode.editText?.setText(idCode)
                layoutFirstName.editText?.setText(firstName)
                layoutMiddieName.editText?.setText(middleName)
                layoutLastName.editText?.setText(lastName)
                layoutFullName.editText?.setText(fullName)
                // A null or empty birthDate leaves the field untouched.
                if (!birthDate.isNullOrEmpty()) {
                    var newDate = birthDate
                    layoutBirthDate.editText?.setText(
                        DateFormatUtils.getSdfTime(newDate, DateFormatUtils.getSimpleFormat("dd/MM/yyyy")))
                }
                layoutNationality.editText?.setText(nationality)
                layoutProvince.editText?.setText(province)
                layoutCity.editText?.setText(city)
                layoutAddress.editText?.setText(address)
                // Linear scan over relationList. If several entries share the relationType, the
                // last match wins; with no match, selectedRelation stays null and save remains
                // disabled.
                for (i in relationList.indices) {
                    if (relationList.get(i).relationType == relationType) {
                        selectedRelation = relationList.get(i)
                        selectedPos = i
                    }
                }
                layoutRelation.editText?.setText(selectedRelation?.relationCode)
                // A match on the last entry means the "other" relation, so the free-text field is
                // shown and its stored text restored.
                if (selectedPos == relationList.size - 1) {
                    selectedOtherRelation = true
                    layoutOtherRelation.visibility = View.VISIBLE
                    layoutOtherRelation.editText?.setText(otherRelation)
                }
            }
            // Run explicitly because selectedRelation and credentialsTypeSelected are not text
            // fields, so no watcher sees them change.
            saveEnableCheck()
        }
    }

    /**
     * 选择证件
     */
    private fun showCredentialsListPop() {
        InputMethodUtils.hideSoftInput(mActivity)
        context?.run {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(CredentialsListPopView(this, credentialsTypeSelected, 1,
                    object : CredentialsListPopView.OnClickListener {
                        override fun selected(credentials: CredentialsBean?) {
                            // Re-picking the current type returns early without touching the form.
                            if (credentialsTypeSelected == credentials?.type) {
                                return
                            }
                            // A new pick stores the type code for saving and shows its name. The
                            // save check then re-runs, because the type has no watcher of its own.
                            credentialsTypeSelected = credentials?.type.toString()
                            mBinding?.run {
                                layoutIdType.editText?.setText(credentials?.name)
                            }
                            saveEnableCheck()
                        }
                    })).show()
        }
    }

    /**
     * 选择日期
     */
    private fun gotoSelectBirthDate() {
        hideSoftInput()
        mBinding?.run {
            // The default date is today: current epoch millis formatted as dd/MM/yyyy. Any text
            // already in the field replaces it, so the picker opens on the chosen date.
            val nowDate: String = Date().getTime().toString()
            var newDate: String = DateFormatUtils.getSdfTime(nowDate, DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
            if ((layoutBirthDate.editText?.text?.isNotEmpty() == true)) {
                newDate = layoutBirthDate.editText?.text.toString()
            }
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(DateSelectPopView(context!!, newDate, true, 0,
                    OnSelectListener { position, text ->
                        layoutBirthDate.editText?.setText(text)
                        saveEnableCheck()
                    })).show()
        }
    }

    /**
     * 选择省\城市
     */
    private fun gotoSelectProvince() {
        hideSoftInput()
        mBinding?.run {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ProvinceSelectPopView(
                        context!!, true,
                        object : ProvinceSelectPopView.OnConfirmListener {
                            // Province and city are set together from a single confirm. setText
                            // fires their watchers, and saveEnableCheck runs once more after both
                            // are set.
                            override fun onConfirm(province: String, city: String) {
                                layoutProvince.editText?.setText(province)
                                layoutCity.editText?.setText(city)
                                saveEnableCheck()
                            }
                        })).show()
        }
    }

    /**
     * 选择关系
     */
    private fun gotoSelectRelation() {
        InputMethodUtils.hideSoftInput(mActivity)
        // Returns quietly when the relation list has not loaded yet, so no empty popup opens.
        if (context == null || relationList.isEmpty()) return
        val selectList = mutableListOf<TransferInfoSelectBean>()
        // Rows use relationCode as the label, or an empty string when it is null. Positions match
        // relationList, so the picked index maps straight back to the bean.
        relationList.forEach {
            selectList.add(TransferInfoSelectBean(it.relationCode ?: "", false))
        }
        context?.run {
            relationPopView = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    InfoSelectPopView(
                        context!!, getString(R.string.relation), selectedPos, selectList,
                        object : InfoSelectPopView.ICountrySelect {
                            // The popup is dismissed explicitly, then both the index and the bean
                            // are stored.
                            override fun selected(postion: Int) {
                                relationPopView?.dismiss()
                                selectedPos = postion
                                selectedRelation = relationList.get(postion)
                                mBinding?.run {
                                    layoutRelation.editText?.setText(selectedRelation?.relationCode ?: "")
                                }
                                // Picking the last entry shows the free-text field emptied, which
                                // blocks save until it is filled. Any other pick hides that field
                                // and drops it from the check.
                                if (postion == relationList.size - 1) {
                                    selectedOtherRelation = true
                                    mBinding?.layoutOtherRelation?.visibility = View.VISIBLE
                                    mBinding?.layoutOtherRelation?.editText?.setText("")
                                } else {
                                    selectedOtherRelation = false
                                    mBinding?.layoutOtherRelation?.visibility = View.GONE
                                }
                                saveEnableCheck()
                            }

                            override fun confirm() {}
                        })
                )
            relationPopView?.show()
        }
    }

    /**
     * 打开账号设置提醒Pop
     */
    private fun showAccountSettingTipsPop() {
        // Second confirmation after the agreement check. Only its confirm button calls
        // saveReceiver; cancel does nothing.
        DialogUtils.getCommonConfirmDialog(mActivity,
            getString(R.string.check_receiver_pop_title_2),
            getString(R.string.check_receiver_pop_content_2),
            getString(R.string.payment_code_cancel),
            getString(R.string.confirm_cc),
            { saveReceiver() }, {}, false).show()
    }

    /**
     * 设置协议pdf -》
     */
    private fun setOperateTxt() {
        // Builds three agreement lines, each a resource text with one phrase coloured color_FC2040
        // and made clickable. The phrase is found with indexOf, so each link resource must appear
        // verbatim inside its text; otherwise the start is -1 and setSpan throws.
        mBinding?.run {
            context?.run {
                val textAlipay = getString(R.string.alipay_operate_txt_1)
                val alipayLink = getString(R.string.alipay_operate_link_1)
                val fwssr: CharSequence = getString(R.string.alipay_operate_txt_2)
                val fwssr1 = getString(R.string.alipay_operate_link_2_1)
                val textCoolcash = getString(R.string.alipay_operate_txt_4)
                val coolcashLink = getString(R.string.alipay_operate_link_4_1)


                val fwssr2: CharSequence = textAlipay
                val indexOf = fwssr2.indexOf(alipayLink)
                val lengthLink = alipayLink.length
                // One ClickableSpan serves all three TextViews and routes by the clicked view's id
                // to a web view page. The empty updateDrawState stops the span's default underline
                // and link colour, leaving the colour to the ForegroundColorSpan.
                val clickableSpan = object :ClickableSpan() {
                    override fun onClick(widget: View) {
                        when (widget.id) {
                            R.id.tv_operate_1 -> {
                                RouterUtil.navigateTo(mRouter.build("/common/webView")
                                    .withString("webUrl", "https://img.paydemo.example/ir/index.html#/materialsPDF"))
                            }
                            R.id.tv_operate_2 -> {
                                RouterUtil.navigateTo(mRouter.build("/common/webView")
                                    .withString("webUrl", "https://ur.alipay.com/5yWGJh3ilttn2R4EIqEQnc"))
                            }
                            R.id.tv_operate_4 -> {
                                RouterUtil.navigateTo(mRouter.build("/common/webView")
                                    .withString("webUrl", "https://ur.alipay.com/2OT42AwAcGIn4vDUAROG6x"))
                            }
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                    }
                }
                val ssr = SpannableStringBuilder(fwssr2)
                val span = ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_FC2040))
                ssr.setSpan(span, indexOf, indexOf + lengthLink, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ssr.setSpan(clickableSpan, indexOf, indexOf + lengthLink, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod is what lets the ClickableSpan receive taps in a TextView.
                tvOperate1.movementMethod = LinkMovementMethod.getInstance()
                tvOperate1.text = ssr


                val startOld22 = fwssr.indexOf(fwssr1)
                val lengtholdLink22 = fwssr1.length
                val ssr2 = SpannableStringBuilder(fwssr)
                ssr2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FC2040)), startOld22, startOld22 + lengtholdLink22, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ssr2.setSpan(clickableSpan, startOld22, startOld22 + lengtholdLink22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvOperate2.movementMethod = LinkMovementMethod.getInstance()
                tvOperate2.text = ssr2


                val startOld4 = textCoolcash.indexOf(coolcashLink)
                val lengtholdLink4 = coolcashLink.length
                val ssr4 = SpannableStringBuilder(textCoolcash)
                ssr4.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FC2040)), startOld4, startOld4 + lengtholdLink4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ssr4.setSpan(clickableSpan, startOld4, startOld4 + lengtholdLink4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvOperate4.movementMethod = LinkMovementMethod.getInstance()
                tvOperate4.text = ssr4

            }

            // Ticking the box clears the highlight set by the save click. Unticking only resets
            // isRead.
            cbRead?.setOnCheckedChangeListener { buttonView, isChecked ->
                isRead = isChecked
                if (isChecked) {
                    layoutRead.setBackgroundColor(AppUtils.parseColor("#00000000"))
                }
            }
        }
    }

    /**
     * 保存收款人
     */
    private fun saveReceiver() {
        // Sends the raw field text, with names upper-cased using the default locale. Mobile gets
        // the "86" prefix, relationType comes from selectedRelation, and id is the edit receiver's
        // id or "" for a new one.
        mBinding?.run {
            val mobile = layoutMobile.editTextString //手机号码
            val idCode = layoutIdCode.editTextString //证件号码
            val email = layoutEmail.editTextString //电子邮箱
            val firstName = layoutFirstName.editTextString.uppercase(Locale.getDefault()) //first name
            val middieName = layoutMiddieName.editTextString.uppercase(Locale.getDefault()) //middie name
            val lastName = layoutLastName.editTextString.uppercase(Locale.getDefault()) //last name
            val fullName = layoutFullName.editTextString.uppercase(Locale.getDefault()) //full name
            // Shown as dd/MM/yyyy, sent back as epoch millis, the same form it is loaded in; an empty
            // or unreadable date is sent as "".
            val birthDate = DateFormatUtils.getTimeStamp(layoutBirthDate.editTextString, "dd/MM/yyyy")
                .takeIf { it != 0L }?.toString() ?: ""
            val nationality = layoutNationality.editTextString //国家
            val province = layoutProvince.editTextString //省
            val city = layoutCity.editTextString //市
            val address = layoutAddress.editTextString //地址
            val relationType = selectedRelation?.relationType ?: ""
            // Other-relation text is sent only when the last relation is chosen, so stale text
            // from a hidden field is dropped.
            val otherRelation = if (selectedOtherRelation) layoutOtherRelation.editTextString else ""
            val id = receiverBean?.id ?: ""

            // The loading view stays until addReceiverLiveData or errorLiveData fires and its
            // observer calls clearStatus.
            showLoadingView("")
            mViewModel.addReceiver(id, "86" + mobile, credentialsTypeSelected, idCode, email,
                firstName, middieName, lastName, fullName,
                birthDate, nationality, province, city, address, relationType,
                otherRelation, "10")
        }
    }

}
