/*
 * Holds one packet record where every value is a string, so amounts, counts and times stay
 * unparsed text.
 */
package com.chaos.module_coolcash.packet.model

/**
 * Every property defaults to null, so callers must null-check any field, including qty and
 * receivedQty, before using it.
 */
data class PacketRecordBean(
    val createTime: String? = null,
    val createTimel: String? = null,
    val packetId: String? = null,
    val packetSn: String? = null,
    val senderNo: String? = null,
    val senderName: String? = null,
    val receiverNo: String? = null,
    val receiverName: String? = null,
    val amt: String? = null,
    val cy: String? = null,
    val packetType: String? = null,
    val status: String? = null,
    val sendHeadUrl: String? = null,
    val qty: String? = null,
    val receivedQty: String? = null
)
