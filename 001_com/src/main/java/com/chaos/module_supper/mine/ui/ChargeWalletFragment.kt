/*
 * Wallet top-up screen. An amount edit field enables the next buttons only for a valid amount
 * above zero. Submitting converts the amount to cents and asks WalletViewModel to create a charge
 * order. initViewObservable reacts to that order by querying its pay status. When the merchant and
 * aggregate order numbers come back, it opens the pay activity with a CashBusinessBean. The nextTv
 * button and the reactive submit button start the same order call, and submitEnable keeps their
 * enabled states the same.
 */
package com.chaos.module_supper.mine.ui

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher

import androidx.lifecycle.Observer

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumRangeInputFilter
import com.chaos.lib_common.widget.ReactiveButton
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.ChargeWalletFragmentBinding
import com.chaos.module_supper.mine.model.WalletChargeBean
import com.chaos.module_supper.mine.viewmodel.WalletViewModel
import com.chaos.net_utils.net.BaseResponse

import java.math.BigDecimal
import java.math.RoundingMode
import android.widget.Toast

/**
钱包充值
 */
@Route(path = "/sp/chargeWallet")
class ChargeWalletFragment :
    BaseMvvmFragment<ChargeWalletFragmentBinding, WalletViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.charge_wallet_fragment
    }

    override fun initView() {
        clearStatus()
        initReactiveButton()
    }
    override fun initData() {
    }

    /**
    初始化reactiveButton
     */
    private fun initReactiveButton() {

        context?.let {
            mBinding?.reactive?.initListener(it)
            // Both callbacks come from ReactiveButton. Only submit does anything, and blank clicks
            // are ignored.
            mBinding?.reactive?.setOnBlockClickListener(object: ReactiveButton.OnBlockClickListener {
                override fun onSubmitClick() {
                    val inputAmount = mBinding?.chargeAmountEdt?.text.toString().trim()

                    showLoadingView("")
                    // Converts yuan to cents as a decimal string, e.g. "12.5" gives "1250.0"; a
                    // non-numeric entry throws here.
                    mViewModel.createChargeWalletOrder(BigDecimal(inputAmount).movePointRight(2).setScale(1, RoundingMode.HALF_UP).toPlainString())
                }
                override fun onBlankClick() {
                }
            })

            // The label is set last, after the listeners are attached.
            mBinding?.reactive?.submitTv?.setText(R.string.next)
        }
    }


    /**
     * Runs after every text change. nextTv is enabled only when the dot-trimmed text passes
     * ValidateUtils and PositiveNumber(text, "0") is negative. For example, "5" gives 0−5, which
     * compares to -1, so the button is enabled; "0" gives 0, so it stays disabled.
     */
    fun submitEnable() {
        mBinding?.nextTv?.let {
            it.isEnabled =
                        if (ValidateUtils.isValidate(mBinding?.chargeAmountEdt?.text.toString().trim('.')))
                            PositiveNumber(mBinding?.chargeAmountEdt?.text.toString(),"0")<0
                        else false
        }

        // Copies nextTv's state onto the reactive button. It falls back to disabled if nextTv is
        // missing.
        mBinding?.reactive?.submitTv?.isEnabled = mBinding?.nextTv?.isEnabled?:false
    }

    /**
     * 两个金额比较（targetMoney - sourceMoney 与 0 比较）
     * 任一金额无效：1
     * 等于：0
     * 大于：负数
     * 小于：正数
     */
    fun PositiveNumber(sourceMoney: String, targetMoney: String): Int {
        targetMoney?.let {
            if (!ValidateUtils.isValidate(it)) return 1
        }
        sourceMoney?.let {
            if (!ValidateUtils.isValidate(it)) return 1
        }
        val sourceMoneyNum = BigDecimal(sourceMoney)
        val targetMoneyNum = BigDecimal(targetMoney)
        return targetMoneyNum.subtract(sourceMoneyNum).compareTo(BigDecimal.ZERO)
    }


    /**
     * Each time chargeWalletOrder emits a response with data, this starts the pay-status lookup.
     * Responses without data are skipped.
     */
    override fun initViewObservable() {
//拉起sdk
        mViewModel.chargeWalletOrder?.observe(
            this,
            Observer<BaseResponse<WalletChargeBean>> { it ->
                it.data?.let {

                    clearStatus()
                    val outTradeNo = it.tradeNo
                    // The bean is null when tradeNo is null. Its price is read from the edit field
                    // when the response arrives, not from when the order was submitted.
                    val cashBusinessBean = outTradeNo?.let { tradeNo ->
                        CashBusinessBean(
                            tradeNo,
                            Price(mBinding?.chargeAmountEdt?.text.toString().trim()),
                            "WalletCharge"
                        )
                    }

                    // The trade number is passed as both arguments, and the result decides whether
                    // the pay activity can be opened.
                    CommonApiLoader.sdkOrderStatusSuper(
                        cashBusinessBean?.outPayOrderNo,
                        cashBusinessBean?.outPayOrderNo
                    ).subscribe({
                        val merchantNo = it?.data?.merchantNo
                        val aggregateOrderNo = it?.data?.aggregateOrderNo
                        // Navigates to payment only when both ids came back; otherwise nothing
                        // happens, and on an error a message is shown.
                        if (merchantNo != null && aggregateOrderNo != null) {
                            // outPayOrderNo is blanked before the returned ids are stored. The
                            // bean then goes to the pay route under the key "CashBusiness".
                            cashBusinessBean?.outPayOrderNo = ""
                            cashBusinessBean?.merchantNo = merchantNo
                            cashBusinessBean?.aggregateOrderNo = aggregateOrderNo
                            ARouter.getInstance().build("/lin/payActivity")
                                .withObject("CashBusiness", cashBusinessBean)
                                .navigation()
                        }

                    }, { error ->
                        context?.let { ctx ->
                            Toast.makeText(ctx, error.message ?: "", Toast.LENGTH_SHORT).show()
                        }
                    })
                }
            })
    }
    override fun initListener() {
super.initListener()

        // Asks for a numeric keyboard that allows a decimal point.
        mBinding?.chargeAmountEdt?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Assigning the array replaces any filters already on the field, so NumRangeInputFilter is
        // the only one left.
        mBinding?.chargeAmountEdt?.filters = arrayOf<InputFilter>(NumRangeInputFilter())

        mBinding?.chargeAmountEdt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(inputAmount: Editable) {
                // The enabled state is recalculated after each edit, so the buttons follow the
                // current text.
                submitEnable()
            }
        })

        mBinding?.nextTv?.setOnClickListener {
            val inputAmount = mBinding?.chargeAmountEdt?.text.toString().trim()

            showLoadingView("")
            // Performs the same yuan-to-cents conversion and order request as the reactive
            // button's submit, so both paths send the same amount string.
            mViewModel.createChargeWalletOrder(BigDecimal(inputAmount).movePointRight(2).setScale(1, RoundingMode.HALF_UP).toPlainString())
        }
    }


}
