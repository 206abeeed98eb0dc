/*
 * Shows a bottom sheet where the user enters a promo code, prefilled with any code passed in. A
 * text-change subscription shows the clear icon and enables submit only while the field has text.
 * Submit hands the field's text to the confirm listener. "Not use" calls the cancel listener only
 * when a code was passed in. Every exit dismisses the sheet.
 */
package com.chaos.superapp.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import com.chaos.module_common_business.util.extension.getEditText
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener

@SuppressLint("ViewConstructor")
class PromoCodeBottomPopView constructor(
    var mContext: Context,
    var promoCode: String,
    var confirmListener: OnInputConfirmListener,
    var cancelListener: OnCancelListener
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.promo_code_by_pop
    }

    override fun onCreate() {
        super.onCreate()
        val edit = getEditText(R.id.edit)!!
        val clear = getImageView(R.id.clear)
        val ivClose = getImageView(R.id.iv_close)
        val tvSubmit = getTextView(R.id.tv_submit)
        val tvNotUse = getTextView(R.id.tv_not_use)


        // Reject a space typed at the start or appended at the end of the input
        edit.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (dstart == 0 && source == " " || (edit.text != null && edit.text.length > 0 && dstart == edit.text.length && source == " ")) {
                // An empty result drops the typed text. Only a single space is rejected, so text
                // with spaces pasted in one insert still passes. Example: dest "AB", dstart 2,
                // source " " is dropped.
                return@InputFilter ""
            }
            // Returning null keeps the inserted text unchanged.
            return@InputFilter null
        })



        // rxbinding's textChangeEvents emits the current text on subscribe, so an empty field
        // starts with the clear icon hidden and submit disabled.
        edit.textChangeEvents().subscribe {
            clear.visibility = if (it.text.isNotEmpty()) View.VISIBLE else View.GONE
            tvSubmit.isEnabled = it.text.isNotEmpty()
        }

        // Set after the subscription, so the prefilled code also shows clear and enables submit;
        // the cursor is placed at the end.
        if (promoCode.isNotEmpty()) {
            edit.setText(promoCode)
            edit.setSelection(promoCode.length)
        }
        tvSubmit.setOnClickListener {
            confirmListener.onConfirm(edit.text.toString())
            dismiss()
        }
        tvNotUse.setOnClickListener {
            // With no code passed in, there is nothing to withdraw, so the sheet just closes.
            if (promoCode.isNotEmpty()) {
                cancelListener.onCancel()
            }
            dismiss()
        }
        clear.setOnClickListener { edit.setText("") }
        ivClose.setOnClickListener { dismiss() }
    }


}
