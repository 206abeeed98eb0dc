/*
 * Centered dialog with a title, a message, one text field and two buttons. Either button dismisses
 * the dialog before calling its listener: cancel with no data, confirm with the field's current
 * text. An input filter keeps a single typed space out of the first and last positions of the
 * field.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chaos.lib_common.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener

class EditPopView(context: Context, var title: CharSequence, var content: CharSequence, private var cancelBtnText: CharSequence, private var confirmBtnText: CharSequence, var confirmListener: OnInputConfirmListener, var cancelListener: OnCancelListener) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.edit_popview
    }
    override fun onCreate() {
        super.onCreate()
        val text = findViewById<EditText>(R.id.edit)
        // Returning an empty string drops the insertion and null keeps it; with text "ab", a space
        // at dstart 2 is dropped, while one at dstart 1 stays.
        text.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (dstart == 0 && source == " ") {
                return@InputFilter ""/**屏蔽空格,支持在指定位置屏蔽前后空格*/
            }
            if (text.text.isNotEmpty() && dstart == text.text.length && source == " ") {
                return@InputFilter ""
            }
            null
        })
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_cancel).text = cancelBtnText
        findViewById<TextView>(R.id.tv_confirm).text = confirmBtnText
        findViewById<View>(R.id.tv_cancel).clicks().subscribe {
            dismiss()
            cancelListener.onCancel()
        }
        findViewById<View>(R.id.tv_confirm).clicks().subscribe {
            dismiss()
            // The text is sent as typed, without trimming, so spaces inside it remain.
            confirmListener.onConfirm(text.text.toString())
        }
    }
}
