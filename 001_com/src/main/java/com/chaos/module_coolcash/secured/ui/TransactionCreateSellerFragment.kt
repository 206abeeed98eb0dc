/*
 * Lets a seller create a secured transaction by entering a currency, an amount, a content text, an
 * agreement checkbox and optional attachment images. The text watchers and the checkbox listener
 * all call confirmEnable, which decides whether the create button is enabled. The currency popup
 * switches the amount field between two input setups by swapping its input type, its filters and
 * which watcher is attached. The create click sends the form, together with the user name built in
 * initData, to the view model; the observers then navigate on success or show a dialog on error.
 * Images come back from the upload screen through onEvent, which refills imageList for the next
 * create call.
 */
package com.chaos.module_coolcash.secured.ui

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import chaos.glidehelper.DensityUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.ListItemBean
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.CommonListSelectPopView
import com.chaos.module_coolcash.databinding.FragmentTransactionCreateSellerBinding
import com.chaos.module_coolcash.secured.model.AttachmentBean
import com.chaos.module_coolcash.secured.model.TransactionCreateResponse
import com.chaos.module_coolcash.secured.viewmodel.SecuredTransactionViewModel
import com.chaos.net_utils.net.BaseResponse
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 创建交易 ： 卖家
 */

class TransactionCreateSellerFragment : BaseMvvmFragment<FragmentTransactionCreateSellerBinding, SecuredTransactionViewModel>() {

    /**
     * Holds the most recent popup built by showCurrencySelectPop; each call replaces it.
     */
    private var packetTypeSelectPop: BasePopupView? = null
    /**
     * Drives the amount field's input setup, the check flags set in initData, and the currency
     * sent on create; it starts at "USD", which matches the decimal setup applied in initView.
     */
    var selectedCurrency = "USD"

