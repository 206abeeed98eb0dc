package com.chaos.module_coolcash.common.model

import java.io.Serializable

/**
 * A label of the record search filters: its shown name and the trade type (status) code sent
 * to the server.
 */
data class TradeTypeBean(
    val name: String,
    val type: String
) : Serializable
