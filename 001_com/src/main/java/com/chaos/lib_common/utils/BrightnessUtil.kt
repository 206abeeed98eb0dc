package com.chaos.lib_common.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.WindowManager

/**
 * The screen brightness of a page. The QR code pages turn their window to full brightness while
 * they show a code and give the window its earlier value back when they close; the system setting
 * itself is never changed.
 *
 * Values are window brightness values: 0 to 1, or
 * [WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE] (-1) for "follow the system".
 */
object BrightnessUtil {

    /**
     * The brightness of the window of [context] when it is an activity (-1 while it follows the
     * system), else the system brightness as a fraction of 255.
     */
    @JvmStatic
    fun getBrightness(context: Context?): Float {
        if (context is Activity) {
            context.window?.attributes?.let { return it.screenBrightness }
        }
        context ?: return WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        return try {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
        } catch (e: Exception) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }

    /** Turns the window of [activity] to full brightness. */
    @JvmStatic
    fun toMaxBrightness(activity: Activity?) {
        setSystemLight(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, activity)
    }

    /**
     * Sets the brightness of the window of [activity] to [brightness] (clamped to 0..1; a
     * negative value makes it follow the system again).
     */
    @JvmStatic
    fun setSystemLight(brightness: Float, activity: Activity?) {
        val window = activity?.window ?: return
        val attrs = window.attributes
        attrs.screenBrightness = if (brightness < 0f) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            brightness.coerceAtMost(1f)
        }
        window.attributes = attrs
    }
}
