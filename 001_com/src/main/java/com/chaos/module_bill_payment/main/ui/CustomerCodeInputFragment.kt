/*
 * Collects a customer, policy or student identifier, plus an amount and phone for categories "14"
 * and "15". It asks the view model for a bill and routes to the order-submit screen when one
 * arrives. Router arguments fill recentPaymentBean and billerBean, and initView derives
 * paymentCategoryCode and the starting currency from them. Every later branch keys off those two
 * fields: the layout, the submit gate and the amount format. Text watchers call confirmEnable to
 * gate submitTv, which triggers getBill. The currency picker switches the amount field between a
 * decimal USD setup and an integer KHR setup.
 */
package com.chaos.module_bill_payment.main.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.InputHandleUtil
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.common.utils.BusinessGlobal
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_bill_payment.common.utils.MoneyUtils
import com.chaos.module_bill_payment.common.utils.Utils
import com.chaos.module_bill_payment.common.view.OptionListPopView
import com.chaos.module_bill_payment.databinding.FragmentCustomerCodeInputBinding
import com.chaos.module_bill_payment.main.model.BillResponse
import com.chaos.module_bill_payment.main.model.BillerBean
import com.chaos.module_bill_payment.main.model.RecentPaymentBean
import com.chaos.module_bill_payment.main.viewmodel.BillPaymentViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.Serializable

@NBSInstrumented
class CustomerCodeInputFragment : BaseMvvmFragment<FragmentCustomerCodeInputBinding, BillPaymentViewModel>() {
    /**
     * Last bill received from billLiveData; it is passed on as the "bill_info" extra, and the
     * payment token is read from its first balance.
     */
    private var billInfoBean: BillResponse? = null
    /**
     * Plain field so the argument injector can assign it from the "recent_payment" extra.
     */
    @JvmField
    var recentPaymentBean: RecentPaymentBean? = null
    /**
     * Filled from the "biller_bean" extra. When both beans are present, getBill uses this one, but
     * in initView the recentPaymentBean block runs second and overwrites payTo and
     * paymentCategoryCode.
     */
    @JvmField
    var billerBean: BillerBean? = null// biller信息
    /**
     * Stays null when neither bean is present, which selects the utility layout and the
     * code-length-only submit rule.
     */
    var paymentCategoryCode: String? = null // 子行业code
    /**
     * Defaults to "USD". initView switches it only when the recent payment currency is exactly
     * "KHR", and the picker changes it later; it is sent with every bill request.
     */
    var currentCurrency: String = "USD"

