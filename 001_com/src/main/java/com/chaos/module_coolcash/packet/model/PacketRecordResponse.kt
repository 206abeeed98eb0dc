/*
 * Pairs a nullable PacketRecordsBean with totalAmt and totalCount, both kept as nullable strings.
 */
package com.chaos.module_coolcash.packet.model

data class PacketRecordResponse(
    val records: PacketRecordsBean? = null,
    val totalAmt: String? = null,
    val totalCount: String? = null
)
