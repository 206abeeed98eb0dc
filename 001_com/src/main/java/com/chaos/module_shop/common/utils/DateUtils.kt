/*
 * Builds unpadded year-month-day strings from the device calendar for today, yesterday or a number
 * of months back, and converts between date text and epoch-millisecond timestamps with
 * SimpleDateFormat. Each call creates its own Calendar or formatter, except getSdfTime, which uses
 * the formatter the caller passes in.
 */
package com.chaos.module_shop.common.utils

import android.text.TextUtils

import com.chaos.lib_common.utils.ValidateUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {
    companion object{
        fun currentDateStr(): String {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so month 3,
            // day 5 gives year-3-5.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DATE)
            return year.toString() + "-" + month + "-" + day
        }

        fun beforeDateStr(): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -1)
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            // The calendar is moved back one day above, so month and year roll over as needed.
            val day = calendar.get(Calendar.DATE)
            return year.toString() + "-" + month + "-" + day
        }

        /**
         * 当前日期 前berforeMonth 月
         * @param berforeMonth Int
         * @return String
         */
        fun berforeMonthDateStr(berforeMonth: Int): String {
            val calendar = Calendar.getInstance()
            // A negative amount moves the calendar backward. If the target month is shorter,
            // Calendar clamps the day: one month back from day 31, into a 30-day month, lands on
            // day 30.
            calendar.add(Calendar.MONTH, -berforeMonth)
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DATE)
            // The calendar is moved back berforeMonth months above, so the year rolls over as needed.
            return year.toString() + "-" + month + "-" + day
        }

        /**
         * 时间转时间戳
         * @param timeStr 20170802
         * @param format yyyyMMdd
         * @return Long
         */
        fun getTimeStamp(timeStr: String?, format: String?): Long {
            // Input that ValidateUtils rejects returns 0, and so does unparsable text further
            // down, so the epoch value itself cannot be told apart from a failure.
            if (!ValidateUtils.isValidate(timeStr)) {
                return 0
            }
            // Locale.US makes month and day names parse the same whatever the device language is.
            val mSimpleDateFormat = SimpleDateFormat(format, Locale.US)
            val date: Date
            try {
                date = mSimpleDateFormat.parse(timeStr)
                return date.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return 0
        }
        /**
         * timeStamp is epoch milliseconds as text. Empty text gives "", and text that is not a
         * whole number makes toLong throw NumberFormatException.
         */
        fun getSdfTime(timeStamp: String, sdf: SimpleDateFormat): String {
            val times: String
            times = if (TextUtils.isEmpty(timeStamp)) {
                ""
            } else {
                sdf.format(Date(timeStamp.toLong()))
            }
            return times
        }
        /**
         * Defaults to Locale.US, so digits and names come out the same on every device unless
         * another locale is passed.
         */
        fun getSimpleFormat(format: String,local:Locale = Locale.US):SimpleDateFormat{
            return SimpleDateFormat(format,local)
        }
    }
}
