package com.chaos.module_common_business.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Payment helpers shared by the cashier, the wallet bills and the riel price display.
 */
object PayUtils {

    /** Riel per US dollar, used where the server gives no rate of its own */
    @JvmStatic
    var yumNowExchangeRate: Double = 4000.0

    /**
     * First and last day (yyyy-MM-dd) of the given month; month counts from 1, as "01".."12".
     */
    @JvmStatic
    fun getMonthStartEndTime(year: String, month: String): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year.toInt())
        calendar.set(Calendar.MONTH, month.toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val start = format.format(calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val end = format.format(calendar.time)
        return Pair(start, end)
    }
}