    override fun onBindLayout(): Int {
        return R.layout.fragment_customer_code_input
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.bill_payment_title))
        recentPaymentBean?.let {
            if (it.currency == "KHR") {
                currentCurrency = "KHR"
            }
        }
        mBinding?.apply {
            // Both watchers re-run confirmEnable on every edit, so the submit button's enabled
            // state follows the customer code and phone fields.
            customerNumEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    confirmEnable()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            this.phoneEt.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable) {
                    confirmEnable()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            noteEt.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) { //抬高
                    InputHandleUtil().handleInputView(layoutRoot, scrollView, submitTv)
                }
            }

            // payTo shows "merchantNo-merchantName" with null parts turned into empty strings,
            // e.g. a missing name gives "M01-".
            billerBean?.let {
                this@CustomerCodeInputFragment.paymentCategoryCode = it.paymentCategory
                val payeeMerchantCode: String = it.payeeMerNo ?: ""
                val billCode: String = it.payeeMerName ?: ""
                payTo.text = "$payeeMerchantCode-$billCode"
            }
            recentPaymentBean?.let {
                this@CustomerCodeInputFragment.paymentCategoryCode = it.paymentCategory
                val supplierCode: String = it.supplierCode ?: ""
                val supplierName: String = it.supplierName ?: ""
                payTo.text = "$supplierCode-$supplierName"

                // The stored bill code is "supplierCode-customerCode". Splitting at the first "-"
                // only keeps any later dashes in the customer part, so "S9-AB-12" prefills
                // "AB-12". A code with no dash or an empty tail leaves the field blank.
                it.billCode?.let { billCode ->
                    val billList: List<String> = billCode.split("-", limit = 2)
                    if (billList.size > 1 && billList[1].isNotEmpty()) {
                        customerNumEt.setText(billList[1])
                    }
                }
            }

            // Opens the soft keyboard on the customer field so typing can start at once.
            customerNumEt.requestFocus()
            showSoftInput(customerNumEt)
            // For categories 14 and 15 the amount field gets the secure decimal keyboard and the
            // USD format: MoneyValueFilter, a 7-character limit and usdTextWatcher.
            if (paymentCategoryCode == "14" || paymentCategoryCode == "15") {
                setSecureKeyBoardEdt(mBinding?.amountEt)
                initKeyBoard(KeyboardType.DECIMAL)
                mBinding?.amountEt?.apply {
                    inputType = EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER
                    filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))
                    removeTextChangedListener(khrTextWatcher)
                    addTextChangedListener(usdTextWatcher)
                    // The custom keyboard is closed whenever the amount field loses focus.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            closeKeyBoard()
                        }
                    }
                }
            }
        }
        // "14" gives the insurance labels, "15" the school labels, and any other value, null
        // included, the utility labels.
        when (paymentCategoryCode) {
            "14" -> {
                initInsuranceView()
            }
            "15" -> {
                initSchoolView()
            }
            else -> {
                initUtilityView()
            }
        }
        // Must run after the init*View calls, because they replace customerNumTitle's text and
        // would drop a star added earlier.
        mBinding?.apply {
            addNotNullSign(customerNumTitle)
            addNotNullSign(currencyTitle)
            addNotNullSign(phoneTitle)
        }
    }

    /**
     * Only relabels the customer field and hides currencyTitle; the amount, phone and note views
     * keep the visibility the layout gives them.
     */
    private fun initUtilityView() {
        mBinding?.apply {
            customerNumTitle.text = getString(R.string.customer_number)

            currencyTitle.visibility = View.GONE
        }
    }

    /**
     * Insurance and school setups differ only in the customer-field label; both show the amount
     * with its currency label and the phone and note fields.
     */
    private fun initInsuranceView() {
        mBinding?.apply {
            customerNumTitle.text = getString(R.string.policy_number)

            amountCurrencyTv.visibility = View.VISIBLE
            amountCurrencyTv.text = currentCurrency
            amountEt.visibility = View.VISIBLE

            phoneTitle.visibility = View.VISIBLE
            phoneEt.visibility = View.VISIBLE
            noteTitle.visibility = View.VISIBLE
            noteEt.visibility = View.VISIBLE
        }
    }

    private fun initSchoolView() {
        mBinding?.apply {
            customerNumTitle.text = getString(R.string.student_id)

            amountCurrencyTv.visibility = View.VISIBLE
            amountCurrencyTv.text = currentCurrency
            amountEt.visibility = View.VISIBLE

            phoneTitle.visibility = View.VISIBLE
            phoneEt.visibility = View.VISIBLE
            noteTitle.visibility = View.VISIBLE
            noteEt.visibility = View.VISIBLE
        }
    }

    /**
     * Sends a request only when the trimmed customer code is non-empty. For 14/15 the amount goes
     * through MoneyUtils.multiply100; other categories send an empty amount. The bill code is
     * prefixed with the biller's merchant number, or without a biller the recent supplier code,
     * e.g. "M01-12345". The reply arrives on billLiveData or errorLiveData.
     */
    private fun getBill() {
        mBinding?.apply {
            val customerCode: String = customerNumEt.text.trim().toString()
            var amount: String = amountEt.text.toString().trim()
            val phone:String = phoneEt.text.toString().trim()
            if (paymentCategoryCode == "14" || paymentCategoryCode == "15") {    // 学校保险
                amount = MoneyUtils.multiply100(amount)
            } else {
                amount = ""
            }
            if (customerCode.isNotEmpty()) {
                // The loading view is shown before the request, and both observers call
                // clearStatus when a reply comes.
                showLoadingView("", false)
                billerBean?.let {
                    val merchantNo: String? = it.payeeMerNo
                    mViewModel.getBill(
                        it.paymentCategory ?: "",
                        "$merchantNo-$customerCode",
                        currentCurrency,
                        it.apiCredential ?: "",
                        amount,
                        phone
                    )
                }
                // The recent payment is used only when there is no biller, so one tap sends at
                // most one request.
                if (billerBean == null) {
                    recentPaymentBean?.let {
                        val supplierCode: String? = it.supplierCode
                        mViewModel.getBill(
                            it.paymentCategory ?: "",
                            "$supplierCode-$customerCode",
                            currentCurrency,
                            it.apiCredential ?: "",
                            amount,
                            phone
                        )
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {
        // A reply with null data only clears the status. Otherwise the bill is stored and the
        // first balance's paymentToken goes to BusinessGlobal; with no balances, toString on null
        // stores the text "null".
        mViewModel.billLiveData?.observe(this, Observer {
            clearStatus()
            val data: BillResponse? = it.data as BillResponse?
            data?.let {
                billInfoBean = it
                BusinessGlobal.paymentToken = billInfoBean?.balances?.getOrNull(0)?.paymentToken.toString()
                // Phone and note are read when the reply arrives and are forwarded, with the
                // category and bill, as extras to "/bill_payment/order_submit".
                val phone = mBinding?.phoneEt?.text.toString().trim()
                val note = mBinding?.noteEt?.text.toString().trim()
                val postcard: Postcard = ARouter.getInstance().build("/bill_payment/order_submit")
                    .withString("payment_category", paymentCategoryCode)
                    .withSerializable("bill_info", billInfoBean as Serializable?)
                    .withString("phone_number", phone)
                    .withString("notes", note)
                RouterUtil.navigateTo(postcard)
            }
        })
        // The error text is shown in a confirm dialog whose only button, OK, has empty handlers.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            val dialog = getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                { }, {}, true
            )
            dialog.show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // The request is sent only from here; whether the button can be tapped is decided by
            // confirmEnable.
            submitTv.setOnClickListener {
                getBill()
            }
            // Both currency labels open the same picker; the picker updates the label that belongs
            // to the current category.
            currencyTv.setOnClickListener {
                gotoSelectCurrency()
            }
            amountCurrencyTv.setOnClickListener {
                gotoSelectCurrency()
            }
        }
    }

    /**
     * 跳转到币种选择
     */
    private fun gotoSelectCurrency() {
        // Hides both the system soft input and the custom keyboard so neither covers the popup.
        InputMethodUtils.hideSoftInput(mActivity)
        closeKeyBoard()
        context?.let {
            // Position 0 maps to USD and 1 to KHR. Any other value, null included, keeps the
            // current currency but still reapplies the formatting below.
            val optionList: List<String> = mutableListOf<String>("USD", "KHR")
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    OptionListPopView(
                        it,
                        optionList,
                        object : OptionListPopView.OnClickListener {
                            override fun selected(position: Int?) {
                                when (position) {
                                    0 -> {
                                        currentCurrency = "USD"
                                    }
                                    1 -> {
                                        currentCurrency = "KHR"
                                    }
                                }
                                // For 14/15 the amount is cleared on every switch because the
                                // formats differ. USD allows decimals up to 7 characters through
                                // MoneyValueFilter; KHR allows digits only, up to 9 characters.
                                if (paymentCategoryCode == "14"
                                    || paymentCategoryCode == "15"
                                ) {
                                    if (currentCurrency == "USD") {
                                        mBinding?.amountCurrencyTv?.text = "USD"
                                        mBinding?.amountEt?.apply {
                                            setText("")
                                            inputType =
                                                EditorInfo.TYPE_NUMBER_FLAG_DECIMAL or EditorInfo.TYPE_CLASS_NUMBER
                                            filters = arrayOf(
                                                MoneyValueFilter(),
                                                InputFilter.LengthFilter(7)
                                            )
                                            // Removing both watchers before adding one keeps a
                                            // single usdTextWatcher attached, even when USD is
                                            // picked again.
                                            removeTextChangedListener(khrTextWatcher)
                                            removeTextChangedListener(usdTextWatcher)
                                            addTextChangedListener(usdTextWatcher)
                                        }
                                    } else {
                                        mBinding?.amountCurrencyTv?.text = "KHR"
                                        mBinding?.amountEt?.apply {
                                            setText("")
                                            inputType =
                                                EditorInfo.TYPE_CLASS_NUMBER
                                            filters = arrayOf(
                                                InputFilter.LengthFilter(9)
                                            )
                                            removeTextChangedListener(usdTextWatcher)
                                            addTextChangedListener(khrTextWatcher)
                                        }
                                    }
                                } else { // 其他行业
                                    if (currentCurrency == "USD") {
                                        mBinding?.currencyTv?.text = "USD"
                                    } else {
                                        mBinding?.currencyTv?.text = "KHR"
                                    }
                                }
                            }
                        }
                    )
                )
                .show()
        }
    }

    /**
     * Applies the shared handling, then passes the field to Utils.judgeNumberForEditText with 10
     * and 2.
     */
    private val usdTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            afterTextChangedAction(editable)
            mBinding?.amountEt?.let { editText->
                Utils.judgeNumberForEditText(editable, editText, 10, 2)
            }
        }
    }

    /**
     * Only the shared handling; the KHR digits-only rule comes from the inputType and the length
     * filter set in the picker.
     */
    private val khrTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            afterTextChangedAction(editable)
        }
    }

    /**
     * Refreshes the submit state and bolds any non-empty amount. In KHR a lone "0" is cleared, so
     * the amount cannot start with zero. Clearing fires the watcher again with empty text, which
     * restores the normal typeface.
     */
    fun afterTextChangedAction(editable: Editable){
        confirmEnable()
        if (editable.isNotEmpty()) {
            if (currentCurrency == "KHR") {          //删除首位默认的0。
                val str: String = editable.toString()
                if (str.length == 1 && str == "0") {
                    editable.clear()
                }
            }

            mBinding?.amountEt?.typeface = Typeface.DEFAULT_BOLD //变粗体
        } else {
            mBinding?.amountEt?.typeface = Typeface.DEFAULT //取消粗体
        }
    }

    /**
     * 支持非空的标致
     */
    private fun addNotNullSign(textView: TextView) {
        // Appends "*" to the label's current text and has GeneralUtil.getSpannableString style
        // only the star in color_FD7127.
        val content: String = textView.text.toString() + "*"
        textView.text =
            GeneralUtil.getSpannableString(content, "*", false, 14, R.color.color_FD7127)
    }

    /**
     * The customer code needs at least 4 trimmed characters, so "123" disables submit and "1234"
     * enables it. Categories 14 and 15 also need a non-empty amount and phone.
     */
    private fun confirmEnable() {
        mBinding?.apply {
            val customerCode = customerNumEt.text.toString().trim()
            var amount = amountEt.text.toString().trim()
            val phone = phoneEt.text.toString().trim()
            if (paymentCategoryCode == "14" || paymentCategoryCode == "15") {
                submitTv.isEnabled = customerCode.length >= 4 && amount.isNotEmpty() && phone.isNotEmpty()
            } else {
                submitTv.isEnabled = customerCode.length >= 4
            }
        }
    }
}
