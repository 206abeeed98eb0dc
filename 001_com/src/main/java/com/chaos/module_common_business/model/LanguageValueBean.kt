/*
 * Serializable set of three strings with no defaults, so callers must supply all three non-null
 * values.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class LanguageValueBean(
    val value: String,
    val valueKm: String,
    val valueZh: String
) : Serializable {
    override fun toString(): String {
        return "LanguageValueBean(value=$value, valueKm=$valueKm, valueZh=$valueZh)"
    }
}
