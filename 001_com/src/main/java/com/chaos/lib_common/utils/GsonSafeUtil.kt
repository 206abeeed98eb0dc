/*
 * Holds two Gson instances, one that writes null fields as JSON null and one that omits them. The
 * toJson overloads choose between them by a flag that defaults to including nulls. Every fromJson
 * uses the null-writing instance, since that setting affects only output. The type helpers build
 * parameterized Types through TypeToken so generic collections can be read with the Type-based
 * fromJson.
 */
package com.chaos.lib_common.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.lang.reflect.Type

/**
 * desc : 基于Gson的封装工具类
 */

class GsonSafeUtil {

    private val GSON = createGson(true)

    private val GSON_NO_NULLS = createGson(false)

    private fun GsonUtils() {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    fun getGson(): Gson {
        return getGson(true)
    }

    fun getGson(serializeNulls: Boolean): Gson {
        return if (serializeNulls) GSON else GSON_NO_NULLS
    }

    fun toJson(obj: Any?): String {
        return toJson(obj, true)
    }

    fun toJson(obj: Any?, includeNulls: Boolean): String {
        return if (includeNulls) GSON.toJson(obj) else GSON_NO_NULLS.toJson(obj)
    }

    fun toJson(src: Any?, typeOfSrc: Type?): String {
        return toJson(src, typeOfSrc, true)
    }

    fun toJson(src: Any?, typeOfSrc: Type?, includeNulls: Boolean = true): String {
        return if (includeNulls) GSON.toJson(src, typeOfSrc) else GSON_NO_NULLS.toJson(
            src, typeOfSrc
        )
    }

    /**
     * Only this overload catches JsonSyntaxException, logging its message and returning null. The
     * other fromJson overloads let it propagate to the caller.
     */
    fun <T> fromJson(json: String?, type: Class<T>?): T? {
        var str: T? = null
        try {
            str = GSON.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.message?.let { Log.e("gson", it) }
        }
        return str
    }

    fun <T> fromJson(json: String?, type: Type?): T {
        return GSON.fromJson(json, type)
    }

    fun <T> fromJson(reader: Reader?, type: Class<T>?): T {
        return GSON.fromJson(reader, type)
    }

    fun <T> fromJson(reader: Reader?, type: Type?): T {
        return GSON.fromJson(reader, type)
    }


    /**
     * Builds List<type>, so getListType(String::class.java) gives List<String>, a shape the
     * Class-based fromJson cannot express.
     */
    fun getListType(type: Type?): Type {
        return TypeToken.getParameterized(List::class.java, type).type
    }

    fun getSetType(type: Type?): Type {
        return TypeToken.getParameterized(Set::class.java, type).type
    }

    fun getMapType(
        keyType: Type?,
        valueType: Type?
    ): Type {
        return TypeToken.getParameterized(Map::class.java, keyType, valueType).type
    }

    fun getArrayType(type: Type?): Type {
        return TypeToken.getArray(type).type
    }

    fun getType(
        rawType: Type?,
        vararg typeArguments: Type
    ): Type {
        return TypeToken.getParameterized(rawType, *typeArguments).type
    }


    private fun createGson(serializeNulls: Boolean): Gson {
        val builder = GsonBuilder()
        if (serializeNulls) {
            builder.serializeNulls()
        }
        return builder.create()
    }
}
