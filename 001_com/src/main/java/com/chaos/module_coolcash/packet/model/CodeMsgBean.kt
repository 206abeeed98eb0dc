/*
 * Holds a nullable code and message pair, both defaulting to null.
 */
package com.chaos.module_coolcash.packet.model

data class CodeMsgBean(
    val code: String? = null,
    val message: String? = null
)
