/*
 * Keeps an IM socket connection alive from an unbound Android service. Connection values come from
 * the start intent, or from stored preferences when any of them is missing. onStartCommand
 * prepares the RPC layer, installs an auth-failure listener, and then either connects
 * WOWNOWIMClient or wakes its existing connection. A main-looper handler repeats
 * checkWakeUpOrConnect every 20 seconds, a network callback does the same whenever an
 * internet-capable network appears, and a partial wake lock keeps the CPU running. An auth failure
 * or a cleared login flag stops the service, and onDestroy then removes the timer, the network
 * callback and the wake lock.
 */
package com.quanera.im.tcp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import com.chaos.rpc.RpcService
import im.manager.IMServiceManager
import top.maxim.im.common.utils.SharePreferenceUtils

open class IMSocketService : Service() {
    companion object {
        private const val TAG = "WOWNOWIMClient-Service"
        /**
         * Set in onCreate and cleared in onDestroy; startIMService reads it to avoid sending a
         * second start intent.
         */
        var isRunning = false

        /**
         * Called from the service's own auth-failure handler, after the stored login flag has been
         * cleared and before the service stops.
         */
        var authListener: WOWNOWIMClient.AuthListener? = null

        var debug = IMServiceManager.mIsWOWNOWIMDebug
        /**
         * 2、是否检测断线
         */
        var isCheckDisConnectTime = false //true_距上次检测超过设定时长，就主动断开Socket连接并重新连接
        /**
         * 60000L * 2 = 120000 ms. With 20 s ticks, the first tick records time t0. At t0+120 s the
         * difference equals the limit and is not greater, so the disconnect fires at t0+140 s.
         */
        var isCheckDisConnectTimeMillis = 60000L * 2 //2分钟


        fun startIMService(
            context: Context,
            ip: String,
            port: Int,
            token: String,
            loginName: String,
            operatorNo: String,
            deviceId: String,
            appId: String,
            appNo: Int
        ) {
            // Log the received parameters
            if (debug) Log.d(
                TAG,
                "startIMService: ip=$ip, port=$port, token=***, loginName=$loginName, operatorNo=$operatorNo, deviceId=$deviceId, appId=$appId, appNo=$appNo"
            )

            // When the service is already running, the new values are dropped and no intent is
            // sent; the running service keeps using what the client or preferences already hold.
            if (!isRunning) {
                val intent = Intent(context, IMSocketService::class.java)
                intent.putExtra("ip", ip)
                intent.putExtra("port", port)
                intent.putExtra("token", token)
                intent.putExtra("loginName", loginName)
                intent.putExtra("operatorNo", operatorNo)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("appId", appId)
                intent.putExtra("appNo", appNo)
                context.startService(intent)
            } else {
                if (debug) Log.d(TAG, "startIMService: Service is already running")
            }
        }
    }


    /**
     * 2、距上次检测超过 isCheckDisConnectTimeMillis，就主动断开Socket连接，之后由 checkWakeUpOrConnect 重新连接
     */
    private var lastCheckTime = 0L
    /**
     * The first call only records the time, so the window starts at the first timer tick, not at
     * service creation. After a disconnect the window restarts from that moment.
     */
    fun checkDisConnectTime() {
        val currentTime = System.currentTimeMillis()
        if (lastCheckTime == 0L) {
            lastCheckTime = currentTime
        }
        if (currentTime - lastCheckTime > isCheckDisConnectTimeMillis) {
            if (debug) Log.d(
                TAG,
                "checkWakeUpOrConnect: More than 1 minute since last check, reconnecting..."
            )
            WOWNOWIMClient.disconnect()
            lastCheckTime = currentTime
        }
    }

    private var wakeLock: PowerManager.WakeLock? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * 20 * 1000 = 20000 ms between ticks.
     */
    private val wakeUpInterval: Long = 20 * 1000 // 每隔20秒调用一次wakeUp
    private val wakeUpHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after its work, so it repeats every 20 s on the main thread until
     * removeCallbacks runs in onStartCommand or onDestroy.
     */
    private val wakeUpRunnable: Runnable = object : Runnable {
        override fun run() {
            if (debug) Log.d(
                TAG,
                "定时调用 WOWNOWIMClient.wakeUp()"
            )
            if (isCheckDisConnectTime) {
                checkDisConnectTime()
            }
            checkWakeUpOrConnect()
            wakeUpHandler.postDelayed(this, wakeUpInterval)
        }
    }

