/*
 * Typed reads and writes of one private SharedPreferences file, with the file fetched from the
 * application object on each call. Writes go through apply(), so the new value can be read back at
 * once while the disk write happens in the background.
 */
package com.chaos.lib_common.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * [PreferencesManager]'s file, reached without a context (through the application). Unset keys
 * read as the default: 0, "" or false.
 */
object SPHelper {

    /**
     * The file is looked up on each call instead of being held, so this object keeps no state of
     * its own.
     */
    private fun prefs(): SharedPreferences =
        Utils.getApp().getSharedPreferences(PreferencesManager.FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = prefs().getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String =
        prefs().getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String?) {
        // A null value removes the key, as putString with null does in SharedPreferences, so a
        // later getString answers the default.
        prefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs().getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String) {
        prefs().edit().remove(key).apply()
    }
}
