package com.chaos.module_groupon.common.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Status bar icon colour: light mode draws dark icons (for a light page background), dark mode
 * light icons (over a picture or dark header).
 */
object SystembarUtils {

    fun setStatusBarLightMode(activity: Activity?) {
        setLightStatusBar(activity, true)
    }

    fun setStatusBarDarkMode(activity: Activity?) {
        setLightStatusBar(activity, false)
    }

    private fun setLightStatusBar(activity: Activity?, light: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = light
    }
}
