package com.chaos.module_shop.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * String helpers for the order and logistics screens.
 */
object StringUtils {

    /** True for null, "" and text made only of blanks. */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.trim().isEmpty()

    /** Formats a millisecond time stamp as day/month/year hour:minute:second. */
    @JvmStatic
    fun getDateToString(milliseconds: Long): String =
        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Date(milliseconds))
}
