/*
 * Shows an Android date picker inside an AlertDialog and writes the chosen date back into a
 * TextView as year-month-day text. The constructor seeds the stored year, month and day from that
 * text or from the current Calendar date. The widget's change listener keeps those fields in sync,
 * and the confirm button formats them into the TextView before calling onConfirm on the supplied
 * OnDateLitener. Picks are limited to a range from DateUtils.berforeMonthDateStr(120) up to the
 * current date.
 */
package com.chaos.module_shop.common.view.htmlTag

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.widget.TextView
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.DateUtils
import java.util.Calendar
import java.util.Locale

class DatePicker (private val mContext: Context, textView: TextView, onDateLitener: OnDateLitener){

    var c = Calendar.getInstance()
    /**缓存*/
    private var mTextView: TextView? = textView
    /**时间*/
    private var mDay: Int = 0
    private var mMonth: Int = 0
    private var mYear: Int = 0
    val onDateLitener: OnDateLitener = onDateLitener

    init {
        // Empty text falls back to today. Otherwise the text must split on "-" into at least three
        // integers, or the indexing or toInt throws. Text ending in "-7-5" gives mDay 5 and mMonth
        // 6, since Calendar months start at 0.
        if (TextUtils.isEmpty(textView.text)){
            mDay = c.get(Calendar.DAY_OF_MONTH)
            mMonth = c.get(Calendar.MONTH)
            mYear = c.get(Calendar.YEAR)
        }else{
            mDay = textView.text.toString().split("-")[2].toInt()
            mMonth = textView.text.toString().split("-")[1].toInt() - 1
            mYear = textView.text.toString().split("-")[0].toInt()
        }
    }

    fun showDatePicker() {
        getCustomDatePickerDialog(mContext).show()
    }

     fun getCustomDatePickerDialog(context: Context): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
        // The cast throws unless the context is an Activity.
        val inflater = (context as Activity).layoutInflater
        val dialog = inflater.inflate(R.layout.daily_datepicker_view, null)
        builder.setView(dialog)
        val datePicker = dialog.findViewById(R.id.daily_datepicker) as android.widget.DatePicker
        //设置默认当前日期
        datePicker.init(mYear, mMonth, mDay) { _, _, _, _ ->
            mYear = datePicker.year
            mMonth = datePicker.month
            mDay = datePicker.dayOfMonth
        }
        datePicker.maxDate = DateFormatUtils.getTimeStamp(DateUtils.currentDateStr(),"yyyy-MM-dd")
        datePicker.minDate = DateFormatUtils.getTimeStamp(DateUtils.berforeMonthDateStr(120),"yyyy-MM-dd")
        builder.setPositiveButton(R.string.confirm
        ) { dialog, which ->
            val month = datePicker.month
            // Adding 1 turns the widget's 0-based month back to calendar form, without zero
            // padding. Month index 6 and day 5 give "-7-5", the same form the constructor parses.
            val str = "${mYear}-${month+1}-${mDay}"
            mTextView?.text = str
            onDateLitener.onConfirm()
        }.setNegativeButton(R.string.Cancel) { dialog, which -> }
        builder.create()
        return builder
    }

    private fun updateLocale() {
        try {
            val resources = mContext.resources
            val configuration = resources.configuration
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(LocaleList(Locale.SIMPLIFIED_CHINESE))
            } else {
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE)
            }
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }catch ( e: Throwable){
            e.printStackTrace()
        }

    }

    interface OnDateLitener{
        fun onConfirm()
    }
}
