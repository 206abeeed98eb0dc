/*
 * Holds amount, name and time fields for a received entry, each a nullable string.
 */
package com.chaos.module_coolcash.packet.model

data class ReceivedBean(
    val currentAmt: String? = null,
    val hearUrl: String? = null,
    val sendName: String? = null,
    val createTime: String? = null,
    val createTimel: String? = null,
    val recevierName: String? = null
)
