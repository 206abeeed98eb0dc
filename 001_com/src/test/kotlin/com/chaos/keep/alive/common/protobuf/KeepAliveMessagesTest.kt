package com.chaos.keep.alive.common.protobuf

import com.google.protobuf.CodedInputStream
import com.google.protobuf.WireFormat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The keep-alive socket's messages serialise to protobuf wire format and read back. */
class KeepAliveMessagesTest {

    /** (field number, wire type) of each field in [bytes], in order. */
    private fun tags(bytes: ByteArray): List<Pair<Int, Int>> {
        val input = CodedInputStream.newInstance(bytes)
        val out = ArrayList<Pair<Int, Int>>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            out.add(WireFormat.getTagFieldNumber(tag) to WireFormat.getTagWireType(tag))
            input.skipField(tag)
        }
        return out
    }

    @Test
    fun onlineRequestWireFormat() {
        val request = OnlineRequest.newBuilder().setToken("t").setLoginName("855123").setAppNo(10).build()
        val bytes = request.toByteArray()
        // token = 1 (length-delimited), loginName = 2, appNo = 3 (varint)
        assertArrayEquals(
            byteArrayOf(0x0A, 1, 't'.code.toByte(), 0x12, 6, '8'.code.toByte(), '5'.code.toByte(), '5'.code.toByte(),
                '1'.code.toByte(), '2'.code.toByte(), '3'.code.toByte(), 0x18, 10),
            bytes
        )
        val back = OnlineRequest.parseFrom(bytes)
        assertEquals("t", back.token)
        assertEquals("855123", back.loginName)
        assertEquals(10, back.appNo)
    }

    @Test
    fun defaultsAreNotWritten() {
        assertEquals(0, OnlineRequest.getDefaultInstance().serializedSize)
        assertEquals(0, Result.newBuilder().setSuccess(false).build().toByteArray().size)
        assertFalse(Result.parseFrom(ByteArray(0)).success)
        assertEquals("", MessagePush.parseFrom(ByteArray(0)).content)
    }

    @Test
    fun resultAndMessagePush() {
        val ok = Result.parseFrom(Result.newBuilder().setSuccess(true).build().toByteString())
        assertTrue(ok.success)
        assertArrayEquals(byteArrayOf(0x08, 1), Result.newBuilder().setSuccess(true).build().toByteArray())

        val json = """{"orderNo":"A1","status":"DELIVERED"}"""
        val push = MessagePush.parseFrom(MessagePush.newBuilder().setContent(json).build().toByteString())
        assertEquals(json, push.content)
    }

    @Test
    fun reportLocationRoundTrip() {
        val request = ReportLocationRequest.newBuilder()
            .setLatitude(11.5564).setLongitude(104.9282).setSpeed(8.25).setDirection(270)
            .setOrderId("T20240101").setDriverId(987654321012L).setGpsTime(1_700_000_000_000L)
            .build()
        val bytes = request.toByteArray()
        assertEquals(
            listOf(
                1 to WireFormat.WIRETYPE_FIXED64, 2 to WireFormat.WIRETYPE_FIXED64, 3 to WireFormat.WIRETYPE_FIXED64,
                4 to WireFormat.WIRETYPE_VARINT, 5 to WireFormat.WIRETYPE_LENGTH_DELIMITED,
                6 to WireFormat.WIRETYPE_VARINT, 7 to WireFormat.WIRETYPE_VARINT
            ),
            tags(bytes)
        )
        val back = ReportLocationRequest.parseFrom(bytes)
        assertEquals(11.5564, back.latitude, 0.0)
        assertEquals(104.9282, back.longitude, 0.0)
        assertEquals(8.25, back.speed, 0.0)
        assertEquals(270, back.direction)
        assertEquals("T20240101", back.orderId)
        assertEquals(987654321012L, back.driverId)
        assertEquals(1_700_000_000_000L, back.gpsTime)
        // The rider report shares latitude and longitude with it.
        val rider = RiderReportLocationRequest.parseFrom(bytes)
        assertEquals(11.5564, rider.latitude, 0.0)
    }

    @Test
    fun imMessagePushReadsASendRequest() {
        // A pushed message carries the fields of the request its sender sent, same numbers.
        val sent = C2cMessageSendRequest.newBuilder()
            .setMessageId(77L).setFromOperatorNo("A").setToOperatorNo("B").setChatId(5L)
            .setContent("hi 你好").setCategory(1).setSequence(12L).setSkipPush(true)
            .build()
        val push = ImMessagePush.parseFrom(sent.toByteString())
        assertEquals(77L, push.messageId)
        assertEquals("A", push.fromOperatorNo)
        assertEquals("B", push.toOperatorNo)
        assertEquals(5L, push.chatId)
        assertEquals("hi 你好", push.content)
        assertEquals(1, push.category)
        assertEquals(12L, push.sequence)
        assertTrue(push.skipPush)
        assertEquals(0, push.chatType)

        val withType = ImMessagePush.newBuilder(push).setChatType(2).build()
        assertEquals(2, ImMessagePush.parseFrom(withType.toByteArray()).chatType)
        assertEquals("hi 你好", ImMessagePush.parseFrom(withType.toByteArray()).contentBytes.toStringUtf8())
    }

    @Test
    fun messageSendResponseInsideACommand() {
        val response = MessageSendResponse.newBuilder()
            .setMessageId(9L).setFromOperatorNo("me").setToOperatorNo("you").setChatId(3L)
            .setChatType(1).setSequence(44L)
            .build()
        val command = Command.newBuilder().setMessageType(2).setBizType(1).setTimestamp(123L)
            .setBody(response.toByteString()).build()
        val stream = ByteArrayOutputStream()
        command.writeDelimitedTo(stream)
        val read = Command.parseDelimitedFrom(ByteArrayInputStream(stream.toByteArray()))
        val back = MessageSendResponse.parseFrom(read.body)
        assertEquals(9L, back.messageId)
        assertEquals("me", back.fromOperatorNo)
        assertEquals("you", back.toOperatorNo)
        assertEquals(3L, back.chatId)
        assertEquals(1, back.chatType)
        assertEquals(44L, back.sequence)
        assertEquals(response, back)
    }

    @Test(expected = com.google.protobuf.InvalidProtocolBufferException::class)
    fun stringFieldsRejectBadUtf8() {
        // field 1 (token), length 1, an invalid UTF-8 byte
        OnlineRequest.parseFrom(byteArrayOf(0x0A, 1, 0xFF.toByte()))
    }
}
