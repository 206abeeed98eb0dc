package com.chaos.lib_common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import java.util.Locale

/** App-wide helpers: colours, installed apps, version, screen size and the app language. */
class AppUtils {
    companion object {

        /** The language codes the app ships texts for. */
        private val SUPPORTED_LANGS = listOf("en-US", "zh-CN", "km-KH")

        /** The colour of [color] ("#RRGGBB" or "#AARRGGBB"), or of [defaultColor] when it can't be read. */
        @JvmStatic
        @JvmOverloads
        fun parseColor(color: String?, defaultColor: String = "#000000"): Int {
            return try {
                Color.parseColor(color)
            } catch (e: Exception) {
                Color.parseColor(defaultColor)
            }
        }

        /** Whether the app with [packageName] is installed. */
        @JvmStatic
        fun isAvilible(packageName: String, context: Context?): Boolean {
            if (context == null) return false
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun getVerName(context: Context?): String {
            if (context == null) return ""
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }

        @JvmStatic
        fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

        @JvmStatic
        fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

        /**
         * Stores [lang] (a code such as "zh-CN") as the app language and applies its locale to the
         * resources of [context].
         */
        @JvmStatic
        fun changeAppLanguage(context: Context?, lang: String?) {
            val code = lang ?: return
            GlobalVarUtils.lang = code
            if (context == null || code.isEmpty()) return
            val locale = Locale.forLanguageTag(code)
            Locale.setDefault(locale)
            val resources = context.resources
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        /**
         * A stored language that is not one of the supported codes (an older form such as "zh" or
         * "en_US") is turned into the supported code of the same language. An empty value stays empty.
         */
        @JvmStatic
        fun compatibleLang() {
            val lang = GlobalVarUtils.lang
            if (lang.isEmpty() || lang in SUPPORTED_LANGS) return
            val language = lang.substringBefore('-').substringBefore('_').lowercase()
            SUPPORTED_LANGS.firstOrNull { it.startsWith("$language-") }?.let { GlobalVarUtils.lang = it }
        }
    }
}
