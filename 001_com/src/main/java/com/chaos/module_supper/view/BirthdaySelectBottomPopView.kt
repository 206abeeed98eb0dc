/*
 * Presents a bottom date wheel for picking a birthday, optionally preset from a default date
 * string. It returns the choice to the listener as a day/month/year string with index 0. onCreate
 * looks up the cancel, confirm and wheel views, routes both buttons to onClick and seeds the
 * wheel. onClick looks the wheel up again, closes the sheet and, for confirm only, formats and
 * reports the selection.
 */
package com.chaos.module_supper.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chaos.lib_common.widget.CalendarLimitWheel
import com.chaos.module_supper.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @InstanceName [BirthdaySelectBottomPopView]
 * @Desc 生日日历选择框
 */
@NBSInstrumented
class BirthdaySelectBottomPopView(mContext: Context, private var defaultDate: String, var listener: OnSelectListener, var title: String? = "") : BottomPopupView(
    mContext
), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.birthday_select_sp
    }

    override fun onCreate() {
        super.onCreate()
        val cancelTv: TextView = findViewById(R.id.cancel_tv)
        val confirmTv: TextView = findViewById(R.id.confirm_tv)
        val calendarLimitWheel: CalendarLimitWheel = findViewById(R.id.calendar_limit_wheel)
        cancelTv.setOnClickListener(this)
        // Only a non-empty default is passed to initFirstDate; otherwise the wheel keeps its own
        // starting position.
        if (!defaultDate.isEmpty()) {
            calendarLimitWheel.initFirstDate(defaultDate)
        }
        confirmTv.setOnClickListener(this)
        if (!title.isNullOrEmpty()) {
            if (title!!.isNotEmpty()) {
            }
        }
    }

    override fun onClick(v: View?) {
        val calendarLimitWheel: CalendarLimitWheel = findViewById(R.id.calendar_limit_wheel)
        when(v?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
            R.id.confirm_tv -> {
                dismiss()
                // Month and day below 10 get a leading zero, so day 5 of month 12 becomes "05/12/"
                // plus the unpadded year. This is the same day-first format the bill date sheet
                // produces.
                var month = if (calendarLimitWheel.getmSelectedMonth() < 10) "0${calendarLimitWheel.getmSelectedMonth()}" else calendarLimitWheel.getmSelectedMonth().toString()
                var day = if (calendarLimitWheel.getmSelectedDay() < 10) "0${calendarLimitWheel.getmSelectedDay()}" else calendarLimitWheel.getmSelectedDay().toString()
                listener.onSelect(0,"$day/$month/${calendarLimitWheel.getmSelectedYear()}")
            }
        }
    }
}
