/*
 * Keeps one TCP connection to an IM server open and exchanges length-delimited protobuf Command
 * frames over it. connect and reconnect open the socket on executorConnect, start a read loop on
 * executorMsg and send an AUTH command. Every write goes through sendMessage on its own
 * single-thread executor. Incoming frames reach handleIncomingMessage, which branches on bizType:
 * an AUTH success starts the heartbeat and replays cached commands, chat pushes and acks update
 * WNIMDBUtil and fire listeners, and location replies resolve pending timers. Timeouts, the
 * heartbeat and delayed reconnects are Runnables posted on a main-looper Handler, so socket,
 * stream and flag state is shared by three executor threads and the main thread.
 */
package com.quanera.im.tcp

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.chaos.keep.alive.common.protobuf.C2cMessageAckRequest
import com.chaos.keep.alive.common.protobuf.C2gMessageAckRequest
import com.chaos.keep.alive.common.protobuf.Command
import com.chaos.keep.alive.common.protobuf.ImMessagePush
import com.chaos.keep.alive.common.protobuf.MessagePush
import com.chaos.keep.alive.common.protobuf.MessageSendResponse
import com.chaos.keep.alive.common.protobuf.OnlineRequest
import com.chaos.keep.alive.common.protobuf.ReportLocationRequest
import com.chaos.keep.alive.common.protobuf.Result
import com.chaos.keep.alive.common.protobuf.RiderReportLocationRequest
import com.chaos.keep.alive.common.protobuf.VoiceCallMessagePush
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.utils.GlobalVarUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.quanera.im.db.SendStatus
import com.quanera.im.db.WNIMMessage
import com.quanera.im.util.WNIMDBUtil

import im.manager.AppForegroundState
import im.manager.IMServiceManager

import io.openim.android.sdk.utils.JsonUtil

import java.io.BufferedInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.Socket
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.text.Charsets

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import top.maxim.im.common.utils.SharePreferenceUtils
import top.maxim.im.common.utils.TimeUtils
import top.maxim.im.message.view.ChatBaseActivity

/**
 * A single process-wide instance, so each setter below replaces the one listener of its kind. The
 * exception is imMessageCallbackList, which holds one listener per messageId.
 */
@SuppressLint("StaticFieldLeak")
object WOWNOWIMClient {
    /**
     * Reads as true when the backing field or any of three IMServiceManager flags is set.
     * setLogCallBack sets one of those flags, so registering a log callback is enough to turn on
     * every debug log branch in this object.
     */
    var debug = false
        get() = field || IMServiceManager.mIsWOWNOWIMDebug || IMServiceManager.mIsTcpServiceLog || IMServiceManager.mIsTcpServiceLogUpload
    /**
     * Size threshold in kilobytes for the upload buffer in logHandle. Once the buffered text is
     * larger than this, it is encoded and sent, then cleared. The fixed 50 KB cap in logHandle
     * takes priority over this value.
     */
    private var maxLogLength = 3f

    fun setMaxLogLength(maxLogLength: Float) {
        this.maxLogLength = maxLogLength
    }

    /**
     * Receives every line passed to logHandle, posted to the main thread. The three flags mark
     * severity, and logHandle checks them in the order error, fail, warning when it picks the
     * upload prefix.
     */
    interface LogCallBack {
        fun logCallBack(content: String, isError: Boolean = false,
                        isFail: Boolean = false, isWarnings: Boolean = false
        )
    }

    private var mLogCallBack: LogCallBack? = null
    fun setLogCallBack(logCallBack: LogCallBack) {
        // Switching this flag on makes debug return true, so callers get verbose logs as soon as
        // they register a callback.
        IMServiceManager.mIsTcpServiceLog = true
        mLogCallBack = logCallBack
    }


    var mContext: Application? = null
    /**
     * Replaced on every connect and reconnect from executorConnect. It is read from the write
     * executor, the read loop and the main thread, and disconnect sets it back to null.
     */
    private var socket: Socket? = null
    private var outputStream: OutputStream? = null
    private var connectionCallback: ConnectionCallback? = null
    private var connectionSuccessListener: ConnectionSuccessListener? = null
    private var mConFailListener: ConFailListener? = null
    /**
     * Becomes true only when the server's AUTH Result reports success. sendIMMessage, sendLocation
     * and sendLocationWhitRider check this flag rather than the socket, so an open socket that has
     * not yet authenticated counts as not connected.
     */
    var mConnectionSuccess = false

    /**
     * All listener posts and all timers (heartbeat, auth timeout, message timeouts, delayed
     * reconnect, delayed service start) run on the main thread through this handler.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between heartbeats. Combined with the check in sendHeartbeat, a silent server
     * is detected about 60 s after the first unanswered heartbeat.
     */
    private val heartbeatInterval: Long = 20000
    /**
     * The connection parameters below are stored by connect only. wakeUp, the reconnect after an
     * auth failure, and the defaults of disconnectAndReconnect all reuse them. reconnect itself
     * never writes them back.
     */
    var mIp = ""
    var mToken = ""
    var mLoginName = ""
    var mOperatorNo = ""
    var mDeviceId = ""
    var mAppId = ""
    var mAppNo = 0
    var mPort = 0
    /**
     * Remembered from the last seven-argument sendLocation call that got past the connection
     * check. The four-argument overload sends them again.
     */
    private var mOrderId = ""
    private var mDriverId = 0L

    /**
     * Only one thread serves writes, so frames from different callers are never interleaved on the
     * output stream.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Blocking Socket construction runs here, which keeps it off the main thread.
     */
    private val executorConnect: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Runs the read loop. Because this executor has one thread, a new startListening task only
     * starts once the previous loop has left its while.
     */
    private val executorMsg: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The last delayed service start from ensureSocketServiceRunning, kept so that a repeat call
     * can cancel it.
     */
    private var runnable: Runnable? = null

    // 运单状态消息监听
    private var goNowMessageCallback: GoNowMessageCallback? = null

    // im消息监听
    private var imMessageCallbackList: MutableMap<Long, IMMessageCallback?>? = LinkedHashMap()

    // 推送消息监听
    private var pushMessageCallback: PushMessageCallback? = null
    // 推送消息回调确认监听
    private var ackMessageCallback: AckMessageCallback? = null

    // 位置上报监听
    private var locationCallback: LocationCallback? = null

    // 语音通话监听
    private var voiceCallMessageCallback: VoiceCallMessageCallback? = null

    // 认证失败监听
    private var authListener: AuthListener? = null

    // 消息发送超时
    private val messageTimeout: Long = 20000
    /**
     * Maps messageId to a 20 s timeout Runnable. While an id is present, sendIMMessage refuses to
     * send that id again. The entry is removed on SERVER_ACK or when the timer fires.
     */
    private val pendingMessages: MutableMap<Long, Runnable> = Collections.synchronizedMap(LinkedHashMap<Long, Runnable>())

    // 位置上报
    private val messageTimeoutLocation: Long = 5000
    /**
     * Keyed by the Command timestamp in ms of each location report. A REPORT_LOCATION reply
     * resolves an entry only if its own timestamp equals that key. The 1 s throttle in
     * sendLocation keeps the keys distinct.
     */
    private val pendingMessagesLocation: MutableMap<Long, Runnable> = Collections.synchronizedMap(LinkedHashMap<Long, Runnable>())
    /**
     * Holds the request that goes to locationCallback when the reply or the 5 s timeout arrives.
     * Uses the same keys as pendingMessagesLocation.
     */
    private val pendingMessagesLocationList: MutableMap<Long, ReportLocationRequest> = Collections.synchronizedMap(LinkedHashMap<Long, ReportLocationRequest>())
    private var lastLocationTime: Long = 0L

    // IM消息监听
    private val messageTimeOutIM: Long = 5000
    /**
     * Holds the 5 s per-message timer that reports onTimeOut to the IM listener. It runs
     * independently of the 20 s timer in pendingMessages, which marks the stored message as
     * failed.
     */
    private val pendingMessagesIM: MutableMap<Long, Runnable> = Collections.synchronizedMap(LinkedHashMap<Long, Runnable>())
    /**
     * Holds the request to pass to onResult when the ack arrives before the 5 s timer. The timer
     * removes the entry when it fires, so later acks produce no onResult.
     */
    private val pendingMessagesIMList: MutableMap<Long, MessageRequest> = Collections.synchronizedMap(LinkedHashMap<Long, MessageRequest>())
    /**
     * How long to wait for the AUTH reply before timeoutTaskAuth runs.
     */
    private val messageAuthTimeOutIM: Long = 5000
    /**
     * Counts heartbeats sent since the last HEARTBEAT reply. It is reset to 0 by the reply and by
     * connect, reconnect and disconnect.
     */
    private var sendHeartbeatCount:Int = 0

    /**
     * Created lazily by logHandle the first time a log upload happens.
     */
    private var mOkHttpClient: OkHttpClient? = null
    /**
     * The pending delayed reconnect. A new reconnect call cancels it, so only the newest one runs.
     */
    private var mRunnableReconnect: Runnable? = null  // 延迟定时器
    /**
     * True from when a reconnect is scheduled until its socket attempt has sent AUTH, or until
     * disconnect. While it is true, wakeUp does nothing.
     */
    var mReconnecting = false;  // 是否正在重连
    /**
     * 心跳任务
     */
    private val heartbeatTask: Runnable = object : Runnable {
        // Reposts itself every heartbeatInterval until disconnect removes it. startHeartbeat
        // removes any running chain first, so only one chain exists.
        override fun run() {
            sendHeartbeat()
            handler.postDelayed(this, heartbeatInterval)
        }
    }

