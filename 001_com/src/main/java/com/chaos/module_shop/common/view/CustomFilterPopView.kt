/*
 * A drop-down filter panel that collects a price range and a batch on/off switch, then reports
 * them through iComplete.complete(low, high, batch). The two number fields get watchers on
 * creation and are prefilled from startPrice and endPrice, and the switch starts from mIsBatch.
 * The switch listener keeps batchStatus current, and the complete handler reads that field. Both
 * buttons close the panel, and each reports exactly one result.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import com.jakewharton.rxbinding3.view.clicks
import android.widget.EditText
import android.widget.TextView
import com.chaos.module_common_business.util.extension.getEditText
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.impl.PartShadowPopupView
import java.math.BigDecimal
import java.math.BigInteger

class CustomFilterPopView(
    context: Context,
    var iComplete: IComplete,
    var startPrice: String = "",
    var endPrice: String = "",
    val mIsBatch: Boolean = false
) : PartShadowPopupView(context) {

    /**
     * Latest switch state. The switch listener writes it and the complete handler reads it; reset
     * ignores it and always reports false.
     */
    var batchStatus: Boolean = false

    override fun getImplLayoutId(): Int = R.layout.filter_pop_view

    override fun onCreate() {
        super.onCreate()
        val cancelTextView: TextView = this.getTextView(R.id.cancel)
        val completeTextView: TextView = this.getTextView(R.id.complete)
        val priceDownEditText: EditText = this.getEditText(R.id.price_donw)
        val priceUpEditText: EditText = this.getEditText(R.id.price_up)
        val priceDownET = findViewById<EditText>(R.id.price_donw)
        val priceUpET = findViewById<EditText>(R.id.price_up)
        val wiperSwitch = findViewById<WiperSwitch>(R.id.wiper_switch)

        // Each price field gets its own watcher instance, built around the field it watches.
        priceDownET.addTextChangedListener(EditTextJudgeNumberWatcher(priceDownET))
        priceUpET.addTextChangedListener(EditTextJudgeNumberWatcher(priceUpET))

        //重置
        cancelTextView.clicks().subscribe {
            // Reset puts the switch and both fields back to empty or off, then reports an empty
            // range with batch off.
            wiperSwitch.setChecked(false)
            priceDownET.setText("")
            priceUpET.setText("")
            iComplete.complete("", "", false)

            dismiss()
        }

        //完成
        completeTextView.clicks().subscribe {
            dismiss()
            // Trimmed text decides which case applies. An empty side is filled with a default: "0"
            // below, "999999.99" above.
            val priceDown: String = priceDownET.text.toString().trim()
            val priceUp: String = priceUpET.text.toString().trim()
            if (priceDown.isEmpty() && priceUp.isEmpty()) {
                iComplete.complete("", "", batchStatus)
                return@subscribe
            }
            // Only the upper bound is given, so the lower bound becomes "0". For example, "" and
            // "30" report ("0", "30").
            if (priceDown.isEmpty() && priceUp.isNotEmpty()) {
                iComplete.complete("0", priceUp, batchStatus)
                return@subscribe
            }
            if (priceDown.isNotEmpty() && priceUp.isEmpty()) {
                iComplete.complete(priceDown, "999999.99", batchStatus)
                return@subscribe
            }
            // Both sides are non-empty here, so both parse. The lower value is non-null and the !!
            // cannot fail.
            val priceDownDecimalValue = getBigDecimal(priceDown)
            val priceUpDecimalValue = getBigDecimal(priceUp)
            // A reversed range drops the upper bound. For example, "50" and "20" clear the upper
            // field and report ("50", "999999.99").
            if (priceUpDecimalValue?.compareTo(priceDownDecimalValue!!) == -1) {
                //上限值小于下限值时，清空上限并使用最大值
                priceUpET.setText("")
                iComplete.complete(priceDown, "999999.99", batchStatus)
            } else {
                iComplete.complete(priceDown, priceUp, batchStatus)
            }
        }

        // Prefill runs after the watchers are attached, so the watchers also see the initial text.
        if (startPrice != "") priceDownEditText.setText(startPrice)
        if (endPrice != "") priceUpEditText.setText(endPrice)

        wiperSwitch.setOnChangedListener { v, checkState ->
            batchStatus = checkState
        }

        wiperSwitch.setChecked(mIsBatch)
    }

    fun getBigDecimal(value: Any?): BigDecimal? {
        var ret: BigDecimal? = null
        if (value != null) {
            ret = when (value) {
                is BigDecimal -> value
                is String -> BigDecimal(value)
                is BigInteger -> BigDecimal(value)
                is Number -> BigDecimal(value.toDouble())
                else -> throw ClassCastException("Not possible to coerce [$value] from class ${value.javaClass} into a BigDecimal.")
            }
        }
        return ret
    }
}
