package com.chaos.module_supper.main.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.event.CMSEvent
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.ActionPushUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.PushDtUtils
import com.chaos.module_common_business.util.PushStatics
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.VoicePushUtil
import com.chaos.module_common_business.view.LKCodeScanActivity
import com.chaos.module_supper.R
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.utils.PushCommonUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.OkHttpAliDns
import com.chaos.rpc.RpcService
import com.chaos.rpc.WNIMMessageLoader
import com.hd.webcontainer.datamodel.IDataModelScan
import com.hd.webcontainer.view.CallbackUtil
import com.lk.push.WNHelloAppImpl
import com.lk.push.WNHelloClient
import com.lk.push.callback.WNSignCallBack
import com.lk.push.mobel.WNMessage
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.quanera.im.tcp.MessageRequest
import im.manager.ChatManager
import im.manager.IMServiceManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(), TcpService.IncomeMessageCallback,
    TcpService.ConnectionSuccessListener {
    private var mOkHttpAliDns: OkHttpAliDns? = null

    companion object {
        var mAppStart = false
        var mLoginDialogShow = true

        /*标A标B切换*/
        var mUpdateBlueAndGreen = false
    }

    //init hello
    private var mHandler: Handler? = null
    private fun initHello() {
        // Startup gating and the remote switch must both pass before the SDK is initialised.
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            return
        }
        if (FirebaseHelper.getInstance().getValue("hello_switch").asString() != "on") {
            return
        }
        var appid: String = FirebaseHelper.getInstance().getValue("hello_app_id").asString()
        when (GlobalVarUtils.getEnviroment()) {
            "SIT" -> {}
            "UAT", "UAT2" -> {}
            else -> {}
        }
        appid = FirebaseHelper.getInstance().getValue("hello_app_id").asString()
        val dnsConfig = RpcService.DNSConfig()
        // When a DNS config exists, the client uses the custom resolver. Otherwise null is passed
        // and mOkHttpAliDns stays null.
        if (null != dnsConfig) {
            mOkHttpAliDns = OkHttpAliDns(dnsConfig)
        }
        WNHelloClient.init(BaseApplication.application, appid, "fdfdfdfd", "fdfdfd", mOkHttpAliDns)
        // The base URL is set right after init, using the same switch check.
        getConfigAndChangeBaseUrl()
        // The handler is created before the listeners are registered. Listeners post through
        // mHandler?, so a null handler would silently drop every message.
        if (mHandler == null) {
            mHandler = Handler(mainLooper)
        }
        WNHelloAppImpl.setLogCallBack { }
        // An existing session is resumed at init, so a user already logged in gets messages
        // without signing in again.
        if (LoginLoader.instance.isLogin()) {
            WNHelloClient.reconnect(object : WNSignCallBack {
                override fun signIn() {
                }

                override fun signOut() {
                }
            })
        }
        // The listener may fire off the main thread, so work is posted to the main looper. Login
        // is checked when the post runs, not when it is queued, so a logout in between drops the
        // message.
        WNHelloClient.addListener("notification") { `object` ->
            mHandler?.post {
                if (!LoginLoader.instance.isLogin()) {
                    return@post
                }
                handlerHelloMessage(`object`)
            }
        }
        // Same as the notification listener. Both channels share one handler, so they get
        // identical login gating.
        WNHelloClient.addListener("message") { `object` ->
            mHandler?.post {
                if (!LoginLoader.instance.isLogin()) {
                    return@post
                }
                handlerHelloMessage(`object`)
            }
        }
    }

    /**
     * 处理Hello推送消息
     */
    private fun handlerHelloMessage(`object`: WNMessage) {
        val content = `object`.content
        var payLoadJson: JSONObject?
        try {
            // Content that is not a JSON object ends handling here.
            payLoadJson = JSONObject(content)
        } catch (e1: JSONException) {
            e1.printStackTrace()
            payLoadJson = null
        }

        if (payLoadJson == null) {
            return
        }

        var customPropertyJson: JSONObject? = null
        try {
            // Without customProperty nothing further is done, not even the receive statistic.
            if (!payLoadJson.has("customProperty")) {
                return
            }
            customPropertyJson = payLoadJson.getJSONObject("customProperty")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (customPropertyJson == null) {
            return
        }

        val bid = payLoadJson.optString("bizId", "")
        val templateNo = customPropertyJson.optString("templateNo", "")
        try {
            // The receive statistic is sent only when bizId is present. Errors from it never block
            // delivery.
            if (bid.isNotEmpty()) {
                //埋点统计，hello接收到消息上报
                PushStatics.statistics_receive(bid, templateNo)
            }
        } catch (e: Exception) {
        }

        try {
            // IM messages need chatType, chatId and fromOperatorNo plus a login. Any getString on
            // a missing key throws, and the catch lets the message fall through to the generic
            // handling below.
            if (customPropertyJson.has("chatType") && customPropertyJson.has("chatId") && customPropertyJson.has("fromOperatorNo") && LoginLoader.instance.isLogin()) {
                // Single chats are shown only when toOperatorNo equals the current operator, so
                // pushes meant for another account on this device are dropped.
                if (customPropertyJson.optInt("chatType", WNIMMessageLoader.ChatType.SINGLE_CHAT.type) == MessageRequest.ChatType.SINGLE.value) {
                    if (!customPropertyJson.has("toOperatorNo")) {
                        return
                    }
                    if (com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo() != customPropertyJson.getString("toOperatorNo")) {
                        return
                    }
                }
                val fromNickName: String = customPropertyJson.getString("msgTitle")
                val msgTitle: String = customPropertyJson.getString("msgTitle")
                ChatManager.getInstance().showMessageNotification(this, this::class.java, customPropertyJson.getString("chatId"), customPropertyJson.optInt("chatType", WNIMMessageLoader.ChatType.SINGLE_CHAT.type), customPropertyJson.getString("toOperatorNo"), customPropertyJson.getString("fromOperatorNo"), fromNickName, msgTitle, customPropertyJson.getString("originContent"), customPropertyJson.getString("callType"), customPropertyJson.getString("groupId"))
                return
            }
        } catch (ignored: Exception) {
        }
        //-------------------- 远程智能语音推送  -----------------------------------
        if (VoicePushUtil.handlePush(this, payLoadJson.getString("customProperty"), PushDtUtils.getNotificationAcCls(), "MainActivity")) {
            // 不显示通知,直接播放
            return
        }
        try {
            val bizType = customPropertyJson.optString("bizType", "")
            // The merchant flag is false for walletCashIn and true for merchantWalletCashIn.
            // Missing currency or money throws and is ignored, so nothing is spoken.
            if (bizType == "walletCashIn") {
                val currency = customPropertyJson.getString("currency")
                val amountStr = customPropertyJson.getString("money")
                PushCommonUtil.speakReceiveMoney(amountStr, currency, false)
            } else if (bizType == "merchantWalletCashIn") {
                val currency = customPropertyJson.getString("currency")
                val amountStr = customPropertyJson.getString("money")
                PushCommonUtil.speakReceiveMoney(amountStr, currency, true)
            }
        } catch (e: Exception) {

        }
        //-------------------- 远程智能语音推送  -----------------------------------
        /* 赠券营销抽奖 */
        val aggregateOrderNo = try {
            //聚合账单
            customPropertyJson.optString("aggregateOrderNo", "")
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        // A lottery check runs for any non-empty aggregateOrderNo. The same value is also passed
        // on to messageReceiver.
        if (!aggregateOrderNo.isNullOrEmpty()) {
            PushCommonUtil.checkLottery(aggregateOrderNo);
        }
        try {
            //远程推送是否有动作跳转
            var pushAction: String? = ""
            try {
                pushAction = customPropertyJson.getString("pushAction")
            } catch (e: JSONException) {
                e.printStackTrace()
                pushAction = null
            }
            // An action push always returns, so the generic notification below is skipped. In the
            // foreground it shows a notification and handles the action at once. Otherwise the
            // bean goes out on EventBus. If msgTitle or msgBody is missing, the exception falls
            // through to the generic path.
            if (!pushAction.isNullOrEmpty()) {
                val actionPushBean = ActionPushUtils.getActionPushBean(pushAction, "hello")
                if (actionPushBean != null) {
                    try {
                        val isAppForeground = LKDataManager.mIsAppForeground
                        if (isAppForeground) {
                            val title = customPropertyJson.getString("msgTitle")
                            val body = customPropertyJson.getString("msgBody")
                            ActionPushUtils.showActionPushNotification(this, bid, pushAction, title, body)
                            ActionPushUtils.handleActionPush(null, actionPushBean, "hello")
                            return
                        } else {
                            EventBus.getDefault().post(actionPushBean)
                            return
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
        }
        try {
            val title: String = customPropertyJson.getString("msgTitle")
            val content: String = customPropertyJson.getString("msgTitle")
            val msgBody = customPropertyJson.getString("msgBody")
            val orderId = customPropertyJson.optString("orderNo", "")
            val paymentIdentifier = customPropertyJson.optString("orderId", "")
            // The current time in milliseconds is passed in the icon slot as a string, e.g.
            // "1700000000000".
            val icon = System.currentTimeMillis().toString()
            val linkAddress = customPropertyJson.optString("linkAddress", "")
            val code = customPropertyJson.optString("code", "")
            val offerQuantity = customPropertyJson.optString("status", "")
            // Only codes containing "passenger" trigger a CMSEvent. The generic receiver is still
            // called afterwards.
            if (code.isNotEmpty() && code.contains("passenger")) {
                EventBus.getDefault().post(CMSEvent())
            }
            PushCommonUtil.messageReceiver(this, bid, title, msgBody, templateNo, orderId, paymentIdentifier, icon, content, linkAddress, aggregateOrderNo, code, offerQuantity)
        } catch (e: Exception) {

        }
    }

    private fun getConfigAndChangeBaseUrl() {
        if (FirebaseHelper.getInstance().getValue("hello_switch").asString() != "on") {
            return
        }
        var baseurl = ""
        // Each environment uses its own push host. Unknown environments fall back to the
        // production host.
        when (GlobalVarUtils.getEnviroment()) {
            "SIT" -> baseurl = "https://hello-sit.push.example/hello-worker/?"
            "UAT", "UAT2" -> baseurl = "https://hello-uat.push.example/hello-worker/?"
            else -> baseurl = "https://hello.push.example/hello-worker/?"
        }
        WNHelloClient.setBaseUrl(baseurl)
    }

    /**
     * With the switch off this tears the connection down and signs out, so a remote toggle takes
     * effect on the next check.
     */
    private fun checkHelloConnect() {
        if (FirebaseHelper.getInstance().getValue("hello_switch").asString() != "on") {
            WNHelloClient.disConnect()
            WNHelloClient.signOut(0)
            return
        }
        if (!LoginLoader.instance.isLogin()) {
            return
        }
        val operatorNo = com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()
        // An empty operator number would make toLong throw, so it returns first.
        if (operatorNo.isEmpty()) {
            return
        }
        // If not signed in, sign in. If already signed in, only reconnect the transport.
        if (!WNHelloClient.signInStatus().isSignIn) {
            WNHelloClient.signIn(operatorNo.toLong(), object : WNSignCallBack {
                override fun signIn() {
                }

                override fun signOut() {
                }
            })
        } else {
            WNHelloClient.reconnect(object : WNSignCallBack {
                override fun signIn() {
                }

                override fun signOut() {
                }
            })
        }
    }

    private fun loginHello() {
        if (FirebaseHelper.getInstance().getValue("hello_switch").asString() != "on") {
            return
        }
        // Expects a logged-in user with a numeric operator number. An empty or non-numeric value
        // throws NumberFormatException.
        WNHelloClient.signIn(com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo().toLong(), object : WNSignCallBack {
            override fun signIn() {
            }

            override fun signOut() {
            }
        })
    }

    /**
     * 刷新im配置
     */
    private fun refreshIMFireConfig() {
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            return
        }
        // The paths are reset only when the flag is explicitly "off" and the IM service instance
        // exists.
        if (FirebaseHelper.getInstance().getValue("fit_im_path").asString() == "off" && IMServiceManager.mIns != null) {
            IMServiceManager.mIns.resetAudioVideoPath(this)
        }
        if (FirebaseHelper.getInstance().getValue("fit_im_config_path").asString() == "off" && IMServiceManager.mIns != null) {
            IMServiceManager.mIns.resetConfigPath(this)
        }

        // A remote value of 0 means unset, so the existing REVOKE_TIME_OUT is kept.
        if (FirebaseHelper.getInstance().getValue("im_revoke_timeout").asLong() != 0L) {
            IMServiceManager.REVOKE_TIME_OUT = FirebaseHelper.getInstance().getValue("im_revoke_timeout").asLong()
        }
    }

    /**
     * 原生提供二维码处理，回调给h5
     */
    private fun initH5Fun() {
        if (FirebaseHelper.getInstance().getValue("fix_h5_scan_not_work").asString() == "on") {
            // The callback is installed only when the remote switch is "on". Otherwise any
            // previously set callback is left as is.
            CallbackUtil.mScanCallback = object : IDataModelScan.ScanCallback {
                override fun onStart(activity: Activity, callbackResult: IDataModelScan.ScanCallback) {
                    val extras = Bundle()
                    extras.putString(LKCodeScanActivity.SCAN_TITLE, applicationContext.getString(R.string.common_scan_title))
                    LKCodeScanActivity.startScan(activity, extras, LKCodeScanActivity.IScanReturn { json, b ->
                        if (!b) {
                            return@IScanReturn
                        }
                        callbackResult.onResult(json, activity)
                    })
                }

                override fun onResult(qrCode: String, activity: Activity) {}
                override fun onCancel(activity: Activity) {}
                override fun onFail(msg: String, activity: Activity) {}
            }
        }
    }

    /**
     * 接收WNOW路由
     */
    private fun catchRouteUrl(intent: Intent?) {
        // A null intent or data gives the url text "null" and a null host, so the "quanera" check
        // fails and nothing is routed.
        val uri = intent?.data
        val url = uri.toString()
        val host = uri?.host
        val path = uri?.path
        Log.i("scheme", "catchRouteUrl----url: $url----$host----$path")
        val myHost = host?.lowercase()?.trim()
        if ("quanera" == myHost) {
            if (path != null && path == "/route") {
                var routeUrl = uri?.getQueryParameter("url")
                Log.i("scheme", "catchRouteUrl----$routeUrl--->完整url:--->完整url: $url----$host----$path")
                if (FirebaseHelper.getInstance().getValue("fix_quanera_route_url_get_v2").asString() == "off") {
                    if (url.contains("route?url=")) {
                        routeUrl = url.split("route?url=")[1]
                    }
                }
                // Decoding runs after either extraction path. A null routeUrl stays null here and
                // is skipped by the emptiness check below.
                if (FirebaseHelper.getInstance().getValue("quanera_route_url_decode").asString() == "on") {
                    routeUrl = Uri.decode(routeUrl)
                }
                if (!routeUrl.isNullOrEmpty()) {
                    RouteUtil.getValidRoute(routeUrl.toString())
                }
            }
        }
    }

    private fun catchDeepLinkUrl(intent: Intent?) {
        handleDeepLinkUrl(intent?.data)
    }

}