    interface ConnectionCallback {
        /**
         * on websocket connected
         */
        fun onServiceReady()
    }

    /**
     * Called on the main thread: with the AUTH result, and with false on every failed write, on
     * disconnect and when isConnected finds a closed socket. It can therefore fire false many
     * times in a row.
     */
    interface ConnectionSuccessListener {
        fun onConnectionSuccess(isConnect:Boolean)
    }

    /**
     * Receives a text made of the failing method's prefix and the exception message, posted to the
     * main thread.
     */
    interface ConFailListener {
        fun onConFailListener(content:String)
    }

    /**
     * Receives ORDER_BASIC_INFO and ORDER_STATUS_CHANGE pushes on the main thread. The bizType
     * arrives as its number in string form, followed by the push content.
     */
    interface GoNowMessageCallback {
        fun onIncomeMessageCallback(bizType: String, body: String)
    }

    /**
     * Called with "ON_RECV_NEW_MESSAGE" after an incoming chat message is stored. Called with
     * "ON_SEND_MESSAGE" after an own message is marked SUCCESS on the server ack.
     */
    interface PushMessageCallback {
        fun pushMessageCallback(bizType: String, body: WNIMMessage)
    }

    interface AckMessageCallback {
        fun ackMessageCallback(bizType: String, body: WNIMMessage)
    }

    /**
     * onFail runs on the caller's thread when the connection is not authenticated. onResult runs
     * on the read thread when the server replies. onTimeOut runs on the main thread 5 s after
     * sending without a reply.
     */
    interface LocationCallback {
        fun onResult(result:Boolean, bean: ReportLocationRequest?)
        fun onFail(bean: ReportLocationRequest?)
        fun onTimeOut(bean: ReportLocationRequest?)
    }

    /**
     * Posted to the main thread only when the server returns an unsuccessful AUTH Result. An auth
     * timeout does not call it.
     */
    interface AuthListener {
        fun onFail()
    }

    /**
     * onFail runs on the caller's thread when sendIMMessage is called before authentication;
     * sending still continues after it. onResult(true, …) runs on the read thread for an ack
     * within 5 s. onTimeOut runs on the main thread otherwise.
     */
    interface IMMessageCallback {
        fun onResult(result:Boolean, bean: MessageRequest)
        fun onFail(bean: MessageRequest)
        fun onTimeOut(bean: MessageRequest)
    }

    /**
     * Posted to the main thread with the VOICE_CALL push fields as they were parsed.
     */
    interface VoiceCallMessageCallback {
        fun voiceCallMessageCallback(fromOp:String, toOp:String, action:String, channelName:String?, callId:String?, chatId:Long?, chatType:Int?)
    }

    fun setConnectionCallback(callback: ConnectionCallback) {
        this.connectionCallback = callback
    }

    fun setConnectionSuccessListener(listener: ConnectionSuccessListener) {
        this.connectionSuccessListener = listener
    }

    fun setConFailListener(c: ConFailListener) {
        this.mConFailListener = c
    }

    fun setGoNowMessageCallback(callback: GoNowMessageCallback) {
        this.goNowMessageCallback = callback
    }

    fun setPushMessageCallback(callback: PushMessageCallback) {
        this.pushMessageCallback = callback
    }

    fun setAckMessageCallback(callback: AckMessageCallback) {
        this.ackMessageCallback = callback
    }

    fun setLocationCallback(callback: LocationCallback) {
        this.locationCallback = callback
    }

    fun setAuthListener(listener: AuthListener) {
        this.authListener = listener
    }

    /**
     * Register the listener under the same messageId before calling sendIMMessage, so that
     * results, failures and timeouts for that id can reach it.
     */
    fun setIMMessageCallback(messageId: Long, callback: IMMessageCallback) {
        imMessageCallbackList?.put(messageId, callback)
    }

    /** The store hands back the chat it updated with a pushed message: the message is kept in it, then handed on. */
    private fun keepPushedMessage(message: MessageRequest, timestamp: Long) = object : WNIMDBUtil.GetCallBack {
        // The chat object that findIMChatUpdate passes in is ignored. The message is stored with
        // SUCCESS status and the command's timestamp, and ON_RECV_NEW_MESSAGE fires only if the
        // store returns a WNIMMessage. Errors from either step end silently.
        override fun result(o: Any?) = WNIMDBUtil.addIMMessage(message, timestamp, SendStatus.SUCCESS.value, object : WNIMDBUtil.GetCallBack {
            override fun result(o: Any?) {
                (o as? WNIMMessage)?.let { pushMessageCallback?.pushMessageCallback("ON_RECV_NEW_MESSAGE", it) }
            }
            override fun error(msg: String?) {
            }
        })
        override fun error(msg: String?) {
        }
    }

    private fun imMessageOnResult(result:Boolean, bean: MessageRequest) {
        // If no listener is registered for the id, nothing happens. The same holds for the two
        // helpers below.
        imMessageCallbackList?.get(bean.messageId)?.onResult(result, bean)
    }

    private fun imMessageOnFail(bean: MessageRequest) {
        imMessageCallbackList?.get(bean.messageId)?.onFail(bean)
    }

    private fun imMessageOnTimeOut(bean: MessageRequest) {
        imMessageCallbackList?.get(bean.messageId)?.onTimeOut(bean)
    }

    fun setVoiceCallMessageCallback(callback: VoiceCallMessageCallback) {
        this.voiceCallMessageCallback = callback
    }

    /**
     * Sets up WNIMDBUtil with the Application. The push, ack, send and timeout paths below all
     * store data through it.
     */
    fun init(c: Application){
        WNIMDBUtil.init(c)
    }

    /**
     * The executors are final and never recreated. After this call, connect and send requests have
     * their tasks rejected, so treat it as final for the process.
     */
    fun onDestroy(){
        executor.shutdown()
        executorConnect.shutdown()
        executorMsg.shutdown()
        disconnect()
    }

    /**
     * One-shot flag for the whole process. It is set before the request, so a failed report is
     * never retried.
     */
    internal var mIsReportAppInfo:Boolean = false
    fun reportAppInfo() {
        if(mIsReportAppInfo == false) {
            mIsReportAppInfo = true
            // The request result and any error are discarded by the empty subscribe handlers.
            BaseLoader.getInstance().reportAppInfo(mLoginName, mOperatorNo,
                mDeviceId, JsonUtil.toString(RpcService.mDeviceInfo), IMServiceManager.mAppSdkVersion, mAppId
            ).subscribe({ }, { })
        }
    }

    /**
     * 步骤1
     * 建立TCP连接，连接后发送认证消息
     */
    fun connect(ip: String, port: Int, token: String, loginName: String, operatorNo: String, deviceId: String, appId: String, appNo: Int) {
        // The parameters are stored before they are validated, so an invalid call still overwrites
        // the values that wakeUp and later reconnects will use.
        sendHeartbeatCount = 0
        this.mIp = ip
        this.mPort = port
        this.mToken = token
        this.mLoginName = loginName
        this.mOperatorNo = operatorNo
        this.mDeviceId = deviceId
        this.mAppId = appId
        this.mAppNo = appNo
        if (debug) {
            logHandle(" ⬆ connect----mIp: $mIp, mPort: $mPort, mToken: ${if (mToken.isEmpty()) "" else "***"}, mLoginName: $mLoginName, mOperatorNo: $mOperatorNo, mDeviceId: $mDeviceId, mAppId: $mAppId, mAppNo: $mAppNo")
        }

        // mAppNo is not checked, so appNo 0 is accepted.
        if (mIp.isEmpty() || mPort == 0 || mToken.isEmpty() || mLoginName.isEmpty() || mOperatorNo.isEmpty() || mDeviceId.isEmpty() || mAppId.isEmpty()) {
            if (debug) {
                logHandle("connect----Invalid parameters", isError = true)
            }
            return
        }

        // Runs before the connected check, so the first connect call reports app info even when
        // the socket is already up.
        reportAppInfo()

        // 检查连接状态，如果已经连接则不执行重连操作
        if (isConnected()) {
            // Returns without re-authenticating. The fields above were still updated, so a later
            // reconnect uses the new values.
            logHandle("connect----Already connected, no need to reconnect", isWarnings = true)
            return
        }

        // The socket is opened, then the reader is started, then AUTH is sent. The AUTH reply is
        // only handled by the read loop, so the reader must be queued before the request goes out.
        executorConnect.execute {
            try {
                // 建立TCP连接
                socket = Socket(ip, port)
                outputStream = socket?.getOutputStream()
                startListening()

                // 发送认证消息
                sendAuthenticationMessage(token, loginName, appNo)
                // Reset as soon as the socket opens, before AUTH succeeds. A failure in the catch
                // below schedules no reconnect, so a failed first connect stays down until wakeUp,
                // another connect, or a path that calls disconnectAndReconnect.
                reconnectionAttempts = 0
            } catch (e: Exception) {
                e.printStackTrace()
                if (debug) {
                    logHandle("connect----failed-----message:${e.message}", isError = true)
                }
            }
        }
    }

