/*
 * Serializable locale record combining a BaseLocale, a stored hash value, a language tag and
 * LocaleExtensions.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class Locale(
    val baseLocale: BaseLocale,
    val hashCodeValue: Int,
    val languageTag: String,
    val localeExtensions: LocaleExtensions
):Serializable
