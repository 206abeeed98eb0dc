/*
 * Lets the user enter an amount to receive in USD or KHR and passes it back to the previous screen
 * through the shared ReceiveMoneyViewModel. initView sets the field up for USD and opens a decimal
 * secure keyboard on it. Picking an account in the bottom popup swaps the field's input type,
 * filters and text watcher for the chosen currency. Each text change runs afterTextChangedAction,
 * which refreshes the confirm button and the typeface. Confirming posts an AmountBean and pops the
 * fragment.
 */
package com.chaos.module_coolcash.payment.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.MoneyValueFilter
import com.chaos.module_common_business.model.AmountBean
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentAmountSettingBinding
import com.chaos.module_coolcash.payment.viewmodel.ReceiveMoneyViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class AmountSettingFragment : BaseMvvmFragment<FragmentAmountSettingBinding, ReceiveMoneyViewModel>() {

    /**
     * Currency code currently selected. It drives the KHR-only leading-zero rule in
     * afterTextChangedAction and is the first field of the posted AmountBean. Only the account
     * popup changes it.
     */
    var cy = "USD"

    /**
     * Watcher attached while USD is selected. Besides the shared handling, it passes the field to
     * Utils.judgeNumberForEditText with the arguments 4 and 2.
     */
    val usdTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            afterTextChangedAction(s)
            mBinding?.receivingAmountEt?.let {
                Utils.judgeNumberForEditText(
                    s,
                    it,
                    4,
                    2
                )
            }
        }
    }

    /**
     * Watcher attached while KHR is selected. It runs only the shared handling, because KHR mode
     * takes digits without MoneyValueFilter.
     */
    val khrTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            afterTextChangedAction(s)
        }
    }

    /**
     * Shared by both watchers. For KHR, a two-character text starting with zero, such as "05" or
     * "00", is reset to "0" with the cursor after it. That setText re-enters the watcher with a
     * one-character text, so the rule does not fire again. Non-empty text is shown bold and empty
     * text in the default typeface.
     */
    fun afterTextChangedAction(s: Editable) {
        // Runs first so the confirm button follows every change, including the empty text set when
        // switching accounts.
        confirmEnable()
        if (s.isNotEmpty()) {
            if (cy == "KHR") {
                val text = s.toString()
                if (text.length == 2 && text.startsWith("0")) {
                    mBinding?.receivingAmountEt?.setText("0")
                    mBinding?.receivingAmountEt?.setSelection(1)
                }
            }
            mBinding?.receivingAmountEt?.typeface = Typeface.DEFAULT_BOLD
        } else {
            mBinding?.receivingAmountEt?.typeface = Typeface.DEFAULT
        }
    }

    override fun onBindLayout(): Int = R.layout.fragment_amount_setting

    override fun initView() {
        clearStatus()
        setTitle(R.string.amount_set)
        mBinding?.receivingAmountEt?.run {
            // Starts in USD mode to match the initial cy: decimal input, at most 7 characters,
            // with MoneyValueFilter applied.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf(
                MoneyValueFilter(),
                InputFilter.LengthFilter(7)
            )
            addTextChangedListener(usdTextWatcher)
        }
        // The amount field becomes the secure keyboard target before initKeyBoard and showKeyBoard
        // run, so the decimal keyboard opens on it straight away.
        secureKeyBoardEdt = mBinding?.receivingAmountEt
        secureKeyBoardEdt?.run {
            requestFocus()
        }
        initKeyBoard(KeyboardType.DECIMAL)
        showKeyBoard()
    }

    override fun initViewObservable() {

    }

    override fun initData() {

    }

    override fun initListener() {
        super.initListener()
        mBinding?.confirmTv?.setOnClickListener {
            closeKeyBoard()
            // The amount is sent as the trimmed raw text without further parsing. The button is
            // enabled only while confirmEnable accepts this same trimmed text.
            val amount = mBinding?.receivingAmountEt?.text.toString().trim()
            // If getAmountSetting returns null, nothing is posted, but the fragment still pops.
            mViewModel.getAmountSetting()?.postValue(
                AmountBean(
                    cy,
                    amount,
                    "",
                    ""
                )
            )
            pop()
        }

        mBinding?.accountTv?.setOnClickListener {
            closeKeyBoard()
            showAccountListPop()
        }
    }

    //账户选择
    private fun showAccountListPop() {
        context?.also { context ->
            val listDate = mutableListOf(
                getString(R.string.usd_account_cc),
                getString(R.string.khr_account_cc)
            )

            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(OptionListPopView(context,
                    listDate,
                    object : OptionListPopView.OnClickListener {
                        override fun selected(position: Int?) {
                            when (position) {
                                0 -> {
                                    cy = "USD"
                                    mBinding?.accountTv?.text =
                                        getString(R.string.usd_account_cc)
                                    // Clearing the text first fires the watchers still attached
                                    // for the old currency with empty text. This disables confirm
                                    // and resets the typeface before the new rules apply.
                                    mBinding?.receivingAmountEt?.run {
                                        setText("")
                                        inputType =
                                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                        filters = arrayOf(
                                            MoneyValueFilter(),
                                            InputFilter.LengthFilter(7)
                                        )
                                        // Both watchers are removed before usdTextWatcher is added
                                        // back, so USD mode ends with one watcher on the field.
                                        removeTextChangedListener(khrTextWatcher)
                                        removeTextChangedListener(usdTextWatcher)
                                        addTextChangedListener(usdTextWatcher)
                                    }
                                }
                                1 -> {
                                    cy = "KHR"
                                    mBinding?.accountTv?.text =
                                        getString(R.string.khr_account_cc)
                                    mBinding?.receivingAmountEt?.run {
                                        setText("")
                                        // KHR mode takes digits only, with no decimal flag, up to
                                        // 9 characters.
                                        inputType = InputType.TYPE_CLASS_NUMBER
                                        filters = arrayOf(
                                            InputFilter.LengthFilter(9)
                                        )
                                        removeTextChangedListener(usdTextWatcher)
                                        addTextChangedListener(khrTextWatcher)
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    })).show()
        }
    }

    /**
     * Enables confirm only when ValidateUtils.isValidate accepts the trimmed amount text. It does
     * nothing while the binding is null.
     */
    private fun confirmEnable() {
        mBinding?.let {
            it.confirmTv.isEnabled =
                ValidateUtils.isValidate(it.receivingAmountEt.text.toString().trim())
        }
    }

    /**
     * The secure keyboard is closed whenever the fragment stops, as it also is before confirming
     * or opening the account popup.
     */
    override fun onStop() {
        super.onStop()
        closeKeyBoard()
    }
}
