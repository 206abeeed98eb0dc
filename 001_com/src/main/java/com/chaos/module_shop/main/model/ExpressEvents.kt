/*
 * Holds one timestamped event record with order codes, address, description, consignee and status,
 * serializable through Java serialization.
 */
package com.chaos.module_shop.main.model

import java.io.Serializable

data class ExpressEvents(
    val orderSource: String,
    val outOrderCode: String,
    val eventCode: String,
    val eventTime: Long,
    val eventAddress: String, val eventDesc: String, val consignee: String, val status: String
) : Serializable
