/*
 * Lets the user add a new receiver, or edit or delete an existing one, for a transfer channel, and
 * sends the form through ReceiverManageViewModel. The flow starts in initData, which requests the
 * relation list. When that list arrives, the observer stores it and calls showReceiverInfo, so the
 * edit-mode prefill waits for the list. Every field edit, popup choice and prefill ends in
 * saveEnableCheck, which decides whether tvSave is enabled. A save goes through three gates: the
 * agreement checkbox (isRead), then a confirm dialog, then saveReceiver. A successful add or
 * delete pops the fragment, and errors show a dialog.
 */
package com.chaos.module_coolcash.international.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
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
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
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
import com.chaos.module_coolcash.databinding.FragmentEditRecevierInfoWechatBinding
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
import java.util.Date
import java.util.Locale

class EditReceiverInfoForWechatFragment :
    BaseMvvmFragment<FragmentEditRecevierInfoWechatBinding, ReceiverManageViewModel>() {

    @JvmField
    var receiverBean: ReceiverBean? = null

    /**
     * Kept in a field so that the selection callback in gotoSelectRelation can dismiss the popup
     * it belongs to.
     */
    var relationPopView: BasePopupView? = null
    /**
     * Holds the ID type code chosen in the credentials picker or loaded from receiverBean. It
     * stays "" until then, and while it is empty saveEnableCheck keeps saving disabled.
     */
    var credentialsTypeSelected = ""
    /**
     * Filled from relationListLiveData. Its order defines the indices held in selectedPos, and its
     * last entry is treated as the free-text "other" relation.
     */
    private val relationList = mutableListOf<RelationBean>()
    /**
     * The entry matched during prefill or picked in the popup; saveReceiver sends its
     * relationType, or "" when it is null.
     */
    var selectedRelation: RelationBean? = null
    /**
     * When true, saveReceiver sends the text of layoutOtherRelation; otherwise it sends "".
     */
    var selectedOtherRelation = false
    /**
     * Mirrors the agreement checkbox; the save button only reaches the confirm dialog while this
     * is true.
     */
    var isRead = false
    /**
     * Index into relationList, or -1 when nothing is chosen; it is also passed to
     * InfoSelectPopView as the preselected row.
     */
    var selectedPos = -1

    override fun onBindLayout(): Int = R.layout.fragment_edit_recevier_info_wechat

    override fun initViewObservable() {
        // An add or update succeeded: the loading view is cleared, the fragment pops back and a
        // toast confirms the save.
        mViewModel.addReceiverLiveData?.observe(this, Observer {
            clearStatus()
            pop()
            ToastUtil.showToast(getString(R.string.save_success))
        })

        // A deletion succeeded: the loading view is cleared and the fragment closes without a
        // toast.
        mViewModel.delReceiverLiveData?.observe(this, Observer {
            clearStatus()
            pop()
        })

        // The relation list has arrived, so the prefill can now match receiverBean.relationType
        // against it. A null payload leaves the list and the form empty, and then
        // gotoSelectRelation opens nothing.
        mViewModel.relationListLiveData?.observe(this, Observer {
            clearStatus()
            val data = it.data
            if (data != null) {
                relationList.addAll(data)
                showReceiverInfo()
            }
        })

        // Every failure clears the loading view and shows the error text in a dialog with only an
        // OK button.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity as Context,
                "",
                it,
                "",
                getString(R.string.ok),
                {}, {}, true
            ).show()
        })
    }

    /**
     * Sets up the input rules for each field, the watchers that re-check the save button, and the
     * focus hooks.
     */
    override fun initView() {
        setTitle(getString(R.string.add_receiver_info))

        setOperateTxt()

        // Shared by the first, middle and last name fields. It accepts only the 52 ASCII letters,
        // so digits, spaces and punctuation typed on the keyboard are dropped, while
        // TYPE_CLASS_TEXT keeps the text keyboard.
        val numberKeyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT
            }
        }

        mBinding?.apply {
            // Digits only, at most 11 of them; saveReceiver adds the "86" prefix, so the prefix
            // must not be typed here.
            layoutMobile.editText?.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            }
            // Only for the English and Khmer language settings, the hint is wrapped in a 12dp
            // AbsoluteSizeSpan covering its full length.
            if (GlobalVarUtils.lang == getString(com.chaos.lib_common.R.string.language_en) || GlobalVarUtils.lang == getString(
                    com.chaos.lib_common.R.string.language_khmer
                )
            ) {
                val hint = SpannableString(getString(R.string.input_wechat_account_hint))
                hint.setSpan(AbsoluteSizeSpan(12, true), 0, hint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                layoutMobile.editText?.hint = hint
            }
            layoutEmail.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
            }
            layoutIdCode.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
            }
            // The three name fields share the same rules: 25 characters, letters only, and display
            // through AlphabetReplaceMethod. saveReceiver uppercases the stored text separately.
            layoutFirstName.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(25))
                keyListener = numberKeyListener
                transformationMethod =
                    AlphabetReplaceMethod()
            }
            layoutMiddieName.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(25))
                keyListener = numberKeyListener
                transformationMethod =
                    AlphabetReplaceMethod()
            }
            layoutLastName.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(25))
                keyListener = numberKeyListener
                transformationMethod =
                    AlphabetReplaceMethod()
            }
            // Full name gets its own listener that also accepts a space, with a 50-character
            // limit, so multi-word names can be typed here but not in the split name fields.
            layoutFullName.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
                keyListener = object : NumberKeyListener() {
                    override fun getAcceptedChars(): CharArray {
                        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
                    }

                    override fun getInputType(): Int {
                        return InputType.TYPE_CLASS_TEXT
                    }
                }
                transformationMethod =
                    AlphabetReplaceMethod()
            }
            layoutProvince.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(25))
            }
            layoutCity.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(25))
            }
            layoutAddress.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            }
            layoutOtherRelation.editText?.apply {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            }
            // Only afterTextChanged does any work: each change to a watched field re-runs
            // saveEnableCheck.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    saveEnableCheck()
                }
            }
            // Email, middle name and birth date are not watched; saveEnableCheck does not read
            // them.
            layoutMobile.editText?.addTextChangedListener(watcher)
            layoutIdCode.editText?.addTextChangedListener(watcher)
            layoutFirstName.editText?.addTextChangedListener(watcher)
            layoutLastName.editText?.addTextChangedListener(watcher)
            layoutFullName.editText?.addTextChangedListener(watcher)
            layoutNationality.editText?.addTextChangedListener(watcher)
            layoutProvince.editText?.addTextChangedListener(watcher)
            layoutCity.editText?.addTextChangedListener(watcher)
            layoutAddress.editText?.addTextChangedListener(watcher)
            layoutOtherRelation.editText?.addTextChangedListener(watcher)

            // Focusing any of these fields calls handleInputView. Because of the flag,
            // InputHandleUtil runs on layoutRoot only once in the fragment's lifetime.
            layoutIdCode.editText?.setOnFocusChangeListener { v, hasFocus ->
                handleInputView(layoutRoot, hasFocus)
            }
            layoutFirstName.editText?.setOnFocusChangeListener { v, hasFocus ->
                handleInputView(layoutRoot, hasFocus)
            }
            layoutMiddieName.editText?.setOnFocusChangeListener { v, hasFocus ->
                handleInputView(layoutRoot, hasFocus)
            }
            layoutLastName.editText?.setOnFocusChangeListener { v, hasFocus ->
                handleInputView(layoutRoot, hasFocus)
            }
            layoutFullName.editText?.setOnFocusChangeListener { v, hasFocus ->
                handleInputView(layoutRoot, hasFocus)
            }
        }
    }

    /**
     * Only starts the relation request; prefill and relation selection both wait for
     * relationListLiveData.
     */
    override fun initData() {
        mViewModel.getRelationList()
    }

    /**
     * Connects the click handlers for the hint icon, the picker fields, save and delete.
     */
    override fun initListener() {
        mBinding?.apply {
            ivReceiverHint.setOnClickListener {
                DialogUtils.getCommonConfirmDialog(
                    mActivity as Context,
                    getString(R.string.note_title),
                    getString(R.string.check_receiver_pop_content_wechat),
                    getString(R.string.payment_code_cancel),
                    getString(R.string.confirm_cc),
                    {}, {}, false
                ).show()
            }

            // The ID type field opens the credentials popup on click, through RxBinding, instead
            // of taking typed input.
            layoutIdType.editText?.let {
                it.clicks().subscribe {
                    showCredentialsListPop()
                }
            }

            layoutBirthDate.editText?.let {
                it.clicks().subscribe {
                    gotoSelectBirthDate()
                }
            }

            // Province and city open the same picker, and its confirm callback writes both fields
            // at once.
            layoutProvince.editText?.let {
                it.clicks().subscribe {
                    gotoSelectProvince()
                }
            }

            layoutCity.editText?.let {
                it.clicks().subscribe {
                    gotoSelectProvince()
                }
            }

            layoutRelation.editText?.let {
                it.clicks().subscribe {
                    gotoSelectRelation()
                }
            }

            // Without the agreement ticked, the page scrolls to the top, outlines layoutRead with
            // the red-bordered drawable and shows a tip. The outline stays until the checkbox
            // listener in setOperateTxt clears it. With the agreement ticked, the confirm dialog
            // leads on to saveReceiver.
            tvSave.setOnClickListener {
                if (!isRead) {
                    mBinding?.apply {
                        nestedScrollView?.scrollTo(0, 0)
                        layoutRead.setBackgroundResource(R.drawable.shape_fc2040_bolder)
                    }
                    DialogUtils.getConfirmCancelDialog(
                        mActivity as Context,
                        "Tips",
                        getString(R.string.confirm_setting_receiver_hint_wechat),
                        getString(R.string.payment_code_cancel),
                        getString(R.string.confirm_cc),
                        {},
                        {},
                        true
                    ).show()
                } else {
                    showAccountSettingTipsPop()
                }
            }

            context?.let {
                // Deletion needs a receiverBean with a non-null id, so in add mode this click does
                // nothing. Confirming in PwsErrorPopView shows the loading view and requests the
                // delete, whose result arrives in delReceiverLiveData.
                tvDelete.setOnClickListener {
                    receiverBean?.let { rBean ->
                        val ctx = context
                        val receiverId = rBean.id
                        if (ctx != null && receiverId != null) {
                            XPopup.Builder(getContext())
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .enableDrag(false)
                                .asCustom(
                                    PwsErrorPopView(
                                        ctx,
                                        object : PwsErrorPopView.IPwsErrorListener {
                                            override fun confirm() {
                                                showLoadingView("")
                                                mViewModel.delReceiver(receiverId)
                                            }

                                            override fun cancel() {
                                            }
                                        })
                                )
                                .show()
                        }
                    }
                }
            }
        }

        mBinding?.layoutFirstName?.editTextString
        mBinding?.layoutMiddieName?.editTextString
        mBinding?.layoutLastName?.editTextString
        mBinding?.layoutFullName?.editTextString
        mBinding?.layoutCity?.editText
        mBinding?.layoutAddress?.editText
        mBinding?.layoutOtherRelation?.editTextString
    }

    /**
     * Set to true on the first focus and never reset, which limits InputHandleUtil to a single
     * call.
     */
    var handleInputView = false
    fun handleInputView(layoutRoot: ViewGroup, hasFocus: Boolean) {
        if (hasFocus && !handleInputView) {
            handleInputView = true
            InputHandleUtil().handleInputView(layoutRoot)
        }
    }

    /**
     * Enabled only when the mobile and ID number are non-empty after trimming, an ID type is set
     * and the full name is non-empty without trimming. For example, an ID number of "  " trims to
     * "" and disables save, while a full name of " " counts as filled.
     */
    fun saveEnableCheck() {
        mBinding?.apply {
            val mobile = layoutMobile.editTextString.trim()
            val credentialsNum = layoutIdCode.editTextString.trim()
            val fullName = layoutFullName.editTextString
            tvSave.isEnabled = mobile.isNotEmpty() && credentialsNum.isNotEmpty()
                    && credentialsTypeSelected.isNotEmpty()
                    && fullName.isNotEmpty()
        }
    }

    /**
     * Runs only in edit mode. It fills every field from receiverBean, renames the title and shows
     * the delete button.
     */
    private fun showReceiverInfo() {
        receiverBean?.let { receiver ->
            setTitle(getString(R.string.edit_receiver_info))

            mBinding?.apply {
                tvDelete.visibility = View.VISIBLE

                receiver.msisdn?.let { msisdn ->
                    var pure86Msisdn = msisdn
                    // The stored number starts with the prefix that saveReceiver adds, so the
                    // prefix is removed once for display; for example, "8612345" shows as "12345".
                    // replaceFirst hits the leading copy because startsWith was checked first.
                    if (msisdn.startsWith("86")) {
                        pure86Msisdn = msisdn.replaceFirst("86", "")
                    }
                    layoutMobile.editText?.setText(pure86Msisdn)
                }

                layoutEmail.editText?.setText(receiver.email)

                // Codes "12" and "13" get their localized labels. Any other code leaves the ID
                // type text blank but still counts as selected in saveEnableCheck.
                credentialsTypeSelected = receiver.idType ?: ""
                when (credentialsTypeSelected) {
                    "12" -> {
                        layoutIdType.editText?.setText(getString(R.string.id_card))
                    }
                    "13" -> {
                        layoutIdType.editText?.setText(getString(R.string.passport))
                    }
                }
                layoutIdCode.editText?.setText(receiver.idCode)

                layoutFirstName.editText?.setText(receiver.firstName)
                layoutMiddieName.editText?.setText(receiver.middleName)
                layoutLastName.editText?.setText(receiver.lastName)
                layoutFullName.editText?.setText(receiver.fullName)

                // The stored birth date is a timestamp string, displayed as dd/MM/yyyy;
                // saveReceiver converts the text back to epoch millis.
                if (!receiver.birthDate.isNullOrEmpty()) {
                    val birthVal = receiver.birthDate
                    layoutBirthDate.editText?.setText(
                        DateFormatUtils.getSdfTime(
                            birthVal,
                            DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                        )
                    )
                }

                layoutNationality.editText?.setText(receiver.nationality)
                layoutProvince.editText?.setText(receiver.province)
                layoutCity.editText?.setText(receiver.city)
                layoutAddress.editText?.setText(receiver.address)

                // The loop has no break, so if several entries share the receiver's relationType
                // the last one wins. With no match, selectedPos stays -1 and the relation text is
                // empty.
                relationList.forEachIndexed { index, relationBean ->
                    if (relationBean.relationType == receiver.relationType) {
                        selectedPos = index
                        selectedRelation = relationBean
                    }
                }
                layoutRelation.editText?.let {
                    it.setText(if (selectedRelation != null) selectedRelation!!.relationCode else "")
                }
                // The last relation entry stands for "other" and needs a free-text field
                if (selectedPos == relationList.size - 1) {
                    selectedOtherRelation = true
                    layoutOtherRelation.visibility = View.VISIBLE
                    layoutOtherRelation.editText?.setText(receiver.otherRelation)
                }

                // One final check after all the fields and credentialsTypeSelected have been set,
                // so the button reflects the whole prefill.
                saveEnableCheck()
            }
        }

    }

    /**
     * Hides the keyboard, then opens the credentials list with the current type preselected.
     */
    private fun showCredentialsListPop() {
        InputMethodUtils.hideSoftInput(mActivity)
        context?.let {
            XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    CredentialsListPopView(
                        it, credentialsTypeSelected, 3,
                        object : CredentialsListPopView.OnClickListener {
                            override fun selected(credentials: CredentialsBean?) {
                                // Picking the type that is already selected returns early, leaving
                                // the field text and the button state unchanged.
                                if (credentialsTypeSelected == credentials?.type) {
                                    return
                                }
                                // The picked type's toString() is stored; it becomes the new
                                // credentialsTypeSelected and is sent as the ID type on save.
                                credentialsTypeSelected = credentials?.type.toString()
                                mBinding?.apply {
                                    layoutIdType.editText?.setText(credentials?.name)
                                }
                                saveEnableCheck()
                            }
                        }
                    )
                )
                .show()
        }
    }

    /**
     * The date popup starts on today, formatted as dd/MM/yyyy from the current epoch millis,
     * unless the field already holds a date, in which case that text is passed instead.
     */
    private fun gotoSelectBirthDate() {
        hideSoftInput()
        mBinding?.apply {
            val stringTimeStamp = Date().time.toString()

            var timeTxt =
                DateFormatUtils.getSdfTime(
                    stringTimeStamp, DateFormatUtils.getSimpleFormat("dd/MM/yyyy")
                )
            layoutBirthDate.editText?.text?.let {
                if (it.isNotEmpty()) {
                    timeTxt = layoutBirthDate.editText?.text.toString()
                }
            }
            XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    DateSelectPopView(
                        getContext()!!,
                        timeTxt,
                        true,
                        0
                    ) { position, data ->
                        layoutBirthDate.editText?.setText(data)
                        saveEnableCheck()
                    }
                ).show()
        }
    }

    /**
     * The keyboard is hidden first; confirming the picker writes both province and city and
     * re-checks the save button.
     */
    private fun gotoSelectProvince() {
        hideSoftInput()
        mBinding?.apply {
            XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ProvinceSelectPopView(getContext()!!,
                        true,
                        object : ProvinceSelectPopView.OnConfirmListener {
                            override fun onConfirm(
                                province: String,
                                city: String
                            ) {
                                layoutProvince.editText?.setText(province)
                                layoutCity.editText?.setText(city)
                                saveEnableCheck()
                            }
                        })
                ).show()
        }
    }

    /**
     * Does nothing until a non-empty relation list has loaded. The popup rows are the relationCode
     * labels in list order, with null codes shown as "", so a row index maps straight back into
     * relationList.
     */
    private fun gotoSelectRelation() {
        InputMethodUtils.hideSoftInput(mActivity)
        if (context != null && relationList.isNotEmpty()) {
            val relationSelectList = mutableListOf<TransferInfoSelectBean>()
            relationList.forEach { item ->
                relationSelectList.add(
                    TransferInfoSelectBean(
                        item.relationCode ?: "", false
                    )
                )
            }

            context?.let { it ->
                relationPopView = XPopup.Builder(it)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        InfoSelectPopView(
                            it,
                            getString(R.string.relation),
                            selectedPos,
                            relationSelectList,
                            object :
                                InfoSelectPopView.ICountrySelect {
                                override fun selected(postion: Int) {
                                    relationPopView?.dismiss()
                                    selectedPos = postion
                                    selectedRelation =
                                        relationList[postion]
                                    mBinding?.apply {
                                        layoutRelation.editText?.setText(if (selectedRelation != null) selectedRelation!!.relationCode else "")
                                    }
                                    // Choosing the last entry shows the "other" field and clears
                                    // its text. Choosing any other entry hides the field and
                                    // resets selectedOtherRelation, so saveReceiver sends "" for
                                    // it.
                                    if (postion == relationList.size - 1) {
                                        selectedOtherRelation = true
                                        mBinding?.layoutOtherRelation?.visibility =
                                            View.VISIBLE
                                        mBinding?.layoutOtherRelation?.editText?.setText("")
                                    } else {
                                        selectedOtherRelation = false
                                        mBinding?.layoutOtherRelation?.visibility =
                                            View.GONE
                                    }
                                    saveEnableCheck()
                                }

                                override fun confirm() {

                                }
                            })
                    )
                relationPopView?.show()
            }
        }
    }

    /**
     * The final confirmation before saving. Confirm runs saveReceiver and cancel does nothing.
     */
    private fun showAccountSettingTipsPop() {

        DialogUtils.getCommonConfirmDialog(
            mActivity as Context,
            getString(R.string.check_receiver_pop_title_2_wechat),
            getString(R.string.check_receiver_pop_content_2_wechat),
            getString(R.string.payment_code_cancel),
            getString(R.string.confirm_cc),
            {
                saveReceiver()
            },
            {

            },
            false
        ).show()
    }

    /**
     * Builds the two guide texts with a highlighted, tappable substring, and wires the agreement
     * checkbox.
     */
    private fun setOperateTxt() {
        mBinding?.apply {
            context?.let {
                val operate1Txt = it.getString(R.string.alipay_operate_txt_1)
                val operate1Link = it.getString(R.string.alipay_operate_link_1)
                // The link text is located inside the full sentence. For example, in "Read the
                // guide now" with the link "guide", start is 9 and end is 14, and both spans cover
                // that range.
                val startIndex = operate1Txt.indexOf(operate1Link)
                val endIndex = startIndex + operate1Link.length

                // One span instance serves both TextViews. onClick tells them apart by widget id
                // and opens the web view route with a different page for each.
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        when (widget.id) {
                            R.id.tv_operate_1 -> {
                                RouterUtil.navigateTo(
                                    mRouter.build("/common/webView")
                                        .withString(
                                            "webUrl",
                                            "https://img.wallet.example/ir/index.html#/materialsPDF"
                                        )
                                )
                            }
                            R.id.tv_operate_2 -> {
                                RouterUtil.navigateTo(
                                    mRouter.build("/common/webView")
                                        .withString(
                                            "webUrl",
                                            "https://img.wallet.example/ir/index.html#/WeChat"
                                        )
                                )
                            }
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Left empty so the link gets no default underline or link color
                    }
                }

                val style1 = SpannableStringBuilder(operate1Txt)
                style1.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it,
                            R.color.color_FC2040
                        )
                    ), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                style1.setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) //设置点击事件

                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                tvOperate1.movementMethod =
                    LinkMovementMethod.getInstance() // 设置事件生效
                tvOperate1.text = style1


                val operate2Txt = it.getString(R.string.wechat_operate_txt_2)
                val operate2Link = it.getString(R.string.wechat_operate_link_2)
                val op2StartIndex = operate2Txt.indexOf(operate2Link)
                val op2EndIndex = op2StartIndex + operate2Link.length

                val style2 = SpannableStringBuilder(operate2Txt)
                style2.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it,
                            R.color.color_FC2040
                        )
                    ), op2StartIndex, op2EndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                style2.setSpan(
                    clickableSpan,
                    op2StartIndex,
                    op2EndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) //设置点击事件

                tvOperate2.movementMethod =
                    LinkMovementMethod.getInstance() // 设置事件生效
                tvOperate2.text = style2
            }
        }

        // Keeps isRead in sync with the checkbox. Ticking it replaces the red outline set by the
        // save button with a transparent background, and unticking leaves the background as it is.
        mBinding?.cbRead?.setOnCheckedChangeListener { compoundButton, b ->
            isRead = b

            mBinding?.apply {
                if (b) {
                    layoutRead.setBackgroundColor(AppUtils.parseColor("#00000000"))
                }
            }
        }
    }

    /**
     * Reads the form and sends a single addReceiver call for both add and edit, after showing the
     * loading view. The result comes back through addReceiverLiveData or errorLiveData.
     */
    private fun saveReceiver() {
        mBinding?.apply {
            val mobile = layoutMobile.editTextString
            val credentialsNum = layoutIdCode.editTextString
            val email = layoutEmail.editTextString
            // Names are uppercased with the device's default locale before sending, whatever
            // AlphabetReplaceMethod showed on screen.
            val firstName = layoutFirstName.editTextString.uppercase(Locale.getDefault())
            val midName = layoutMiddieName.editTextString.uppercase(Locale.getDefault())
            val lastName = layoutLastName.editTextString.uppercase(Locale.getDefault())
            val fullName = layoutFullName.editTextString.uppercase(Locale.getDefault())
            // Shown as dd/MM/yyyy, sent back as epoch millis, the same form it is loaded in; an empty
            // or unreadable date is sent as "".
            val birthDate = DateFormatUtils.getTimeStamp(layoutBirthDate.editTextString, "dd/MM/yyyy")
                .takeIf { it != 0L }?.toString() ?: ""
            // Nationality, province, city and address are sent exactly as typed, without trimming.
            val nationality = layoutNationality.editTextString
            val province = layoutProvince.editTextString
            val city = layoutCity.editTextString
            val address = layoutAddress.editTextString
            val relationType = selectedRelation?.relationType
            val otherRelation = if (selectedOtherRelation) {
                layoutOtherRelation.editTextString
            } else ""

            // In add mode this is "", and in edit mode it is the existing id, which is how the
            // same call either creates or updates.
            val receiverId = receiverBean?.id ?: ""
            showLoadingView("")
            mViewModel.addReceiver(
                receiverId,
                "86$mobile",
                credentialsTypeSelected,
                credentialsNum,
                email,
                firstName,
                midName,
                lastName,
                fullName,
                birthDate,
                nationality,
                province,
                city,
                address,
                relationType ?: "",
                otherRelation,
                "11"
            )
        }
    }
}
