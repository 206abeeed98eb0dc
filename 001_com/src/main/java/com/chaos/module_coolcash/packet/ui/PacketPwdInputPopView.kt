/*
 * Shows a centered dialog for entering a packet password of at least eight characters and reports
 * the result through OnClickListener. onCreate limits the characters that can be typed, masks the
 * display and opens the keyboard shortly after showing. Confirm validates the entry before
 * dismissing and calling onConfirm, and continue dismisses and calls onCancel. Whenever the popup
 * leaves the window it also sets a static flag on Step2InternationalAmountFragment.
 */
package com.chaos.module_coolcash.packet.ui

import android.content.Context
import android.text.InputType
import android.text.method.NumberKeyListener
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.view.AlphabetReplaceMethod
import com.chaos.module_coolcash.international.ui.Step2InternationalAmountFragment
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Locale

@NBSInstrumented
class PacketPwdInputPopView(context: Context, val onClickListener: OnClickListener) :
    CenterPopupView(context) {

    /**
     * This is null until onCreate runs, so calling cleanInviteCode earlier does nothing.
     */
    var codeEt: EditText? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_packet_pwd_input
    }

    override fun onCreate() {
        super.onCreate()
        codeEt = findViewById<EditText>(R.id.et_code)
        // Limits typed characters to those in filter_txt, which is read again on each call, while
        // reporting a plain text input type.
        codeEt?.keyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray {
                val numberChars: String = context.getString(R.string.filter_txt)

                return numberChars.toCharArray()
            }

            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT
            }
        }
        codeEt?.transformationMethod = AlphabetReplaceMethod()
        // The keyboard request is delayed by 500 ms, presumably so the field is attached and
        // focusable after the popup appears.
        codeEt?.postDelayed({
            InputMethodUtils.showSoftInput(codeEt)
        }, 500)


        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val inviteCode = codeEt?.text.toString().trim().uppercase(Locale.getDefault())
            if (inviteCode.isNullOrEmpty()) {
                ToastUtil.showToast(context.getString(R.string.please_input))
                return@setOnClickListener
            }
            // Entries shorter than eight characters are rejected. For example, "AB12CD3" (7
            // characters) shows customize_password_tips and keeps the dialog open.
            if (inviteCode.length < 8) {
                ToastUtil.showToast(context.getString(R.string.customize_password_tips))
                return@setOnClickListener
            }
            // The dialog is dismissed before onConfirm, so the callback runs after the dialog has
            // started closing.
            dismiss()
            onClickListener?.onConfirm(inviteCode)
        }


        findViewById<TextView>(R.id.tv_continue).setOnClickListener {
            dismiss()
            onClickListener?.onCancel()
        }
    }

    fun cleanInviteCode() {
        codeEt?.setText("")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This runs on every detach, whether the dialog closes through confirm, continue or any
        // other dismiss.
        Step2InternationalAmountFragment.isInternationalAmountFragment = true
    }

    interface OnClickListener {
        fun onConfirm(code: String)
        fun onCancel()
    }
}
