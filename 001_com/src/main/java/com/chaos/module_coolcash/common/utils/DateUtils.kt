package com.chaos.module_coolcash.common.utils

import com.chaos.lib_common.utils.DateFormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date helpers of the wallet lists. Times passed as strings are Unix seconds.
 */
object DateUtils {

    /** Days from [start] to [end] (negative when end lies before start), both read with [format]. */
    @JvmStatic
    fun getDayCount(start: String?, end: String?, format: String): Int {
        val sdf = SimpleDateFormat(format, Locale.US)
        return try {
            val startDate = sdf.parse(start ?: "") ?: return 0
            val endDate = sdf.parse(end ?: "") ?: return 0
            TimeUnit.MILLISECONDS.toDays(endDate.time - startDate.time).toInt()
        } catch (e: Exception) {
            0
        }
    }

    /** Seconds to "yyyy/MM/dd". */
    @JvmStatic
    fun getStrTime9(seconds: String?): String = formatSeconds(seconds, "yyyy/MM/dd")

    /** Seconds to "MM/yyyy". */
    @JvmStatic
    fun getStrTime10(seconds: String?): String = formatSeconds(seconds, "MM/yyyy")

    /** Milliseconds of [timeStr] read with [format]. */
    @JvmStatic
    fun getTimeStamp(timeStr: String?, format: String?): Long = DateFormatUtils.getTimeStamp(timeStr, format)

    private fun formatSeconds(seconds: String?, pattern: String): String {
        val value = seconds?.trim()?.toLongOrNull() ?: 0L
        return SimpleDateFormat(pattern, Locale.US).format(Date(value * 1000L))
    }
}
