/*
 * Centered popup for binding a promoter by phone number. A caller can read getPhoneNum, fill in
 * the name with setUserName and turn on confirm with setConfirmBtnEnable. Confirm then reports the
 * prefixed number together with the shown name. The popup never enables confirm by itself; it only
 * clears the name and disables confirm when the field becomes empty. Leaving the window sets
 * Step2InternationalAmountFragment.isInternationalAmountFragment to true.
 */
package com.chaos.module_coolcash.international.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.international.ui.Step2InternationalAmountFragment
import com.lxj.xpopup.core.CenterPopupView

/**
 * 描述: 绑定邀请人 pop
 */
class PromoterBindingPopView(applicationContext: Context, val onClickListener: OnClickListener) :
    CenterPopupView(applicationContext) {

    /**
     * These views are assigned in onCreate and stay null until then. Before that point,
     * setUserName, cleanUserName and setConfirmBtnEnable do nothing.
     */
    var phoneEt: EditText? = null
    var nameTv: TextView? = null
    var confirmTv: TextView? = null
    var parentLayout: ConstraintLayout? = null


    interface OnClickListener {
        fun onConfirm(phone: String, name: String)

        fun onCancel()

        fun hideSoftInput(phoneEt: EditText?)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_promoter_binding
    }

    override fun onCreate() {
        super.onCreate()
        phoneEt = findViewById<EditText>(R.id.et_phone)
        nameTv = findViewById<TextView>(R.id.tv_name_value)
        confirmTv = findViewById<TextView>(R.id.tv_confirm)
        parentLayout = findViewById<ConstraintLayout>(R.id.layout_parent)

        phoneEt?.postDelayed({
            InputMethodUtils.showSoftInput(phoneEt)
        }, 500)

        confirmTv?.setOnClickListener {
            val phone = phoneEt?.text.toString()
            // The fixed "8550" prefix is joined to the text exactly as typed, so "12345678" is
            // sent as "855012345678". The popup stays open after confirm.
            onClickListener.onConfirm("8550$phone", nameTv?.text.toString())
        }

        val tvBack = findViewById<TextView>(R.id.tv_back)
        tvBack.setOnClickListener {
            dismiss()
            onClickListener.onCancel()
        }

        // Tapping the background passes the phone field to the listener, which is responsible for
        // hiding the keyboard.
        parentLayout?.setOnClickListener {
            onClickListener.hideSoftInput(phoneEt)
        }

        phoneEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the empty case is handled here: clearing the field resets the name and
                // disables confirm. Any non-empty text leaves both unchanged until the caller
                // updates them.
                if (s?.length == 0) {
                    nameTv?.text = ""
                    confirmTv?.isEnabled = false
                }
            }
        })

    }

    fun getPhoneNum(): String {
        // Removes every space, so "12 345 678" becomes "12345678".
        return phoneEt?.text.toString().replace(" ", "")
    }

    fun setUserName(name: String) {
        nameTv?.text = name
    }

    fun cleanUserName() {
        nameTv?.text = ""
    }

    fun setConfirmBtnEnable(isEnable: Boolean) {
        confirmTv?.isEnabled = isEnable
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Step2InternationalAmountFragment.isInternationalAmountFragment = true
    }
}
