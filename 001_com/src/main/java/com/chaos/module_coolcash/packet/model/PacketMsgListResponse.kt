/*
 * Wraps a nullable list of PacketMsgBean items; the list is null when it is not set.
 */
package com.chaos.module_coolcash.packet.model

data class PacketMsgListResponse(
    val list: List<PacketMsgBean>? = null
)
