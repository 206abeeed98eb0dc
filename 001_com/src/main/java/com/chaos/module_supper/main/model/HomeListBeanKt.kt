/*
 * Extension helpers that parse JSON strings: one pulls reviewScore out of an object, the other
 * reads a string list.
 */
@file:JvmName("HomeListBeanKt")

package com.chaos.module_supper.main.model

import com.chaos.lib_common.utils.GsonUtils
import com.google.gson.reflect.TypeToken

fun String.getReviewScore(): String{
    val extraMap = GsonUtils.fromJson<Map<String, Any>>(this, Map::class.java)

    // The try covers only the toJson call, not the parse above it.
    return try {
        GsonUtils.toJson(extraMap?.get("reviewScore"))
    } catch (e: Exception) {
        "-1"
    }
}

fun String.getDis(): List<String>{
    return GsonUtils.fromJson<List<String>>(this, object : TypeToken<List<String>>() {}.type) ?: emptyList()
}
