/*
 * Keeps one TCP connection alive from an Android bound service and exchanges length-delimited
 * protobuf Command messages over it. connect() stores the endpoint and identity fields, then on a
 * connect thread opens the socket, queues a read loop on a message thread, sends an authentication
 * command and starts a 20-second heartbeat on a main-looper handler. Outgoing commands go through
 * sendMessage's single writer thread, and a failed write or end of stream calls disconnect() and
 * then reconnect(), which schedules reconnectTask on the handler. The socket and output stream are
 * shared by these threads and replaced on every reconnect. Clients bind, get the instance through
 * TcpBinder, and register callbacks for readiness, connection state and incoming messages.
 */
package com.chaos.module_common_business.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.chaos.keep.alive.common.protobuf.Command
import com.chaos.keep.alive.common.protobuf.MessagePush
import com.chaos.keep.alive.common.protobuf.OnlineRequest
import com.chaos.keep.alive.common.protobuf.ReportLocationRequest
import com.google.protobuf.InvalidProtocolBufferException
import org.json.JSONObject
import java.io.OutputStream
import java.net.Socket
import java.util.concurrent.Executors

class TcpService : Service() {
    private val binder = TcpBinder()
    /**
     * Replaced by connect and reconnectTask and nulled by disconnect, while the writer and reader
     * threads read it, so it is volatile.
     */
    @Volatile
    private var socket: Socket? = null
    @Volatile
    private var outputStream: OutputStream? = null
    /**
     * Counts retries scheduled since the last successful connection; it is reset to 0 after each
     * success.
     */
    private var reconnectionAttempts = 0
    /**
     * Runs heartbeatTask and reconnectTask on the main thread; disconnect removes both from it,
     * which cancels the heartbeat chain and any pending retry.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val heartbeatInterval = 20000L // 心跳间隔 20 秒
    private var isRunning = false
    private var connectionCallback: ConnectionCallback? = null
    var mIp: String = ""
    var mPort: Int = 0
    var mToken: String = ""
    var mLoginName: String = ""
    var mOperatorNo: String = ""
    var mDeviceId: String = ""
    var mAppId: String= ""
    /**
     * Single writer thread, so each delimited frame is written whole before the next one starts.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val executorConnect = Executors.newSingleThreadExecutor()
    /**
     * Holds one read loop at a time, so a newly queued listen task waits until the previous loop
     * has exited.
     */
    private val executorMsg = Executors.newSingleThreadExecutor() // 用于读取消息的线程池
    @Volatile
    private var readThreadRunning = false // 控制读取线程的状态
    private var incomeMessageCallback: IncomeMessageCallback? = null
    private var connectionSuccessListener: ConnectionSuccessListener? = null
    /**
     * Records whether the last disconnect was asked for by the caller (true) or triggered
     * internally (default false).
     */
    private var mDisconnectHandMovement: Boolean = false

    companion object { // 伴生对象
        /**
         * Shared by all instances; every Log.d call in this class is gated on it.
         */
        var debug: Boolean = false
    }

    /**
     * Calls onServiceReady at once if onCreate has already run, so a callback registered after
     * creation is still notified.
     */
    fun setConnectionCallback(callback: ConnectionCallback) {
        connectionCallback = callback
        if (isRunning) {
            callback.onServiceReady()
        }
    }

    fun setIncomeMessageCallback(callback: IncomeMessageCallback) {
        incomeMessageCallback = callback
    }

    fun setConnectionSuccessListener(listener: ConnectionSuccessListener) {
        connectionSuccessListener = listener
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        connectionCallback?.onServiceReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        executor.shutdown()
        executorConnect.shutdown()
        executorMsg.shutdown()
        disconnect()
    }

    fun connect(
        ip: String,
        port: Int,
        token: String,
        loginName: String,
        operatorNo: String,
        deviceId: String,
        appId: String
    ) {
        // Stored before the isConnected check, so a later reconnectTask uses these latest values
        // even when this call returns early.
        mIp = ip
        mPort = port
        mToken = token
        mLoginName = loginName
        mOperatorNo = operatorNo
        mDeviceId = deviceId
        mAppId = appId

        if (debug) Log.d(
            "TcpService",
            "connect----mIp: $ip, mPort: $port, mToken: ***, mLoginName: $loginName, mOperatorNo: $operatorNo, mDeviceId: $deviceId, mAppId: $appId"
        )

        if (isConnected()) return

        executorConnect.execute {
            try {
                // The Socket constructor blocks until connected or throws, which is why this runs
                // on executorConnect and not on the caller's thread.
                socket = Socket(ip, port)
                outputStream = socket!!.getOutputStream()

                // 启动监听线程
                startListening()

                if (debug) Log.d("TcpService", "connect----TCP connection established")

                // 发送认证消息
                sendAuthenticationMessage(token, loginName)

                connectionSuccessListener?.onConnectionSuccess(true)

                reconnectionAttempts = 0

                startHeartbeat()
            } catch (e: Exception) {
                e.printStackTrace()
                if (debug) Log.d("TcpService", "connect----TCP connection failed")
            }
        }
    }

