/*
 * Centered popup that asks for an invite code and opens the keyboard on the code field. Confirm
 * reports the typed text through OnClickListener.onConfirm without closing the popup. Continue
 * closes the popup first and then calls onCancel. Whenever the popup leaves the window, by either
 * path or any other dismissal, it sets
 * Step2InternationalAmountFragment.isInternationalAmountFragment to true.
 */
package com.chaos.module_coolcash.international.ui.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.international.ui.Step2InternationalAmountFragment
import com.lxj.xpopup.core.CenterPopupView

/**
 * 描述: 邀请码 pop
 */
class InviteCodePopView(applicationContext: Context, val onClickListener: OnClickListener) : CenterPopupView(applicationContext) {

    var codeEt: EditText? = null

    interface OnClickListener {
        fun onConfirm(code: String)
        fun onCancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_invite_code
    }

    override fun onCreate() {
        super.onCreate()
        codeEt = findViewById<EditText>(R.id.et_code)
        codeEt?.postDelayed({
            InputMethodUtils.showSoftInput(codeEt)
        }, 500)

        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        // Confirm leaves the popup open, so the caller decides whether to dismiss it or to call
        // cleanInviteCode so the user can try again.
        tvConfirm.setOnClickListener {
            onClickListener.onConfirm(codeEt?.text.toString())
        }

        val tvContinue = findViewById<TextView>(R.id.tv_continue)
        tvContinue.setOnClickListener {
            dismiss()
            onClickListener.onCancel()
        }

    }

    fun cleanInviteCode() {
        codeEt?.let {
            it.setText("")
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Step2InternationalAmountFragment.isInternationalAmountFragment = true
    }
}
