package com.chaos.module_supper.mine.ui

import android.util.Log

/**
 * Stand-in for the marketing-analytics tracker (Eloqua): the app has no tracker set up, so the
 * event is only written to the log.
 */
object EloquaUtils {
    private const val TAG = "EloquaUtils"

    fun updateVersionTrack(event: String) {
        Log.d(TAG, "updateVersionTrack $event")
    }
}
