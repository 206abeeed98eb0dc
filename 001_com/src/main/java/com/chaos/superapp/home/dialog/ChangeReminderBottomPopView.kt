/*
 * Shows a bottom sheet where the customer enters the cash amount they will pay with, so that
 * change can be prepared. The amount can be in dollars or in one of up to two other currencies
 * taken from the exchange-rate list on MerchantDetailViewModel. onCreate does all the wiring. It
 * reads the first two rates, caps the entry for each currency, converts the current entry when the
 * radio selection changes, and on confirm checks that the amount covers totalPrice before passing
 * it to InputResultListener. The radio listener keeps a local lastCheckedExchangeRate to remember
 * which currency the entry is in. onDismiss stores the "don't remind" toggle.
 */
package com.chaos.superapp.home.dialog

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.module_common_business.model.formatDollarAmount
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.PayUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.lxj.xpopup.core.BottomPopupView
import java.util.Locale

/***
 * Description: 找零提醒底部弹窗
 */
@SuppressLint("SetTextI18n")
class ChangeReminderBottomPopView(
    var mContext: Context,
    var totalPrice: String,
    var remindNext: Boolean,
    var listener: InputResultListener
) :
    BottomPopupView(mContext) {
    /**
     * Receives the prompt text, the amount prefixed with its currency unit, and the currency code.
     * All three are empty when the user confirms with no entry, and the code is empty for a dollar
     * entry.
     */
    fun interface InputResultListener {
        fun onResult(result: String, amount: String, currency: String)
    }

    /**
     * The layout must contain every view id that onCreate looks up, including rbtn_dollar, which
     * is only read through the radio group's checked id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.change_reminder_by_popview
    }

    override fun onCreate() {
        super.onCreate()
        val contentTv = findViewById<TextView>(R.id.tv_reminder_content)
        val exchangeRateTv = findViewById<TextView>(R.id.tv_exchange_rate)
        val confirmBtn = findViewById<TextView>(R.id.btn_confirm)
        val closeRemindBtn = findViewById<Button>(R.id.btn_close_remember)
        val inputEdt = findViewById<EditText>(R.id.et_keyword)
        val radioGroup = findViewById<RadioGroup>(R.id.rg_pay)
        val dollarIcon = findViewById<ImageView>(R.id.iv_dollar)
        val closeIcon = findViewById<ImageView>(R.id.iv_close)
        val khr = findViewById<RadioButton>(R.id.rbtn_other_0)
        val usd = findViewById<RadioButton>(R.id.rbtn_other_1)
        val exchangeUnitTV = findViewById<TextView>(R.id.tv_exchange_unit)

        // mContext must be an Activity here, otherwise the cast throws. The DIN face is used for
        // typed digits and the Nunito face for labels.
        val typeface = Typeface.createFromAsset((mContext as Activity).assets, "fonts/DIN-Medium.otf")
        val typeface1 = Typeface.createFromAsset(
            (mContext as Activity).assets, "fonts/NunitoSans-Regular.ttf"
        )
        contentTv.typeface = typeface1
        closeRemindBtn.typeface = typeface1
        exchangeRateTv.typeface = typeface1
        // When this list is null, both currency slots stay null and the fallback below applies.
        val exchangeRateList = MerchantDetailViewModel.coCityExchangeRate?.orderPageExchangeRate
        // 前两个币种及其汇率
        var currency1: ExchangeRateBean? = null
        var currency2: ExchangeRateBean? = null
        var exchangeRate1 = ""
        var exchangeRate2 = ""
        // Only indexes 0 and 1 are read, and any further rates are ignored.
        exchangeRateList?.forEachIndexed { index, rateBean ->
            if (index == 0) {
                currency1 = rateBean
                exchangeRate1 = rateBean.exchangeRate ?: ""
            }
            if (index == 1) {
                currency2 = rateBean
                exchangeRate2 = rateBean.exchangeRate ?: ""
            }
        }
        // With a null or empty list, a KHR entry is built from PayUtils.yumNowExchangeRate with
        // the unit "៛". currency2 stays null, so the second radio is never made visible.
        if (currency1 == null) {
            exchangeRate1 = PayUtils.yumNowExchangeRate.toString()
            currency1 = ExchangeRateBean("KHR",exchangeRate1,"៛")
        }
        // 0.0 means the current entry is in dollars. The radio listener sets it to the selected
        // currency's rate and resets it when dollars are picked.
        var lastCheckedExchangeRate = 0.0
        // 最大$金额上限100万美元
        val maxDollar = 999999.99
        // 各币种能够填写的最大值 = 汇率 * 最大$金额
        val maxOtherCurrency1 = formatTwo(obj2Double(currency1?.exchangeRate) * maxDollar)
        // Each cap is rate × 999999.99 rounded to two decimals, so rate 4100 gives
        // "4099999959.00". Its length, 13, also becomes the input length filter for that currency.
        val maxOtherCurrency2 = formatTwo(obj2Double(currency2?.exchangeRate) * maxDollar)
        inputEdt.hint = String.format(
            mContext.getString(R.string.delivery_order_actual_pay),
            formatDollarAmount(totalPrice)
        )
        // Emits the current text on subscribe and then on every edit. A non-empty field switches
        // to the DIN face at 16sp, and an empty one goes back to the default face at 14sp. Text
        // that does not parse, such as ".", is left as typed.
        inputEdt.textChanges().subscribe {
            if (it.isNotEmpty()) {
                inputEdt.typeface = typeface
                inputEdt.textSize = 16f
            } else {
                inputEdt.typeface = Typeface.DEFAULT
                inputEdt.textSize = 14f
            }
            if (it.trim().toString().isNotEmpty()) {
                val inputValue = it.trim().toString().toDoubleOrNull() ?: return@subscribe
                // The cap follows the checked radio, and with no radio checked nothing is clamped.
                // Writing the cap back triggers one more emission, which equals the cap and so is
                // not clamped again.
                when (radioGroup.checkedRadioButtonId) {
                    R.id.rbtn_dollar -> {
                        if (inputValue > maxDollar) {
                            inputEdt.setText(maxDollar.toString())
                            inputEdt.setSelection(maxDollar.toString().length)
                        }
                    }
                    R.id.rbtn_other_0 -> {
                        if (inputValue > maxOtherCurrency1.toDouble()) {
                            inputEdt.setText(maxOtherCurrency1.toString())
                            inputEdt.setSelection(maxOtherCurrency1.length)
                        }
                    }
                    R.id.rbtn_other_1 -> {
                        if (inputValue > maxOtherCurrency2.toDouble()) {
                            inputEdt.setText(maxOtherCurrency2.toString())
                            inputEdt.setSelection(maxOtherCurrency2.length)
                        }
                    }
                }
            }
        }
        // The "don't remind again" toggle is shown only when the caller passes remindNext.
        closeRemindBtn.visibility = if (remindNext) View.VISIBLE else View.GONE
        // A currency radio is made visible only when its rate entry exists. Its label is unit
        // followed by code, for example "៛KHR".
        currency1?.let {
            khr.visibility = View.VISIBLE
            khr.text = it.exchangeUnit + it.exchangeCurrency
        }
        currency2?.let {
            usd.visibility = View.VISIBLE
            usd.text = it.exchangeUnit + it.exchangeCurrency
        }

        // Runs after the checked id has changed, but the field still holds the amount in the
        // previously selected currency. Each branch updates the icon, rate label, length filter
        // and hint, then converts that amount.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val inputValue = inputEdt.text.toString().trim()
            // The rate that turns the previous entry into dollars; without a rate above 0 (a
            // dollar entry) the entry is divided by 1.
            val previousRate = if (lastCheckedExchangeRate > 0) lastCheckedExchangeRate else 1.0
            // true表示不以点开头 && 点的位置不是最后一位
            val flag =
                !inputValue.contains(".") || inputValue.indexOf(".") != 0 && inputValue.indexOf(".") != inputValue.length - 1
            // Each branch sets its own input length filter, so a value longer than the new
            // currency's cap cannot be typed after switching.
            when (checkedId) {
                R.id.rbtn_dollar -> {
                    dollarIcon.setImageResource(R.mipmap.ic_dollar)
                    dollarIcon.visibility = View.VISIBLE
                    exchangeUnitTV.text = ""
                    exchangeRateTv.visibility = View.GONE
                    // 设置可输入的数字长度
                    inputEdt.filters = arrayOf(InputFilter.LengthFilter(maxDollar.toString().length))
                    inputEdt.hint =
                        String.format(
                            mContext.getString(R.string.delivery_order_actual_pay),
                            formatDollarAmount(totalPrice)
                        )
                    //上一次输入框的内容，切换币种之后，需要更新输入框
                    if (inputValue.isNotEmpty() && flag) {
                        // Converts the previous entry back to dollars using the rate of the
                        // currency that was selected before this switch; lastCheckedExchangeRate
                        // is reset only after this conversion, so it still holds that rate
                        // here. Example: 41000 at rate 4100 becomes "10.00".
                        val inputResult = formatTwo(inputValue.toDouble() / lastCheckedExchangeRate)
                        inputEdt.setText(inputResult)
                        inputEdt.setSelection(inputResult.length)
                    }
                    // Marks the entry as dollars, so the next switch to another currency divides
                    // by 1.
                    lastCheckedExchangeRate = 0.0
                }
                // The riel icon is used only when the currency code is khr in any letter case.
                // Other currencies show their unit text beside an invisible icon.
                R.id.rbtn_other_0 -> {
                    // 按照汇率找零,币种为riel, 其他币种展示当时汇率，保留两位小数, 显示该币种对应的汇率
                    if (currency1?.exchangeCurrency?.lowercase() == "khr") {
                        dollarIcon.setImageResource(R.mipmap.ic_riel)
                        dollarIcon.visibility = View.VISIBLE
                        exchangeUnitTV.text = ""
                    } else {
                        exchangeUnitTV.text = currency1?.exchangeUnit
                        dollarIcon.visibility = View.INVISIBLE
                    }
                    // previousRate was captured before this assignment, so the conversion below
                    // still divides by the old currency's rate.
                    lastCheckedExchangeRate = obj2Double(currency1?.exchangeRate)
                    // 用户手动选择了币种，在$右侧展示汇率
                    exchangeRateTv.visibility = View.VISIBLE
                    // The rate is shown as a Double, so rate "4100" reads as "1:4100.0".
                    exchangeRateTv.text =
                        mContext.getString(R.string.hint_exchange_rate) + "1:" + lastCheckedExchangeRate
                    // 设置能输入范围
                    inputEdt.filters =
                        arrayOf(InputFilter.LengthFilter(maxOtherCurrency1.length))
                    // totalPrice转double 再 * rate
                    val payAmount = NumCalculateUtils.mul(
                        obj2Double(totalPrice),
                        (currency1?.exchangeRate?.let { obj2Double(it) } ?: 0.0)
                    )
                    // The hint shows the order total in this currency, prefixed with its unit.
                    inputEdt.hint = String.format(
                        mContext.getString(R.string.delivery_order_actual_pay),
                        currency1?.exchangeUnit + payAmount
                    )
                    //上一次输入框的内容，切换币种之后，需要更新输入框
                    if (inputValue.isNotEmpty() && flag) {
                        // The entry is converted to dollars if it was in another currency, then
                        // multiplied by the first currency's rate. Example: 10 at rate 4100
                        // becomes "41000.00".
                        val inputResult = formatTwo(inputValue.toDouble() / previousRate * obj2Double(exchangeRate1))
                        inputEdt.setText(inputResult)
                        inputEdt.setSelection(inputResult.length)
                    }
                }
                // Mirrors the first currency's branch, using currency2, exchangeRate2 and
                // maxOtherCurrency2.
                R.id.rbtn_other_1 -> {
                    if (currency2?.exchangeCurrency?.lowercase() == "khr") {
                        dollarIcon.setImageResource(R.mipmap.ic_riel)
                        dollarIcon.visibility = View.VISIBLE
                        exchangeUnitTV.text = ""
                    } else {
                        exchangeUnitTV.text = currency2?.exchangeUnit
                        dollarIcon.visibility = View.INVISIBLE
                    }
                    lastCheckedExchangeRate = obj2Double(currency2?.exchangeRate)
                    exchangeRateTv.visibility = View.VISIBLE
                    exchangeRateTv.text =
                        mContext.getString(R.string.hint_exchange_rate) + "1:" + lastCheckedExchangeRate
                    // 设置能输入范围
                    inputEdt.filters =
                        arrayOf(InputFilter.LengthFilter(maxOtherCurrency2.length))
                    // totalPrice转double 再 * rate
                    val payAmount = NumCalculateUtils.mul(
                        obj2Double(totalPrice),
                        (currency2?.exchangeRate?.let { obj2Double(it) } ?: 0.0)
                    )
                    inputEdt.hint = String.format(
                        mContext.getString(R.string.delivery_order_actual_pay),
                        currency2?.exchangeUnit + payAmount
                    )
                    //上一次输入框的内容，切换币种之后，需要更新输入框
                    if (inputValue.isNotEmpty() && flag) {
                        // Example: 41000 entered at previous rate 4100 is 10 dollars, and with a
                        // rate of 2 it becomes "20.00".
                        val inputResult = formatTwo(inputValue.toDouble() / previousRate * obj2Double(exchangeRate2))
                        inputEdt.setText(inputResult)
                        inputEdt.setSelection(inputResult.length)
                    }
                }
            }
        }

        // Only the selected state changes here. onDismiss reads it to decide whether to suppress
        // future reminders.
        closeRemindBtn.setOnClickListener {
            closeRemindBtn.isSelected = !closeRemindBtn.isSelected
        }
        // Confirming with an empty field reports no change needed. A numeric entry must be at
        // least the order total in the selected currency.
        confirmBtn.setOnClickListener {
            dismissOrHideSoftInput()
            val inputValue = inputEdt.text.toString().trim()
            if (inputValue.isNotEmpty()) {
                // A non-numeric entry such as "." produces no callback, no toast and no dismiss.
                val inputResultDouble = inputValue.toDoubleOrNull()
                if (inputResultDouble != null) {
                    val maxChange = when (radioGroup.checkedRadioButtonId) {
                        R.id.rbtn_dollar -> totalPrice.toDouble()
                        R.id.rbtn_other_0 -> formatTwo(totalPrice.toDouble() * obj2Double(
                            exchangeRate1
                        )).toDouble()
                        R.id.rbtn_other_1 -> formatTwo(totalPrice.toDouble() * obj2Double(
                            exchangeRate2
                        )).toDouble()
                        else -> 0.0
                    }
                    // 输入值不小于总金额
                    if (inputResultDouble >= maxChange) {
                        // The amount is shown with its unit and two decimals, for example "$12.00"
                        // or "៛41000.00".
                        val loginSource = when (radioGroup.checkedRadioButtonId) {
                            R.id.rbtn_dollar -> "$" + formatTwo(inputResultDouble)
                            R.id.rbtn_other_0 -> currency1?.exchangeUnit + formatTwo(inputResultDouble)
                            R.id.rbtn_other_1 -> currency2?.exchangeUnit + formatTwo(inputResultDouble)
                            else -> ""
                        }
                        // The code is empty for dollars and otherwise comes from the selected rate
                        // entry.
                        val exchangeCurrency = when (radioGroup.checkedRadioButtonId) {
                            R.id.rbtn_other_0 -> currency1?.exchangeCurrency.toString()
                            R.id.rbtn_other_1 -> currency2?.exchangeCurrency.toString()
                            else -> ""
                        }
                        // The first argument puts the unit-prefixed amount into the prepare-change
                        // sentence. The same amount is also passed on its own.
                        listener.onResult(
                            String.format(mContext.getString(R.string.delivery_need_change_prepare), loginSource),
                            loginSource, exchangeCurrency
                        )
                        dismiss()
                    } else {
                        // The popup stays open so the user can correct an amount below the total.
                        ToastUtil.showToast(mContext.getString(R.string.delivery_change_reminder_toast))
                    }
                }
            } else
            // 输入为空，不需要找零
            {
                // Empty strings tell the listener that no change is needed.
                listener.onResult("", "", "")
                dismiss()
            }
        }
        // Closing with the icon dismisses without calling the listener.
        closeIcon.clicks().subscribe {
            dismiss()
        }
    }


    /**
     * The toggle is read here, so the preference is saved however the popup closes, whether by
     * confirm or by the close icon.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (findViewById<Button>(R.id.btn_close_remember).isSelected) {
            GlobalVarUtils.setWmChangeReminderDontShow(true)
        }
    }

    private fun formatTwo(number: Double): String {
        return String.format(Locale.US, "%.2f", number)
    }
}