    fun sendLocationRequestMessage(value: String) {
        try {
            // Expects JSON such as
            // {"latitude":1.5,"longitude":2.5,"orderId":"A1","direction":90,"speed":3.2}; a
            // missing key or wrong type throws JSONException, which is caught below, and nothing
            // is sent.
            val requestJSONObject = JSONObject(value)
            val locationRequest = ReportLocationRequest.newBuilder()
                .setLatitude(requestJSONObject.getDouble("latitude"))
                .setLongitude(requestJSONObject.getDouble("longitude"))
                .setOrderId(requestJSONObject.getString("orderId"))
                .setDirection(requestJSONObject.getInt("direction"))
                .setSpeed(requestJSONObject.getDouble("speed"))
                .setDriverId(0L)
                .build()

            // Uses the same messageType 1 as the other commands, with bizType 5 for location
            // reports.
            val command = Command.newBuilder()
                .setMessageType(1)
                .setBizType(5)
                .setTimestamp(System.currentTimeMillis())
                .setOperatorNo(mOperatorNo)
                .setDeviceId(mDeviceId)
                .setAppId(mAppId)
                .setBody(locationRequest.toByteString())
                .build()

            sendMessage(command)

            if (debug) Log.d("TcpService", "sendLocationRequestMessage----locationRequest message sent")
        } catch (e: Exception) {
            e.printStackTrace()
            if (debug) Log.d("TcpService", "sendLocationRequestMessage----Failed to send locationRequest message")
        }
    }

    private fun sendAuthenticationMessage(token: String, loginName: String) {
        try {
            val onlineRequest = OnlineRequest.newBuilder()
                .setToken(token)
                .setLoginName(loginName)
                .setAppNo(10)
                .build()

            // bizType 3 marks the authentication command; its body is the serialized
            // OnlineRequest.
            val command = Command.newBuilder()
                .setMessageType(1)
                .setBizType(3)
                .setTimestamp(System.currentTimeMillis())
                .setOperatorNo(mOperatorNo)
                .setDeviceId(mDeviceId)
                .setAppId(mAppId)
                .setBody(onlineRequest.toByteString())
                .build()

            sendMessage(command)
            if (debug) Log.d("TcpService", "sendAuthenticationMessage----Authentication message sent")
        } catch (e: Exception) {
            e.printStackTrace()
            if (debug) Log.d("TcpService", "sendAuthenticationMessage----Failed to send authentication message")
        }
    }

    fun sendMessage(message: Command) {
        executor.execute {
            try {
                val out = outputStream
                // Takes outputStream into a local first, so a concurrent disconnect cannot null it
                // between this check and the write.
                if (socket?.isConnected != true || socket?.isClosed == true || out == null) {
                    if (debug) Log.d("TcpService", "sendMessage----Socket is not connected or is closed")
                    disconnect()
                    reconnect()
                    return@execute
                }

                // Writes a varint length prefix before the bytes, matching parseDelimitedFrom in
                // the read loop.
                message.writeDelimitedTo(out)
                out.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                if (debug) Log.d("TcpService", "sendMessage----Failed to send message: ${e.message}")
                disconnect()
                reconnect()
            }
        }
    }

    private fun reconnect() {
        // With a limit of 5, calls made while the count is 0 through 4 each schedule a retry 5000
        // ms later, and the sixth call only logs.
        if (reconnectionAttempts >= maxReconnectionAttempts) {
            if (debug) Log.d("TcpService", "reconnect----Max reconnection attempts reached")
            return
        }
        reconnectionAttempts++
        handler.postDelayed(reconnectTask, reconnectionDelay)
    }

    //mDisconnectHandMovement 来自应用, 服务主动断开
    fun disconnect(handMovement: Boolean = false) {
        // Runs from the writer, reader and connect threads as well as from callers; closing the
        // socket makes a read blocked in the loop throw, which ends that loop.
        mDisconnectHandMovement = handMovement
        try {
            handler.removeCallbacks(heartbeatTask)
            handler.removeCallbacks(reconnectTask)
            socket?.close()
            socket = null
            outputStream = null
            readThreadRunning = false
            // Reported even when no socket was open.
            connectionSuccessListener?.onConnectionSuccess(false)
        } catch (e: Exception) {
            e.printStackTrace()
            if (debug) Log.d("TcpService", "disconnect----Failed to disconnect")
        }
    }

    private fun startHeartbeat() {
        // Runs the first heartbeat at once; heartbeatTask then reposts itself every
        // heartbeatInterval until disconnect removes it.
        handler.post(heartbeatTask)
    }

