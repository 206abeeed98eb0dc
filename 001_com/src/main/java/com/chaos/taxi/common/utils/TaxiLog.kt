package com.chaos.taxi.common.utils

import android.util.Log

/** Taxi logging, written to logcat. */
object TaxiLog {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
