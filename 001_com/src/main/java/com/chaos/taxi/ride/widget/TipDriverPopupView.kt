/*
 * Shows a bottom sheet where the rider picks one of up to four preset tip amounts or types a
 * custom one, then returns the chosen amount as a string through onCallback once the sheet has
 * closed. The field amount holds the current choice. Tapping a preset, the text watcher and
 * gaining focus on the edit field all write to it, so whichever happened last wins.
 * validateAndFixInput clamps typed values and writes the corrected text back. setSelect and
 * setButtonAmount keep the preset highlight and the confirm label in step with amount.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.taxi.R
import com.chaos.taxi.ride.model.TipConfigBean
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.math.roundToLong

/**
 * Description : 小费弹窗
 */
@NBSInstrumented
class TipDriverPopupView(
    context: Context,
   val tipConfigBean: TipConfigBean?,
    private val onCallback: (String) -> Unit,
) : BottomPopupView(context) {
    // 小费的最大值
    var maxNum = 0L

    // 小费的最小值
    val minNum = 100L

    // 实际金额
    var amount = ""

    // 数值按钮
    var btn01: AppCompatTextView? = null
    var btn02: AppCompatTextView? = null
    var btn03: AppCompatTextView? = null
    var btn04: AppCompatTextView? = null

    // 确认按钮
    var btnOrder: TextView? = null

    interface OnClickListener {
        fun onConfirm()
    }


    override fun getImplLayoutId(): Int =
        R.layout.layout_tip_driver_popup

    override fun onCreate() {
        super.onCreate()
        // The fallback of 50000 applies when tipConfigBean is null or when it gives no
        // maxTipAmount.
        maxNum = tipConfigBean?.maxTipAmount ?: 50000L
        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        val editAmount = findViewById<EditText>(R.id.editAmount)
        btnOrder = findViewById(R.id.btnOrder)
        val background = findViewById<View>(R.id.background)
        btn01 = findViewById(R.id.btn01)
        btn02 = findViewById(R.id.btn02)
        btn03 = findViewById(R.id.btn03)
        btn04 = findViewById(R.id.btn04)
        // Presets fill buttons in list order, at indexes 0 to 3. A button with no matching entry
        // keeps its layout visibility and a null tag. The tag holds the plain number that
        // setSelect copies into amount.
        tipConfigBean?.tipPreinstallTab?.getOrNull(0)?.let {
            btn01?.visibility = View.VISIBLE
            btn01?.text = "\u17DB$it"
            btn01?.tag = it.toString()
        }
        tipConfigBean?.tipPreinstallTab?.getOrNull(1)?.let {
            btn02?.visibility = View.VISIBLE
            btn02?.text = "\u17DB$it"
            btn02?.tag = it.toString()
        }
        tipConfigBean?.tipPreinstallTab?.getOrNull(2)?.let {
            btn03?.visibility = View.VISIBLE
            btn03?.text = "\u17DB$it"
            btn03?.tag = it.toString()
        }
        tipConfigBean?.tipPreinstallTab?.getOrNull(3)?.let {
            btn04?.visibility = View.VISIBLE
            btn04?.text = "\u17DB$it"
            btn04?.tag = it.toString()
        }

        // Input is only checked while the edit field has focus. Otherwise amount already holds a
        // preset value. If validateAndFixInput corrected the text, the popup stays open so the
        // rider sees the new value and must tap again.
        btnOrder?.setOnClickListener {
            if (editAmount.hasFocus()) {
                if (editAmount.text.toString().isEmpty()) {
                    val str = context.getString(R.string.taxi_text_common_14)
                    ToastUtil.showToast(str);
                    return@setOnClickListener
                } else {
                    if (validateAndFixInput(editAmount)) return@setOnClickListener
                }
            }
            KeyboardUtils.hideSoftInput(editAmount)
            // The callback runs in dismissWith's completion block, so it fires only after the
            // popup has been dismissed.
            dismissWith {
                onCallback.invoke(amount)
            }
        }
        btn01?.setOnClickListener {
            // Clearing focus first runs the focus listener's unfocused branch, which re-enables
            // confirm. setSelect then overwrites amount with the preset.
            editAmount.clearFocus()
            KeyboardUtils.hideSoftInput(editAmount)
            setSelect(btn01)
        }
        btn02?.setOnClickListener {
            editAmount.clearFocus()
            KeyboardUtils.hideSoftInput(editAmount)
            setSelect(btn02)
        }
        btn03?.setOnClickListener {
            editAmount.clearFocus()
            KeyboardUtils.hideSoftInput(editAmount)
            setSelect(btn03)
        }
        btn04?.setOnClickListener {
            editAmount.clearFocus()
            KeyboardUtils.hideSoftInput(editAmount)
            setSelect(btn04)
        }
        editAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Passing true checks only the upper bound while typing, so a partial entry such
                // as "1" is not forced up to 100 mid-edit. A corrected setText runs this watcher
                // again. With maxNum 50000, typing 60000 becomes 50000, and the second pass
                // changes nothing.
                validateAndFixInput(editAmount, true)
                amount = editAmount.text.toString()
                btnOrder?.isEnabled = amount.isNotEmpty()
                setButtonAmount()
            }
        })
        editAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                background.isSelected = true
                amount = editAmount.text.toString()
                btnOrder?.isEnabled = amount.isNotEmpty()
                setButtonAmount()
                setSelect(null)
            } else {
                // On losing focus, confirm is enabled even if the field is empty.
                btnOrder?.isEnabled = true
                background.isSelected = false
            }
        }
        // Starts with the first preset selected and the keyboard hidden. If there is no first
        // preset, nothing is selected.
        editAmount.clearFocus()
        KeyboardUtils.hideSoftInput(editAmount)
        setSelect(btn01?.takeIf { it.tag != null })
    }

    // 校验输入金额，超出范围时修正并提示；返回是否为空或已修正
    private fun validateAndFixInput(editText: EditText, onlyCheckMax: Boolean = false): Boolean {
        val input = editText.text.toString()
        if (input.isEmpty()) return true
        // Text that is not a number, or overflows Long, counts as 0. On the full check it is
        // raised to minNum.
        var tipSum = (input.toLongOrNull() ?: 0L)
        var str = ""
        var isOut = false
        if (!onlyCheckMax) {
            if (tipSum < minNum) {
                str = context.getString(R.string.taxi_text_common_09)
                tipSum = minNum
                isOut = true
            } else if (tipSum > maxNum) {
                str = context.getString(R.string.taxi_text_common_10, maxNum)
                tipSum = maxNum

                isOut = true
            } else if (tipSum % 100 != 0L) {
                // Rounds to the nearest hundred. For 150, 1.5 rounds to 2, giving 200. For 249,
                // 2.49 rounds to 2, giving 200.
                tipSum = (tipSum /100.0).roundToLong() *100
                str = context.getString(R.string.taxi_text_common_09)
                isOut = true
            }
        }else{
            if (tipSum > maxNum) {
                str = context.getString(R.string.taxi_text_common_10, maxNum)
                tipSum = maxNum
                isOut = true
            }
        }
        if (isOut) {
            ToastUtil.showToast(str)
            // Setting the text triggers afterTextChanged again, which refreshes amount and the
            // confirm label from the corrected value.
            editText.setText(tipSum.toString())
            editText.setSelection(editText.text.length)
        }
        return isOut
    }

    /**
     * Resets all four buttons to the unselected colour before highlighting one. A null view only
     * clears the highlight and leaves amount unchanged.
     */
    private fun setSelect(view: TextView?) {
        btn01?.isSelected = false
        btn02?.isSelected = false
        btn03?.isSelected = false
        btn04?.isSelected = false
        btn01?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        btn02?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        btn03?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        btn04?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        view?.isSelected = true
        view?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))

        if (view != null) {
            // The tag comes from the preset set in onCreate. The initial call in onCreate passes
            // only a button whose tag is non-null.
            amount = (view.tag as String)
            setButtonAmount()
        }
    }

    private fun setButtonAmount() {
        // An empty amount fills the label's placeholder with an empty string, so no symbol appears
        // without a number.
        val amountStr = if (amount.isEmpty()) "" else "\u17DB$amount"
        btnOrder?.text = context?.getString(R.string.taxi_text_common_07, amountStr)
    }
}
