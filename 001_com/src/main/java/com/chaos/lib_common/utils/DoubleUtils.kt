package com.chaos.lib_common.utils

object DoubleUtils {

    private const val MIN_CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    /** True when this click comes within 500 ms of the last one that was let through. */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return true
        lastClickTime = now
        return false
    }
}
