package com.chaos.lib_common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * JSON through Gson. [toJson] leaves null fields out; [serializedToJson] writes them as null.
 * [fromJson] answers null for a null or empty text (typed as the class asked for, as Gson's own
 * result is, so callers that know the text is there read it directly).
 */
object GsonUtils {

    // a Bundle is written as the map of its extras (reflection into its internals fails outside Android)
    private val bundleAsMap = com.google.gson.JsonSerializer<android.os.Bundle> { b, _, c -> c.serialize(b.keySet().associateWith { b.get(it) }) }
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().registerTypeHierarchyAdapter(android.os.Bundle::class.java, bundleAsMap).create()
    private val gsonWithNulls: Gson = GsonBuilder().disableHtmlEscaping().serializeNulls().registerTypeHierarchyAdapter(android.os.Bundle::class.java, bundleAsMap).create()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun serializedToJson(obj: Any?): String = gsonWithNulls.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)

    /** The value of [key] in the JSON object [json], as text; null when absent or unreadable. */
    @JvmStatic
    fun getStringFromJSON(json: String?, key: String): String? {
        return valueAsString(parseObject(json), key)
    }

    /** The value of [key] inside the object [parent] of the JSON object [json]. */
    @JvmStatic
    fun getStringFromJSON(json: String?, parent: String, key: String): String? {
        val obj = parseObject(json) ?: return null
        val inner = obj.get(parent)
        val innerObj = when {
            inner == null || inner.isJsonNull -> null
            inner.isJsonObject -> inner.asJsonObject
            inner.isJsonPrimitive -> parseObject(inner.asString)
            else -> null
        }
        return valueAsString(innerObj, key)
    }

    private fun parseObject(json: String?): JsonObject? {
        if (json.isNullOrEmpty()) return null
        return try {
            val element = JsonParser.parseString(json)
            if (element.isJsonObject) element.asJsonObject else null
        } catch (e: Exception) {
            null
        }
    }

    private fun valueAsString(obj: JsonObject?, key: String): String? {
        val value = obj?.get(key) ?: return null
        return when {
            value.isJsonNull -> null
            value.isJsonPrimitive -> value.asString
            else -> value.toString()
        }
    }
}
