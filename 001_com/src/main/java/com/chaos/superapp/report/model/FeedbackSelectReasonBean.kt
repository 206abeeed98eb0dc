/*
 * Describes one selectable feedback reason and picks its text for the current app language.
 */
package com.chaos.superapp.report.model

import android.content.Context
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R

data class FeedbackSelectReasonBean(
    val no: String? = null,
    val reason: ReasonMsg? = null,
    val isPhoto: Boolean? = null,
    val isRemark: Boolean? = null,
    var checked: Boolean = false
) {
    fun getMsg(context: Context): String {
        reason?.also {
            // Compares GlobalVarUtils.lang with the language string resources; an unknown language
            // falls back to en-US, and a null reason returns an empty string.
            return when (GlobalVarUtils.lang) {
                (context.getString(R.string.language_en)) -> it.`en-US`
                (context.getString(R.string.language_khmer)) -> it.`km-KH`
                (context.getString(R.string.language_zh)) -> it.`zh-CN`
                else -> it.`en-US`
            }
        }
        return ""
    }
}
