/*
 * Serializable counterpart of Locale with the same four fields, built from BaseLocaleX and
 * LocaleExtensionsX.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class LocaleX(
    val baseLocale: BaseLocaleX,
    val hashCodeValue: Int,
    val languageTag: String,
    val localeExtensions: LocaleExtensionsX
):Serializable
