package com.chaos.module_supper.main.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.VoiceCallConfig
import com.chaos.lib_common.utils.VoiceCallStatistics
import com.chaos.module_common_business.event.CMSEvent
import com.chaos.module_common_business.event.TaxiEvent
import com.chaos.module_common_business.event.TcpConnectEvent
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils
import com.facebook.applinks.AppLinkData
import com.networkbench.agent.impl.NBSAppAgent
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.quanera.im.tcp.WOWNOWIMClient
import im.manager.ChatManager
import im.manager.IMServiceManager
import im.manager.UserManager
import java.util.LinkedHashMap
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.jsoup.Jsoup

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(),
    TcpService.IncomeMessageCallback, TcpService.ConnectionSuccessListener {
    private var tcpService: TcpService? = null
    private var onConnectionSuccess = false

    private fun handleDeepLinkUrl(uri: Uri?, cutRoutePath: Boolean) {
        if (null == uri) return

        if (uri.toString().isEmpty()) return
        val host = uri.host
        val path = uri.path
        // Only these three hosts are accepted, compared lowercased and trimmed; any other host
        // ends handling here with no route opened.
        if (!(host?.lowercase(Locale.ROOT)?.trim() == "h5-sit.service.example" ||
                    host?.lowercase(Locale.ROOT)?.trim() == "h5-uat.service.example" ||
                    host?.lowercase(Locale.ROOT)?.trim() == "h5.service.example"
                    )
        )
            return
        if (path == "/app-quanera-links/quanera/down-loading") {
            var routePath: String? = uri.getQueryParameter("routePath")
            // Falls back to the all-lowercase parameter name when the camel-case one is missing or
            // empty.
            if (routePath.isNullOrEmpty()) {
                routePath = uri.getQueryParameter("routepath")
            }
            // With cutRoutePath set, the route becomes everything after the marker in the raw URI
            // string. That keeps any later query parameters and skips the decoding
            // getQueryParameter would do. If both spellings appear, the lowercase one is checked
            // second and wins.
            if (cutRoutePath) {
                if (uri.toString().contains("routePath=")) {
                    routePath = uri.toString().split("routePath=")[1]
                }
                if (uri.toString().contains("routepath=")) {
                    routePath = uri.toString().split("routepath=")[1]
                }
            }
            // Decoding happens only when this remote flag is "on", so a cut route can stay
            // percent-encoded otherwise.
            if (FirebaseHelper.getInstance()
                    .getValue("quanera_route_url_decode").asString() == "on"
            ) {
                routePath = Uri.decode(routePath)
            }
            if (!routePath.isNullOrEmpty()) {
                RouteUtil.getValidRoute(routePath.toString())
            }
        }
    }

    private fun initIMChatListener() {
        VoiceCallStatistics.statisticsCallback = object : VoiceCallStatistics.StatisticsCallback {
            override fun onParamsReady(params: Map<String, String>?) {
                // Events are reported only while this switch is "on". The "channelName" entry
                // becomes the event name (empty when absent) and is left out of the attributes.
                if (GlobalVarUtils.openTingYun == "on") {
                    val eventType = params?.get("channelName") ?: ""
                    val newMap: MutableMap<String, Any?> = LinkedHashMap()
                    params?.forEach { (key, value) ->
                        if (key != "channelName") newMap[key] = value // 排除 eventType 对应的 key
                    }
                    NBSAppAgent.reportEvent(eventType, newMap)

                }
            }

        }
        // The statistics callback is installed even when logged out; only the chat listener needs
        // a login.
        if (!LoginLoader.getInstance().isLogin) return
        ChatManager.getInstance().setChatListener(MainChatListener())
    }


    private fun fbTargetUrl(intent: Intent) {
        if (FirebaseHelper.getInstance()
                .getValue("fb_target_url_main_v2").asString() == "on") {
            val data = AppLinkData.createFromAlApplinkData(intent)
            val targetUri = data?.targetUri
            if (targetUri != null) {
                val url = targetUri.toString()
                if (FirebaseHelper.getInstance()
                        .getValue("fb_target_decode_html").asString() == "on"
                ) {
                    // The page fetch runs on its own thread because Android does not allow network
                    // calls on the main thread. Any failure inside is caught and printed, and no
                    // route is opened.
                    Thread {
                        try {
                            val client: OkHttpClient = NBSOkHttp3Instrumentation.init()
                            val request = Request.Builder().url(url)
                                .header("User-Agent", "facebook")
                                .build()
                            val response = client.newCall(request).execute()
                            val body = response.body
                            if (body == null) {
                                return@Thread
                            }
                            val html = body.string()
                            val doc = Jsoup.parse(html)
                            // The selector, the attribute name and the required prefix all come
                            // from remote config, so what gets extracted is controlled without an
                            // app update.
                            val tag = doc.selectFirst(
                                FirebaseHelper.getInstance()
                                    .getValue("fb_target_decode_html_match_tag").asString()
                            )
                            val href = tag?.attr(
                                FirebaseHelper.getInstance()
                                    .getValue("fb_target_decode_html_match_tag_attr").asString()
                            )
                            if (href != null) {
                                // Only the href is lowercased before the prefix check, so the
                                // configured prefix matches only if it is itself lowercase.
                                if (href.lowercase(Locale.ROOT)
                                        .startsWith(
                                            FirebaseHelper.getInstance()
                                                .getValue("fb_target_decode_html_match_startsWith")
                                                .asString()
                                        )
                                ) {
                                    val uri = Uri.parse(href)
                                    // The route to open is the "url" query parameter of the
                                    // matched href, not the href itself.
                                    val route = uri.getQueryParameter("url")
                                    if (route != null) {
                                        RouteUtil.getValidRoute(route.toString())
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                } else {
                    // Without HTML decoding, the app link target URL is routed directly; an empty
                    // string is skipped.
                    if (url.isNotEmpty()) {
                        RouteUtil.getValidRoute(url)
                    }
                }


            }
        }
    }

    private fun initTcpService() {
        // When already bound, this only reconnects. Otherwise the service is started before
        // binding so it keeps running after unbind, and the connect happens once the binding is
        // delivered.
        if (isBound) {
            connectToServer()
        } else {
            val intent = Intent(this, TcpService::class.java)
            startService(intent)
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private var isBound = false
    private val serviceConnection = object : ServiceConnection {
        // Both callbacks are set before connecting so the first messages and the connection result
        // reach this activity.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as TcpService.MyBinder
            tcpService = binder.getService()
            isBound = true
            tcpService?.setIncomeMessageCallback(this@MainActivity)
            tcpService?.setConnectionSuccessListener(this@MainActivity)
            connectToServer()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isBound = false
        }
    }

    internal fun connectToServer() {
        var host = ""
        var port = 0
        // SIT and UAT get their own gateways. Any other value, including an empty one, uses the
        // production gateway.
        when (GlobalVarUtils.enviroment) {
            "SIT" -> {
                host = "gateway-sit.service.example"
                port = 30888
            }

            "UAT" -> {
                host = "gateway-uat.service.example"
                port = 31888
            }

            else -> {
                host = "gateway.service.example"
                port = 30888
            }
        }
        // Does nothing until the service is bound, because tcpService stays null before then.
        tcpService?.connect(
            host,
            port,
            RpcGlobalVarUtils.accessToken,
            RpcGlobalVarUtils.loginName,
            RpcGlobalVarUtils.operatorNo,
            RpcService.mDeviceInfo.deviceId,
            "SuperApp"
        )
    }

    private fun disconnectTcp() {
        tcpService?.disconnect(true)
    }

    private fun unbindServiceTcp() {
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
        }
    }

    override fun onIncomeMessageCallback(bizType: String, body: String) {
        // Only types 6 and 7 are forwarded. Type 7 posts a CMSEvent before its TaxiEvent; type 6
        // posts only the TaxiEvent.
        when (bizType.toInt()) {
            6, 7 -> when (bizType.toInt()) {
                7 -> {
                    EventBus.getDefault().post(CMSEvent())
                    EventBus.getDefault().post(TaxiEvent(bizType.toInt(), body))
                }

                6 -> EventBus.getDefault().post(TaxiEvent(bizType.toInt(), body))
            }
        }
    }

    override fun onConnectionSuccess(isConnect: Boolean) {
        // Holds the latest reported state and is read in onEvent to skip a reconnect while already
        // connected.
        onConnectionSuccess = isConnect
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TcpConnectEvent) {
        // When the IM TCP flag is on, it takes precedence and the legacy TcpService path below is
        // never used for this event.
        if (FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean()) {
            val value = event.value
            if (null != value) {
                try {
                    val jsonObject = JSONObject(value)
                    // A missing or mistyped field throws inside the try, so the location is
                    // dropped and logged instead of sent.
                    WOWNOWIMClient.sendLocation(
                        jsonObject.getDouble("latitude"),
                        jsonObject.getDouble("longitude"),
                        jsonObject.getDouble("speed"),
                        jsonObject.getInt("direction"),
                        jsonObject.getString("orderId"),
                        0,
                        System.currentTimeMillis()
                    )
                    if (TcpService.debug) {
                        Log.d("MainActivity", "onEvent----locationRequest message sent")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (TcpService.debug) {
                        Log.d("MainActivity", "onEvent----Failed to send locationRequest message")
                    }
                }
            }
        } else {
            if (FirebaseHelper.getInstance().getValue("WOWNOWTCP").asBoolean()) {
                // If reading this flag throws, the exception is only printed and handling
                // continues as if it were "on".
                try {
                    if (FirebaseHelper.getInstance()
                            .getValue("user_go_now_tcp_live").asString() != "on"
                    )
                        return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // An empty value means a connect or disconnect command; a non-empty value is a
                // location payload passed on as is.
                if (TextUtils.isEmpty(event.value)) {
                    if (event.connect) {
                        if (!isBound) {
                            initTcpService()
                        } else {
                            // Avoids opening a second connection while the bound service already
                            // reports success.
                            if (!onConnectionSuccess) {
                                connectToServer()
                            }
                        }
                    } else {
                        tcpService?.disconnect(true)
                    }
                } else {
                    tcpService?.sendLocationRequestMessage(event.value!!)
                }
            }
        }
    }

//region QUANERA IM功能
    /**
     * 用户登录WOWNOWIM
     */
    fun loginWOWNOWIM() {
        if (!FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean())
            return
        if (!LoginLoader.getInstance().isLogin)
            return
        IMServiceManager.initWONOWImUserInfo(
            RpcGlobalVarUtils.deviceId,
            RpcGlobalVarUtils.accessToken,
            RpcGlobalVarUtils.loginName,
            RpcGlobalVarUtils.operatorNo
        )
        // The 300 ms delay lets the user info set above take effect first. Login is skipped if the
        // app is no longer in the foreground when the delay ends.
        Handler(Looper.getMainLooper()).postDelayed({
            if (ActivityUtils.isAppForeground()) {
                UserManager.getInstance().loginWOWNOWIM(IMLoginCallback())
            }
        }, 300)


    }

    /**
     * 用户退出WOWNOWIM
     */
    fun loginOutWOWNOWIM() {
        if (!FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean())
            return
        UserManager.getInstance().loginOutWOWNOWIM()
    }
    /**
     * 设置WOWNOWIM回调
     */
    fun setWOWNOWIMCallback() {
        if (!FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean())
            return
        if (!LoginLoader.getInstance().isLogin)
            return

        // Chat taps on an order or a store open these routes, passing the clicked id as orderNo or
        // store_no.
        ChatManager.getInstance().mOrderDetailClick = {
            ARouter.getInstance()
                .build(
                    "/home/order_detail_activity"
                ).withString("orderNo", it).navigation()
        }
        ChatManager.getInstance().mStoreClick = {
            ARouter.getInstance()
                .build(
                    "/home/merchant_detail_activity"
                ).withString("store_no", it).navigation()
        }
        ChatManager.getInstance()
            .setNotificationSetting(this, MainActivity::class.java)

        WOWNOWIMClient.setGoNowMessageCallback(object : WOWNOWIMClient.GoNowMessageCallback {
            override fun onIncomeMessageCallback(bizType: String, body: String) {
                // The IM client may call back off the main thread, so events are posted from the
                // UI thread, matching the MAIN-mode subscribers.
                runOnUiThread {
                    when (bizType.toInt()) {
                        // Same 6/7 dispatch as onIncomeMessageCallback, so both TCP paths deliver
                        // identical events.
                        6, 7 -> when (bizType.toInt()) {
                            7 -> {
                                EventBus.getDefault().post(CMSEvent())
                                EventBus.getDefault().post(TaxiEvent(bizType.toInt(), body))
                            }

                            6 -> EventBus.getDefault().post(TaxiEvent(bizType.toInt(), body))
                        }
                    }
                }
            }
        })
        VoiceCallConfig.config(this, false, true, 0)
    }
//endregion

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun initViewObservable() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls bracket super.onCreate so the instrumentation times only the
        // base creation work; the same pattern is used in onRestart and onStart.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    fun updatePayWaysData() {}

    companion object {
        var mAppStart = false
        var mLoginDialogShow = false
        var mUpdateBlueAndGreen = false
    }
}
