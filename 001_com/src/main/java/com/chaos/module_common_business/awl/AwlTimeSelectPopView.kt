/*
 * Bottom popup that lets the user pick a year and month on a TimeWheel and reports the choice
 * through OnConfirmListener. The wheel starts at the year and month passed in. The close icon
 * dismisses without any callback, and the confirm button dismisses and then reports the selected
 * values.
 */
package com.chaos.module_common_business.awl

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class AwlTimeSelectPopView(
    mContext: Context,
    val year: String,
    val month: String,
    var listener: OnConfirmListener
) : BottomPopupView(mContext) {

    interface OnConfirmListener {
        /**
         * 确保时间回调
         */
        fun onConfirm(year: String, month: String)
    }

    override fun getImplLayoutId(): Int = R.layout.awl_pop_time_select

    override fun onCreate() {
        super.onCreate()
        val timeWheel: TimeWheel = findViewById(R.id.time_wheel)
        // year and month must parse as integers, or toInt throws NumberFormatException here during
        // onCreate.
        timeWheel.setCurrent(year.toInt(), month.toInt())
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.confirm).setOnClickListener {
            dismiss()
            // The values are read from the wheel at click time, after dismiss has been called.
            listener.onConfirm(timeWheel.getSelectedYearValue(), timeWheel.getSelectedMonthValue())
        }
    }
}
