/*
 * Backs Kotlin delegated properties with one private SharedPreferences file, using the runtime
 * type of the declared default to pick the typed getter or putter. Long, Int, Boolean, Float and
 * String values are stored natively. Any other value, Double included, is Java-serialized, mapped
 * byte per char through ISO-8859-1, URL-encoded and stored as a string. init must run before the
 * first read or write, because the lazy prefs needs mContext.
 */
package com.chaos.lib_common.utils

import android.content.Context
import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.reflect.KProperty

class Preference<T>(val name: String, private val defaultValue: T) {
    companion object {
        private const val file_name:String = "vipay_merchant_andorid_kotlin"
        internal lateinit var mContext: Context
        /**
         * Resolved once on first use; calling init again afterwards does not switch files.
         */
        private val prefs: SharedPreferences by lazy {
            mContext.getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        fun init(context: Context) {
            mContext = context
        }

        /**
         * Removes every key in the file, not only one delegate's, and apply writes asynchronously.
         */
        fun clearPreference() {
            prefs.edit().clear().apply()
        }

        fun clearPreference(key:String){
            prefs.edit().remove(key).apply()
        }


    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getSharedPreferences(name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreferences(name, value)
    }

    private fun putSharedPreferences(name: String, value: T) {
        with(prefs.edit()) {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, serialize(value))
            }.apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getSharedPreferences(name: String, o: T): T {
        return with(prefs) {
            // For a missing key of a non-native type, the serialized default is passed as the
            // fallback and then deserialized, so the caller receives a deserialized default.
            val res: Any = when (o) {
                is Long -> getLong(name, o)
                is Int -> getInt(name, o)
                is Boolean -> getBoolean(name, o)
                is Float -> getFloat(name, o)
                is String -> getString(name, o)
                else -> deSerialization(getString(name, serialize(o)) as String)
            }
            res as T
        }
    }

    private fun <A> serialize(obj: A): String {
        var bo = ByteArrayOutputStream()
        var oo = ObjectOutputStream(bo)
        oo.writeObject(obj)
        // ISO-8859-1 maps each byte to one char and back, so the bytes survive the String round
        // trip.
        var serStr = bo.toString("ISO-8859-1")
        serStr = java.net.URLEncoder.encode(serStr, "UTF-8")
        oo.close()
        bo.close()
        return serStr
    }

    @Suppress("UNCHECKED_CAST")
    private fun <A> deSerialization(str: String): A {
        var redStr = java.net.URLDecoder.decode(str, "UTF-8")
        var bi = ByteArrayInputStream(redStr.toByteArray(charset("ISO-8859-1")))
        var oi = ObjectInputStream(bi)
        var obj = oi.readObject()
        oi.close()
        bi.close()
        return obj as A
    }

    // 根据key查找对应的 SharedPreferences 存不存在
    fun contains(key: String): Boolean {

        // Checks any key in the file, not just this delegate's name.
        return prefs.contains(key)

    }

    // 获取所有的 key-value
    fun getAll(): Map<String, *> {

        return prefs.all

    }
}
