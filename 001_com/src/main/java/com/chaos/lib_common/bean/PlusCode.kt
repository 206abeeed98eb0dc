/*
 * A value holder for two code strings; @Keep keeps its class and field names intact.
 */
package com.chaos.lib_common.bean

import androidx.annotation.Keep

@Keep
data class PlusCode(
    val compound_code: String,
    val global_code: String
)
