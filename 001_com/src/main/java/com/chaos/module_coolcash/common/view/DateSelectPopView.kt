/*
 * Shows a bottom popup that hosts a CalendarLimitWheel and turns its selection into a
 * day/month/year string for an OnSelectListener. onCreate picks the wheel layout by calendarType,
 * places it in the container and optionally seeds it with defaultDate. It then wires the cancel
 * and confirm buttons, and confirm reads the wheel's current year, month and day only when it is
 * tapped.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.chaos.module_coolcash.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @className: DateSelectPopView
 * @description: 日期选择控件
 */
@NBSInstrumented
class DateSelectPopView(
    val mContext: Context,
    private var defaultDate: String,
    var dismissForConfirm: Boolean,
    var calendarType: Int = 0,
    var listener: OnSelectListener
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_date_select
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }

        // calendarType 1 selects the second calendar layout; any other value, including the
        // default 0, uses the first.
        val calendarSelectView: CalendarLimitWheel = if (calendarType == 1) {
            LayoutInflater.from(mContext).inflate(R.layout.view_calendar_2, null) as CalendarLimitWheel
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.view_calendar_1, null) as CalendarLimitWheel
        }

        // The wheel is inflated without a parent, so this call is what attaches it to the popup.
        findViewById<FrameLayout>(R.id.calendar_container).addView(calendarSelectView)

        // An empty defaultDate leaves the wheel at its own starting date.
        if (defaultDate.isNotEmpty()) {
            calendarSelectView.initFirstDate(defaultDate)
        }

        val confirmTv = findViewById<TextView>(R.id.confirm_tv)
        confirmTv.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // When dismissForConfirm is false the popup stays open, but the listener is still
            // called.
            if (dismissForConfirm) {
                dismiss()
            }

            // Month and day are zero-padded to two digits: month 3 and day 7 become "03" and "07",
            // giving "07/03/" followed by the unpadded year. The position passed to the listener
            // is always 0.
            val month =
                if (calendarSelectView.getmSelectedMonth() < 10) "0${calendarSelectView.getmSelectedMonth()}" else {
                    calendarSelectView.getmSelectedMonth().toString()
                }
            val day =
                if (calendarSelectView.getmSelectedDay() < 10) "0${calendarSelectView.getmSelectedDay()}"
                else calendarSelectView.getmSelectedDay().toString()

            val year = calendarSelectView.getmSelectedYear()
            listener.onSelect(0, "${day}/${month}/${year}")
            NBSActionInstrumentation.onClickEventExit()
        }

    }
}
