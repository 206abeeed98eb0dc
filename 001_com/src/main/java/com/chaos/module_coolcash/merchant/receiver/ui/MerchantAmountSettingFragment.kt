/*
 * Lets a merchant enter a receiving amount in US dollars or riel on a secure keyboard and hands it
 * to the shared receiver-code view model. The field cy holds the currency. Switching accounts in
 * the bottom popup swaps the field's input type, filters and text watcher together. Each watcher
 * first fixes zeros and typeface, then drops the character before the cursor once the value passes
 * its cap. Confirm posts an AmountBean and pops the fragment.
 */
package com.chaos.module_coolcash.merchant.receiver.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentAmountSettingBinding
import com.chaos.module_coolcash.merchant.receiver.viewmodel.ReceiverCodeViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 商户收款 - 金额设置
 */
@NBSInstrumented
class MerchantAmountSettingFragment :
    BaseMvvmFragment<FragmentAmountSettingBinding, ReceiverCodeViewModel>() {

    /**
     * Dollar watcher: after the shared handling it calls Utils.judgeNumberForEditText with 4 and
     * 2, then caps the value at 1000.0. Typing 5 after "1000." gives 1000.5, so the character left
     * of the cursor is deleted, and that delete runs this watcher again on "1000.".
     */
    val usdTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            afterTextChangedAction(editable)
            val binding = mBinding ?: return
            val et = binding.receivingAmountEt ?: return
            Utils.judgeNumberForEditText(editable, et, 4, 2)
            val doubleMoney = editable.toString().obj2Double()
            if (doubleMoney > 1000.0) {
                val index: Int = et.selectionStart
                editable.delete(index - 1, index)
            }
        }
    }
    /**
     * Riel watcher skips the decimal step, because the riel field takes whole numbers only; its
     * cap is 4000000.0, so typing 4000001 loses the digit before the cursor.
     */
    val khrTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            afterTextChangedAction(editable)
            val binding = mBinding ?: return
            val et = binding.receivingAmountEt ?: return
            val doubleMoney = editable.toString().obj2Double()
            if (doubleMoney > 4000000.0) {
                val index: Int = et.selectionStart
                editable.delete(index - 1, index)
            }
        }
    }

    /**
     * Runs first in both watchers. For KHR, a two-character entry starting with 0, such as 05, is
     * reset to 0 with the cursor after it; that setText runs the watcher again on "0". Entered
     * text is bold, and an empty field goes back to the default face.
     */
    fun afterTextChangedAction(editable: Editable) {
        if (editable.isNotEmpty()) {
            if (cy == "KHR") {
                val editStr = editable.toString()
                if (editStr.length == 2 && editStr.startsWith("0")) {
                    mBinding?.receivingAmountEt?.setText("0")
                    mBinding?.receivingAmountEt?.setSelection(1)
                }
            }
            mBinding?.receivingAmountEt?.typeface = Typeface.DEFAULT_BOLD
        } else {
            mBinding?.receivingAmountEt?.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Starts as USD to match the dollar watcher attached in initView; it is sent as cy in the
     * posted AmountBean.
     */
    var cy = "USD"
    override fun onBindLayout(): Int = R.layout.fragment_amount_setting

    override fun initView() {
        clearStatus()
        setTitle(R.string.amount_set)
        mBinding?.receivingAmountEt?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))
            addTextChangedListener(usdTextWatcher)
        }
        //金额输入框使用安全键盘
        setSecureKeyBoardEdt(mBinding?.receivingAmountEt)
        // The field is registered as the secure-keyboard target before it takes focus and the
        // decimal keyboard is set up and shown.
        secureKeyBoardEdt?.requestFocus()
        initKeyBoard(KeyboardType.DECIMAL)
        showKeyBoard()
        // Confirm stays enabled while the field is empty, because the click handler turns a blank
        // entry into an empty amount.
        mBinding?.confirmTv?.isEnabled = true
    }

    override fun initData() {
    }

    override fun initListener() {
        super.initListener()
        mBinding?.confirmTv?.setOnClickListener {
            closeKeyBoard()
            //获取到输入的 金额
            val amount = mBinding?.receivingAmountEt?.text.toString().trim()
            // amount and remarks read the same trimmed text. 0.00 parses to zero, so a blank or
            // 0.00 entry posts amt as an empty string, while 12.5 posts "12.5".
            val amount1: Double = amount.obj2Double()
//返回给 ViewModel 里面的
            val remarks = mBinding?.receivingAmountEt?.text.toString().trim()
//判断是不是 没有输入值
            val settingAmount = if (amount1 == 0.00 || remarks.isEmpty()) "" else remarks
            // If getAmountSetting returns null, nothing is posted, yet the fragment still pops.
            // currency and amount are always sent empty.
            mViewModel.getAmountSetting()?.postValue(
                AmountBean(
                    cy = cy,
                    amt = settingAmount,
                    currency = "",
                    amount = ""
                )
            )
            pop()
        }
        //点击 切换 账户 切换美元或瑞尔
        mBinding?.accountTv?.setOnClickListener {
            //关闭键盘
            closeKeyBoard()
            showAccountListPop()
        }
    }

    /**
     * Position 0 is the dollar account and 1 is riel, following the order of accountList. The
     * popup ignores outside taps and drags.
     */
    private fun showAccountListPop() {
        val ctxt = context ?: return
        val accountList = mutableListOf(getString(R.string.usd_account_cc), getString(R.string.khr_account_cc))
        //创建弹窗对象
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(OptionListPopView(ctxt, accountList, object : OptionListPopView.OnClickListener {
                override fun selected(position: Int?) {
                    if (position == 0) {
                        cy = "USD"
                        mBinding?.accountTv?.text = getString(R.string.usd_account_cc)
                        mBinding?.receivingAmountEt?.apply {
                            setText("")
                            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                            filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))
                            // The text is cleared before the swap, and the other watcher is
                            // removed before this one is added.
                            removeTextChangedListener(khrTextWatcher)
                            addTextChangedListener(usdTextWatcher)
                        }
                    } else if (position == 1) {
                        cy = "KHR"
                        mBinding?.accountTv?.text = getString(R.string.khr_account_cc)
                        mBinding?.receivingAmountEt?.apply {
                            setText("")
                            // Riel uses plain number input and only the seven-character limit,
                            // without MoneyValueFilter.
                            inputType = InputType.TYPE_CLASS_NUMBER
                            filters = arrayOf(InputFilter.LengthFilter(7))
                            removeTextChangedListener(usdTextWatcher)
                            addTextChangedListener(khrTextWatcher)
                        }
                    }
                }
            }))
            .show()
    }

    private fun confirmEnable() {
        mBinding?.confirmTv?.isEnabled = ValidateUtils.isValidate(mBinding?.receivingAmountEt?.text.toString().trim())
    }

    override fun initViewObservable() {
    }

    override fun onStop() {
        super.onStop()
        // Closes the secure keyboard whenever the fragment stops.
        closeKeyBoard()
    }
}
