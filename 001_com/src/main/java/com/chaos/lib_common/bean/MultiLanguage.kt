/*
 * Describes one selectable language by its code, display name and optional icon.
 */
package com.chaos.lib_common.bean

data class MultiLanguage(
    val langCode: String,
    val langName: String,
    val icon: String? = null,
)
