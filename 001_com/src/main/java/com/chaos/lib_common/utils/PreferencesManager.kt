/*
 * Keeps single string, int and boolean values in one private preferences file, opening it again on
 * each call through prefs and saving with apply.
 */
package com.chaos.lib_common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Loose values kept in the app's preferences file [FILE_NAME] (e.g. how the user last signed
 * in, under [com.chaos.lib_common.Constans.LOGIN_TYPE]). A null context reads the default and
 * writes nothing.
 */
object PreferencesManager {

    const val FILE_NAME = "lib_common_preferences"

    /**
     * Prefers the application context, so any activity or service reaches the same file, and falls
     * back to the given context when that is null.
     */
    private fun prefs(context: Context?): SharedPreferences? =
        context?.applicationContext?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            ?: context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun setStringValue(context: Context?, key: String, value: String?) {
        // A null value removes the key, so a later getStringValue returns its default.
        prefs(context)?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getStringValue(context: Context?, key: String, defaultValue: String? = null): String? =
        prefs(context)?.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun setIntValue(context: Context?, key: String, value: Int) {
        prefs(context)?.edit()?.putInt(key, value)?.apply()
    }

    /**
     * getInt throws ClassCastException when the key was written with another type, for example by
     * setStringValue.
     */
    @JvmStatic
    @JvmOverloads
    fun getIntValue(context: Context?, key: String, defaultValue: Int = 0): Int =
        prefs(context)?.getInt(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun setBooleanValue(context: Context?, key: String, value: Boolean) {
        prefs(context)?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getBooleanValue(context: Context?, key: String, defaultValue: Boolean = false): Boolean =
        prefs(context)?.getBoolean(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun remove(context: Context?, key: String) {
        prefs(context)?.edit()?.remove(key)?.apply()
    }
}
