/*
 * Rewrites image URLs using the host-to-alternate map that GlideListener.handleException stores in
 * glideSwitchUrlsCurrent. It returns the URL unchanged when switching is off, the environment is
 * neither switch_env nor PROD, or the map is empty or cannot be parsed.
 */
package com.chaos.lib_common.utils

import com.google.gson.Gson

object HostUtil {
    /**
     * 日志TAG
     */
    private var logTag = GlideListener.tag

    /**
     * 域名切换
     */
    fun loadImageHostChange(url: String): String {
        val glideSwitchUrl = GlobalVarUtils.glideSwitchUrl

        if (!glideSwitchUrl) return url

        if (GlobalVarUtils.enviroment != "switch_env" && GlobalVarUtils.enviroment != "PROD" ) return url

        try {
            val currentUseIp = GlobalVarUtils.glideSwitchUrlsCurrent
            if (currentUseIp.isNotEmpty()) {
                val currentResults = Gson().fromJson(currentUseIp, Map::class.java)
                if (!currentResults.isNullOrEmpty()) {
                    var newUrl = url
                    // Each replace starts from the result of the previous one, so every matching
                    // host is replaced.
                    for ((key, ip) in currentResults) {
                        if (newUrl.contains(key as String)) {
                            newUrl = newUrl.replace(key, ip as String, ignoreCase = false)
                        }
                    }
                    return newUrl
                }

            }
        } catch (e: Exception) {
        }


        return url
    }

}
