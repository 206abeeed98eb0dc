/*
 * Holds one message about a packet; every field is nullable and defaults to null.
 */
package com.chaos.module_coolcash.packet.model

/**
 * messageStatus and packetType are CodeMsgBean objects, while the other fields are plain strings.
 */
data class PacketMsgBean(
    val id: String? = null,
    val packetId: String? = null,
    val receiverNo: String? = null,
    val senderMobile: String? = null,
    val receiverMobile: String? = null,
    val senderName: String? = null,
    val senderNo: String? = null,
    val createTime: String? = null,
    val messageStatus: CodeMsgBean? = null,
    val packetType: CodeMsgBean? = null,
    val remarks: String? = null,
    val imageUrl: String? = null
)
