package com.chaos.lib_common.utils

object PhoneUtils {

    /**
     * The number as it can go into a tel: URI: only digits, a leading "+", "*" and "#" stay;
     * spaces, dashes, brackets and other characters are dropped.
     */
    @JvmStatic
    fun callNumFilter(phone: String?): String {
        if (phone.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        phone.trim().forEachIndexed { index, c ->
            if (c.isDigit() || c == '*' || c == '#' || (c == '+' && sb.isEmpty() && index == 0)) sb.append(c)
        }
        return sb.toString()
    }
}
