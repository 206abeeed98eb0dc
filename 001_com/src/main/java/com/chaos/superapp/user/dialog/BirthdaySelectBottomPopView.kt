/*
 * Shows a bottom-sheet date picker and reports the chosen date through an OnSelectListener.
 * onCreate wires both buttons and presets the wheel, and onClick later reads the same wheel back
 * by id to build the result. Only the confirm button produces a value; cancel just closes the
 * sheet.
 */
package com.chaos.superapp.user.dialog

import android.content.Context
import android.view.View

import com.chaos.lib_common.widget.CalendarLimitWheel
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class BirthdaySelectBottomPopView(
    mContext: Context,
    private var defaultDate: String,
    var listener: OnSelectListener
) : BottomPopupView(mContext), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.birthday_select
    }

    override fun onCreate() {
        super.onCreate()
        val cancelTv = getTextView(R.id.cancel_tv)
        val confirmTv = getTextView(R.id.confirm_tv)
        val calendarLimitWheel = findViewById<CalendarLimitWheel>(R.id.calendar_limit_wheel)

        cancelTv.setOnClickListener(this)
        if (defaultDate != null && defaultDate!!.isNotEmpty()) {
            // The wheel starts at defaultDate only when it is non-empty; otherwise it keeps its
            // own starting date.
            calendarLimitWheel.initFirstDate(defaultDate)
        }

        confirmTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
            R.id.confirm_tv -> {
                // The sheet is dismissed first, but the wheel is still reachable through
                // findViewById, so its selection can be read afterwards.
                dismiss()
                val calendarLimitWheel = findViewById<CalendarLimitWheel>(R.id.calendar_limit_wheel)
                val month = calendarLimitWheel.getmSelectedMonth()
                // Pads single digits to two places, so month 3 becomes "03" and month 11 stays
                // "11"; the day below is padded the same way.
                val monthStr = if (month < 10) "0$month" else "$month"
                val date = calendarLimitWheel.getmSelectedDay()
                val dateStr = if (date < 10) "0$date" else "$date"
                // Builds day/month/year with slashes, so day 5, month 3, year 1990 gives
                // "05/03/1990".
                val showBirdayStr = "${dateStr}/${monthStr}/${calendarLimitWheel.getmSelectedYear()}"
                // Index 0 is always passed; only the string carries the date.
                listener.onSelect(0,showBirdayStr)
            }
            else -> {
            }
        }
    }
}
