/*
 * Wraps an optional list of PacketRecordBean entries, defaulting to null.
 */
package com.chaos.module_coolcash.packet.model

data class PacketRecordsBean(
    val records: List<PacketRecordBean>? = null
)