    private fun registerNetworkCallback() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // Only onAvailable acts; onLost just logs, so a lost network is handled by the next
        // onAvailable or the next timer tick.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                if (debug) Log.d(TAG, "Network connected, calling wakeUp")
                checkWakeUpOrConnect()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                if (debug)Log.d(TAG, "Network disconnected")
            }
        }
        networkCallback = callback
        // Registered once per service instance here and unregistered in onDestroy through the
        // stored networkCallback reference.
        connectivityManager.registerNetworkCallback(networkRequest, callback)
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        if (debug) Log.d(TAG, "IMSocketService onCreate")
        // First tick comes 20 s after creation; onStartCommand then removes and reposts it.
        wakeUpHandler.postDelayed(wakeUpRunnable, wakeUpInterval)
        acquireWakeLock()
        registerNetworkCallback()

        // Only installs the log callback; the actual connect happens in onStartCommand or on a
        // later tick.
        initClient()
    }

    private fun acquireWakeLock() {
        // With reference counting off, a single release frees the lock however many times acquire
        // ran. The lock is taken without a timeout and is held until onDestroy.
        if (wakeLock == null) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WOWNOWIM::WakeLock")
            wakeLock?.setReferenceCounted(false)
        }
        if (wakeLock?.isHeld != true) {
            if (debug) Log.d(TAG, "Acquiring WakeLock")
            wakeLock?.acquire()
        }
    }

    private fun initClient() {
        WOWNOWIMClient.setLogCallBack(object : WOWNOWIMClient.LogCallBack{
            override fun logCallBack(
                content: String,
                isError: Boolean,
                isFail: Boolean,
                isWarnings: Boolean
            ) {
                // Flags are checked in a fixed order, so isError and isWarnings both true give
                // "Err:", and no flag set gives "Inf:".
                val msg = if (isError) "Err:$content"
                else if (isFail) "Fai:$content"
                else if (isWarnings) "War:$content"
                else "Inf:$content"
                if (debug) Log.d(TAG, "setLogCallBack-$msg")
            }
        })
    }

    private fun connectClient(
        ip: String,
        port: Int,
        token: String,
        loginName: String,
        operatorNo: String,
        deviceId: String,
        appId: String,
        appNo: Int
    ) {
        // Tests the client's stored fields, not the parameters: if every field is already set, the
        // passed values are ignored and only wakeUp runs. appNo is not part of this test.
        if (WOWNOWIMClient.mIp.isEmpty()
            || WOWNOWIMClient.mPort == 0
            || WOWNOWIMClient.mToken.isEmpty()
            || WOWNOWIMClient.mLoginName.isEmpty()
            || WOWNOWIMClient.mOperatorNo.isEmpty()
            || WOWNOWIMClient.mDeviceId.isEmpty()
            || WOWNOWIMClient.mAppId.isEmpty()
        ) {
            if (debug) Log.d(TAG, "Connecting WOWNOWIMClient")
            WOWNOWIMClient.init(application)
            WOWNOWIMClient.connect(ip, port, token, loginName, operatorNo, deviceId, appId, appNo)
        } else {
            WOWNOWIMClient.wakeUp()
        }
    }

    private fun checkWakeUpOrConnect() {
        if (debug) Log.d(TAG, "Checking WOWNOWIMClient connection")
        if (WOWNOWIMClient.mIp.isEmpty()
            || WOWNOWIMClient.mPort == 0
            || WOWNOWIMClient.mToken.isEmpty()
            || WOWNOWIMClient.mLoginName.isEmpty()
            || WOWNOWIMClient.mOperatorNo.isEmpty()
            || WOWNOWIMClient.mDeviceId.isEmpty()
            || WOWNOWIMClient.mAppId.isEmpty()
        ) {
            if (debug) Log.d(TAG, "checkWakeUpOrConnect-Connecting WOWNOWIMClient")
            // Without a connected client, the service reconnects only while the stored login flag
            // is true; otherwise it stops itself.
            if (SharePreferenceUtils.getInstance().isLoginWOWNOWIM) {
                val appId = SharePreferenceUtils.getInstance().appIdWN
                // Same order as onStartCommand: RPC setup and the auth listener come before init
                // and connect.
                checkRpcInit(appId)
                initCallback()
                WOWNOWIMClient.init(application)
                WOWNOWIMClient.connect(
                    SharePreferenceUtils.getInstance().ipWN,
                    SharePreferenceUtils.getInstance().portWN,
                    SharePreferenceUtils.getInstance().tokenWN,
                    SharePreferenceUtils.getInstance().loginNameWN,
                    SharePreferenceUtils.getInstance().operatorNoWN,
                    SharePreferenceUtils.getInstance().deviceIdWN,
                    SharePreferenceUtils.getInstance().appIdWN,
                    SharePreferenceUtils.getInstance().appNoWN,
                )
            }else{
                if (debug) Log.e(TAG, "checkWakeUpOrConnect-WOWNOWIM not login")
                // Called from a timer or network tick; onDestroy then removes the pending
                // runnable, so the loop ends.
                stopSelf()
            }
        } else {
            // Reinstalls the auth listener on every tick, replacing the previous one.
            initCallback()
            WOWNOWIMClient.wakeUp()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var ip = intent?.getStringExtra("ip") ?: ""
        var port = intent?.getIntExtra("port", 0) ?: 0
        var token = intent?.getStringExtra("token") ?: ""
        var loginName = intent?.getStringExtra("loginName") ?: ""
        var operatorNo = intent?.getStringExtra("operatorNo") ?: ""
        var deviceId = intent?.getStringExtra("deviceId") ?: ""
        var appId = intent?.getStringExtra("appId") ?: ""
        var appNo = intent?.getIntExtra("appNo", 0) ?: 0

        // A single missing value, for example appNo 0, discards every intent value and loads the
        // whole stored set. A null intent after a sticky restart takes this path too.
        if (ip.isEmpty() || port == 0 || token.isEmpty() || loginName.isEmpty() || operatorNo.isEmpty() || deviceId.isEmpty() || appId.isEmpty() || appNo == 0) {
            if (debug) Log.e(TAG, "getFrom sp")
            val islogin = SharePreferenceUtils.getInstance().isLoginWOWNOWIM
            if (!islogin){
                if (debug) Log.e(TAG, "WOWNOWIM not login")
                stopSelf()
                // START_NOT_STICKY keeps the system from recreating a service that has just
                // stopped for lack of login.
                return START_NOT_STICKY
            }
            ip = SharePreferenceUtils.getInstance().ipWN
            port = SharePreferenceUtils.getInstance().portWN
            token = SharePreferenceUtils.getInstance().tokenWN
            loginName = SharePreferenceUtils.getInstance().loginNameWN
            operatorNo = SharePreferenceUtils.getInstance().operatorNoWN
            deviceId = SharePreferenceUtils.getInstance().deviceIdWN
            appId = SharePreferenceUtils.getInstance().appIdWN
            appNo = SharePreferenceUtils.getInstance().appNoWN
        }
        checkRpcInit(appId)
        if (debug) Log.d(
            TAG,
            "IMSocketService onStartCommand, ip: $ip, port: $port, token: ***, loginName: $loginName, operatorNo: $operatorNo, deviceId: $deviceId, appId: $appId, appNo: $appNo"
        )


        initCallback()
        connectClient(ip, port, token, loginName, operatorNo, deviceId, appId, appNo)

        // Removing before posting leaves exactly one pending tick across repeated starts, and
        // pushes the next tick a full 20 s from now.
        wakeUpHandler.removeCallbacks(wakeUpRunnable)
        wakeUpHandler.postDelayed(wakeUpRunnable, wakeUpInterval)

        acquireWakeLock()

        // START_STICKY lets the system recreate the service with a null intent, which then falls
        // back to preferences.
        return START_STICKY
    }

    private fun initCallback(){
        WOWNOWIMClient.setAuthListener(object : WOWNOWIMClient.AuthListener {
            override fun onFail() {
                if (debug) Log.e(TAG, "WOWNOWIMClient authentication failed")
                // Clearing the flag makes later fallbacks in onStartCommand and
                // checkWakeUpOrConnect stop the service instead of reconnecting.
                SharePreferenceUtils.getInstance().putIsLoginWOWNOWIM(false)
                authListener?.onFail()
                stopSelf()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        if (debug) Log.d(TAG, "IMSocketService onDestroy")

        // Removed first, so no tick can reconnect after destruction.
        wakeUpHandler.removeCallbacks(wakeUpRunnable)

        networkCallback?.let {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null

        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    /**
     * Runs the RPC setup only while the base server URL is null or empty, so later calls in the
     * same process leave the existing configuration in place.
     */
    private fun checkRpcInit(appId: String) {
        if (RpcService.getInstance().getmBaseServerUrl().isNullOrEmpty()) {
            val baseApiUrl = SharePreferenceUtils.getInstance().rpcBaseApiUrl
            val baseOpenUrl = SharePreferenceUtils.getInstance().rpcBaseOpenUrl
            val baseFirServerUrl = SharePreferenceUtils.getInstance().rpcBaseFirServerUrl
            val project = getProjectByAppId(appId)
            val context: Context = application
            val langValue = SharePreferenceUtils.getInstance().lang
            // Any value other than the two listed, including empty, maps to EN_US.
            val lang = when (langValue) {
                "zh-CN" -> RpcService.Lang.ZH_CN
                "km-KH" -> RpcService.Lang.KM_KH
                else -> RpcService.Lang.EN_US
            }
            val channelName = SharePreferenceUtils.getInstance().rpcServiceChannel
            val channel = getChannelByName(channelName)

            if (debug) Log.d(TAG, "checkRpcInit: project=$project, lang=$lang, channel=$channelName, baseApiUrl=$baseApiUrl, baseOpenUrl=$baseOpenUrl, baseFirServerUrl=$baseFirServerUrl")

            RpcService.init(context, baseApiUrl, project, channel, lang)
            RpcService.getInstance().setmBaseOpenWebServerUrl(baseOpenUrl)
            RpcService.getInstance().setmBaseFileServerUrl(baseFirServerUrl)
        }
    }


    /**
     * Linear scan over all projects; returns null when none has this appId, and that null is
     * passed to RpcService.init unchanged.
     */
    private fun getProjectByAppId(appId: String): RpcService.Project? {
        for (value in RpcService.Project.values()) {
            if (RpcService.getAppId(value).equals(appId)) {
                return value
            }
        }
        return null
    }


    /**
     * Exact, case-sensitive match on the enum name; an unknown or empty name gives GooglePlay.
     */
    private fun getChannelByName(channelName: String): RpcService.Channel {
        for (channel in RpcService.Channel.values()) {
            if (channel.name == channelName) {
                return channel
            }
        }
        return RpcService.Channel.GooglePlay
    }
}
