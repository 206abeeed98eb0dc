/*
 * Shows a bottom popup that fills a title and a message from the constructor and reports which of
 * two buttons the user picked through ISelectListener. The layout's views are looked up and wired
 * in onCreate.
 */
package com.chaos.module_common_business.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class PaySecondConfirmPopView(
    var mContext: Context, var title: String?,
    var content: String?, var listener: ISelectListener
) : BottomPopupView(mContext) {
    interface ISelectListener {
        fun goonPay()
        fun choiceOther()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pay_second_confirm_layout
    }

    override fun onCreate() {
        super.onCreate()
        val txtTitle = findViewById<TextView>(R.id.txt_title)
        val txtContent = findViewById<TextView>(R.id.txt_content)
        txtTitle.text = title
        txtContent.text = content
        val btnSubmit = findViewById<TextView>(R.id.txt_second_submit)
        // This handler does not dismiss the popup, so it stays on screen after goonPay runs.
        btnSubmit.setOnClickListener {
            listener.goonPay()
        }
        val btnCancel = findViewById<TextView>(R.id.txt_second_cancel)
        btnCancel.setOnClickListener {
            // The popup is dismissed before choiceOther is called.
            this.dismiss()
            listener.choiceOther()
        }
    }

}
