package com.chaos.superapp

import alveria.Alveria
import branovo.Base
import branovo.OnAdvancedMsgListener
import branovo.OnConnListener
import branovo.SendMsgCallBack
import com.chaos.keep.alive.common.protobuf.C2cMessageSendRequest
import com.chaos.keep.alive.common.protobuf.Command
import com.chaos.keep.alive.common.protobuf.ImMessagePush
import com.chaos.keep.alive.common.protobuf.MessageSendResponse
import com.chaos.keep.alive.common.protobuf.OnlineRequest
import com.chaos.keep.alive.common.protobuf.Result
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stand-in for the IM core, the native library behind 002_alveria's JNI bindings (alveria.Alveria), which can't be
 * had here. A test with @Config(instrumentedPackages = ["alveria", "branovo"], shadows = [ImCoreStandIn::class]) has
 * Robolectric hand Alveria's native calls to it. It does the core's work for the calls it takes, over the IM
 * server stand-in (standin.im.ImServerStandIn, framing of its header): initSDK keeps the connection listener and
 * the server address (config's "ws_addr", host:port); login signs the user in there with the token (the callback's
 * onSuccess, or onError when the server refuses the token); createTextMessage makes a message (JSON, contentType
 * 101); sendMessage carries it to the recipient and answers with the message as sent (status 2, its seq); each
 * message the server pushes goes to the advanced message listener's onRecvNewMessage as JSON (text: contentType 101
 * with its text; other kinds: custom, 110, with the content as carried); logout signs out. Answers come on the
 * core's own thread, as the core's do.
 */
@Implements(Alveria::class)
class ImCoreStandIn {
    companion object {
        /** The error code of a refused token (a guess at the core's code). */
        const val TOKEN_INVALID = 1502
        private const val TEXT = 101
        private const val CUSTOM = 110
        private val ids = AtomicLong(System.currentTimeMillis() * 1000)
        private var address = ""
        private var conn: OnConnListener? = null
        private var listener: OnAdvancedMsgListener? = null
        private var socket: Socket? = null
        private var user = ""
        private var login: Base? = null
        private val sending = ConcurrentHashMap<Long, Pair<SendMsgCallBack?, JSONObject>>()
        /** The chat of each peer, as the server named it; a new peer's chat is named from the two users. */
        private val chats = ConcurrentHashMap<String, Long>()

        @JvmStatic
        @Implementation
        fun initSDK(listener: OnConnListener?, operationID: String?, config: String?): Boolean {
            conn = listener
            address = JSONObject(config ?: "{}").optString("ws_addr")
            return address.contains(':')
        }

        @JvmStatic
        @Implementation
        fun setAdvancedMsgListener(listener: OnAdvancedMsgListener?) {
            this.listener = listener
        }

        @JvmStatic
        @Implementation
        fun getLoginUser(): String = user

        @JvmStatic
        @Implementation
        fun login(callback: Base?, operationID: String?, uid: String, token: String) {
            conn?.onConnecting()
            val s = runCatching { Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt()) }
                .getOrElse { e -> conn?.onConnectFailed(10004, e.toString()); callback?.onError(10004, e.toString()); return }
            socket = s
            user = uid
            login = callback
            write(3, OnlineRequest.newBuilder().setToken(token).setLoginName(uid).build().toByteString())
            Thread({ read(s) }, "im-core").apply { isDaemon = true }.start()
        }

        @JvmStatic
        @Implementation
        fun logout(callback: Base?, operationID: String?) {
            socket?.close()
            socket = null
            user = ""
            callback?.onSuccess("")
        }

        @JvmStatic
        @Implementation
        fun createTextMessage(text: String, operationID: String?): String = JSONObject()
            .put("clientMsgID", ids.incrementAndGet().toString()).put("sendID", user).put("contentType", TEXT)
            .put("content", text).put("createTime", System.currentTimeMillis()).put("status", 1).toString()

        @JvmStatic
        @Implementation
        fun sendMessage(callback: SendMsgCallBack?, operationID: String?, messageJSON: String, recipientID: String, groupID: String?, offlineJSON: String?) {
            val message = JSONObject(messageJSON)
            val id = message.getString("clientMsgID").toLong()
            val chatId = chats.getOrPut(recipientID) { listOf(user, recipientID).sorted().joinToString("_").hashCode().toLong() and 0x7fffffff }
            sending[id] = callback to message.put("recvID", recipientID)
            write(9, C2cMessageSendRequest.newBuilder().setMessageId(id).setFromOperatorNo(user).setToOperatorNo(recipientID)
                .setChatId(chatId).setContent(JSONObject().put("text", message.optString("content")).toString()).setCategory(1)
                .build().toByteString())
        }

        private fun write(bizType: Int, body: com.google.protobuf.ByteString) {
            val s = socket ?: return
            synchronized(s) {
                Command.newBuilder().setMessageType(1).setBizType(bizType).setTimestamp(System.currentTimeMillis())
                    .setOperatorNo(user).setDeviceId("im-core").setBody(body).build().writeDelimitedTo(s.getOutputStream())
            }
        }

        private fun read(s: Socket) = runCatching {
            while (true) {
                val command = Command.parseDelimitedFrom(s.getInputStream()) ?: break
                when {
                    command.bizType == 3 -> {
                        val signedIn = login
                        login = null
                        if (Result.parseFrom(command.body).success) {
                            conn?.onConnectSuccess()
                            signedIn?.onSuccess("")
                        } else {
                            socket = null
                            user = ""
                            s.close()
                            signedIn?.onError(TOKEN_INVALID, "token refused")
                        }
                    }
                    command.bizType == 9 && command.messageType == 4 -> {
                        val sent = MessageSendResponse.parseFrom(command.body)
                        val (callback, message) = sending.remove(sent.messageId) ?: continue
                        callback?.onSuccess(message.put("status", 2).put("seq", sent.sequence)
                            .put("serverMsgID", sent.messageId.toString()).put("sendTime", command.timestamp).toString())
                    }
                    command.bizType == 9 && command.messageType == 2 -> {
                        val push = ImMessagePush.parseFrom(command.body)
                        chats[push.fromOperatorNo] = push.chatId
                        val text = push.category == 1
                        listener?.onRecvNewMessage(JSONObject().put("clientMsgID", push.messageId.toString())
                            .put("serverMsgID", push.messageId.toString()).put("sendID", push.fromOperatorNo)
                            .put("recvID", push.toOperatorNo).put("seq", push.sequence).put("sendTime", command.timestamp)
                            .put("contentType", if (text) TEXT else CUSTOM)
                            .put("content", if (text) JSONObject(push.content).optString("text") else push.content)
                            .put("status", 2).toString())
                    }
                }
            }
        }
    }
}
