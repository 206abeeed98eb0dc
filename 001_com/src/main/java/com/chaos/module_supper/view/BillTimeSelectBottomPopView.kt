/*
 * Shows a bottom sheet with a date wheel that can start at a given date and show a custom title,
 * and reports the picked date as a day/month/year string. onCreate finds the cancel, confirm,
 * title and wheel views, routes both buttons to onClick, and seeds the wheel and title. onClick
 * either just closes the sheet or reads year, month and day from the wheel, zero-pads month and
 * day, and passes the string to the listener with index 0. Clicks reach onClick only after
 * onCreate has wired the buttons.
 */
package com.chaos.module_supper.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chaos.lib_common.widget.CalendarLimitWheel
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_supper.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @InstanceName [BillTimeSelectBottomPopView]
 * @Desc 帐单日历
 */
@NBSInstrumented
class BillTimeSelectBottomPopView(mContext: Context, private var defaultDate: String, var listener: OnSelectListener, var title: String? = "") : BottomPopupView(
    mContext
), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.bill_time_select
    }

    override fun onCreate() {
        super.onCreate()
        val cancelTv: TextView = getTextView(com.chaos.module_supper.R.id.cancel_tv)
        val confirmTv: TextView = getTextView(com.chaos.module_supper.R.id.confirm_tv)
        val titTv: TextView = getTextView(com.chaos.module_supper.R.id.tit_tv)
        val calendarLimitWheel: CalendarLimitWheel = getLinearLayout(com.chaos.module_supper.R.id.calendar_limit_wheel) as CalendarLimitWheel
         cancelTv.setOnClickListener(this)
        // An empty default leaves the wheel in its own starting state. A non-empty string goes to
        // initFirstDate unchanged, so its format must match what that method accepts.
        if (!defaultDate.isEmpty()) {
            calendarLimitWheel.initFirstDate(defaultDate)
        }
        confirmTv.setOnClickListener(this)
        // The title view keeps its layout text unless a non-empty title is passed. The default
        // empty string and null both count as no title.
        if (!title.isNullOrEmpty() && title!!.isNotEmpty()) {
            titTv?.text = title
        }
    }

    override fun onClick(v: View?) {
         when(v?.id) {
            com.chaos.module_supper.R.id.cancel_tv -> {
                dismiss()
            }
            com.chaos.module_supper.R.id.confirm_tv -> {
                val calendarLimitWheel: CalendarLimitWheel = getLinearLayout(com.chaos.module_supper.R.id.calendar_limit_wheel) as CalendarLimitWheel
                dismiss()
                // Values below 10 get a leading zero, and the day comes first. So month 3 and day
                // 7 become "07/03/" followed by the unpadded year.
                var month = if (calendarLimitWheel.getmSelectedMonth() < 10) "0${calendarLimitWheel.getmSelectedMonth()}" else calendarLimitWheel.getmSelectedMonth().toString()
                var day = if (calendarLimitWheel.getmSelectedDay() < 10) "0${calendarLimitWheel.getmSelectedDay()}" else calendarLimitWheel.getmSelectedDay().toString()
                listener.onSelect(0,"$day/$month/${calendarLimitWheel.getmSelectedYear()}")
            }
         }
    }
}
