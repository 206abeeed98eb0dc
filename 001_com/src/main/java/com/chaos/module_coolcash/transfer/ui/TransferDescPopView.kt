/*
 * Bottom popup for editing a transfer remark: it pre-fills the text field with any existing
 * remark, and on confirm gives the field's current text to the caller's listener before closing.
 * Cancel only closes.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

class TransferDescPopView(context: Context, val remark: String?, val clickLister: OnClickListener) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_transfer_desc
    }

    override fun onCreate() {
        super.onCreate()
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)                //取消
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)              //確定
        val etRemarkContent = findViewById<EditText>(R.id.et_remark_content) //说明内容
        // A null or empty remark leaves the field as the layout defines it.
        if (!remark.isNullOrEmpty()){
            etRemarkContent.setText(remark)
            // This puts the cursor at the end of the pre-filled text; for example, a 5-character
            // remark puts it at index 5.
            etRemarkContent.setSelection(remark.length)
        }
        //取消
        tvCancel.clicks().subscribe {
            dismiss()
        }
        //確定
        tvConfirm.clicks().subscribe {
            // The listener runs before dismiss, so the caller gets the text while the popup is
            // still showing.
            clickLister.confirm(etRemarkContent?.text?.toString())
            dismiss()
        }
    }

    /**
     * confirm has an empty default body, so an implementation that does not override it ignores
     * the result.
     */
    interface OnClickListener{
        //確定
        fun confirm(remark: String?) {}
    }
}