    /**
     * Attached while USD is selected; after the shared action it passes the text to
     * Utils.judgeNumberForEditText with the fixed arguments 10 and 2.
     */
    private val usdTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            afterTextChangedAction(editable)
            mBinding?.amountEt?.let { Utils.judgeNumberForEditText(editable, it, 10, 2) }
        }
    }

    /**
     * Attached instead of usdTextWatcher when any currency other than USD is selected; it runs
     * only the shared action.
     */
    val khrTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            afterTextChangedAction(editable)
        }
    }

    /**
     * Shared after-change step; in KHR mode a two-character entry starting with "0", such as "07",
     * is reset to "0" with the cursor at 1, and the setText re-fires the watcher, which stops
     * because the text now has length 1.
     */
    fun afterTextChangedAction(editable: Editable) {
        confirmEnable()
        if (editable.isNotEmpty()) {
            if (selectedCurrency == "KHR") {
                val s = editable.toString()
                if (s.length == 2 && s.startsWith("0")) {
                    mBinding?.amountEt?.setText("0")
                    mBinding?.amountEt?.setSelection(1)
                }
            }
            mBinding?.amountEt?.typeface = Typeface.DEFAULT_BOLD
        } else {
            mBinding?.amountEt?.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Set in initData to the last name, a space and the first name; sent with the create request.
     */
    var userName = ""

    /**
     * The button is enabled only when the trimmed amount is non-empty and not exactly "0", the
     * content is non-empty and the box is checked; "0.00" passes because only the literal "0" is
     * compared.
     */
    private fun confirmEnable() {
        mBinding?.apply {
            val amount = amountEt.text.toString().trim()
            val transactionContent = transactionContentEt.text.toString()
            val checked = cbRead.isChecked
            tvCreateTransaction.isEnabled =
                amount.isNotEmpty() && amount != "0" && transactionContent.isNotEmpty() && checked
        }
    }

    /**
     * Holds the two currency entries built in initData; the selection popup reads it and updates
     * its isCheck flags.
     */
    val currencyList: MutableList<ListItemBean> = mutableListOf()

    /**
     * Image entries received in onEvent; passed to the upload screen and to the create call.
     */
    var imageList: MutableList<String> = mutableListOf()

    override fun onBindLayout(): Int {
        return R.layout.fragment_transaction_create_seller
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.create_transaction)
        mBinding?.apply {
            context?.let { ctx ->
                val drawable: Drawable? =
                    ContextCompat.getDrawable(
                        ctx,
                        R.drawable.ic_arrow_right_333333
                    )
                // 这一步必须要做,否则不会显示.
                drawable?.setBounds(
                    0, 0, DensityUtil.dip2px(context, 16f), DensityUtil.dip2px(
                        context,
                        16f
                    )
                )
                // The same bounded arrow drawable is shared as the right-hand icon of both rows.
                currencyValue.setCompoundDrawables(null, null, drawable, null)
                attachmentValue.setCompoundDrawables(null, null, drawable, null)
            }
            currencyValue.text = selectedCurrency
            // Applies the decimal input setup and attaches the USD watcher, matching the default
            // selectedCurrency.
            amountEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            amountEt.filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(20))
            amountEt.addTextChangedListener(usdTextWatcher)
            transactionContentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    confirmEnable()
                }
            })

            // When the content field gains focus, closeKeyBoard is called so the keyboard opened
            // for the amount does not stay up.
            transactionContentEt.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    closeKeyBoard()
                }
            }
            // The amount field is registered with the base class's secure keyboard before that
            // field is focused and the keyboard is set to DECIMAL.
            setSecureKeyBoardEdt(mBinding?.amountEt)
            getSecureKeyBoardEdt()?.requestFocus()
            initKeyBoard(KeyboardType.DECIMAL)

            setAgreementTxt()
        }
    }

    /**
     * The full agreement string must contain the clickable one; otherwise indexOf gives -1 and
     * setSpan rejects the range. The colour span and the click span both cover from index to index
     * plus length.
     */
    private fun setAgreementTxt() {
        mBinding?.apply {
            val agreement = getString(R.string.secured_transaction_agreement_all)
            val clickText = getString(R.string.secured_transaction_agreement)
            val index = agreement.indexOf(clickText)
            val length = clickText.length
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Navigation happens only for taps coming from the tv_agreement view.
                    if (widget.id == R.id.tv_agreement) {
                        RouterUtil.navigateTo(
                            mRouter.build("/common/webView")
                                .withString(
                                    "webUrl",
                                    "https://static.example/publishv/index.html#/secured-txn/protocol"
                                )
                        )
                    }
                }

                // Left empty so the span does not apply ClickableSpan's default link colour and
                // underline; the colour comes only from the ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) {

                }
            }
            val spannableString = SpannableStringBuilder(agreement)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#0A84FF")),
                index,
                index + length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                clickableSpan,
                index,
                index + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is what passes taps on to the ClickableSpan.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.text = spannableString
        }
    }

    /**
     * Parses the stored user info JSON, then builds the currency list with the entry equal to
     * selectedCurrency marked as checked, so USD is checked by default.
     */
    override fun initData() {
        // 初始化用户名
        val ccUserInfo = GsonUtils.fromJson(GlobalVarUtils.ccUserInfo, UserDetailInfoResponse::class.java)
        userName = ccUserInfo.lastName + " " + ccUserInfo.firstName
        currencyList.add(ListItemBean("USD", "USD", selectedCurrency == "USD"))
        currencyList.add(ListItemBean("KHR", "KHR", selectedCurrency == "KHR"))
    }

    override fun initViewObservable() {
        // On success the loading state is cleared, and when the data is a
        // TransactionCreateResponse two routes are opened in turn: first the secured transaction
        // screen, then the transaction info screen with its orderNo and showSharePop set to true.
        // With null data only the loading state is cleared.
        mViewModel.createSecuredTransactionLiveData?.observe(this@TransactionCreateSellerFragment, Observer<BaseResponse<*>> {
            clearStatus()
            val response = it.data as TransactionCreateResponse?
            response?.let {
                RouterUtil.navigateTo("/cc/coolcash_secured_transaction")
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/coolcash_transaction_info")
                        .withString("orderNo", response.orderNo)
                        .withBoolean("showSharePop", true)
                )
            }
        })
        // On error the loading state is cleared and a dialog shows the message with only an OK
        // button.
        mViewModel.errorLiveData?.observe(this@TransactionCreateSellerFragment, Observer<String> {
            clearStatus()
            getCommonConfirmDialog(mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {}, {}, true).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {

            currencyValue.setOnClickListener {
                showCurrencySelectPop()
            }

            tvCreateTransaction.setOnClickListener {

                // The amount is trimmed but the content is sent as typed; the loading view shown
                // here is cleared by either observer.
                val amount = amountEt.text.toString().trim()
                val transactionContent = transactionContentEt.text.toString()

                showLoadingView("")
                mViewModel.createSecuredTransactionForSeller(selectedCurrency, amount, transactionContent, userName, "", "", imageList)
            }

            attachmentValue.setOnClickListener {
                // The current images are wrapped in an AttachmentBean so the upload screen starts
                // from them; its result comes back through onEvent.
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/coolcash_transaction_create_attachment_upload")
                        .withSerializable("param_object", AttachmentBean(imageList))
                )
            }

            cbRead.setOnCheckedChangeListener { buttonView, isChecked ->
                confirmEnable()
            }
        }
    }


    /**
     * Closes the keyboard and builds a new popup on each call. A selection first clears the amount
     * with setText(""), which fires the watcher still attached for the old currency, so the button
     * is disabled and the typeface is reset. Only then is the input setup swapped.
     */
    private fun showCurrencySelectPop() {
        closeKeyBoard()
        context?.let { it ->
            packetTypeSelectPop = XPopup.Builder(it)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    CommonListSelectPopView(
                        it,
                        getString(R.string.select_please_cc),
                        currencyList,
                        object : CommonListSelectPopView.OnClickListener {
                            override fun selected(item: ListItemBean) {
                                selectedCurrency = item.type
                                mBinding?.currencyValue?.text = item.name
                                mBinding?.amountEt?.setText("")
                                // Entries whose type differs from the chosen one are unchecked;
                                // the chosen item itself is marked checked.
                                for (listItem in currencyList) {
                                    if (listItem.type != item.type) {
                                        listItem.isCheck = false
                                        continue
                                    }
                                    item.isCheck = true
                                }
                                // USD keeps decimal input with MoneyValueFilter and a 20-character
                                // limit. Any other currency gets digits-only input with just the
                                // limit. The old watcher is removed before the new one is added so
                                // that only one watcher stays attached.
                                if (selectedCurrency == "USD") {
                                    mBinding?.amountEt?.apply {
                                        inputType =
                                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                        filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(20))
                                        removeTextChangedListener(khrTextWatcher)
                                        addTextChangedListener(usdTextWatcher)
                                    }
                                } else {
                                    mBinding?.amountEt?.apply {
                                        inputType = InputType.TYPE_CLASS_NUMBER
                                        filters = arrayOf(InputFilter.LengthFilter(20))
                                        removeTextChangedListener(usdTextWatcher)
                                        addTextChangedListener(khrTextWatcher)
                                    }
                                }
                            }
                        }
                    )
                )
            packetTypeSelectPop?.show()
        }
    }

    /**
     * Receives the attachment result on the main thread; a null image list changes nothing.
     * Otherwise the label shows "uploaded" when there are images or is blanked when there are
     * none, and imageList is cleared and refilled in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(attachmentBean: AttachmentBean) {
        attachmentBean.images?.let {
            if (it.size > 0) {
                mBinding?.attachmentValue?.setText(getString(R.string.uploaded))
            } else {
                mBinding?.attachmentValue?.setText("")
            }
            imageList.clear()
            imageList.addAll(it)
        }
    }

}
