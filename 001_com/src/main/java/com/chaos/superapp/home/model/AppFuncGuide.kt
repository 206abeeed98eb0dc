/*
 * Holds one text in three languages, keyed en, kh and zh, as a Serializable value.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class AppFuncGuide(
    val en: String,
    val kh: String,
    val zh: String
): Serializable
