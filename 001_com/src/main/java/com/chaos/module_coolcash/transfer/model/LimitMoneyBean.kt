/*
 * Describes limits for one business type and currency, with three level-named limits kept as
 * strings.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

/**
 * Only bizName is optional; the other five fields must be supplied.
 */
data class LimitMoneyBean(
    val bizName: String ?= null,
    val bizType: Int,
    val classicsLevel: String,
    val currency: String,
    val enjoyLevel: String,
    val seniorLevel: String
) : Serializable
