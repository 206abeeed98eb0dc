/*
 * Same three-string shape as AppFuncGuide (en, kh, zh), also Serializable.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class AppFuncName(
    val en: String,
    val kh: String,
    val zh: String
): Serializable
