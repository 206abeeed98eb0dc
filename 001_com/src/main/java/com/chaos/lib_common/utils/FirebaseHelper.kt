package com.chaos.lib_common.utils

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import org.xmlpull.v1.XmlPullParser

/**
 * Remote feature switches and texts, read by key. No remote config service is reached: the values
 * are the in-app defaults ([refreshRemoteData] reads them from the defaults XML, a `defaultsMap` of
 * `entry`/`key`/`value`), and a key without a default answers as the service does for an unknown
 * key: "" as a string, false, 0 and 0.0.
 */
class FirebaseHelper private constructor() {

    companion object {
        private const val TAG = "FirebaseHelper"

        /** The loaded values; null until [init] has run. */
        @JvmField
        var mFirebaseRemoteConfig: MutableMap<String, String>? = null

        private val sInstance by lazy { FirebaseHelper() }

        @JvmStatic
        fun getInstance(): FirebaseHelper = sInstance
    }

    fun init() {
        if (mFirebaseRemoteConfig == null) {
            mFirebaseRemoteConfig = HashMap()
        }
    }

    /** Loads the defaults from the XML resource [defaultsXml]; there is nothing newer to fetch. */
    fun refreshRemoteData(context: Context, defaultsXml: Int) {
        init()
        val values = mFirebaseRemoteConfig ?: return
        try {
            val parser = context.resources.getXml(defaultsXml)
            try {
                readDefaults(parser, values)
            } finally {
                parser.close()
            }
        } catch (e: Exception) {
            Log.w(TAG, "remote config defaults not read", e)
        }
    }

    private fun readDefaults(parser: XmlResourceParser, values: MutableMap<String, String>) {
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") {
                        key = null
                        value = null
                    }
                }
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) {
                        values[key] = value ?: ""
                    }
                    tag = null
                }
            }
            event = parser.next()
        }
    }

    fun getValue(key: String): Value = Value(mFirebaseRemoteConfig?.get(key))

    /** Crash reports are not sent anywhere; the error is only logged. */
    fun addError(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    /**
     * One value. Callers read it both as asString() and as the property asString, so both forms
     * are here.
     */
    class Value(private val source: String?) : FirebaseRemoteConfigValue {

        override fun asString(): String = source ?: ""

        override fun asBoolean(): Boolean {
            val s = asString()
            return when {
                s.isEmpty() -> false
                s.lowercase() in TRUE_VALUES -> true
                s.lowercase() in FALSE_VALUES -> false
                else -> throw IllegalArgumentException("[Value: $s] cannot be interpreted as a boolean.")
            }
        }

        override fun asLong(): Long {
            val s = asString()
            if (s.isEmpty()) return 0L
            return s.trim().toLongOrNull()
                ?: throw IllegalArgumentException("[Value: $s] cannot be converted to a long.")
        }

        override fun asDouble(): Double {
            val s = asString()
            if (s.isEmpty()) return 0.0
            return s.trim().toDoubleOrNull()
                ?: throw IllegalArgumentException("[Value: $s] cannot be converted to a double.")
        }

        val asString: String get() = asString()
        val asBoolean: Boolean get() = asBoolean()
        val asLong: Long get() = asLong()
        val asDouble: Double get() = asDouble()

        private companion object {
            val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
            val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off")
        }
    }
}