    /**
     * 步骤2
     * 发送认证消息
     */
    private fun sendAuthenticationMessage(token: String, loginName: String, appNo:Int ) {
        // Token, loginName and appNo come from the arguments. The header fields (operator, device,
        // app id) come from the stored fields, so a reconnect that passes different values only
        // changes the body.
        try {
            val request = OnlineRequest.newBuilder().setToken(token).setLoginName(loginName).setAppNo(appNo).build()
            val command = Command.newBuilder()
                .setMessageType(MessageType.APP_SEND.value)
                .setBizType(BizType.AUTH.value)
                .setTimestamp(System.currentTimeMillis())
                .setOperatorNo(mOperatorNo)
                .setAppSdkVersion(IMServiceManager.mAppSdkVersion)
                .setDeviceId(mDeviceId)
                .setAppId(mAppId)
                .setBody(request.toByteString())
                .build()

            // 启动计时器
            handler.removeCallbacks(timeoutTaskAuth)
            // The timer is restarted before the write is queued. An AUTH reply cancels it;
            // otherwise timeoutTaskAuth runs after 5 s.
            handler.postDelayed(timeoutTaskAuth, messageAuthTimeOutIM)

            // Only queues the frame. A write failure is handled later on the write thread and
            // never reaches this catch.
            sendMessage(command)
        } catch (e: Exception) {
            handler.post{
                mConFailListener?.onConFailListener("sendAuthenticationMessage----${e.message}")
            }
            e.printStackTrace()
            if (debug) {
                logHandle("sendAuthenticationMessage----Failed----message:${e.message}", isError = true)
            }
        }
    }

    /**
     * 桥接方发送消息
     */
    fun sendMessage(message: Command) {
        // Returns at once, and the frame is written later on the single write thread in call
        // order. If the executor has been shut down, execute sits outside the try below, so its
        // exception reaches the caller.
        executor.execute {
            try {
                // 检查Socket状态
                if (socket == null || !socket!!.isConnected || socket!!.isClosed) {
                    // Socket未连接或已关闭
                    if (debug) {
                        logHandle(" ⬆ Socket is not connected or is closed", isFail = true)
                    }
                    // In this branch, mConnectionSuccess is left as it is; only the listener is
                    // told false.
                    handler.post{
                        connectionSuccessListener?.onConnectionSuccess(false)
                    }
                    // After disconnect(true) this stays true and automatic reconnects are
                    // suppressed. Any later disconnect() without an argument, including the one
                    // inside disconnectAndReconnect, clears it again.
                    if (!mDisconnectHandMovement) {
                        disconnectAndReconnect(false, "sendMessage-Socket not connected or closed")
                    }
                    return@execute
                }
                if(debug){
                    logHandle(" ⬆ bizType：${message.bizType}, messageType: ${message.messageType}")
                }
                // writeDelimitedTo writes a varint length before the message bytes. This is the
                // framing that parseDelimitedFrom expects in the read loop.
                message.writeDelimitedTo(outputStream)  // 使用流直接写入
                outputStream?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                if (debug) {
                    logHandle(" ⬆ Failed to send message----message:${e.message}", isError = true)
                }
                // 发生异常时处理连接
                mConnectionSuccess = false
                handler.post{
                    connectionSuccessListener?.onConnectionSuccess(false)
                }
                if (!mDisconnectHandMovement) {
                    disconnectAndReconnect(false, "sendMessage-Exception")
                }
            }
        }
    }

    /**
     * Unlike connect, this does not store its arguments. The values are captured by the delayed
     * Runnable, so a retry started from its catch reuses exactly the same parameters.
     */
    fun reconnect(ip: String, port: Int, token: String, loginName: String, operatorNo: String, deviceId: String, appId: String, appNo: Int) {
        sendHeartbeatCount = 0
        if (ip.isEmpty() || port == 0 || token.isEmpty() || loginName.isEmpty() || operatorNo.isEmpty() || deviceId.isEmpty() || appId.isEmpty()) {
            if (debug) {
                logHandle("reconnect----Invalid parameters", isFail = true)
            }
            return
        }

        reportAppInfo()

        if (debug) {
            logHandle(" ⬆ reconnect----reconnectionAttempts：$reconnectionAttempts, mIp: $ip, mPort: $port, mToken: ${if (token.isEmpty()) "" else "***"}, mLoginName: $loginName, mOperatorNo: $operatorNo, mDeviceId: $deviceId, mAppId: $appId, mAppNo: $appNo")
        }

        // With maxReconnectionAttempts 5: after five scheduled attempts without a reset, the sixth
        // call returns here and the connection stays down. Only a successful connect or AUTH,
        // wakeUp, or disconnectAndReconnect(true, …) restores the budget.
        if (reconnectionAttempts >= maxReconnectionAttempts) {
            if (debug) {
                logHandle("reconnect----Max reconnection attempts reached", isFail = true)
            }
            return
        }

        // Counted when an attempt is scheduled, not when it runs. Three calls within 5 s use three
        // attempts but open only one socket, because each call cancels the previous Runnable.
        reconnectionAttempts++

        // 取消所有未完成的重连任务
        mRunnableReconnect?.let {
            handler.removeCallbacks(it)
        }

        // After the delay this runs on the main thread and only hands the blocking work to
        // executorConnect.
        mRunnableReconnect = Runnable {
            executorConnect.execute {
                try {
                    // 关闭之前的连接
                    readThreadRunning = false
                    socket?.close()

                    // 建立新的 TCP 连接
                    socket = Socket(ip, port)
                    outputStream = socket?.getOutputStream()
                    // If this socket attempt throws, the catch below schedules another try through
                    // disconnectAndReconnect(false, …), so failures repeat every 5 s until the cap
                    // is hit.
                    startListening()
                    if (debug) {
                        logHandle("reconnect----TCP connection re-established")
                    }
                    // 发送认证消息
                    sendAuthenticationMessage(token, loginName, appNo)
                    // Cleared once AUTH is queued, not once it succeeds. From then on, wakeUp's
                    // isConnected check sees the open socket.
                    mReconnecting = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (debug) {
                        logHandle("reconnect----failed-----message:${e.message}", isError = true)
                    }
                    // 如果重连失败，可以再次尝试延迟重连
                    mConnectionSuccess = false
                    if (!mDisconnectHandMovement) {
                        disconnectAndReconnect(false, "reconnect-Exception", ip, port, token, loginName, operatorNo, deviceId, appId, appNo)
                    }
                }
            }
        }
        mRunnableReconnect?.let {
            // The attempt starts reconnectionDelay (5 s) after the request.
            handler.postDelayed(it, reconnectionDelay)
        }
        mReconnecting = true

    }

    /**
     * True only after disconnect(true). sendMessage, the read loop and a reconnect failure check
     * it before reconnecting on their own.
     */
    private var mDisconnectHandMovement = false
    /**
     * 断开连接，关闭socket，移除心跳回调
     */
    fun disconnect(handMovement:Boolean = false) {
        // Any call without true clears the manual-disconnect flag, so automatic reconnection is
        // allowed again.
        mDisconnectHandMovement = handMovement
        try {

            sendHeartbeatCount = 0
            // Only the heartbeat chain is removed here. A reconnect that is already posted still
            // runs after its delay, and the message and auth timers stay posted.
            handler.removeCallbacks(heartbeatTask)
            socket?.close()
            socket = null
            outputStream = null
            // The read loop checks this flag and the socket field on every pass. Both are now
            // cleared, so it stops at its next check.
            readThreadRunning = false
            mConnectionSuccess = false
            mReconnecting = false
            // Fires false even when the socket was already down.
            handler.post{
                connectionSuccessListener?.onConnectionSuccess(false)
            }
            if (debug) {
                logHandle("disconnect----Disconnected")
            }
        } catch (e: Exception) {
            handler.post{
                mConFailListener?.onConFailListener("disconnect----${e.message}")
            }
            e.printStackTrace()
            if (debug) {
                logHandle("disconnect----Failed to disconnect----message:${e.message}", isError = true)
            }
        }
    }

    /**
     * 开始心跳定时器
     */
    private fun startHeartbeat() {
        // Removing first keeps a single heartbeat chain when AUTH succeeds more than once.
        handler.removeCallbacks(heartbeatTask)
        // post, not postDelayed, so the first heartbeat goes out right after AUTH success.
        handler.post(heartbeatTask)
    }

