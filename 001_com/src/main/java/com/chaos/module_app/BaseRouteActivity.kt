/*
 * Acts as a short-lived entry activity that turns notification extras, deep links and app links
 * into route events, then finishes itself. onCreate and onNewIntent run the same early steps.
 * First fbTargetUrl handles any app-link target. Then the payment-result scheme is handled, and
 * handling stops there if it matched. Otherwise the extras go to handlerNotification.
 * handlerNotification records click statistics and stops when the user is not logged in. It then
 * picks one outcome: a voice event, a stored link, a lottery check, or a RootContainerRouterEvent
 * chosen by templateNo. routeLinkDelayedAtMain posts the chosen event on EventBus from the main
 * looper one second later, usually after finish() has already been called.
 */
package com.chaos.module_app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.event.RouterEvent
import com.chaos.module_common_business.event.VoiceEvent
import com.chaos.module_common_business.util.ActionPushUtils
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.PushStatics
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.PopupLottery
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.DriverOrderStatusBean
import com.facebook.applinks.AppLinkData
import com.lxj.xpopup.XPopup
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import im.manager.ChatManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.jsoup.Jsoup
import java.util.Locale

/**
 * Description activity 跳转指定页
 */
@NBSInstrumented
class BaseRouteActivity : AppCompatActivity() {
    private val tag = javaClass.simpleName
    /**
     * Delay in milliseconds used by routeLinkDelayedAtMain, so every route event is posted one
     * second after it is scheduled.
     */
    private val postDelayedTime = 1000L
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The chat manager receives the launch intent and this callback. When it reports a driver
        // order status, ride status 10 or 12 routes to the ride payment page and every other
        // status to the ride page, both keyed by order_no.
        ChatManager.getInstance().handleNotificationMessage(this, intent, object : ChatManager.DriverTypeJumpCallBack {
            override fun onAction(data: DriverOrderStatusBean?) {
                // A null status bean produces no navigation.
                if (data != null) {
                    val postcard: Postcard
                    postcard = if (data.rideStatus == "10" || data.rideStatus == "12") {
                        ARouter.getInstance()
                            .build("/taxi/ride/end/pay")
                            .withString("order_no", data.orderNo)
                    } else {
                        ARouter.getInstance()
                            .build("/taxi/ride")
                            .withString("order_no", data.orderNo)
                    }
                    RouterUtil.navigateTo(postcard)
                }
            }

            // Gives the chat manager the activity on top of the app's stack, which need not be
            // this short-lived one.
            override fun getCurrentActivity(): Activity {
                return ActivityUtils.getTopActivity()
            }

        })

