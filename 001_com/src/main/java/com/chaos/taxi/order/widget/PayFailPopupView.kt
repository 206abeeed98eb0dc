/*
 * Bottom sheet for a failed payment result. It takes no callback, and both of its buttons, btn01
 * and btn02, only dismiss it, so the caller cannot tell which one was pressed.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.TextView
import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView

class PayFailPopupView(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pay_result_fail_pop_window

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btn01).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btn02).setOnClickListener {
            dismiss()
        }
    }

    interface OnClickListener{
        fun onConfirm()
    }
}
