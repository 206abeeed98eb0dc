package com.chaos.module_coolcash.common.utils

import android.util.Log

/**
 * Error-level log lines of the wallet web pages.
 */
object LogCatUtil {
    private const val TAG = "CoolCash"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg ?: "null")
    }
}