    /**
     * 发送心跳
     */
    private fun sendHeartbeat() {
        // Example: the count is 0 after AUTH. The ticks at 0 s, 20 s and 40 s send and raise it to
        // 1, 2, 3. At 60 s it is 3 > 2, so the client reconnects with a fresh attempt budget,
        // unless a HEARTBEAT reply reset the count in between.
        if (sendHeartbeatCount > 2) {
            if (debug) {
                logHandle("sendHeartbeat----Too many heartbeat messages sent", isError = true)
            }
            // Passing true resets reconnectionAttempts, so a dead heartbeat always gets the full
            // five tries.
            disconnectAndReconnect(true, "sendHeartbeat")
            return
        }

        try {
            val command = Command.newBuilder()
                .setMessageType(MessageType.APP_SEND.value)
                .setBizType(BizType.HEARTBEAT.value)
                .setTimestamp(System.currentTimeMillis())
                .setOperatorNo(mOperatorNo)
                .setAppSdkVersion(IMServiceManager.mAppSdkVersion)
                .setDeviceId(mDeviceId)
                .setAppId(mAppId)
                .build()

            // Raised before the asynchronous write, so a write that fails still counts as
            // unanswered.
            sendHeartbeatCount++
            sendMessage(command)
        } catch (e: Exception) {
            handler.post{
                mConFailListener?.onConFailListener("sendHeartbeat----${e.message}")
            }
            if (debug) {
                logHandle("sendHeartbeat----Failed to send heartbeat----message:${e.message}", isError = true)
            }
        }
    }

    /**
     * Set to true by the loop itself and cleared by disconnect and reconnect to stop it.
     */
    private var readThreadRunning: Boolean = false
    /**
     * 初始化输入流监听
     * TODO 没有网络，或者websocket断开，需拦截相关异常
     */
    private fun startListening() {
        // The whole loop runs inside one executorMsg task, so handleIncomingMessage and everything
        // it calls directly run on this thread.
        executorMsg.execute {
            try {
                if (socket == null || !socket!!.isConnected || socket!!.isClosed) {
                    if (debug) {
                        logHandle("startListening----Socket is not connected or is closed", isFail = true)
                    }
                    // Clears the authenticated flag when the reader cannot start, for example when
                    // the socket was replaced and closed before this task ran.
                    mConnectionSuccess = false
                    handler.post{
                        connectionSuccessListener?.onConnectionSuccess(false)
                    }
                    return@execute
                }

                // Set to true only here, so a new loop turns it back on after reconnect cleared it
                // for the old one.
                readThreadRunning = true
                // The stream belongs to the socket seen when the task starts. The loop still reads
                // the socket field on each pass, so replacing or nulling the field ends this loop.
                val inputStream = socket?.getInputStream() ?: return@execute
                val bufferedInputStream = BufferedInputStream(inputStream)  // 添加缓冲区

                // available() does not block. When no bytes are waiting, the loop comes straight
                // back here and spins until data arrives or the flag is cleared.
                while (readThreadRunning) {
                    try {
                        // 检查 socket 是否关闭或未连接
                        if (socket == null || socket!!.isClosed || !socket!!.isConnected) {
                            if (debug) {
                                logHandle("startListening----Socket closed or disconnected", isFail = true)
                            }
                            break
                        }

                        // 检查输入流是否有可用数据
                        if (bufferedInputStream.available() > 0) {
                            // 解析消息
                            val receivedCommand = Command.parseDelimitedFrom(bufferedInputStream)
                            // parseDelimitedFrom returns null when the stream ends before a length
                            // prefix. Once it has read the length, it waits for the rest of the
                            // frame.
                            if (receivedCommand != null) {
                                // 处理接收到的消息
                                handleIncomingMessage(receivedCommand)
                            } else {
                                // 处理解析到null的情况
                                if (debug) {
                                    logHandle("startListening----No complete command received", isFail = true)
                                }
                            }
                        }
                    } catch (e: InvalidProtocolBufferException) {
                        // The frame is logged and the loop keeps reading at the current stream
                        // position.
                        if (debug) {
                            logHandle("startListening----InvalidProtocolBufferException - Possible corrupt or incomplete message", isError = true)
                        }

                    } catch (e: IOException) {
                        if (debug) {
                            logHandle("startListening----IOException - Error reading from socket", isError = true)
                        }
                        // A read error reconnects only while the loop is still wanted and the user
                        // has not disconnected by hand. A closed socket after disconnect or
                        // reconnect therefore just ends the loop.
                        if (readThreadRunning && !mDisconnectHandMovement) {
                            disconnectAndReconnect(false, "startListening-IOException")
                        }
                        break
                    }
                }
            } catch (e: Exception) {
                // Failures outside the per-frame try, such as getInputStream, are reported and the
                // task ends without reconnecting.
                handler.post{
                    mConFailListener?.onConFailListener("startListening----${e.message}")
                }
                e.printStackTrace()
                if (debug) {
                    logHandle("startListening----Failed to start listening----message:${e.message}", isError = true)
                }
            }
        }
    }

    /**
     *  检查是否在聊天中
     */
    private fun checkIsTalking(chatId: Long): Boolean {
        // True only when ChatBaseActivity's static instance is showing this chat. The push paths
        // then acknowledge at once and pass isCanSkipPush = false to the store.
        return ChatBaseActivity.mInstacn != null &&
                ChatBaseActivity.mInstacn.mChatId == chatId
    }

