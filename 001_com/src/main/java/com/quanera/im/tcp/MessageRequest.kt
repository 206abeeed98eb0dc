/*
 * Holds one chat message's fields as a mutable object and turns it into the protobuf requests sent
 * over the TCP connection. Callers fill an instance through the constructor or setters. They then
 * pass it to one of four companion factories, one for each pairing of chat scope (single or group)
 * with action (send or acknowledge). Each factory copies into a fresh builder only the fields its
 * message type carries, and chat type and category travel as the enums' integer codes.
 */
package com.quanera.im.tcp

import com.chaos.keep.alive.common.protobuf.C2cMessageAckRequest
import com.chaos.keep.alive.common.protobuf.C2cMessageSendRequest
import com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest
import com.chaos.keep.alive.common.protobuf.C2gMessageSendRequest

open class MessageRequest {
    var messageId = 0L
    var fromOperatorNo = ""
    var toOperatorNo = ""
    var chatId = 0L
    var content = ""
    /**
     * Unlike the other strings, this field and operatorNo are nullable. The ack factories hand
     * them to protobuf setters, which throw NullPointerException on null, so set both before
     * building an ack.
     */
    var deviceId: String? = ""
    var operatorNo: String? = ""
    var category =  MessageRequest.Category.TEXT.value
    var chatType = ChatType.SINGLE.value
    var timestamp = 0L
    var sequence = 0L
    var skipPush = false

    @JvmOverloads constructor(
        messageId: Long = 0,
        fromOperatorNo: String = "",
        toOperatorNo: String = "",
        chatId: Long = 0,
        chatType: Int = ChatType.SINGLE.value,
        content: String = "",
        category: Int = Category.TEXT.value,
        deviceId: String? = "",
        operatorNo: String? = "",
        timestamp: Long = 0,
        sequence: Long = 0,
        skipPush: Boolean = false
    ) {
        this.messageId = messageId
        this.fromOperatorNo = fromOperatorNo
        this.toOperatorNo = toOperatorNo
        this.chatId = chatId
        this.chatType = chatType
        this.content = content
        this.category = category
        this.deviceId = deviceId
        this.operatorNo = operatorNo
        this.timestamp = timestamp
        this.sequence = sequence
        this.skipPush = skipPush
    }

    /**
     * The explicit value, not the ordinal, is what reaches the protobuf field. Reordering
     * constants changes nothing sent, but editing a value does.
     */
    enum class ChatType(val value: Int) {
        SINGLE(1),
        GROUP(2)
    }

    enum class Category(val value: Int) {
        TEXT(1),
        VOICE(2),
        IMAGE(3),
        VIDEO(4),
        FILE(5),
        LOCATION(6),
        GOODS_CARD(7),
        SHOP_CARD(8),
        ORDER_CARD(9),
    }

    companion object {
        fun createC2gMessageSendRequestProto(c: MessageRequest): C2gMessageSendRequest {
            val builder = C2gMessageSendRequest.newBuilder()
            builder.messageId = c.messageId
            builder.fromOperatorNo = c.fromOperatorNo
            builder.chatId = c.chatId
            builder.content = c.content
            builder.category = c.category
            builder.sequence = 0L
            builder.skipPush = c.skipPush
            return builder.build()
        }

        fun createC2gMessageAckRequestProto(c: MessageRequest): C2gMessageAckRequest {
            val builder = C2gMessageAckRequest.newBuilder()
            builder.chatId = c.chatId
            builder.messageId = c.messageId
            builder.operatorNo = c.operatorNo
            builder.messageId = c.messageId
            builder.deviceId = c.deviceId
            return builder.build()
        }

        fun createC2cMessageSendRequestProto(c: MessageRequest): C2cMessageSendRequest {
            val builder = C2cMessageSendRequest.newBuilder()
            builder.messageId = c.messageId
            builder.fromOperatorNo = c.fromOperatorNo
            builder.toOperatorNo = c.toOperatorNo
            builder.chatId = c.chatId
            builder.content = c.content
            builder.category = c.category
            builder.sequence = 0L
            builder.skipPush = c.skipPush
            return builder.build()
        }

        fun createC2cMessageAckRequestProto(c: MessageRequest): C2cMessageAckRequest {
            val builder = C2cMessageAckRequest.newBuilder()
            builder.chatType = c.chatType
            builder.toOperatorNo = c.toOperatorNo
            builder.operatorNo = c.operatorNo
            builder.chatId = c.chatId
            builder.messageId = c.messageId
            builder.deviceId = c.deviceId
            return builder.build()
        }
    }
}
