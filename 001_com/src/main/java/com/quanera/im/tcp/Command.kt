/*
 * Holds one message's header fields and payload body as mutable values, then copies them into the
 * generated protobuf Command through createCommandProto. The defaults mark a passenger-app send
 * with bizType EXCEPTION, a timestamp of 0 and empty strings, so callers set real values before
 * converting.
 */
package com.quanera.im.tcp

import com.google.protobuf.ByteString

/*
转换成proto
 */
class Command(
    var appSdkVersion: String = "1.0.0",
    var messageType: Int = MessageType.APP_SEND.value,
    var bizType: Int = BizType.EXCEPTION.value,
    var timestamp: Long = 0L,
    var operatorNo: String = "",
    var deviceId: String = "",
    var appId: String = AppId.PASSENGER.value,
    var body: ByteString = ByteString.EMPTY
) {
    companion object {
        /**
         * Copies each field into a fresh builder and builds the message, so later reassignments on
         * c leave the returned message unchanged.
         */
        fun createCommandProto(c: Command): com.chaos.keep.alive.common.protobuf.Command {
            val builder = com.chaos.keep.alive.common.protobuf.Command.newBuilder()
            builder.appId = c.appId
            builder.appSdkVersion = c.appSdkVersion
            builder.messageType = c.messageType
            builder.bizType = c.bizType
            builder.timestamp = c.timestamp
            builder.operatorNo = c.operatorNo
            builder.deviceId = c.deviceId
            builder.appId = c.appId
            builder.body = c.body
            return builder.build()
        }
    }
}