        // Remote config is initialised and refreshed before fbTargetUrl and handlerNotification,
        // because both read switches such as fb_target_url_v2 and push_fcm_voip_notification
        // through FirebaseHelper.getValue.
        FirebaseHelper.getInstance().init()
        FirebaseHelper.getInstance().refreshRemoteData(this, R.xml.remote_config_defaults)
        // Runs for every launch intent before the scheme check, so an app-link target is still
        // scheduled when the payment branch below finishes early.
        fbTargetUrl(intent)
        val intent = intent
        if (intent != null && intent.data != null) {
            val data: Uri = intent.data!!
            val intentScheme = data.scheme
            if (intentScheme != null) {
                when (intentScheme) {
                    "wownowpay" -> {
                        // A missing status parameter counts as 0. For example, ?status=1 closes
                        // the cashier, while ?status=0 or no status posts 0 to walletPayResult.
                        // Any other number only finishes the activity.
                        val pay = data.getQueryParameter("status")?.toInt() ?: 0
                        when (pay) {
                            0 -> CashViewModel.walletPayResult?.postValue(0)
                            1 -> CashViewModel.closeCashier?.postValue("")
                            else -> {}
                        }
                        finish()
                        // The instrumentation end hook is called on each early return, so every
                        // activityCreateBeginIns call is paired.
                        NBSAppInstrumentation.activityCreateEndIns()
                        return
                    }
                }
            }
        }
        // When other activities already sit below this one in its task, the main route is not
        // opened again; only the extras are handled before finishing.
        if (!isTaskRoot) {
            // 判断当前activity是不是所在任务栈的根
            if (intent.extras != null) {
                handlerNotification(intent)
            }
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        // As task root, the main screen is requested before the extras are handled, so its
        // navigation starts ahead of any route event that handlerNotification posts a second
        // later.
        ARouter.getInstance().build("/sp/main").navigation()
        if (intent.extras != null) {
            handlerNotification(intent)
        }
        finish()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Handles intents delivered to an existing instance. It repeats the app-link and
     * payment-scheme handling of onCreate, but passes every non-null intent to handlerNotification
     * without checking extras or task root. It never opens the main route.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            fbTargetUrl(intent)
        }
        if (intent != null && intent.data != null) {
            val data: Uri = intent.data!!
            val intentScheme = data.scheme
            if (intentScheme != null) {
                when (intentScheme) {
                    "wownowpay" -> {
                        val pay = data.getQueryParameter("status")?.toInt() ?: 0
                        when (pay) {
                            0 -> CashViewModel.walletPayResult?.postValue(0)
                            1 -> CashViewModel.closeCashier?.postValue("")
                            else -> {}
                        }
                        finish()
                        return
                    }
                }
            }
        }
        if (intent != null) {
            handlerNotification(intent)
        }
    }


    /**
     * Turns push extras into at most one routing action. The steps run in a fixed order: short ID
     * handling, click statistics when bizId is present, the login gate, pushAction, voice call,
     * linkAddress, the aggregateOrderNo lottery check, then the templateNo mapping. Each matching
     * step from pushAction onward returns before the later ones run.
     */
    private fun handlerNotification(intent: Intent) {
        RouteUtil.handleShortID(intent = intent)
        var eventData: Any? = null
        // Statistics
        run {
            try {
                if (!(intent.hasExtra("bizId"))) return@run
                // linkAddress defaults to an empty string, so the link entry of the statistics map
                // is always filled.
                val linkAddress = if (intent.hasExtra("linkAddress")) intent.getStringExtra("linkAddress") as String else ""
                val map = StatisticsUtils.getStaticParams("messageNo", intent.getStringExtra("bizId"))
                map["link"] = linkAddress
                StatisticsUtils.onClickAction(this, "推送通知_点击", null, map)
                val templateNo = try {
                    if (intent.hasExtra("templateNo")) intent.getStringExtra("templateNo") as String else ""
                } catch (e: Exception) {
                    ""
                }
                PushStatics.statistics_click(intent.getStringExtra("bizId"), templateNo)
            } catch (_: Exception) {
            }
        }

        // 没有登录不处理页面跳转
        if (!LoginLoader.instance.isLogin()) {
            return
        }

        //点击后跳转打开页面
        if (intent.hasExtra("pushAction")) {
            val pushAction = intent.getStringExtra("pushAction")
            // A non-null bean from ActionPushUtils ends handling here, and no route event is
            // posted from this method for that push.
            val actionBean = ActionPushUtils.getActionPushBean(pushAction, javaClass.simpleName)
            if (actionBean != null) {
                return
            }
        }

        //IM Voice
        if (FirebaseHelper.getInstance().getValue("push_more_im_voice_switch")
                .asString() == "on" || FirebaseHelper.getInstance().getValue("push_fcm_voip_notification")
                .asString() == "on"
        ) {
            //IM Voip
            val voipType = if (intent.hasExtra("voipType")) {intent.getStringExtra("voipType")
            } else {"" }
            val channel = if (intent.hasExtra("channel")) {intent.getStringExtra("channel")
            } else { "" }
            val token = if (intent.hasExtra("token")) {intent.getStringExtra("token")
            } else {"" }
            // isRejected is read through extras.get and compared as text ignoring case. A boolean
            // true, or a string such as "true" or "TRUE", therefore counts as rejected. Any other
            // value, or a missing extra, gives false.
            val isRejected = if (intent.hasExtra("isRejected")) {intent.extras?.get("isRejected")?.toString().equals("true", true)
            } else { false }
            // A voice event needs all three of voipType, channel and token to be non-empty.
            // Otherwise handling falls through to the generic push routes. This path is reached
            // only when one of the two remote switches equals on.
            if (!voipType.isNullOrEmpty() && !channel.isNullOrEmpty() && !token.isNullOrEmpty()) {
                eventData = VoiceEvent(
                    voipType,
                    channel,
                    token,
                    isRejected
                )
                routeLinkDelayedAtMain(eventData)
                return
            }
        }

        // 统一处理推送消息 优先处理linkAddress，然后处理templateNo
        eventData = RootContainerRouterEvent("/sp/main")
        // eventData starts as a route to /sp/main. If no templateNo case replaces it, that main
        // route is what gets stamped, stored and posted.
        val bundle = Bundle()
        val templateNo = intent.getStringExtra("templateNo")
        val orderNo = intent.getStringExtra("orderNo")
        val orderId = intent.getStringExtra("orderId")
        // The sent time extra is copied into the bundle under the time key for the message detail
        // page.
        val sentTime = intent.getStringExtra("google.sent_time")
        val title = intent.getStringExtra("msgTitle")
        val body = intent.getStringExtra("msgBody")
        val code = intent.getStringExtra("code")
        val status = intent.getStringExtra("status")

        //统一判断linkAddress内容 优先去linkAddress路由 然后判断templateNo
        if (intent.hasExtra("linkAddress") && !intent.getStringExtra("linkAddress").isNullOrEmpty()
        ) {
            // With a linkAddress, the event carries it as fullRouterUrl and is serialised into
            // GlobalVarUtils.unHandleNotification. Nothing is posted from this method, so that
            // stored JSON is the only record of the route.
            eventData.fullRouterUrl = intent.getStringExtra("linkAddress")
            val bizId = if (intent.hasExtra("bizId")) intent.getStringExtra("bizId") as String else ""
            // The collection source is tagged with the bizId. For example, bizId 42 gives 推送42,
            // and a missing bizId gives just 推送.
            BusinessGlobal.standardcollectionSource = "推送$bizId"
            GlobalVarUtils.unHandleNotification = GsonUtils.toJson(eventData)
            return
        } else if (intent.hasExtra("aggregateOrderNo") && !intent.getStringExtra("aggregateOrderNo").isNullOrEmpty()) {
            //统一检测抽奖 aggregateOrderNo
            val aggregateOrderNo = intent.getStringExtra("aggregateOrderNo")
            if (!aggregateOrderNo.isNullOrEmpty()) {
                // The lottery check runs asynchronously and handlerNotification returns at once.
                // Any popup appears later, over whichever activity is on top when the callback
                // runs, rather than over this one.
                CommonApiLoader.lotteryCheck(aggregateOrderNo).subscribe(
                    {
                        val lotteryBean = it.data
                        // The popup needs a bean with both count and activityUrl set. A count of
                        // 0, or isShowLottery equal to "1", suppresses it. A failed check only
                        // prints a stack trace.
                        if (lotteryBean!=null && lotteryBean.count != null && lotteryBean.activityUrl != null) {
                            if (lotteryBean.count!=null && lotteryBean.count==0){
                                return@subscribe
                            }
                            if (GlobalVarUtils.isShowLottery=="1"){
                                return@subscribe
                            }
                            // Outside touches and dragging are disabled, so a tap outside or a
                            // drag does not dismiss the popup.
                            XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnTouchOutside(false)
                                .enableDrag(false)
                                .asCustom(
                                    PopupLottery(ActivityUtils.getTopActivity(), lotteryBean)
                                ).show()
                        }
                    },{ it.printStackTrace() }
                )
            }
            return
        }
        // A push with neither templateNo nor body stops here. A push with only a body continues to
        // the null templateNo case below.
        if (templateNo.isNullOrEmpty()) {
            if (body.isNullOrEmpty()) {
                return
            }
        }

        // One bundle is shared by all template cases, so the keys set here reach every
        // RootContainerRouterEvent built from it.
        bundle.putString("templateNo", templateNo)
        bundle.putString("time", sentTime)
        bundle.putString("title", title)
        bundle.putString("content", body)
        bundle.putString("orderNo", orderNo)
        bundle.putString("orderId", orderId)
        // Each matching branch replaces the default /sp/main event. A branch whose inner condition
        // fails leaves the default in place. A null templateNo is only reached when a body exists,
        // so that case always yields /user/messageDetail.
        when (templateNo) {
            // 消息中心消息跳详情
            null -> {
                if (!body.isNullOrEmpty()) {
                    val couponBean = RootContainerRouterEvent("/user/messageDetail", bundle)
                    eventData = couponBean
                }
            }
            "PCC001", "MCC001" -> {
                //优惠券中心
                val couponBean = RootContainerRouterEvent("/user/coupon")
                eventData = couponBean
            }
            "PCO027" -> {
                // The web container gets its page through the webUrl bundle key, built from the H5
                // base URL plus a fixed path.
                bundle.putString("webUrl", Constans.h5BaseUrl() + "marketing/slow-pay")
                val webBean = RootContainerRouterEvent("/sp/web_container", bundle)
                eventData = webBean
            }
            "PMO070", "PMO068", "PMO072", "PCO020", "PCO021", "PCO022" -> {
                // The order id is concatenated into the id query parameter of the order detail
                // page URL.
                bundle.putString(
                    "webUrl",
                    "https://h5.shop.example/mobile-h5/marketing/order-food/order-detail?id=" + orderId
                )
                val webBean = RootContainerRouterEvent("/sp/web_container", bundle)
                eventData = webBean
            }
            "PCO014", "PCO015" -> {
                bundle.putString("orderNo", orderNo)
                // Besides orderNo, the address change page receives type set to false.
                bundle.putBoolean("type", false)
                eventData = RootContainerRouterEvent("/discover/order_modify_address", bundle)

            }
            "PCO017", "PCO018", "PCO019" -> {
                bundle.putString("orderNo", orderNo)
                val orderFeedbackBean =
                    RootContainerRouterEvent("/discover/order_feedback/detail", bundle)
                eventData = orderFeedbackBean
            }
            else -> {
                //taxi
                if (code != null && code.contains("passenger")) {
                    when (status) {
                        "0", "1", "2", "3", "4", "5", "6" -> {
                            bundle.putString("order_no", orderNo)
                            eventData = RootContainerRouterEvent("/taxi/ride", bundle)
                        }
                        "10", "12" -> {
                            bundle.putString("order_no", orderNo)
                            eventData = RootContainerRouterEvent("/taxi/ride/end/pay", bundle)
                        }
                        else ->{
                            bundle.putString("order_no", orderNo)
                            eventData =RootContainerRouterEvent("/taxi/ride/detail", bundle)
                        }
                    }
                } else {
                    // A non-taxi push with an unmatched template opens order detail only when
                    // orderNo is present; otherwise the /sp/main default is kept.
                    if (!orderNo.isNullOrEmpty()) {
                        val orderDetailBean = RootContainerRouterEvent("/discover/order_detail", bundle)
                        eventData = orderDetailBean
                    }
                }
            }
        }
        // The current time in milliseconds is turned into a string, formatted with the pattern
        // dd/MM/yyyy HH:mm, and stamped on the event as eventTime.
        val rawData = System.currentTimeMillis().toString()
        val data = DateFormatUtils.getDateToString(rawData, "dd/MM/yyyy HH:mm")
        eventData.eventTime = data
        // The event is stored as JSON in unHandleNotificationV2 as well as posted, so a copy of it
        // outlives the delayed post.
        GlobalVarUtils.unHandleNotificationV2 = GsonUtils.toJson(eventData)
        routeLinkDelayedAtMain(eventData)
    }

    /**
     * A new main-looper Handler is created for each call, so the event is posted on the main
     * thread even when called from the fbTargetUrl worker thread. Nothing cancels the post if the
     * activity finishes first.
     */
    private fun routeLinkDelayedAtMain(event: Any) {
        Handler(Looper.getMainLooper()).postDelayed({
            EventBus.getDefault().post(
                event
            )
        }, postDelayedTime)
    }


    /**
     * fb 类型广告的统一处理
     *
     * ① 是否处理fb链接通过var "fb_target_url_v2" 控制，是否解析html通过var "fb_target_decode_html" 控制
     * ② decode的字段通过 var "fb_target_decode_html_match_tag" 指定JSoup.selectFirst语法，属性通过 var "fb_target_decode_html_match_tag_attr" 指定
     * ③ 解析完成后的链接（转小写）需要以var "fb_target_decode_html_match_startsWith"指定的前缀开头
     */
    private fun fbTargetUrl(intent: Intent) {
        if (FirebaseHelper.getInstance().getValue("fb_target_url_v2").asString() == "on") {
            // AppLinkData reads the app-link data from the intent. Without that data, or without a
            // target URI, the method does nothing.
            val appLinkData: AppLinkData? = AppLinkData.createFromAlApplinkData(intent)
            val targetUri = appLinkData?.targetUri
            if (targetUri != null) {
                val targetUriStr = targetUri.toString()
                val fbTargetDecodeHtml = FirebaseHelper.getInstance().getValue("fb_target_decode_html").asString()
                if (fbTargetDecodeHtml == "on") {
                    // The page fetch runs on a plain background thread because OkHttp's execute
                    // blocks, and Android rejects network calls on the main thread.
                    Thread(Runnable {
                        try {
                            // 定义连接对象
                            val okHttpClient = OkHttpClient()
                            // 建立请求
                            val request: Request = Request.Builder().url(targetUriStr).header("User-Agent", "facebook").build()
                            // 请求数据
                            val response = okHttpClient.newCall(request).execute()
                            // 获取响应数据
                            val body = response.body
                            if (body != null) {
                                // The whole response body is read as a string and parsed. The
                                // remote-config selector picks the first matching element, and the
                                // configured attribute is read from it; a missing element gives
                                // null and stops here.
                                val jsoupDoc = Jsoup.parse(body.string())
                                val jsoupContent = jsoupDoc.selectFirst(
                                    FirebaseHelper.getInstance().getValue("fb_target_decode_html_match_tag")
                                        .asString()
                                )?.attr(
                                    FirebaseHelper.getInstance().getValue("fb_target_decode_html_match_tag_attr")
                                        .asString()
                                )
                                // Only the attribute value is lowercased before the prefix check,
                                // so a remote prefix containing uppercase letters never matches.
                                // The value with its original casing is what gets parsed next.
                                if (null != jsoupContent && jsoupContent.lowercase(Locale.ROOT).startsWith(
                                        FirebaseHelper.getInstance().getValue("fb_target_decode_html_match_startsWith")
                                            .asString()
                                    )
                                ) {
                                    // The route comes from the url query parameter of the
                                    // extracted link. For example, a link ending in ?url=x posts a
                                    // RouterEvent for x tagged FBRoute; a link without url posts
                                    // nothing.
                                    val routerUrl = Uri.parse(jsoupContent).getQueryParameter("url")
                                    if (routerUrl != null) {
                                        routeLinkDelayedAtMain(
                                            RouterEvent(
                                                routerUrl, "FBRoute"
                                            )
                                        )
                                        RouteUtil.handleShortID(routerUrl)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }).start()
                } else if (targetUriStr.isNotEmpty()) {
                    // Without HTML decoding, the target URI itself becomes the route event, built
                    // without the FBRoute tag, and is also passed to short ID handling.
                    routeLinkDelayedAtMain(RouterEvent(targetUri.toString()))
                    RouteUtil.handleShortID(targetUriStr)
                }
            }
        }
    }

    /**
     * Touch and key events are reported to the instrumentation library before the default
     * dispatch, which still decides the return value.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(i)
        return super.onKeyDown(i, keyEvent)
    }


    /**
     * Each lifecycle override wraps the super call between the instrumentation begin and end
     * hooks. onStop reports once, before super.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
