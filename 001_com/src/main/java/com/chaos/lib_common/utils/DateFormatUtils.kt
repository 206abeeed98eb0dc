/*
 * Converts between millisecond timestamps, date strings and formatted text with SimpleDateFormat,
 * and holds the pattern constants that callers pass in. Most methods build or receive their own
 * formatter, while defaultDateFormat is created once on first use and then shared. Blank or
 * unparsable input gives an empty string, 0 or false instead of an exception.
 */
package com.chaos.lib_common.utils

import android.text.TextUtils
import com.chaos.lib_common.utils.ValidateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatUtils {
    fun getSimpleFormat(format: String, local: Locale = Locale.US): SimpleDateFormat {
        return SimpleDateFormat(format, local)
    }

    val defaultDateFormat by lazy { getSimpleFormat(DATE_FORMAT_DD_MM_YYYY, Locale.KOREAN) }

    fun getSdfTime(timeStamp: String, sdf: SimpleDateFormat): String {
        return if (TextUtils.isEmpty(timeStamp)) {
            ""
        } else {
            // timeStamp must be epoch milliseconds; a non-numeric string makes toLong throw
            // NumberFormatException.
            sdf.format(Date(timeStamp.toLong()))
        }
    }

    fun getSdfTimeKm(timeStamp: String, sdf: SimpleDateFormat): String {
        return if (TextUtils.isEmpty(timeStamp)) {
            ""
        } else {
            // This sets the zone on the caller's own formatter, so that instance stays at GMT+7
            // for later calls too.
            sdf.timeZone = TimeZone.getTimeZone("GMT+7:00")
            sdf.format(Date(timeStamp.toLong()))
        }
    }

    fun getTimeStamp(timeStr: String?, format: String?): Long {
        // Rejected input returns 0, the same value as a parse failure, so callers cannot tell the
        // two cases apart.
        if (!ValidateUtils.isValidate(timeStr)) {
            return 0
        }
        val s = SimpleDateFormat(format, Locale.US)
        var date: Date? = null
        try {
            date = s.parse(timeStr)
            return date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * 日期格式的字符串转换成指定的格式的字符串(1465876800018 --> 2016/06/14)
     *
     * @param milSecond 日期格式的字符串
     * @return 指定的格式
     */
    fun getDateToString(milSecond: String?, formate: String): String {
        // A null input gives an empty string; the formatter uses the default locale and time zone.
        return (milSecond?.let {
            val date = Date(it.toLong())
            SimpleDateFormat(formate).format(date)
        }) ?: ""
    }

    /**
     * 日期格式的字符串转换成指定的格式
     *
     * @return 指定的格式
     */
    fun StringToDate(dateStr: String?, dateFormatStr: String?, formatStr: String?): String {
        // Parses with one pattern and reformats with the other, e.g. "2019-11-22 22:54:38" read as
        // yyyy-MM-dd HH:mm:ss and written as dd/MM/yyyy gives 22/11/2019.
        val sdf = SimpleDateFormat(dateFormatStr)
        try {
            val date = sdf.parse(dateStr)
            return SimpleDateFormat(formatStr).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Reached only after a parse failure; an empty string is returned.
        return ""
    }

    fun isToday(dateStr: String?, dateFormatStr: String?): Boolean {
        val sdf = SimpleDateFormat(dateFormatStr)

        var paramD: Date? = null
        try {
            // Formatting now and parsing it back drops every field the pattern lacks, so with
            // yyyy/MM/dd both sides become midnight of their day and only the dates are compared.
            paramD = sdf.parse(sdf.format(Date()))
            val now = sdf.parse(dateStr)
            if (now == null) {
            } else if (now == paramD) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }

    //  11:07
    const val DATE_FORMAT_HH_mm = "HH:mm"

    //  07/01
    const val DATE_FORMAT_dd_mm = "dd/MM"

    //  07/01 11:07
    const val DATE_FORMAT_dd_HH_mm = "dd/MM HH:mm"

    // 01/2020
    const val DATE_FORMAT_MM_YYYY = "MM/yyyy"

    //  2019/11
    const val DATE_FORMAT_YYYY_MM = "yyyy/MM"

    //  2019-11
    const val DATE_FORMAT_YYYY_MM2 = "yyyy-MM"

    //  2019.11.22
    const val DATE_FORMAT_YYYY_MM_DD2 = "yyyy.MM.dd"

    //  2019/11/22
    const val DATE_FORMAT_YYYY_MM_DD = "yyyy/MM/dd"

    //  2019/11/22 03:23
    const val DATE_FORMAT_YYYY_MM_DD_HH_mm = "yyyy/MM/dd HH:mm"

    //  2019-11-22 22:54:38
    const val DATE_FORMAT_YYYY_MM_DD_HH_mm_ss = "yyyy-MM-dd HH:mm:ss"

    //  22/11/2019 03:23
    const val DATE_FORMAT_DD_MM_YYYY_HH_mm = "dd/MM/yyyy HH:mm"

    //  22/11/2019 03:23:24
    const val DATE_FORMAT_DD_MM_YYYY_HH_mm_ss = "dd/MM/yyyy HH:mm:ss"

    //  22-11-2019 03:23:24
    const val DATE_FORMAT_DD_MM_YYYY_HH_mm_ss_2 = "dd-MM-yyyy HH:mm:ss"

    //  22/11/2019
    const val DATE_FORMAT_DD_MM_YYYY = "dd/MM/yyyy"

    //  mm:ss
    const val DATE_FORMAT_mm_ss = "mm:ss"
}
