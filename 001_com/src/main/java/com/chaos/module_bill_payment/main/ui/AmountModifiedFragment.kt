/*
 * Lets the user enter a new amount for a bill and submits it through the view model. initView sets
 * up the amount field with a decimal secure keyboard, a money filter and a length cap. Every text
 * change re-checks whether the submit button is enabled and switches the font weight. initData
 * reads the currency from the routed price before submit uses it. A successful response stores any
 * new payment token, closes the page and posts an AmountModifiedEvent, while an error shows a
 * dialog.
 */
package com.chaos.module_bill_payment.main.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.common.utils.BusinessGlobal
import com.chaos.module_bill_payment.common.utils.MoneyUtils
import com.chaos.module_bill_payment.common.utils.Utils
import com.chaos.module_bill_payment.databinding.FragmentAmountModifiedBinding
import com.chaos.module_bill_payment.main.model.AmountModifiedEvent
import com.chaos.module_bill_payment.main.model.UpdatePaymentAmountResponse
import com.chaos.module_bill_payment.main.viewmodel.AmountModifiedViewModel
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.model.Price
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus

/**
 * 账单支付修改金额
 */
@NBSInstrumented
class AmountModifiedFragment :
    BaseMvvmFragment<FragmentAmountModifiedBinding, AmountModifiedViewModel>() {
    /**
     * Set from the "bill_no" route argument by the injector; an empty string is sent when it is
     * null.
     */
    @JvmField
    var billNo: String? = null

    /**
     * Set from the "bill_amount" route argument; only its currency is read here.
     */
    @JvmField
    var billAmount: Price? = null
    /**
     * Currency code sent with the update; it stays "USD" unless billAmount is present in initData,
     * and only the value "KHR" changes input handling.
     */
    var cy = "USD"

    override fun onBindLayout() = R.layout.fragment_amount_modified

    override fun initView() {
        clearStatus()
        setTitle(R.string.modify_amount)

        mBinding?.let { _binding ->
            _binding.billAmountEt.let { biilAmountEt ->
                biilAmountEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // MoneyValueFilter runs before the length filter, which caps the text at seven
                // characters including the decimal point.
                biilAmountEt.filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))
                biilAmountEt.addTextChangedListener(usdTextWatcher)
            }
        }

        // The field is registered as secureKeyBoardEdt before the focus and keyboard setup calls,
        // which act on that registered field.
        setSecureKeyBoardEdt(mBinding?.billAmountEt)
        secureKeyBoardEdt?.requestFocus()
        initKeyBoard(KeyboardType.DECIMAL)
        showKeyBoard()
    }

    /**
     * Runs afterTextChangedAction first and then Utils.judgeNumberForEditText with 10 and 2, so
     * the button state is computed from the text before that call sees it.
     */
    val usdTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            afterTextChangedAction(editable)
            mBinding?.billAmountEt?.let {
                Utils.judgeNumberForEditText(editable, it, 10, 2)
            }
        }
    }

    /**
     * Updates the submit button first; for KHR a lone "0" is cleared so the amount cannot start
     * with zero, e.g. typing "0" leaves the field empty.
     */
    fun afterTextChangedAction(editable: Editable) {
        confirmEnable()
        if (editable.isNotEmpty()) {
            editable.let {
                if (cy == "KHR" && it.toString().length == 1 && it.toString() == "0") it.clear()
            }

            mBinding?.let { _binding ->
                _binding.billAmountEt.let {
                    it.typeface = Typeface.DEFAULT_BOLD
                }
            }
        } else {
            mBinding?.let { _binding ->
                _binding.billAmountEt.let {
                    it.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    /**
     * Takes the currency from the routed price and shows it beside the field; without billAmount
     * the default currency stays in place.
     */
    override fun initData() {
        billAmount?.let {
            it.getPrice()
            cy = it.currency.toString()
            mBinding?.let { binding ->
                binding.currencyTv.text = cy
            }
        }
    }

    override fun initViewObservable() {
        /**
         * 修改金额
         */
        mViewModel.updatePaymentAmountLiveData?.observe(this, Observer {
            // Clears the loading view shown by submit, whatever the response holds.
            clearStatus()
            // A null body does nothing: the page stays open and no event is posted.
            val data = it.data as UpdatePaymentAmountResponse?
            data?.let { response ->
                response.paymentToken.let { token ->
                    // 更新支付token
                    if (!token.isNullOrEmpty()) {
                        // Only a non-empty token replaces the shared BusinessGlobal token;
                        // otherwise the previous token is kept.
                        BusinessGlobal.paymentToken = token
                    }
                }
                // The page is popped before the event is posted, so posting happens after pop.
                pop()
                EventBus.getDefault().post(AmountModifiedEvent(response))
            }
        })

        // Errors clear the loading view and show a one-button dialog with the server message, or
        // an empty message when it is null.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            val code = it.code ?: ""
            getCommonConfirmDialog(
                mActivity,
                "",
                it.message ?: "",
                "",
                getString(R.string.ok),
                {
                    // Only code BL10008 navigates to the bill payment home route on confirm; other
                    // codes do nothing there.
                    if (code == "BL10008") {
                        RouterUtil.navigateTo(ARouter.getInstance().build("/bill_payment/home"))
                    }
                },
                {},
                true
            ).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { _binding ->
            _binding.submitTv.setOnClickListener {
                // Submits only non-empty text and does not re-run isValidate here, relying on the
                // button state; the typed string goes through MoneyUtils.multiply100 before
                // sending.
                mBinding?.billAmountEt?.let { entertainEt ->
                    if (!entertainEt.text.isNullOrEmpty()) {
                        val amount = entertainEt.text.toString()
                        if (amount.isNotEmpty()) {
                            // The loading view stays until one of the two observers clears it.
                            showLoadingView("", false)
                            mViewModel.updatePaymentAmount(
                                MoneyUtils.multiply100(amount),
                                billNo ?: "",
                                cy)
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断确认按钮可用状态
     */
    private fun confirmEnable() {
        // Enables submit only when MoneyUtils.isValidate accepts the trimmed text; called on each
        // text change.
        mBinding?.let {
            val amount = it.billAmountEt.text.toString().trim()
            it.submitTv.isEnabled = MoneyUtils.isValidate(amount)
        }
    }
}
