package com.chaos.lib_common.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * Facts about the device: the app's device id (see [RpcDeviceUtils]) and the MIUI version, whose
 * version 14 handles a page's own screen brightness differently (the QR code pages leave the
 * brightness alone there).
 */
object DeviceUtils {

    /** The id the gateway knows this installation by. */
    @JvmStatic
    fun getDeviceId(context: Context?): String = RpcDeviceUtils.getDeviceId(context)

    /** MIUI's version name ("V14"), or "" on other systems. */
    @JvmStatic
    fun getMiuiVersionName(): String = systemProperty("ro.miui.ui.version.name")

    /** Whether the system is MIUI 14. */
    @JvmStatic
    fun isMiui14(): Boolean = getMiuiVersionName().equals("V14", ignoreCase = true)

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getMethod("get", String::class.java, String::class.java)
            (get.invoke(null, key, "") as? String).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
