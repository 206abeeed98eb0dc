/*
 * Holds a packet's details: amounts and counts kept as strings, sender, status fields and a nested
 * page of received records. Every field is nullable and defaults to null, so any subset can be
 * given.
 */
package com.chaos.module_coolcash.packet.model

data class PacketDetailResponse(
    val currentAmt: String? = null,
    val imageUrl: String? = null,
    val hearUrl: String? = null,
    val remarks: String? = null,
    val sendName: String? = null,
    val packetId: String? = null,
    val packetType: String? = null,
    val packetKey: String? = null,
    val cy: String? = null,
    val qty: String? = null,
    val amt: String? = null,
    val receivedQty: String? = null,
    val receivedAmt: String? = null,
    val status: String? = null,
    val currentStatus: String? = null,
    val listRespDTOPageRespDTO: ListRespDTOPageRespDTO? = null
)
