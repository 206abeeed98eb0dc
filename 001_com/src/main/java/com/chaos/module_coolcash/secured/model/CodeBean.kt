/*
 * Serializable nullable code and message pair, also used as ActionBean's action.
 */
package com.chaos.module_coolcash.secured.model

import java.io.Serializable

data class CodeBean(
    val code: String? = null,
    val message: String? = null,
): Serializable