    /**
     * 处理收到的消息
     */
    private fun handleIncomingMessage(command: Command) {
        // Called on the read thread, so WNIMDBUtil calls, locationCallback.onResult and
        // imMessageOnResult run there. Only callbacks wrapped in handler.post reach the main
        // thread. Any exception falls to the catch at the end and is reported to mConFailListener.
        try {
            if(debug){
                logHandle(" ⬇ bizType: ${command.bizType}, messageType: ${command.messageType}")
            }
            // Chat frames also branch on messageType. Any other messageType for a chat bizType is
            // ignored without logging.
            when(command.bizType) {
                BizType.SINGLE_CHAT.value -> {
                    when (command.messageType) {
                        MessageType.SERVER_PUSH.value -> {
                            val messagePush = ImMessagePush.parseFrom(command.body)

                            // The ack copies the operator, device, app and SDK values from the
                            // incoming header. The body's operatorNo is the local user number from
                            // SharePreferenceUtils. For example, a push for chat 42 while chat 42
                            // is open returns false after queuing the ack; any other open chat
                            // returns true.
                            val isCanSkipPush = if (checkIsTalking(messagePush.chatId)) {
                                val clientAck = Command.newBuilder()
                                    .setMessageType(MessageType.CLIENT_ACK.value)
                                    .setBizType(command.bizType)
                                    .setTimestamp(System.currentTimeMillis())
                                    .setOperatorNo(command.operatorNo)
                                    .setDeviceId(command.deviceId)
                                    .setAppId(command.appId)
                                    .setAppSdkVersion(command.appSdkVersion)
                                    .setBody(
                                        C2cMessageAckRequest.newBuilder()
                                            .setChatType(messagePush.chatType)
                                            .setToOperatorNo(messagePush.toOperatorNo)
                                            .setOperatorNo(SharePreferenceUtils.getInstance().userNo)
                                            .setChatId(messagePush.chatId)
                                            .setMessageId(messagePush.messageId)
                                            .setDeviceId(command.deviceId)
                                            .setSequence(messagePush.sequence)
                                            .build().toByteString()
                                    )
                                    .build()

                                // Queued on the write executor behind any earlier frames. Reading
                                // continues without waiting for it.
                                sendMessage(clientAck)
                                false
                            } else {
                                true
                            }

                            // Uses the header timestamp of the command, not a field of the push.
                            // keepPushedMessage stores the same value.
                            val message = MessageRequest(
                                messagePush.messageId,
                                messagePush.fromOperatorNo,
                                messagePush.toOperatorNo,
                                messagePush.chatId,
                                messagePush.chatType,
                                messagePush.content,
                                messagePush.category,
                                timestamp = command.timestamp,
                                sequence = messagePush.sequence,
                            )
                            if(debug){
                                logHandle(" ⬇ SERVER_PUSH-chatId: ${messagePush.chatId}, chatType: ${messagePush.chatType}, messageId: ${messagePush.messageId}, fromOperatorNo: ${messagePush.fromOperatorNo}, content: ${messagePush.content}, skipPush: ${messagePush.skipPush}")
                            }
                            // The store updates the chat, and keepPushedMessage then saves the
                            // message and notifies pushMessageCallback.
                            WNIMDBUtil.findIMChatUpdate(
                                message.chatId.toString(),
                                message,
                                isCanSkipPush,
                                keepPushedMessage(message, command.timestamp)
                            )
                        }

                        MessageType.SERVER_ACK.value -> {
                            val imMessageSendResponse = MessageSendResponse.parseFrom(command.body)

                            // Content and category are left at their defaults, because an ack only
                            // identifies the message.
                            val messageRequest = MessageRequest(
                                imMessageSendResponse.messageId,
                                imMessageSendResponse.fromOperatorNo,
                                imMessageSendResponse.toOperatorNo,
                                imMessageSendResponse.chatId,
                                imMessageSendResponse.chatType,
                                timestamp = command.timestamp,
                                sequence = imMessageSendResponse.sequence
                            )
                            if(debug){
                                logHandle(" ⬇ SERVER_ACK-chatId: ${imMessageSendResponse.chatId}, chatType: ${imMessageSendResponse.chatType}, messageId: ${imMessageSendResponse.messageId}, fromOperatorNo: ${imMessageSendResponse.fromOperatorNo},")
                            }
                            // Marks the message SUCCESS and stores the server sequence, then emits
                            // ON_SEND_MESSAGE if the store returns the entity.
                            WNIMDBUtil.findIMMessageUpdate(
                                messageRequest.chatId,
                                messageRequest.messageId,
                                SendStatus.SUCCESS.value,
                                imMessageSendResponse.sequence,
                                object : WNIMDBUtil.GetCallBack {
                                    override fun result(o: Any?) { val entity = o as? WNIMMessage
                                        entity?.let {
                                            pushMessageCallback?.pushMessageCallback("ON_SEND_MESSAGE", it)
                                        }
                                    }

                                    override fun error(msg: String?) {
                                    }
                                }
                            )
                            // IM聊天调接口超时后服务端的ack
                            pendingMessages.remove(messageRequest.messageId)?.let {
                                // Removing and cancelling the 20 s timer keeps
                                // handleMessageTimeout from later marking this message FAIL and
                                // forcing a reconnect.
                                handler.removeCallbacks(it)
                            }
                            // Example: an ack after 3 s cancels the 5 s timer and leads to
                            // onResult(true). An ack after 7 s arrives after onTimeOut has already
                            // fired and removed the list entry, so only the store and
                            // ON_SEND_MESSAGE see it.
                            if(pendingMessagesIM.containsKey(messageRequest.messageId)) {
                                pendingMessagesIM[messageRequest.messageId]?.let {
                                    handler.removeCallbacks(it)
                                }
                            }
                            // 如果有待处理的消息，则执行成功回调
                            if(pendingMessagesIMList.containsKey(messageRequest.messageId)) {
                                val imMessage = pendingMessagesIMList[messageRequest.messageId]
                                imMessage?.let {
                                    // Runs on the read thread, not posted to the main thread.
                                    imMessageOnResult(true, it)
                                }
                                pendingMessagesIMList.remove(messageRequest.messageId)
                            }
                        }
                    }
                }
                // Same as the single-chat branch, but the ack body is C2gMessageAckRequest without
                // a target operator, and toOperatorNo is left as "".
                BizType.GROUP_CHAT.value -> {
                    when (command.messageType) {
                        MessageType.SERVER_PUSH.value -> {
                            val messagePush = ImMessagePush.parseFrom(command.body)
                            // The group ack is built only while this group chat is on screen;
                            // otherwise the store may notify.
                            val isCanSkipPush = if (checkIsTalking(messagePush.chatId)) {
                                val clientAck = Command.newBuilder()
                                    .setMessageType(MessageType.CLIENT_ACK.value)
                                    .setBizType(command.bizType)
                                    .setTimestamp(System.currentTimeMillis())
                                    .setOperatorNo(command.operatorNo)
                                    .setDeviceId(command.deviceId)
                                    .setAppId(command.appId)
                                    .setAppSdkVersion(command.appSdkVersion)
                                    .setBody(
                                        C2gMessageAckRequest.newBuilder()
                                            .setChatType(messagePush.chatType)
                                            .setChatId(messagePush.chatId)
                                            .setOperatorNo(SharePreferenceUtils.getInstance().userNo)
                                            .setMessageId(messagePush.messageId)
                                            .setDeviceId(command.deviceId)
                                            .setSequence(messagePush.sequence)
                                            .build().toByteString()
                                    )
                                    .build()

                                sendMessage(clientAck)
                                false
                            } else {
                                true
                            }
                            // Group messages have no single recipient, so the target operator is
                            // "".
                            val message = MessageRequest(
                                messagePush.messageId,
                                messagePush.fromOperatorNo,
                                "",
                                messagePush.chatId,
                                messagePush.chatType,
                                messagePush.content,
                                messagePush.category,
                                timestamp = command.timestamp,
                                sequence = messagePush.sequence
                            )
                            if(debug){
                                logHandle(" ⬇ SERVER_PUSH-chatId: ${messagePush.chatId}, chatType: ${messagePush.chatType}, messageId: ${messagePush.messageId}, fromOperatorNo: ${messagePush.fromOperatorNo}, content: ${messagePush.content}, skipPush: ${messagePush.skipPush}")
                            }
                            WNIMDBUtil.findIMChatUpdate(
                                message.chatId.toString(),
                                message,
                                isCanSkipPush,
                                keepPushedMessage(message, command.timestamp)
                            )

                        }

                        MessageType.SERVER_ACK.value -> {
                            val imMessageSendResponse = MessageSendResponse.parseFrom(command.body)
                            // Built as in the single-chat ack, with "" as target. The timers are
                            // resolved by messageId just the same.
                            val messageRequest = MessageRequest(
                                imMessageSendResponse.messageId,
                                imMessageSendResponse.fromOperatorNo,
                                "",
                                imMessageSendResponse.chatId,
                                imMessageSendResponse.chatType,
                                timestamp = command.timestamp,
                                sequence = imMessageSendResponse.sequence
                            )
                            if(debug){
                                logHandle(" ⬇ SERVER_ACK-chatId: ${imMessageSendResponse.chatId}, chatType: ${imMessageSendResponse.chatType}, messageId: ${imMessageSendResponse.messageId}, fromOperatorNo: ${imMessageSendResponse.fromOperatorNo},")
                            }
                            WNIMDBUtil.findIMMessageUpdate(
                                messageRequest.chatId,
                                messageRequest.messageId,
                                SendStatus.SUCCESS.value,
                                imMessageSendResponse.sequence,
                                object : WNIMDBUtil.GetCallBack {
                                    override fun result(o: Any?) { val entity = o as? WNIMMessage
                                        entity?.let {
                                            pushMessageCallback?.pushMessageCallback("ON_SEND_MESSAGE", it)
                                        }
                                    }

                                    override fun error(msg: String?) {
                                    }
                                }
                            )

                            // IM聊天调接口超时后服务端的ack
                            pendingMessages.remove(messageRequest.messageId)?.let {
                                handler.removeCallbacks(it)
                            }
                            if(pendingMessagesIM.containsKey(messageRequest.messageId)) {
                                pendingMessagesIM[messageRequest.messageId]?.let {
                                    handler.removeCallbacks(it)
                                }
                            }

                            // 如果有待处理的消息，则执行成功回调
                            if(pendingMessagesIMList.containsKey(messageRequest.messageId)) {
                                val imMessage = pendingMessagesIMList[messageRequest.messageId]
                                imMessage?.let {
                                    imMessageOnResult(true, it)
                                }
                                pendingMessagesIMList.remove(messageRequest.messageId)
                            }
                        }
                    }
                }

                // Both order bizTypes share this branch and pass on their content as a string.
                BizType.ORDER_BASIC_INFO.value,
                BizType.ORDER_STATUS_CHANGE.value -> {
                    // Has its own try, so a bad order payload is only logged and never reaches
                    // mConFailListener.
                    try {
                        val messagePush = MessagePush.parseFrom(command.body)
                        if(debug) {
                            logHandle(" ⬇ BizType.ORDER_STATUS_CHANGE----Received command: $command, messagePush: $messagePush")
                        }
                        handler.post{
                            goNowMessageCallback?.onIncomeMessageCallback(command.bizType.toString(), messagePush.content.toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if(debug) {
                            logHandle(" ⬇ BizType.ORDER_STATUS_CHANGE----Failed to parse message: $command, message: ${e.message}", isError = true)
                        }
                    }
                }

                BizType.AUTH.value -> {
                    // Any AUTH reply, successful or not, cancels the 5 s auth timer.
                    handler.removeCallbacks(timeoutTaskAuth)
                    val result = Result.parseFrom(command.body)
                    // The flag follows the server's Result directly. Send paths start accepting
                    // work as soon as this is true.
                    mConnectionSuccess = result.success
                    handler.post{
                        connectionSuccessListener?.onConnectionSuccess(mConnectionSuccess)
                    }
                    if (result.success) {
                        if(debug) {
                            logHandle(" ⬇ Authentication successful")
                        }
                        // Success restores the reconnect budget, starts heartbeats and replays
                        // commands queued while unauthenticated, in that order.
                        reconnectionAttempts = 0
                        startHeartbeat()
                        // 连接成功后补发消息
                        sendCachedMessages()
                    } else {
                        // On failure: notify authListener, disconnect, refresh the token, then
                        // reconnect with the new token.
                        handler.post{
                            authListener?.onFail()
                        }
                        if(debug) {
                            logHandle(" ⬇ Authentication failed")
                        }
                        //  TODO 如果认证失败，并退出界面，则需要调起登录页面
                        disconnect()
                        handler.post{
                            mConFailListener?.onConFailListener(" ⬇ Authentication failed")
                        }

                        if(debug){
                            logHandle(" --> POST Refresh AccessToken:${if (mToken.isEmpty()) "" else "***"}")
                        }

                        try {
                            // Runs on the read thread. If mExceptionRetryCatch is null the call is
                            // skipped, but the token is still read back from GlobalVarUtils.
                            BaseLoader.getInstance().mExceptionRetryCatch?.updateTokenCommon()
                            mToken = GlobalVarUtils.getAccessToken()
                            IMServiceManager.mAccessToken = mToken
                            if(debug){
                                logHandle(" <-- POST Refresh AccessToken:${if (mToken.isEmpty()) "" else "***"}")
                            }
                        } catch (e: java.lang.Exception) {
                            handler.post{
                                mConFailListener?.onConFailListener(" ⬇ exception：${e.message}")
                            }
                            e.printStackTrace()
                            if(debug) {
                                logHandle(" ⬇ Failed to process incoming message----message:${e.message}", isError = true)
                            }
                            // A failed refresh returns without a reconnect, so the connection
                            // stays down until wakeUp or another connect.
                            return
                        }

                        // Counts toward the cap, because disconnect() above does not reset
                        // reconnectionAttempts. Repeated auth failures stop after five attempts.
                        reconnect(mIp, mPort, mToken, mLoginName, mOperatorNo, mDeviceId, mAppId, mAppNo)
                    }
                }

                // Reconnects with a fresh attempt budget and the stored parameters.
                BizType.OFFLINE.value -> {
                    // TODO 如果收到被挤下线的消息，kill掉本身长连接
                    disconnectAndReconnect(true, " ⬇ Offline message received")
                }

                BizType.REPORT_LOCATION.value -> {
                    // The reply's header timestamp is the lookup key. It resolves a pending report
                    // only if it equals the timestamp the report was sent with.
                    val result = Result.parseFrom(command.body)
                    val time = command.timestamp
                    if(debug) {
                        logHandle(" ⬇ bizType: ${command.bizType}, messageType: ${command.messageType}, result: ${result.success}, $time")
                    }
                    // 消息已到达服务器
                    pendingMessagesLocation.remove(time)?.let {
                        handler.removeCallbacks(it)
                    }
                    if(pendingMessagesLocationList.containsKey(time)) {
                        // Called on the read thread. If the 5 s timer already fired, the entry is
                        // gone and nothing is reported.
                        locationCallback?.onResult(result.success, pendingMessagesLocationList[time])
                        pendingMessagesLocationList.remove(time)
                    }
                }

                BizType.HEARTBEAT.value -> {
                    // Any HEARTBEAT frame from the server resets the counter that sendHeartbeat
                    // checks.
                    sendHeartbeatCount = 0
                }

                // Replies to sendLocationWhitRider are accepted and ignored, because those reports
                // keep no pending state.
                BizType.RIDER_REPORT_LOCATION.value -> {
                }

                BizType.VOICE_CALL.value -> {
                    // 处理语音通话消息，进行回调
                    val voiceCallMessagePush = VoiceCallMessagePush.parseFrom(command.body)
                    if(debug){
                        logHandle(" ⬇ VOICE_CALL-Received voice call message: fromOperatorNo: ${voiceCallMessagePush.fromOperatorNo}, toOperatorNo: ${voiceCallMessagePush.toOperatorNo}, action: ${voiceCallMessagePush.action}, channelName: ${voiceCallMessagePush.channelName}, callId: ${voiceCallMessagePush.callId}, chatId: ${voiceCallMessagePush.chatId}, chatType: ${voiceCallMessagePush.chatType}")
                    }
                    handler.post {
                        voiceCallMessageCallback?.voiceCallMessageCallback(voiceCallMessagePush.fromOperatorNo, voiceCallMessagePush.toOperatorNo, voiceCallMessagePush.action, voiceCallMessagePush.channelName, voiceCallMessagePush.callId, voiceCallMessagePush.chatId, voiceCallMessagePush.chatType)
                    }
                }

                else -> {
                    if(debug) {
                        logHandle(" ⬇ Unknown bizType: ${command.bizType}", isFail = true)
                    }
                }
            }

        } catch (e: Exception) {
            handler.post{
                mConFailListener?.onConFailListener(" ⬇ exception：${e.message}")
            }
            e.printStackTrace()
            if(debug) {
                logHandle(" ⬇ Failed to process incoming message----message:${e.message}", isError = true)
            }
        }
    }

    // 最大重连次数
    private val maxReconnectionAttempts = 5
    /**
     * Holds commands built while not authenticated. The AUTH success branch drains them through
     * sendCachedMessages.
     */
    private val cachedMessages = ConcurrentLinkedQueue<Command>()
    // 补发消息
    private fun sendCachedMessages() {
        // Runs on the read thread, right after AUTH success. Each command is handed to sendMessage
        // in the order it was queued.
        while (cachedMessages.isNotEmpty()) {
            val command = cachedMessages.poll()
            command?.let {
                sendMessage(command)
                if(debug) {
                    logHandle("sendCachedMessages----Sent cached message: ${command.body}")
                }
            }
        }
    }

    /**
     * Checks only the socket, not AUTH, so an open socket that is not yet authenticated returns
     * true.
     */
    private fun isConnected() : Boolean {
        if(socket==null){
            if(debug){
                logHandle("isConnected-socket == null", isFail = true)
            }
            return false
        }
        if (socket?.isClosed == false && socket?.isConnected == true) {
            return true
        }else{

            // TODO 此处可以做断线重连
            handler.post{
                connectionSuccessListener?.onConnectionSuccess(false)
            }
            if(debug){
                logHandle("isConnected-socket?.isClosed: ${socket?.isClosed}, socket?.isConnected: ${socket?.isConnected}", isFail = true)
            }
        }
        return false
    }

    private fun isReConnecting(): Boolean {
        return mReconnecting
    }

    fun sendIMMessage(messageRequest: MessageRequest) {
        // The dedup check uses pendingMessages. A repeat call for the same messageId is dropped
        // silently while the 20 s timer is pending, and no listener call is made.
        try {
            // 检查消息是否已经发送
            if (pendingMessages.containsKey(messageRequest.messageId)) {
                if (debug) {
                    logHandle("sendIMMessage----Message already sent: ${messageRequest.messageId}", isFail = true)
                }
                return
            }

            // When not authenticated, the listener gets onFail and a reconnect with a fresh budget
            // starts. Execution then goes on, so the message is still stored, cached and timed
            // below.
            if (!mConnectionSuccess) {
                imMessageOnFail(messageRequest)
                if (debug) {
                    logHandle("sendIMMessage----Connection not established", isFail = true)
                }
                disconnectAndReconnect(true, "sendIMMessage-Connection not established")
            }

            // A chatType other than SINGLE or GROUP matches no branch, so nothing is stored or
            // sent; only the log line at the end runs.
            when (messageRequest.chatType) {
                MessageRequest.ChatType.SINGLE.value -> {
                    val c2cMessageSendRequest = MessageRequest.createC2cMessageSendRequestProto(messageRequest)
                    if(debug) {
                        Log.d("WNIMClient","sendIMMessage----C2cMessageSendRequest-skipPush: ${c2cMessageSendRequest.skipPush}")
                    }
                    // Stored as the message's timestamp through addIMMessage below.
                    val command = Command.newBuilder()
                        .setMessageType(MessageType.APP_SEND.value)
                        .setBizType(BizType.SINGLE_CHAT.value)
                        .setTimestamp(System.currentTimeMillis())
                        .setOperatorNo(mOperatorNo)
                        .setDeviceId(mDeviceId)
                        .setAppId(mAppId)
                        .setAppSdkVersion(IMServiceManager.mAppSdkVersion)
                        .setBody(c2cMessageSendRequest.toByteString())
                        .build()
                    // 保本地
                    WNIMDBUtil.addIMMessage(messageRequest,
                        command.timestamp, SendStatus.SENDING.value, object : WNIMDBUtil.GetCallBack {
                            override fun result(o: Any?) { val entity = o as? WNIMMessage
                            }

                            override fun error(msg: String?) {
                            }
                        })
                    // The message is first stored as SENDING. A SERVER_ACK changes it to SUCCESS,
                    // and the 20 s timer in handleMessageTimeout changes it to FAIL.
                    if (!mConnectionSuccess) {
                        if(debug) {
                            logHandle("sendIMMessage----Connection not established----sendMessage", isFail = true)
                        }
                        // Queued for replay after the next AUTH success. This happens in addition
                        // to the sendMessage call below.
                        cachedMessages.add(command)
                    }
                    sendMessage(command)

                    // 启动计时器
                    val timeoutTask = Runnable {
                        handleMessageTimeout(messageRequest.chatId, messageRequest.messageId)
                    }
                    // Example: if no ack arrives within 20 s, handleMessageTimeout marks the
                    // message FAIL and forces a reconnect if the client still thinks it is
                    // authenticated.
                    handler.postDelayed(timeoutTask, messageTimeout)

                    // 存储计时器以便在收到 Ack 时取消
                    pendingMessages[messageRequest.messageId] = timeoutTask

                    // 调接口超时后，断层IM消息处理，直接提示发送失败，调用失败回调
                    // 接口调用
                    val messageId = messageRequest.messageId
                    // The 5 s listener timer. An ack at 8 s means the listener has already
                    // received onTimeOut at 5 s, while the store still ends up SUCCESS and the 20
                    // s timer is cancelled.
                    val imTimeoutTask = Runnable {
                        if(debug) {
                            logHandle("handleMessageTimeout----IMMessage time: ${messageRequest.timestamp}")
                        }
                        // 如果超时，则执行失败回调
                        imMessageOnTimeOut(messageRequest)

                        if(pendingMessagesIM.containsKey(messageId)) {
                            pendingMessagesIM.remove(messageId)
                        }
                        if(pendingMessagesIMList.containsKey(messageId)) {
                            pendingMessagesIMList.remove(messageId)
                        }
                    }
                    handler.postDelayed(imTimeoutTask, messageTimeOutIM)
                    // Both maps are filled after the frame is queued. The 5 s delay still leaves
                    // time before any ack can be matched on the read thread.
                    pendingMessagesIM[messageId] = imTimeoutTask
                    pendingMessagesIMList[messageId] = messageRequest
                }
                // Builds the frame with a C2g request and the GROUP_CHAT bizType. Otherwise it
                // works the same as the single-chat branch.
                MessageRequest.ChatType.GROUP.value -> {
                    val c2gMessageSendRequest = MessageRequest.createC2gMessageSendRequestProto(messageRequest)
                    val command = Command.newBuilder()
                        .setMessageType(MessageType.APP_SEND.value)
                        .setBizType(BizType.GROUP_CHAT.value)
                        .setTimestamp(System.currentTimeMillis())
                        .setOperatorNo(mOperatorNo)
                        .setDeviceId(mDeviceId)
                        .setAppId(mAppId)
                        .setAppSdkVersion(IMServiceManager.mAppSdkVersion)
                        .setBody(c2gMessageSendRequest.toByteString())
                        .build()
                    // 保本地
                    WNIMDBUtil.addIMMessage(messageRequest,
                        command.timestamp, SendStatus.SENDING.value, object : WNIMDBUtil.GetCallBack {
                            override fun result(o: Any?) { val entity = o as? WNIMMessage
                            }

                            override fun error(msg: String?) {
                            }
                        })
                    if (!mConnectionSuccess) {
                        if(debug) {
                            logHandle("sendIMMessage----Connection not established----sendMessage", isFail = true)
                        }
                        cachedMessages.add(command)
                    }
                    sendMessage(command)

                    // 启动计时器
                    val timeoutTask = Runnable {
                        handleMessageTimeout(messageRequest.chatId, messageRequest.messageId)
                    }
                    handler.postDelayed(timeoutTask, messageTimeout)

                    // 存储计时器以便在收到 Ack 时取消
                    pendingMessages[messageRequest.messageId] = timeoutTask

                    // 调接口超时后，断层IM消息处理，直接提示发送失败，调用失败回调
                    // 接口调用
                    val messageId = messageRequest.messageId
                    val imTimeoutTask = Runnable {
                        if(debug) {
                            logHandle("handleMessageTimeout----IMMessage id: $messageId")
                        }
                        // 如果超时，则执行失败回调
                        imMessageOnTimeOut(messageRequest)

                        if(pendingMessagesIM.containsKey(messageId)) {
                            pendingMessagesIM.remove(messageId)
                        }
                        if(pendingMessagesIMList.containsKey(messageId)) {
                            pendingMessagesIMList.remove(messageId)
                        }
                    }
                    handler.postDelayed(imTimeoutTask, messageTimeOutIM)
                    pendingMessagesIM[messageId] = imTimeoutTask
                    pendingMessagesIMList[messageId] = messageRequest
                }
            }
            if(debug){
                logHandle("sendIMMessage-IMMessage-messageId: ${messageRequest.messageId}, chatType: ${messageRequest.chatType}")
            }

        } catch (e: Exception) {
            // Any failure while building or storing is reported to mConFailListener and logged. No
            // IM listener callback is made.
            handler.post{
                mConFailListener?.onConFailListener("sendHeartbeat----${e.message}")
            }
            e.printStackTrace()
            if(debug) {
                logHandle("sendIMMessage----Failed to send message----message:${e.message}", isError = true)
            }
        }
    }


    /**
     * Sends the order and driver remembered from the last full call, with gpsTime 0.
     */
    fun sendLocation(latitude: Double, longitude: Double, speed: Double, head: Int) {
        if(debug) {
            logHandle("sendLocation----: orderId:$mOrderId driverId:$mDriverId")
        }
        sendLocation(latitude, longitude, speed, head, mOrderId, mDriverId, 0)
    }

    fun sendLocation(latitude: Double, longitude: Double, speed: Double, direction: Int, orderId: String, driverId: Long, gpsTime:Long) {
        val requestLocation = ReportLocationRequest.newBuilder()
            .setLatitude(latitude)
            .setLongitude(longitude)
            .setSpeed(speed)
            .setDirection(direction)
            .setOrderId(orderId)
            .setDriverId(driverId)
            .setGpsTime(gpsTime)
            .build()
        // When not authenticated, onFail runs on the caller's thread and the report is dropped. A
        // reconnect is forced only when the attempt budget is already used up. Otherwise the
        // reconnects already scheduled are left to finish.
        if (!mConnectionSuccess) {
            locationCallback?.onFail(requestLocation)
            if(debug) {
                logHandle("sendLocation----Connection not established", isFail = true)
            }

            // 如果没连接上，再次尝试重连
            if (reconnectionAttempts >= maxReconnectionAttempts) {
                if(debug) {
                    logHandle("sendLocation----Max reconnection attempts reached", isFail = true)
                }
                disconnectAndReconnect(true, "sendLocation-Max reconnection attempts reached")
            }

            return
        }
        try {
            // Remembered before the throttle check, so a throttled call still updates what the
            // four-argument overload will send.
            mOrderId = orderId
            mDriverId = driverId
            val currentTime = System.currentTimeMillis()
            // Example: after a send at t = 10000, a call at t = 10500 returns with no callback,
            // and a call at t = 11000 sends. The throttle also keeps timestamp keys unique in the
            // pending maps.
            if (currentTime - lastLocationTime < 1000) {
                return
            }
            lastLocationTime = currentTime
            // The header timestamp is lastLocationTime. It is the key that the REPORT_LOCATION
            // reply must echo.
            val command = Command.newBuilder()
                .setMessageType(1)
                .setBizType(5)
                .setTimestamp(lastLocationTime)
                .setOperatorNo(mOperatorNo)
                .setAppSdkVersion(IMServiceManager.mAppSdkVersion)
                .setDeviceId(mDeviceId)
                .setAppId(mAppId)
                .setBody(requestLocation.toByteString())
                .build()

            // Runs on the main thread 5 s after queuing if no reply has removed this timer first.
            // It reports onTimeOut and clears both entries.
            val timeoutTask = Runnable {
                if(debug) {
                    logHandle("handleMessageTimeout----LocationMessage time: ${command.timestamp}")
                }
                // 如果超时，则执行失败回调
                locationCallback?.onTimeOut(requestLocation)

                if(pendingMessagesLocation.containsKey(command.timestamp)) {
                    pendingMessagesLocation.remove(command.timestamp)
                }
                if(pendingMessagesLocationList.containsKey(command.timestamp)) {
                    pendingMessagesLocationList.remove(command.timestamp)
                }
            }

            // The timer and the map entries are registered before the frame is queued, so a fast
            // reply always finds them.
            handler.postDelayed(timeoutTask, messageTimeoutLocation)
            pendingMessagesLocation[lastLocationTime] = timeoutTask
            pendingMessagesLocationList[lastLocationTime] = requestLocation

            sendMessage(command)
            if(debug) {
                logHandle("sendLocation----Location sent at $lastLocationTime")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if(debug) {
                logHandle("sendLocation----Failed to send location----message:${e.message}", isError = true)
            }
        }
    }

    /**
     * The rider report keeps no pending state, has no throttle and calls no listener. The server's
     * reply is ignored in handleIncomingMessage.
     */
    fun sendLocationWhitRider(latitude: Double, longitude: Double, riderId: Long) {
        if (!mConnectionSuccess) {
            if(debug) {
                logHandle("sendLocationWhitRider----Connection not established", isFail = true)
            }
            // 如果没连接上，再次尝试重连
            if (reconnectionAttempts >= maxReconnectionAttempts) {
                if(debug) {
                    logHandle("sendLocationWhitRider----Max reconnection attempts reached", isFail = true)
                }
                disconnectAndReconnect(true, "sendLocationWhitRider-Max reconnection attempts reached")
            }
            return
        }
        try {
            val requestLocation = RiderReportLocationRequest.newBuilder()
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setRiderId(riderId)
                .build()
            val command = Command.newBuilder()
                .setMessageType(MessageType.APP_SEND.value)
                .setBizType(BizType.RIDER_REPORT_LOCATION.value)
                .setTimestamp(System.currentTimeMillis())
                .setOperatorNo(mOperatorNo)
                .setAppSdkVersion(IMServiceManager.mAppSdkVersion)
                .setDeviceId(mDeviceId)
                .setAppId(mAppId)
                .setBody(requestLocation.toByteString())
                .build()
            sendMessage(command)
            if(debug) {
                logHandle("sendLocationWhitRider----Location sent at ${System.currentTimeMillis()}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if(debug) {
                logHandle("sendLocationWhitRider----Failed to send location----message:${e.message}", isError = true)
            }
        }
    }

    /**
     * Runs on the main thread 20 s after a send that got no ack. It marks the stored message FAIL
     * with sequence 0.
     */
    private fun handleMessageTimeout(chatId: Long, messageId: Long) {
        if(debug){
            logHandle("handleMessageTimeout----Message timeout for chatId: $chatId, messageId: $messageId")
        }
        pendingMessages.remove(messageId)
        WNIMDBUtil.findIMMessageUpdate(chatId, messageId, SendStatus.FAIL.value, 0L, object : WNIMDBUtil.GetCallBack {
            override fun result(o: Any?) { val entity = o as? WNIMMessage
            }

            override fun error(msg: String?) {
            }
        })
        // 超时后尝试重新连接
        if (mConnectionSuccess) {
            // A reconnect is forced only while the client still thinks it is authenticated. This
            // uses the existing budget and does not reset the attempt count.
            disconnectAndReconnect(false, "handleMessageTimeout")
        }
    }

    /**
     * 唤醒长链接
     */
    fun wakeUp(){
        // Checks in order: a live socket, a pending reconnect, missing address. Only when none
        // applies does it reconnect.
        if(isConnected()){
            if(debug){
                logHandle("wakeUp----Already connected", isWarnings = true)
            }
            return
        }
        if(isReConnecting()){
            if(debug){
                logHandle("wakeUp----isReConnecting...", isWarnings = true)
            }
            return
        }
        if(mIp.isEmpty() || mPort == 0){
            if(debug){
                logHandle("wakeUp----Invalid parameters: mIp: $mIp, mPort: $mPort", isError = true)
            }
            return
        }
        // Resets the budget so an explicit wake-up always gets five fresh attempts with the stored
        // parameters.
        reconnectionAttempts = 0
        reconnect(mIp, mPort, mToken, mLoginName, mOperatorNo, mDeviceId, mAppId, mAppNo)
    }

    // 定义5秒的重连间隔
    private val reconnectionDelay: Long = 5000
    /**
     * Shared by connect, reconnect, sendLocation and the AUTH branch. It is read and written from
     * the main thread and the executor threads.
     */
    private var reconnectionAttempts = 0

    /**
     * Always posts the line to the log callback. When upload is enabled, it also adds a prefixed,
     * time-stamped line to a buffer that is uploaded in chunks. Any exception is swallowed, so
     * logging never breaks the calling path.
     */
    fun logHandle(content: String, isError: Boolean = false, isFail: Boolean = false, isWarnings: Boolean = false) {
        try {
            handler.post{
                mLogCallBack?.logCallBack(content, isError, isFail, isWarnings)
            }
            if(IMServiceManager.mIsTcpServiceLogUpload) {
                var log = content
                // Only one prefix is applied, chosen in the order error, fail, warning, info.
                if (isError) {
                    log = "Err:$log"
                } else if (isFail) {
                    log = "Fai:$log"
                } else if (isWarnings) {
                    log = "War:$log"
                } else {
                    log = "Inf:$log"
                }
                log += '\n'

                val time: String = TimeUtils.millis2String("HH:mm:ss", System.currentTimeMillis())
                // Callers log from the main thread and the executor threads, so the buffer is only
                // touched under this lock.
                synchronized(logLock) {
                    if(mLogStringBuilder == null){
                        mLogStringBuilder = StringBuilder()
                    }
                    // The whole buffer is encoded as UTF-8 on every call to measure its size in
                    // bytes.
                    val sizeBytes = mLogStringBuilder!!.toString().toByteArray(Charsets.UTF_8).size
                    val sizeKb = sizeBytes / 1024f
                    // If the buffer is over 50 KB, it is emptied and the current line is dropped.
                    // This can only happen when maxLogLength is set above 50.
                    if (sizeKb > 50) {
                        mLogStringBuilder?.setLength(0)
                        return
                    }

                    // Example with the default 3: at 3.2 KB the buffer is Base64-encoded and sent,
                    // then cleared, and the current line starts the next buffer.
                    if (sizeKb > maxLogLength) {
                        val log = mLogStringBuilder!!.toString()
                        val logBytes = log.toByteArray(Charsets.UTF_8)
                        // Base64.DEFAULT inserts line breaks into the output, and the result is
                        // appended to the request URL as is.
                        val base64Encoded = android.util.Base64.encodeToString(logBytes, android.util.Base64.DEFAULT)
                        if (debug) {
                            Log.i(javaClass.getSimpleName(), "上报日志：$base64Encoded")
                        }

                        if (mOkHttpClient == null) {
                            mOkHttpClient = OkHttpClient()
                        }
                        // Fire-and-forget GET whose response is ignored. Failures are only
                        // printed.
                        mOkHttpClient?.newCall(
                            Request.Builder()
                                .url(IMServiceManager.QUANERA_LOG_URL + "WN-IM-Log-" + IMServiceManager.mLoginName + ":" + base64Encoded)
                                .get()
                                .build()
                        )?.enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                e.printStackTrace()
                            }

                            override fun onResponse(call: Call, response: Response) {
                            }
                        })
                        // The buffer is cleared as soon as the request is queued, whatever its
                        // outcome.
                        mLogStringBuilder!!.setLength(0)
                    }

                    mLogStringBuilder!!.append(time).append(':').append(log)
                }
            }else{
                // With upload off, any leftover buffer is discarded, so turning upload back on
                // starts from empty.
                synchronized(logLock) {
                    mLogStringBuilder?.setLength(0)
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Guards mLogStringBuilder only.
     */
    private val logLock = Any()
    private var mLogStringBuilder:StringBuilder? = null

    fun ensureSocketServiceRunning(context: Context, ip: String, port: Int, token: String, loginName: String, operatorNo: String, deviceId: String, appId: String, appNo: Int, isForegroundService: Boolean = true) {
        // Starts the foreground service directly. The background service is started at once, or,
        // when mFixBackgroundServiceStartNotAllowedException is set, after a 3 s delay and only if
        // the app is in the foreground at that moment.
        if(isForegroundService){
            SocketForegroundService.startIMService(context, ip, port, token, loginName, operatorNo, deviceId, appId, appNo)
        }else{
            if(IMServiceManager.mFixBackgroundServiceStartNotAllowedException) {
                if(runnable != null){
                    if(debug){
                        Log.d("WOWNOWIMClient", "有重复启动服务事件，取消掉前面的事件")
                    }
                    // Cancels the earlier pending start, so quick repeat calls lead to at most one
                    // start, the last.
                    handler.removeCallbacks(runnable!!)
                }
                // If the app is still in the background after 3 s, nothing is started and nothing
                // is retried.
                runnable = Runnable {
                    if (AppForegroundState.isForeground()) {
                        if(debug){
                            Log.d("WOWNOWIMClient", "ensureSocketServiceRunning----App in foreground, starting service")
                            logHandle("ensureSocketServiceRunning----App in foreground, starting service")
                        }
                        IMSocketService.startIMService(context, ip, port, token, loginName, operatorNo, deviceId, appId, appNo)
                    } else {
                        if(debug) {
                            Log.d("WOWNOWIMClient", "ensureSocketServiceRunning----App not in foreground, not starting service")
                            logHandle("ensureSocketServiceRunning----App not in foreground, not starting service", isWarnings = true)
                        }
                        // 这里不调用 startIMService，或者可以添加其他处理逻辑
                    }
                }
                // 延迟3秒，等应用切换到前台后再检查并启动服务
                handler.postDelayed(runnable!!,3000)
            }else{
                IMSocketService.startIMService(context, ip, port, token, loginName, operatorNo, deviceId, appId, appNo)
            }
        }
    }

    fun stopSocketServiceRunning(context: Context){
        // Stops only SocketForegroundService. An IMSocketService started by the background path is
        // not stopped here.
        val stopIntent = Intent(context, SocketForegroundService::class.java)
        context.stopService(stopIntent)
    }

    /**
     * disconnectAndReconnect 重连
     */
    private fun disconnectAndReconnect(resetMaxConnectCount: Boolean = false, startFromLog: String, ip: String = mIp, port: Int = mPort, token: String = mToken, loginName: String = mLoginName, operatorNo: String = mOperatorNo, deviceId: String = mDeviceId, appId: String = mAppId, appNo: Int = mAppNo) {
        // The parameters default to the stored fields. The inner disconnect() clears the
        // manual-disconnect flag, so this path always re-enables automatic reconnects.
        if(debug){
            logHandle("disconnectAndReconnect----maxCount: $resetMaxConnectCount, from：$startFromLog")
        }
        // true gives a fresh five-attempt budget. false spends from the current one and may hit
        // the cap in reconnect.
        if (resetMaxConnectCount) {
            reconnectionAttempts = 0
        }
        // Tearing down first clears the reader flag, heartbeat and authenticated state before the
        // delayed reconnect is scheduled.
        disconnect()
        reconnect(ip, port, token, loginName, operatorNo, deviceId, appId, appNo)
    }

    /**
     * Runs on the main thread 5 s after AUTH is sent if no reply arrived.
     */
    private val timeoutTaskAuth = Runnable {
        if (debug) {
            logHandle("sendAuthenticationMessage-mIsTcpServiceCheckAuth:${IMServiceManager.mIsTcpServiceCheckAuth}, Timeout after $messageAuthTimeOutIM ms")
        }
        // 开启认证校验时，认证超时则断开连接
        if(IMServiceManager.mIsTcpServiceCheckAuth){
            // Only disconnects, and only when auth checking is enabled. No reconnect is scheduled
            // from here. With checking off, the unauthenticated socket stays open.
            disconnect()
        }
    }

}