    private fun sendHeartbeat() {
        try {
            val heartbeat = Command.newBuilder()
                .setMessageType(1)
                .setBizType(2)
                .setTimestamp(System.currentTimeMillis())
                .setOperatorNo(mOperatorNo)
                .setDeviceId(mDeviceId)
                .setAppId(mAppId)
                .build()

            sendMessage(heartbeat)
            if (debug) Log.d("TcpService", "sendHeartbeat----Heartbeat sent at ${System.currentTimeMillis()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val heartbeatTask = object : Runnable {
        override fun run() {
            sendHeartbeat()
            if (debug) Log.d("TcpService", "heartbeatTask-----")
            handler.postDelayed(this, heartbeatInterval)
        }
    }

    private val reconnectTask = Runnable {
        // After onDestroy has shut the executor down, a pending retry does nothing instead of
        // failing on a rejected task.
        if (executorConnect.isShutdown) return@Runnable
        executorConnect.execute {
            try {
                // 标记当前读取线程需要退出
                readThreadRunning = false
                // Closing the old socket makes the old read loop throw and exit, which frees
                // executorMsg for the listen task queued below.
                socket?.close()
                socket = Socket(mIp, mPort)
                outputStream = socket!!.getOutputStream()

                // 启动新的监听线程
                startListening()

                if (debug) Log.d("TcpService", "reconnect----TCP connection re-established")

                // 发送认证消息
                sendAuthenticationMessage(mToken, mLoginName)
                //socket 已经创建,手动调用onConnectionSuccess
                connectionSuccessListener?.onConnectionSuccess(true)
                reconnectionAttempts = 0

                startHeartbeat()

            } catch (e: Exception) {
                e.printStackTrace()
                // Resetting the count before reconnect() means the limit of 5 never stops these
                // retries after a failed connect.
                reconnectionAttempts = 0
                disconnect()
                reconnect()
                if (debug) Log.d("TcpService", "reconnect----TCP reconnection failed")
                // 重连失败后继续尝试重连
            }
        }
    }

    private val maxReconnectionAttempts = 5 // 设置最大重连次数

    private fun startListening() {
        executorMsg.execute {
            try {
                // Checked when the task actually runs, which may be after a later disconnect has
                // already closed or replaced the socket.
                if (socket?.isConnected != true || socket?.isClosed == true) {
                    if (debug) Log.d("TcpService", "startListening----Socket is not connected or is closed")
                    connectionSuccessListener?.onConnectionSuccess(false)
                    return@execute
                }
                readThreadRunning = true
                val inputStream = socket?.getInputStream() ?: return@execute
                // The loop stops when disconnect clears the flag or when the socket is closed,
                // because the blocked read then throws to the outer catch.
                while (readThreadRunning) {
                    try {
                        val command = Command.parseDelimitedFrom(inputStream)
                        // parseDelimitedFrom returns null at a clean end of stream, taken here as
                        // the server closing the connection.
                        if (command == null) {
                            if (debug) Log.d("TcpService", "startListening----Stream closed by server")
                            disconnect()
                            reconnect()
                            break
                        }
                        handleIncomingMessage(command)
                    } catch (e: InvalidProtocolBufferException) {
                        // 处理解析错误，记录日志并继续读取
                        if (debug) Log.d("TcpService", "startListening----InvalidProtocolBufferException")
                    }
                }
            } catch (e: Exception) {
                // Also reached normally when disconnect closes the socket during a blocking read;
                // no reconnect is scheduled from here.
                e.printStackTrace()
                if (debug) Log.d("TcpService", "startListening----Failed to listen for incoming messages")
            }
        }
    }

    private fun handleIncomingMessage(command: Command) {
        try {
            // Every incoming body is parsed as a MessagePush whatever its bizType; a parse failure
            // is logged and the message is dropped.
            val messagePush = MessagePush.parseFrom(command.body)
            if (debug) Log.d("TcpService", "handleIncomingMessage----Received command: $command, messagePush: $messagePush")
            // The callback gets bizType as its decimal string and the content as a string.
            incomeMessageCallback?.onIncomeMessageCallback(command.bizType.toString(), messagePush.content.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            if (debug) Log.d("TcpService", "handleIncomingMessage----Failed to process incoming message")
        }
    }

    private fun isConnected(): Boolean {
        // Closed is checked before connected because a socket that has connected once still
        // reports isConnected true after it is closed.
        return socket != null && !socket!!.isClosed && socket!!.isConnected
    }

    private val reconnectionDelay = 5000L // 重连延迟 5 秒

    inner class TcpBinder : Binder() {
        /**
         * Gives bound clients direct access to the running service instance.
         */
        fun getService(): TcpService = this@TcpService
    }

    interface ConnectionCallback {
        fun onServiceReady()
    }

    interface IncomeMessageCallback {
        fun onIncomeMessageCallback(bizType: String, body: String)
    }

    interface ConnectionSuccessListener {
        fun onConnectionSuccess(isConnect: Boolean)
    }
}
