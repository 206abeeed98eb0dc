package com.chaos.module_shop.common.utils

import java.net.URLDecoder

/**
 * URL helpers.
 */
object UrlUtils {

    /**
     * Returns the query parameters of [url] as a map, names and values URL-decoded. A URL without
     * a query gives an empty map; a name without "=" maps to "".
     */
    @JvmStatic
    fun URLRequest(url: String?): Map<String, String> {
        val result = HashMap<String, String>()
        if (url.isNullOrEmpty()) return result
        val queryStart = url.indexOf('?')
        if (queryStart < 0) return result
        val query = url.substring(queryStart + 1).substringBefore('#')
        for (pair in query.split("&")) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val name = if (i >= 0) pair.substring(0, i) else pair
            val value = if (i >= 0) pair.substring(i + 1) else ""
            result[decode(name)] = decode(value)
        }
        return result
    }

    private fun decode(s: String): String = try {
        URLDecoder.decode(s, "UTF-8")
    } catch (e: Exception) {
        s
    }
}
