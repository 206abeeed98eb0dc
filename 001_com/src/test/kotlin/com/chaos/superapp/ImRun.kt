package com.chaos.superapp

import android.content.Context
import com.chaos.keep.alive.common.protobuf.C2cMessageSendRequest
import com.chaos.keep.alive.common.protobuf.C2gMessageSendRequest
import com.chaos.keep.alive.common.protobuf.Command
import com.chaos.keep.alive.common.protobuf.ImMessagePush
import com.chaos.keep.alive.common.protobuf.OnlineRequest
import com.chaos.lib_common.utils.FirebaseHelper
import com.quanera.im.tcp.IMSocketService
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.im.ImServerStandIn
import java.net.Socket

/**
 * The app's IM for the job tests: the user signs in with the IM switch on, and the app's IM socket signs in at the IM
 * server stand-in [im]; other users write from their own phones. After each test [leave] signs the user out of it.
 */
class ImRun(private val app: AppRun, private val im: ImServerStandIn) {
    /** The IM socket service the test started (as Android started it). */
    private var service: org.robolectric.android.controller.ServiceController<IMSocketService>? = null

    /** Another user's phone: a socket to the IM server that signs in with [token] and sends as the app's client does. */
    class OtherPhone(val operatorNo: String, token: String) {
        val socket = Socket("localhost", System.getProperty(ImServerStandIn.ADDRESS_PROPERTY).substringAfter(':').toInt())
        val received = java.util.concurrent.CopyOnWriteArrayList<ImMessagePush>()

        init {
            write(3, OnlineRequest.newBuilder().setToken(token).setLoginName(operatorNo).setAppNo(10).build().toByteString())
            Thread {
                runCatching {
                    while (true) {
                        val command = Command.parseDelimitedFrom(socket.getInputStream()) ?: break
                        // the pushes of single (9) and group (8) chats
                        if ((command.bizType == 9 || command.bizType == 8) && command.messageType == 2) received += ImMessagePush.parseFrom(command.body)
                    }
                }
            }.apply { isDaemon = true }.start()
        }

        fun write(bizType: Int, body: com.google.protobuf.ByteString) = synchronized(this) {
            Command.newBuilder().setMessageType(1).setBizType(bizType).setTimestamp(System.currentTimeMillis())
                .setOperatorNo(operatorNo).setDeviceId("phone-2").setAppId("SuperApp").setBody(body).build()
                .writeDelimitedTo(socket.getOutputStream())
        }

        fun sendText(messageId: Long, to: String, chatId: Long, text: String) = write(9, C2cMessageSendRequest.newBuilder()
            .setMessageId(messageId).setFromOperatorNo(operatorNo).setToOperatorNo(to).setChatId(chatId)
            .setContent(JSONObject().put("text", text).toString()).setCategory(1).build().toByteString())

        /** Writes [text] in the group chat [chatId]. */
        fun sendToGroup(messageId: Long, chatId: Long, text: String) = write(8, C2gMessageSendRequest.newBuilder()
            .setMessageId(messageId).setFromOperatorNo(operatorNo).setChatId(chatId)
            .setContent(JSONObject().put("text", text).toString()).setCategory(1).build().toByteString())
    }

    /** Signs in as [loginName] with the IM switch on; returns once the app's IM socket is signed in at the server. */
    fun signIn(loginName: String, password: String, operatorNo: String) {
        FirebaseHelper.getInstance().init()
        FirebaseHelper.mFirebaseRemoteConfig!!["WOWNOWIMTCP"] = "true"
        // what the manifest's start-up provider does before the app starts (Robolectric creates no providers)
        val process = androidx.lifecycle.ProcessLifecycleOwner.get()
        if (process.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.INITIALIZED) {
            androidx.lifecycle.ProcessLifecycleOwner::class.java.getDeclaredMethod("init", Context::class.java)
                .apply { isAccessible = true }.invoke(null, org.robolectric.RuntimeEnvironment.getApplication())
        } else {
            // the process's owner outlives an earlier test's application: the earlier screens are gone (the process is in
            // the background), and it follows this test's application (one process, one app)
            val owner = androidx.lifecycle.ProcessLifecycleOwner::class.java
            listOf("mStartedCounter", "mResumedCounter").forEach { owner.getDeclaredField(it).apply { isAccessible = true }.setInt(process, 0) }
            listOf("mPauseSent", "mStopSent").forEach { owner.getDeclaredField(it).apply { isAccessible = true }.setBoolean(process, true) }
            val registry = process.lifecycle as androidx.lifecycle.LifecycleRegistry
            if (registry.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) registry.currentState = androidx.lifecycle.Lifecycle.State.CREATED
            owner.getDeclaredMethod("attach", Context::class.java)
                .apply { isAccessible = true }.invoke(process, org.robolectric.RuntimeEnvironment.getApplication())
        }
        // the app's message store of an earlier test's process was closed with it: this process opens its own
        com.quanera.im.db.RoomDBHelper::class.java.getDeclaredField("databaseInstance").apply { isAccessible = true }.set(null, null)
        app.start()
        app.logIn(loginName, password)
        var started: android.content.Intent? = null
        app.idleUntil("the IM service") {
            started = generateSequence { shadowOf(app.activity.application).nextStartedService }
                .firstOrNull { it.component?.className == IMSocketService::class.java.name } ?: started
            started != null
        }
        service = Robolectric.buildService(IMSocketService::class.java, started).create().startCommand(0, 1)
        app.idleUntil("$operatorNo at the IM server") { im.isOnline(operatorNo) }
    }

    /** The user signs out of the IM (a test that failed midway too); the app stops its service, Android ends it. */
    fun leave() {
        if (service != null) app.activity.loginOutWOWNOWIM()
        service?.destroy()
        service = null
        FirebaseHelper.mFirebaseRemoteConfig?.remove("WOWNOWIMTCP")
    }
}
