/*
 * Stores values in one private SharedPreferences file through Kotlin property delegation, so a
 * property declared by Preference(key, default) reads and writes under key. The runtime type of
 * the default picks the typed getter, and the type of the written value picks the typed putter;
 * other types are Java-serialized into a URL-encoded string. Preference.init must run before the
 * first read or write, since prefs is built lazily from mContext.
 */
package com.chaos.rpc.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.chaos.rpc.constant.Constans
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

class Preference<T>(val name: String, private val defaultValue: T) {

    companion object {
        private const val file_name = Constans.SP.SP_FILE_NAME
        lateinit var mContext: Context
        /**
         * Created on first use and then shared by every instance, so a later init call with
         * another Context does not change which file object is used.
         */
        private val prefs: SharedPreferences by lazy {
            mContext.getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        fun init(context: Context) {
            mContext = context
        }

        fun clearPreference() {
            prefs.edit().clear().apply()
        }

        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }

    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getSharedPreferences(name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreferences(name, value)
    }

    /**
     * apply writes to disk in the background, but SharedPreferences updates its in-memory copy at
     * once, so a read right after sees the new value.
     */
    @SuppressLint("CommitPrefEdits")
    private fun putSharedPreferences(name: String, value: T) = with(prefs.edit()) {
        val result = when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> {
                putString(name, serialize(value))
            }
        }
        result.apply()
    }

    /**
     * A stored empty string comes back as "" rather than the default; for example, with default
     * "x", a stored "" returns "", while a missing key returns "x".
     */
    @Suppress("UNCHECKED_CAST")
    private fun getSharedPreferences(name: String, o: T): T {
        val res: Any
        with(prefs) {
            when (o) {
                is Long -> res = getLong(name, o)
                is Int -> res = getInt(name, o)
                is Boolean -> res = getBoolean(name, o)
                is Float -> res = getFloat(name, o)
                is String -> {
                    val temp = getString(name, o)
                    if (temp.isNullOrEmpty()) {
                        res = ""
                    } else {
                        return temp as T
                    }
                }
                else -> {
                    // The default is serialized only to serve as the fallback, so a missing key
                    // yields a new object read back from that string.
                    val temp = getString(name, serialize(o))
                    if (temp.isNullOrEmpty()) {
                        res = ""
                    } else {
                        return deSerialization(temp)
                    }
                }
            }
        }

        return res as T
    }

    @Throws(IOException::class)
    private fun <A> serialize(`object`: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(`object`)
        // ISO-8859-1 maps each byte to one char and back, so the bytes survive the string round
        // trip, and URL encoding then turns them into printable text.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        val serStr2 = URLEncoder.encode(serStr, "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return serStr2
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun <A> deSerialization(str: String): A {
        var str = str
        // Undoes serialize in reverse order: URL-decode first, then turn chars back into bytes
        // with the same charset.
        str = URLDecoder.decode(str, "UTF-8")
        val charset = Charset.forName("ISO-8859-1")
        var redStr = str.toByteArray(charset)
        val byteArrayInputStream = ByteArrayInputStream(redStr)
        val objectInputStream = ObjectInputStream(
            byteArrayInputStream
        )
        val `object` = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()

        return `object` as A
    }

    /**
     * 判断是否包含key
     * @param key
     */
    fun contains(key: String) = prefs.contains(key)

    fun getAll() = prefs.all
}
