/*
 * Holds one classification name in English, Khmer and Chinese, and returns the one that matches
 * the app's current language.
 */
package com.chaos.module_common_business.model

import android.content.Context
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import java.io.Serializable

data class ClassificationName(
    val `en-US`: String,
    val `km-KH`: String,
    val `zh-CN`: String
):Serializable {
    /** The names under the readers' JVM-safe form (the JSON keys hold a dash). */
    val en_US_2: String get() = `en-US`
    val km_KH_2: String get() = `km-KH`
    val zh_CN_2: String get() = `zh-CN`

    /**
     * Compares GlobalVarUtils.lang with the language names read from string resources; the first
     * branch that matches wins, and any other value falls back to English.
     */
    fun getClassificationName(context: Context?): String {
        // With a null context every branch compares lang against null, so the result is the
        // English name either way.
        when (GlobalVarUtils.lang) {
            context?.getString(R.string.language_en) -> {
                return `en-US`
            }
            context?.getString(R.string.language_khmer) -> {
                return `km-KH`
            }
            context?.getString(R.string.language_zh) -> {
                return `zh-CN`
            }
            else -> {
                //默认英文
                return `en-US`
            }
        }
    }
}
