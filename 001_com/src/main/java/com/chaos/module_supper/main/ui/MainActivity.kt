/*
 * Acts as the app's root screen and dispatcher. It picks the first fragment (language picker,
 * launch ad or main page), holds back SDK start-up until privacy consent, and turns intents, deep
 * links and push payloads into in-app routes. Start-up runs onBindLayout, initView, then initData.
 * onResume re-checks push tokens, the Hello push channel, DNS host mapping and IM settings each
 * time the screen returns. EventBus handlers on the main thread react to login, logout, payment,
 * lottery, push and TCP events, while companion flags keep one-time state across recreations in a
 * process. Most branches hinge on Firebase Remote Config strings compared with "on" or "off".
 */
package com.chaos.module_supper.main.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.AppCommonUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.VoicePushUtil
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.module_common_business.view.PopupUserPolicyWhitPopupPermissionsView
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.R
import com.chaos.module_supper.utils.BusinessGlobal
import top.maxim.im.common.utils.RomUtil
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.OkHttpAliDns
import com.chaos.rpc.RpcService
import com.fenmemex.map.MapConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.atomic.AtomicBoolean
import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chaos.lib_common.bean.AppVerison
import com.chaos.lib_common.popupqueue.PopupQueueBean
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.TalkingDataUtil
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.lib_common.widget.DragFrameLayout
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.FuncUtils
import com.chaos.rpc.ExceptionRetryCatch
import com.fenmemex.share.ShareHelper
import com.facebook.appevents.AppEventsLogger
import com.hd.location.LocationResolver
import com.networkbench.agent.impl.NBSAppAgent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quanera.im.tcp.WOWNOWIMClient
import com.xiaomi.mipush.sdk.MiPushClient
import im.manager.ChatManager
import im.manager.IMServiceManager
import org.json.JSONObject
import android.app.Activity
import android.location.Location
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.bean.AdverBean
import com.chaos.lib_common.bean.CityBean
import com.chaos.module_common_business.model.PaymentTool
import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.PopAdvertisementBean
import com.chaos.module_common_business.view.CenterCouponsPopupView
import com.chaos.module_common_business.model.Tabbar
import com.chaos.module_common_business.util.BusinessGlobal as CommonBusinessGlobal
import com.chaos.module_common_business.util.PopupUtils
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.rpc.utils.AppUtil
import me.jessyan.autosize.utils.LogUtils
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.MessageCardBean
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.util.MapBean
import com.chaos.module_supper.utils.obj2Double
import com.chaos.module_supper.utils.obj2Int
import com.fenmemex.im.manager.ChatManagerIF
import com.google.gson.Gson
import java.util.Locale
import rx.schedulers.Schedulers
import android.net.Uri
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.LoginEvent
import com.chaos.module_common_business.event.LoginOutEvent
import com.chaos.module_common_business.event.LotteryEvent
import com.chaos.module_common_business.event.MerchantOperateErrorEvent
import com.chaos.module_common_business.event.MessageReadCheckEvent
import com.chaos.module_common_business.event.RouterEvent
import com.chaos.module_common_business.event.TYPE
import com.chaos.module_common_business.event.VoiceEvent
import com.chaos.module_common_business.model.PopPushBean
import com.chaos.module_common_business.util.ActionPushUtils
import com.chaos.module_common_business.util.PushDtUtils
import com.chaos.module_common_business.view.PopupLottery
import com.chaos.module_common_business.view.PopupPushCenterView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chaos.lib_common.Constans
import com.chaos.module_common_business.awl.AWLCloseLoadingEvent
import com.chaos.module_common_business.awl.AWLPaySuccessEvent
import com.chaos.module_common_business.awl.AWLPaySuccessType
import com.chaos.module_common_business.awl.WakePaymentEvent
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.StoreType
import java.io.Serializable
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import cn.jpush.android.api.JPushInterface
import com.chaos.lib_common.utils.RpcDeviceUtils
import com.chaos.module_common_business.event.ActivityResultEvent
import com.chaos.rpc.ExceptionInterceptor
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.hd.webcontainer.view.CallbackUtil
import com.huawei.hms.aaid.HmsInstanceId
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.simple.spiderman.SpiderMan
import com.chaos.module_common_business.model.AppPopUpBean
import com.chaos.module_common_business.model.LauncherPageConfigBean
import com.chaos.module_common_business.model.LoginPage
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken
import com.hd.location.entity.LocationBean
import io.reactivex.Observable
import okhttp3.Call
import com.chaos.module_common_business.event.CMSEvent
import com.chaos.module_common_business.util.PushStatics
import com.chaos.module_common_business.view.LKCodeScanActivity
import com.chaos.module_supper.utils.PushCommonUtil
import com.chaos.rpc.WNIMMessageLoader
import com.hd.webcontainer.datamodel.IDataModelScan
import com.lk.push.WNHelloAppImpl
import com.lk.push.WNHelloClient
import com.lk.push.callback.WNSignCallBack
import com.lk.push.mobel.WNMessage
import com.quanera.im.tcp.MessageRequest
import org.json.JSONException
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import com.chaos.lib_common.utils.VoiceCallConfig
import com.chaos.lib_common.utils.VoiceCallStatistics
import com.chaos.module_common_business.event.TaxiEvent
import com.chaos.module_common_business.event.TcpConnectEvent
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils
import com.facebook.applinks.AppLinkData
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import im.manager.UserManager
import java.util.LinkedHashMap
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(), TcpService.IncomeMessageCallback, TcpService.ConnectionSuccessListener {

    /**
     * These flags live in the companion, so they are shared by every MainActivity instance and
     * survive recreation of the screen within one process. mAppStart turns true at the end of the
     * first full initData. mLoginDialogShow lets only one logout or merchant-error dialog be open
     * at a time. mUpdateBlueAndGreen makes initView request the blue-green config once per
     * process, while a LoginEvent requests it again whenever its switch is on.
     */
    companion object {
        var mAppStart = false
        var mLoginDialogShow = false
        var mUpdateBlueAndGreen = false
    }

    /**
     * Gates the verbose Log.d calls in getLocalAd and in the location callbacks. It is false by
     * default, so those logs stay silent.
     */
    internal var DEBUG = false
    /**
     * True between onServiceConnected and either onServiceDisconnected or unbindServiceTcp.
     * initTcpService reads it to choose between binding the service and connecting straight away.
     */
    private var isBound = false
    /**
     * Start of the current counting window for checkAndSaveMe, in epoch milliseconds. A value of 0
     * means no resume has been counted yet, so the next call only records the time.
     */
    private var mCheckTime = 0L
    /**
     * Time of the last token upload that passed the StopUpdateToken throttle in updateToken. A
     * value of 0 lets the first call through.
     */
    private var mCheckTimeToken = 0L
    /**
     * Time of the last user-info reload that passed the StopUpdateUserInfo throttle in
     * updateUserInfo. A value of 0 lets the first call through.
     */
    private var mCheckTimeUserInfo = 0L
    /**
     * Written by the DNS resolving thread in initUserAliDnsToCashDns. It keeps the result for the
     * last host resolved in a loop. While it is false, the next call skips the wait-time check and
     * resolves again.
     */
    private var mGetDNSCash = false
    /**
     * Main-looper handler created in initHello once the consent and hello_switch checks pass. It
     * delivers Hello messages and the delayed zero-amount payment event, and onDestroy removes any
     * callbacks still pending on it.
     */
    private var mHandler: Handler? = null

    /**
     * 退出登录确认弹窗
     */
    private var mLoginOutConfirmDialog: ConfirmPopupView? = null
    /**
     * Resolver handed to WNHelloClient.init. initHello builds it from RpcService.DNSConfig.
     */
    private var mOkHttpAliDns: OkHttpAliDns? = null
    /**
     * Despite its name, this counts resumes inside the current checkAndSaveMe window. It is reset
     * to 0 whenever the window restarts or the limit is exceeded.
     */
    private var mOnPauseTime = 0
    /**
     * Last connection state reported by TcpService through onConnectionSuccess. A TcpConnectEvent
     * that asks to connect reconnects a bound service only while this is false.
     */
    private var onConnectionSuccess = false
    private var tcpService: TcpService? = null
    /**
     * The content root view. initView sets it only when the language picker is skipped, and
     * onDestroy clears it. getHuaweiToken posts its results through it, and onResume uses it for
     * the update dialog, so both steps are skipped while it is null.
     */
    var view: View? = null
    /**
     * Becomes true once the HMS token call throws, and nothing sets it back. getHuaweiToken then
     * skips HMS for the life of this activity. It is atomic because the worker thread writes it
     * while the main thread may call again.
     */
    private var isGetTokenException = AtomicBoolean(false)
    internal val TAG = "MainActivityTag"

    // 绑定TcpService后注册连接与消息回调
    private val serviceConnection = object : ServiceConnection {
        // The message and connection callbacks are registered before connectToServer runs. That
        // way the activity is already listening when the socket opens.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as TcpService.TcpBinder
            tcpService = binder.getService()
            isBound = true
            tcpService?.setIncomeMessageCallback(this@MainActivity)
            tcpService?.setConnectionSuccessListener(this@MainActivity)
            connectToServer()
        }

        // Only the bound flag is cleared here. The tcpService reference is kept, so later calls
        // through it still reach the old service object.
        override fun onServiceDisconnected(name: ComponentName) {
            isBound = false
        }
    }

    override fun onBindLayout(): Int {
        // This runs before the layout is inflated. saveAppStart receives a lambda that can start
        // this activity again. On a cold start, while mAppStart is still false, the last selected
        // address is cleared so a new session does not reuse it.
        AppCommonUtils.saveAppStart { startActivity(Intent(this,MainActivity::class.java)) }
        if (!mAppStart) {//清空上次选择的地址
            LocationUtils.clearLastSelectAddress();
        }
        return R.layout.supper_activity_main
    }

    override fun initView() {
        // The short-link id is taken from the launch intent before anything else. That lets it be
        // attached as a common request parameter through BaseLoader.commonMap before any request
        // below is sent.
        RouteUtil.handleShortID(intent = intent)
        // 公共参数：短链
        val shortId = RouteUtil.getShortID()
        if (shortId.isNotEmpty()) {
            BaseLoader.commonMap = (LKDataManager.getStaticParams("shortId", shortId))
        }

        //刷新远程配置
        if (FirebaseHelper.mFirebaseRemoteConfig == null) {
            // Remote config is set up only while its instance is still null, so later screens
            // reuse the values already fetched. The XML resource is passed along as the default
            // set.
            FirebaseHelper.getInstance().init()
            FirebaseHelper.getInstance().refreshRemoteData(this, com.chaos.module_common_business.R.xml.remote_config_defaults)
        }
        //获取蓝绿配置
        var clickSwitch = FirebaseHelper.getInstance().getValue("BlueAndGreenConfigSwitch").asString()
        if (clickSwitch.equals("on")) {
            // The blue-green config request runs at most once per process, and only for a
            // logged-in user; the companion flag records that it ran.
            if (!mUpdateBlueAndGreen && LoginLoader.getInstance().isLogin) {
                RpcService.lanLvConfig(false)
                mUpdateBlueAndGreen = true
            }
        }
        // Resets the shared flag that keeps a lottery or push popup from stacking on another, so a
        // fresh start may show one again.
        GlobalVarUtils.setShowLottery("0")
        translucentStatus()

        // Kept so the consent callbacks below can also ask the language picker to check the
        // clipboard. It stays null when the picker is not added, and the safe call then skips that
        // step.
        var launcherFragment: LauncherLanguageFragment? = null
        // A first launch shows the language picker; findFragment keeps a recreated activity from
        // adding a second copy. Otherwise firstTimeInApp is set, showAd loads the launch ad or the
        // main page, and view captures the content root.
        if (BusinessGlobal.firstLauncher) {
            if (findFragment(LauncherLanguageFragment::class.java) == null) {
                launcherFragment = LauncherLanguageFragment()
                loadRootFragment(android.R.id.content, launcherFragment)
            }
        } else {
            com.chaos.module_common_business.util.BusinessGlobal.firstTimeInApp = 1
            showAd()
            view = findViewById(android.R.id.content)
        }
        // 未同意隐私政策时先弹出同意弹窗
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            // SdkUtil.showPopupPermissionsView decides whether the variant with the permission
            // explanation appears. Both callbacks do the same work afterwards.
            if (SdkUtil.showPopupPermissionsView(this)) {
                //需要展示权限说明时弹新版同意
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                    .enableDrag(false) // 是否启用拖拽效果
                    .dismissOnBackPressed(false) // 设置是否能响应返回键
                    .asCustom(
                        PopupUserPolicyWhitPopupPermissionsView(this) { position, text ->
                            if (position == 0) {
                                ActivityUtils.finishAllActivities()
                            } else {
                                RpcService.refreshDevicesInfo(
                                    BaseApplication.mInstance,
                                    BaseApplication.mChannel,
                                    refreshRegionInfo = false,
                                    isJustRefreshRegionInfo = false
                                )
                                launcherFragment?.checkPaste()
                                checkPaste()
                                checkDNSConfig()
                                initData()
                            }
                        })
                    .show()
            } else {
                //否则弹旧版同意
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                    .enableDrag(false) // 是否启用拖拽效果
                    .dismissOnBackPressed(false) // 设置是否能响应返回键
                    .asCustom(
                        PopupUserPolicyNewView(this) { position, text ->
                            if (position == 0) {
                                ActivityUtils.finishAllActivities()
                            } else {
                                RpcService.refreshDevicesInfo(
                                    BaseApplication.mInstance,
                                    BaseApplication.mChannel,
                                    refreshRegionInfo = false,
                                    isJustRefreshRegionInfo = false
                                )
                                launcherFragment?.checkPaste()
                                checkPaste()
                                checkDNSConfig()
                                initData()
                            }
                        })
                    .show()
            }
        }
        Log.d("onCreate","-----------getDataFromBrowser---11----initView-")
        // VoIP extras are read only while the remote voice-push switch is on. voipType, channel
        // and token must all be non-empty before VoicePushUtil.handlePush runs.
        val switch = FirebaseHelper.getInstance().getValue("push_more_im_voice_switch").asString()
        if (switch == "on") {
            intent?.let {
                val voipType = if (it.hasExtra("voipType")) it.getStringExtra("voipType") else null
                val channel = if (it.hasExtra("channel")) it.getStringExtra("channel") else null
                val token = if (it.hasExtra("token")) it.getStringExtra("token") else null
                // The isRejected extra's value counts (a Boolean or its text), not its presence.
                val isRejected = it.extras?.get("isRejected")?.toString().equals("true", true)

                if (!voipType.isNullOrEmpty() && !channel.isNullOrEmpty() && !token.isNullOrEmpty()) {
                    VoicePushUtil.handlePush(
                        this,
                        voipType,
                        channel,
                        token,
                        isRejected,
                        "MainActivity-newIntent"
                    )
                }
            }
        }
        //浏览器进来的deeplink
        if (checkSchemaValidate(this.intent)) {
            getDataFromBrowser(this.intent)
            return
        }
        catchDeepLinkUrl(intent)
    }

    fun showAd() {
        // getLocalAd picks the next playable cached ad, or returns null. The block below uses that
        // result to choose between the ad screen and the main page.
        val bean = getLocalAd()
        // Locks on BaseApplication's companion, which holds mBshowAd; the same call sets the
        // field to false at the end.
        synchronized(BaseApplication) {
            if (bean != null && BaseApplication.mBshowAd) {
                // Storing the chosen sort makes the next getLocalAd prefer an ad with a higher
                // sort. Successive launches therefore rotate through the cached ads.
                GlobalVarUtils.setLuacherAdverCurrentId(bean.sort)
                // The findFragment checks stop a recreated activity from stacking duplicate root
                // fragments.
                if (findFragment(AdvertisementFragment::class.java) == null) {
                    loadRootFragment(android.R.id.content, AdvertisementFragment.newInstance(bean))
                }
            } else {
                if (findFragment(SpMainFragment::class.java) == null) {
                    loadRootFragment(android.R.id.content, SpMainFragment())
                }
            }
            BaseApplication.mBshowAd = false
        }
    }

    /**
     * 初始化地图：huawei、xiaomi 手机上使用mapbox，其他手机上使用google
     *
     * 华为渠道下隐私政策配置开关为on时使用google
     */
    fun initMap() {
        var flavor = MapConfig.Flavor.GOOGLE
        if (RomUtil.isHuawei() || RomUtil.isXiaomi())
            flavor = MapConfig.Flavor.MAPBOX
        if (FirebaseHelper.getInstance().getValue("huawei_privacy_switch").asString() == "on" && SdkUtil.isHuaweiChannel())
            MapConfig.getInstance().initApplication(applicationContext, MapConfig.Flavor.GOOGLE)
        else
            MapConfig.getInstance().initApplication(applicationContext, flavor)
    }

    override fun initData() {

        //处理通知点击 跳转
        ChatManager.getInstance().handleNotificationMessage(this, intent, object : ChatManager.DriverTypeJumpCallBack {

        })

        // The day count comes from remote config as a double and is truncated; for example, 7.9
        // becomes 7.
        ChatManager.DELETE_CONVERSATION_LIST_DAY = FirebaseHelper.getInstance().getValue("IMDeleteConversationDays").asDouble().toInt()
        ChatManager.DELETE_CONVERSATION_LIST_SWITCH = FirebaseHelper.getInstance().getValue("IMDeleteConversationSwitch").asBoolean()

        // Everything below waits for consent. After the user agrees, the consent popup in initView
        // calls initData again.
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            return
        }
        TalkingDataUtil.init(applicationContext)
        ShareHelper.initConfig(BaseApplication.getMInstance())
        catchRouteUrl(intent)
        initH5Fun()

        if (RomUtil.isXiaomi()) {
            MiPushClient.enablePush(this)
        }
        //是否开启缩边动画 on 开启  off 关闭
        DragFrameLayout.mOpenToSideAnimator = FirebaseHelper.getInstance().getValue("cms_float_move_animation").asString() == "on"
        //是否开启缩边为半圈显示动画 on 开启  off 关闭
        DragFrameLayout.mOpenToSideHalfAnimator = FirebaseHelper.getInstance().getValue("cms_float_show_hide").asString() == "on"

        GlobalVarUtils.setRetryOnConnectionFailure(FirebaseHelper.getInstance().getValue("RetryOnConnectionFailure").asString())
        val intent = intent
        fbTargetUrl(intent)

        LKDataManager.mTracePageNewWay = FirebaseHelper.getInstance().getValue("tracePageNewWay").asString() == "on"
        // The trace mode flag is set before LKDataManager.init runs.
        LKDataManager.init(this)
        //token刷新回调
        ExceptionRetryCatch.mTokenRefreshCallBack = (object : ExceptionRetryCatch.TokenRefreshCallBack {
            override fun refresh() {
                window.decorView.post {
                    LKDataManager.postWhatever()
                }
            }

            override fun refreshDone() {
                //更新IM token
                IMServiceManager.mAccessToken = com.chaos.rpc.utils.GlobalVarUtils.accessToken
                WOWNOWIMClient.mToken = IMServiceManager.mAccessToken
            }
        })
        // The update popup is skipped when one was already shown, or when the stored auto-update
        // version equals this publicVersion. Only the beta update model gets an AppUpdateListener.
        // While the popup queue is closed, the popup shows at once. Otherwise it is queued under
        // the id versionUpdatePopAuto and shown when the queue calls onShow.
        SpApiLoader.instance.updateApp()
                .subscribe({
                    val updateBean = it.data
                    if (updateBean != null) {
                        if (BaseApplication.getShowUpdateDialog() || GlobalVarUtils.getAutoUpdateApp() == updateBean.publicVersion) {
                            return@subscribe
                        }
                        val listener = if (updateBean.updateModel == AppVerison.MODEL_BETA) {
                            AppUpdateListener(updateBean, this@MainActivity)
                        } else null
                        if (!PopupQueueManager.mOpen) {
                            XPopup.Builder(ActivityUtils.getTopActivity())
                                    .dismissOnTouchOutside(true)
                                    .enableDrag(false)
                                    .asCustom(AppUpdatePopupView(listener, ActivityUtils.getTopActivity(), updateBean, AppUpdatePopupView.TYPE_AUTO))
                                    .show()
                            return@subscribe
                        }
                        PopupQueueManager.getInstance().setCallBack("versionUpdatePopAuto", object : PopupQueueManager.OnPopupCallBack {
                            override fun closed(callbackId: String, bean: PopupQueueBean) {}

                            override fun onShow(callbackId: String, bean: PopupQueueBean) {
                                XPopup.Builder(ActivityUtils.getTopActivity())
                                        .dismissOnTouchOutside(true)
                                        .enableDrag(false)
                                        .asCustom(AppUpdatePopupView(listener, ActivityUtils.getTopActivity(), updateBean, AppUpdatePopupView.TYPE_AUTO))
                                        .show()
                            }
                        })
                        PopupQueueManager.getInstance().enqueueAndShow(PopupQueueBean("versionUpdatePopAuto", 3, 4, "MainActivity"))
                    }
                }, {

                })
        // initMap sets the ROM-based map default. The launcher config fetched next may switch the
        // map again through cacheApolloMap.
        initMap()
        // Reset before the launcher config is requested, so only an h5 map rule in changeMapConfig
        // can set it back to "1".
        com.chaos.module_common_business.util.BusinessGlobal.setMapImpH5("0")

        //获取跳转页面动态化配置
        getLauncherPageConfigWithLocation(GlobalVarUtils.cashNextCityCode)
        getShopNavigator()
        // Any exception while installing the location listener or asking for location is
        // swallowed, so the rest of initData still runs.
        try {
            checkAndGetLauncherAdConfig()
        } catch (e: Exception) {
        }
        //获取弹窗广告
        if (mAppStart.not()) {
            updatePopAdData()
        }
        mAppStart = true
        initHello()
        //登录
        if (LoginLoader.instance.isLogin()) {
            val tingYunOn = FirebaseHelper.getInstance().getValue("openTingYun").asString()
            if (tingYunOn == "on") {
                NBSAppAgent.setUserIdentifier(com.chaos.rpc.utils.GlobalVarUtils.loginName)
            }
            setWOWNOWIMCallback()
        }
        AppEventsLogger.newLogger(this).logEvent("fb_mobile_activate_app")
        // When upload_contacts_switch is "off", initData stops here. That skips the IM setup, the
        // fragment tracking and the pay-result request below. A null value lets it continue.
        val value = FirebaseHelper.getInstance().getValue("upload_contacts_switch")
        if (value != null) {
            if (value.asString() == "off") {
                return
            }
        }

        initIMConfig()
        initIMChatListener()
        // 注册 FragmentLifecycle 回调
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            var supperMainFragmentCount = 0

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // Start handling is posted to the decor view, while stop handling runs at once. A
                // stop and a start in the same pass therefore apply the decrement before the
                // increment.
                window.decorView.post {
                    val className = f.javaClass.simpleName
                    Log.d("FragmentLifecycle", "---------onFragmentStarted-------${className}")
                    if (className.contains("LauncherLanguageFragment")) {
                        return@post
                    }
                    if (className.contains("SpMainFragment")) {
                        supperMainFragmentCount++
                        if (supperMainFragmentCount == 1) {
                            checkPaste()
                        }
                    }
                }
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                super.onFragmentStopped(fm, f)
                val className = f.javaClass.simpleName
                if (className.contains("LauncherLanguageFragment")) {
                    return
                }
                if (className.contains("SpMainFragment")) {
                    supperMainFragmentCount--
                }
                Log.d("FragmentLifecycle", "---------onFragmentStopped-------${className}")
            }
        }, true)
        // For a logged-in user, this requests the pay-result point setting; the result and any
        // error are both ignored here.
        if (LoginLoader.instance.isLogin()) {
            CommonApiLoader.payResultPointSetting()
                    .subscribe({
                    }, {
                    })
        }
    }

    /**
     * 按当前环境使用测试账号登录
     */
    private fun loginWithTestAccount(code: Int, msg: String?, token: String?) {
        if (!token.isNullOrEmpty()) {
            RpcService.getInstance().secToken(token)
        }
        val account = when (GlobalVarUtils.enviroment) {
            "FAT" -> "855012345678"
            "SIT" -> "855012345678"
            "UAT" -> "855012345678"
            "UAT1" -> "855012345678"
            else -> "8610000000000"
        }
        LoginLoader.instance.loginWithPsw(account, "<password>")
                .subscribe({
                }, {
                })
    }

    /**
     * 检查剪贴板中的分享口令
     */
    private fun checkPaste() {
        // The clipboard is read only after consent. Its text counts as a share code only when it
        // contains both WOW and "!". Any other text just runs checkRepeatDeviceId.
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            return
        }
        // A failure while reading the clipboard is printed and treated as an empty clipboard.
        val paste = try {
            FuncUtils.getPaste(this)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (!paste.isNullOrEmpty()) {
            // For example, the clipboard text "Hi WOWab12! join" passes both checks, and
            // cutShareCode turns it into the code "ab12".
            val shareCode = if (paste.isEmpty() || paste.contains("WOW").not() || paste.contains("!").not()) {
                ""
            } else {
                cutShareCode(paste)
            }
            if (shareCode.isEmpty()) {
                checkRepeatDeviceId()
                return
            }
            // The server resolves the code into share content JSON. Only type "10" with a
            // non-empty link is routed. The clipboard is cleared after routing, so the same code
            // is not handled again. Any other type leaves the clipboard as it was.
            CommonApiLoader.shareCode(shareCode)
                    .subscribe({

                        val tokenBonus = it.data
                        val shareContent = tokenBonus?.shareContent
                        if (shareContent.isNullOrEmpty()) {
                            return@subscribe
                        }
                        val jsonObject = JSONObject(shareContent)
                        if (jsonObject.has("link") && jsonObject.has("type")) {
                            val type = jsonObject.getString("type")
                            if (type != "10") {
                                return@subscribe
                            }
                            val link = jsonObject.getString("link")
                            if (link.isNullOrEmpty()) {
                                return@subscribe
                            }
                            RouteUtil.getValidRoute(link, this)
                            FuncUtils.clearPast(this)
                        }
                    }, {

                    })
        }
        // This runs whether or not the clipboard held anything; the early return for an empty code
        // calls it before returning.
        checkRepeatDeviceId()
    }

    /**
     * 根据远程配置判断是否需要更新deviceId
     */
    private fun checkRepeatDeviceId() {
        // Sets the update-device-id flag to true when the remote list text contains the current
        // device id, and to false otherwise. Nothing changes when either value is empty. The match
        // is a substring test, so an id that appears inside a longer listed id also matches.
        val firebaseRepeatDiviceId = FirebaseHelper.getInstance().getValue("fixRepeatDeviceId").asString()
        var curDeviceId = com.chaos.rpc.utils.GlobalVarUtils.deviceId
        if (curDeviceId.isNotEmpty() && firebaseRepeatDiviceId.isNotEmpty()) {
            GlobalVarUtils.setUpdateDeviceId(firebaseRepeatDiviceId.contains(curDeviceId))
        }
    }

    fun updateLoginPopAdData() {
        // Location is asked for only when a location permission is already granted and the
        // location service is on. With permission, the city-aware login popup list is requested.
        // Every other case falls back to the plain list, and both paths end with the coupon step.
        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(this)) {
            RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe({
                if (it.granted) {
                    LocationResolver().getLocation(this@MainActivity, true, LoginPopLocationResult(this@MainActivity), 4000)

                } else if (it.shouldShowRequestPermissionRationale) {
                    getLoginPopListNoLocation()
                } else {
                    getLoginPopListNoLocation()
                }
            }, {

            })

        } else {
            getLoginPopListNoLocation()
        }
    }


    /**
     * Looks up the city for the coordinates, then requests login popups with its province and
     * district. If the lookup fails, the same request goes out with empty province and district.
     * The coordinates are sent as their decimal text; for example, 11.55 becomes "11.55".
     */
    internal fun getLoginPopListLocation(latitude: Double, longitude: Double) {
        val mActivity = this
        LocationUtils.getCityFromLocation(null, latitude, longitude, object : LocationUtils.ICityCallBack {
            override fun onSuc(cityBean: CityBean) {
                LogUtils.d("getCity:" + cityBean.province + "," + cityBean.district)
                val version = AppUtil.getAppVersionName(mActivity)
                CommonApiLoader.getLoginPopList(CommonApiLoader.CLIENTTYPE_SUPPERAPP, version, cityBean.province, cityBean.district, latitude.toString() + "", longitude.toString() + "").subscribe(this@MainActivity::loginPopListSuccess, this@MainActivity::loginPopListError)
            }

            override fun onFail(msg: String?) {
                val version = AppUtil.getAppVersionName(mActivity)
                CommonApiLoader.getLoginPopList(CommonApiLoader.CLIENTTYPE_SUPPERAPP, version, "", "", latitude.toString() + "", longitude.toString() + "").subscribe(this@MainActivity::loginPopListFailSuccess, this@MainActivity::loginPopListFailError)
            }
        }, mActivity, businessLine = "SuperApp")
    }

    /**
     * The page's class name is passed as the popup scene key. The coupon step runs after both
     * success and failure.
     */
    fun getLoginPopListNoLocation() {
        // 获取当前登录页的弹窗数据
        val version = AppUtil.getAppVersionName(baseContext)

        CommonApiLoader.getLoginPopList(
            CommonApiLoader.CLIENTTYPE_SUPPERAPP,
            version
        )
            .subscribe({ loginPopAdsList ->
                PopupUtils.showPopUp(
                    this,
                    loginPopAdsList.data,
                    this::class.java.simpleName
                )

                onPageCollectCoupon(this@MainActivity)
            }, { throwable: Throwable? ->
                onPageCollectCoupon(this@MainActivity)
            })
    }

    fun updatePopAdData() {
        // This mirrors updateLoginPopAdData, but for the start-page pop list. Its results are
        // cached for checkShowAppStartPopUp instead of being shown directly.
        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(this)) {
            val perms =
                RxPermissions(this as FragmentActivity).requestEachCombined(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )

            perms.subscribe({ permission ->
                if (permission.granted) { // `permission.name` is granted !
                    val lg = LocationResolver()
                    lg.getLocation(
                        this as Activity,
                        true,
                        PopAdLocationResult(this@MainActivity),
                        4000
                    )

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    getPopListNoLocation()
                } else {
                    // Denied permission with ask never again
                    getPopListNoLocation()
                }
            }, {
            })

        } else {
            getPopListNoLocation()
        }
    }

    /**
     * Unlike getLoginPopListLocation, this passes two extra true arguments to getCityFromLocation.
     * Both the success and the failure requests end in popListSuccess-style caching.
     */
    fun getPopListLocation(latitude: Double, longitude: Double) {
        LocationUtils.getCityFromLocation(
            null,
            latitude,
            longitude,
            object : LocationUtils.ICityCallBack {
                override fun onSuc(cityBean: CityBean) {
                    LogUtils.d("getCity:" + cityBean.province + "," + cityBean.district)
                    val version = AppUtil.getAppVersionName(this@MainActivity)

                    CommonApiLoader.getPopList(
                        CommonApiLoader.CLIENTTYPE_SUPPERAPP,
                        version,
                        cityBean.province,
                        cityBean.district,
                        latitude.toString() + "",
                        longitude.toString() + ""
                    )
                        .subscribe(this@MainActivity::popListSuccess, this@MainActivity::popListError)
                }

                override fun onFail(msg: String?) {
                    val version = AppUtil.getAppVersionName(this@MainActivity)
                    CommonApiLoader.getPopList(
                        CommonApiLoader.CLIENTTYPE_SUPPERAPP,
                        version,
                        "",
                        "",
                        latitude.toString() + "",
                        longitude.toString() + ""
                    )
                        .subscribe(this@MainActivity::popListFailSuccess, this@MainActivity::popListFailError)
                }
            },
            this as Activity,
            true,
            true,
            "SuperApp"
        )
    }

    fun getPopListNoLocation() {
        val version = AppUtil.getAppVersionName(baseContext)

        // The whole response is cached as JSON before checkShowAppStartPopUp runs, because that
        // method reads the cache back rather than this response.
        CommonApiLoader.getPopList(
            CommonApiLoader.CLIENTTYPE_SUPPERAPP,
            version
        )
            .subscribe({ popAdvertisementBeanListBaseResponse ->

                CommonBusinessGlobal.setPopWindowList(GsonUtils.toJson(popAdvertisementBeanListBaseResponse))
                checkShowAppStartPopUp()
                onPageCollectCoupon(this@MainActivity)
            }, { throwable: Throwable? ->
                onPageCollectCoupon(this@MainActivity)
            })

    }

    fun onPageCollectCoupon(context: Context) {
        // Coupon collection is only for logged-in users. Errors from the request are ignored.
        if (!LoginLoader.getInstance().isLogin){
            return
        }
        CommonApiLoader.onPageCollectCoupon("10")
            .subscribe({
                onPageCollectCouponSuccess(context, it)
            }, {
            }).accept()
    }

    /** Shows the collected coupons of the start page ("10") in the coupon popup. */
    fun onPageCollectCouponSuccess(context: Context, response: BaseResponse<CenterCouponsBean>) {
        CenterCouponsPopupView.show(context, response.data, "10", true)
    }

    /** The login popups of this page are shown first; the coupon step runs in every case. */
    fun loginPopListSuccess(response: BaseResponse<MutableList<PopAdvertisementBean?>>) {
        PopupUtils.showPopUp(this, response.data?.filterNotNull(), this::class.java.simpleName)
        onPageCollectCoupon(this)
    }

    fun loginPopListError(e: Throwable) {
        onPageCollectCoupon(this)
    }

    /**
     * The Fail variants serve the path where the city lookup failed. They handle the server's
     * answer exactly like the city-aware one.
     */
    fun loginPopListFailSuccess(response: BaseResponse<MutableList<PopAdvertisementBean?>>) {
        loginPopListSuccess(response)
    }

    fun loginPopListFailError(e: Throwable) {
        onPageCollectCoupon(this)
    }

    /** The popup list is cached before checkShowAppStartPopUp reads it; then the coupon step. */
    fun popListSuccess(response: BaseResponse<MutableList<PopAdvertisementBean?>>) {
        CommonBusinessGlobal.setPopWindowList(GsonUtils.toJson(response))
        checkShowAppStartPopUp()
        onPageCollectCoupon(this)
    }

    fun popListError(e: Throwable) {
        onPageCollectCoupon(this)
    }

    fun popListFailSuccess(response: BaseResponse<MutableList<PopAdvertisementBean?>>) {
        popListSuccess(response)
    }

    fun popListFailError(e: Throwable) {
        onPageCollectCoupon(this)
    }

    /**
     * Returns the text between the first WOW and the first "!" after it; for example, "xWOW12!ab!"
     * gives "12". Without both markers it returns an empty string. If "!" appears only before WOW,
     * as in "a!bWOWcd", substringBefore finds no delimiter and the whole rest, "cd", is returned.
     */
    fun cutShareCode(str: String): String {
        if (str.contains("WOW") && str.contains("!")) {
            val tempStr = str.substringAfter("WOW")
            val shareCode = tempStr.substringBefore("!")
            Log.d("cutShareCode", "cutShareCode-------$shareCode")
            return shareCode
        }
        return ""
    }

    internal fun cacheAdvertising(it: List<AdverBean>) {
        // Launch ads are handed to downLoad for caching. An empty or null list clears the cached
        // launch ad instead.
        downLoad(it)

    }

    private fun cacheTabBars(tabBars: List<Tabbar>) {

        // Stores the tab lists of the SuperApp and YumNow business lines as JSON. A line with a
        // null list keeps its earlier cache, and lines with other names change nothing.
        for (tab in tabBars) {

            when (tab.businessLine) {
                "TinhNow" -> {

                    tab.list
                }

                "SuperApp" -> {
                    if (tab.list != null) {
                        CommonBusinessGlobal.setSupperNavigators(GsonUtils.toJson(tab.list))
                    }
                }

                "YumNow" -> {
                    if (tab.list != null) {
                        CommonBusinessGlobal.setNavigatorSource(GsonUtils.toJson(tab.list))
                    }
                }
            }
        }
    }

    private fun cachePaymentTools(it: List<PaymentTool>){
        // Pay ways are cached only for a logged-in user. A business line that has no pay ways
        // stores an empty string, which replaces any earlier list. Lines missing from the response
        // keep their old value.
        if (LoginLoader.getInstance().isLogin) {
            for (tool in it){
                when(tool.businessLine){
                    CommonApiLoader.PAYWAY_PAYEETRADETYPE_YUMNOW ->{
                        if (!tool.payWays.isNullOrEmpty()) {
                            CommonBusinessGlobal.setPayWayYumNowlist(GsonUtils.toJson(tool))
                        }else{
                            CommonBusinessGlobal.setPayWayYumNowlist("")
                        }
                    }
                    CommonApiLoader.PAYWAY_PAYEETRADETYPE_TINHNOW ->{
                        if (!tool.payWays.isNullOrEmpty()) {
                            CommonBusinessGlobal.setPayWayTinhNowlist(GsonUtils.toJson(tool))
                        }else{
                            CommonBusinessGlobal.setPayWayTinhNowlist("")
                        }
                    }
                }
            }
        }
    }

    private fun cacheApollo(it: WhiteListBean) {
        // The same whitelist JSON goes to both module stores before the map rules are applied. A
        // missing coolcashTelegram is stored as an empty string.
        BusinessGlobal.jssdkWhiteListSp = GsonUtils.toJson(it)
        CommonBusinessGlobal.setJssdkWhiteListCommon(GsonUtils.toJson(it))
        cacheApolloMap(it)
        GlobalVarUtils.setCoolcashTelegram(it.apollo?.coolcashTelegram ?: "")

    }

    private fun cacheApolloMap(whiteListBean: WhiteListBean) {
        //根据设备ID，型号，品牌，制造商， 渠道匹配
        //ROM检测结果 华为，oppo，vivo，小米
        val mapList = whiteListBean.apollo?.mapList
        if (mapList != null && mapList.isNotEmpty()) {
            if (changeMapConfig(
                    mapList,
                    "deviceId-",
                    RpcService.mDeviceInfo.deviceId.trim().lowercase(Locale.ROOT),
                    "设备唯一ID"
                )
            ) return
            if (changeMapConfig(
                    mapList,
                    "model-",
                    RpcService.mDeviceInfo.model.trim().lowercase(Locale.ROOT),
                    "型号"
                )
            ) return
            if (changeMapConfig(
                    mapList,
                    "brand-",
                    RpcService.mDeviceInfo.brand.trim().lowercase(Locale.ROOT),
                    "品牌"
                )
            ) return
            if (changeMapConfig(
                    mapList,
                    "manufacturer-",
                    RpcService.mDeviceInfo.manufacturer.trim().lowercase(Locale.ROOT),
                    "制造商"
                )
            ) return
            if (changeMapConfig(
                    mapList,
                    "channel-",
                    RpcService.mDeviceInfo.appChannel.trim(),
                    "包渠道"
                )
            ) return
            // The ROM fallback uses the family name as both the prefix and the value, so its rule
            // must start with a name such as Huawei. A device outside the four families looks for
            // a rule that starts with Other.
            val rom = if (RomUtil.isHuawei()) {
                "Huawei"
            } else if (RomUtil.isVivo()) {
                "Vivo"
            } else if (RomUtil.isOppo()) {
                "Oppo"
            } else if (RomUtil.isXiaomi()) {
                "Xiaomi"
            } else ("Other")

            changeMapConfig(mapList, rom, rom, "兜底判断品牌")

        }
    }

    private fun changeMapConfig(
        mapList: ArrayList<MapBean>?,
        matchKey: String,
        matchValue: String,
        tagDesc: String
    ): Boolean {
        // Returns true when a rule name starts with matchKey and contains matchValue. For example,
        // matchKey "model-" and matchValue "sm-a505f" match a rule named
        // "model-sm-a505f,sm-a305f", so one rule can list several values. The first match wins.
        // "google" and unknown impl values use Google, "mapbox" uses Mapbox, and "h5" sets the H5
        // flag and uses Google.
        var change = false
        var mapImpl = MapConfig.Flavor.GOOGLE

        mapList?.let {
            for (mapBean in it) {
                if (mapBean.name.isNotEmpty() && mapBean.name.startsWith(matchKey) && mapBean.name.contains(
                        matchValue
                    )
                ) {
                    change = true
                    mapImpl = when (mapBean.impl) {
                        "google" -> MapConfig.Flavor.GOOGLE
                        "mapbox" -> MapConfig.Flavor.MAPBOX
                        "h5" -> {
                            CommonBusinessGlobal.setMapImpH5("1")
                            MapConfig.Flavor.GOOGLE
                        }
                        else -> MapConfig.Flavor.GOOGLE
                    }
                    break
                }
            }
        }
        // Even after a match, the Huawei-channel privacy switch forces Google. Map set-up errors
        // are swallowed, but true is still returned, so the caller's chain stops either way.
        if (change) {
            //切换地图
            try {
                if (FirebaseHelper.getInstance().getValue("huawei_privacy_switch").asString() == "on" && SdkUtil.isHuaweiChannel()) {
                    MapConfig.getInstance()
                        .initApplication(applicationContext, MapConfig.Flavor.GOOGLE)
                } else {
                    MapConfig.getInstance().initApplication(applicationContext, mapImpl)

                }
            } catch (e: Exception) {
            }
        }

        return change
    }

    /**
     * Hands all image URLs to DownloadAdverLambda on a new thread. With no ads, the cached launcher
     * ad JSON is cleared so getLocalAd returns null.
     */
    private fun downLoad(advers: List<AdverBean>?) {
        if (advers != null && advers.isNotEmpty()) {
            var list = ArrayList<String?>()
            for(advers in advers ){
                list.add(advers.imageUrl)
            }

            // All ad image URLs go into one list. Null entries are dropped on the new thread
            // before DownloadAdverLambda receives the list, together with the full ad list.
            rx.Observable.just(list)
                .observeOn(Schedulers.newThread())
                .subscribe { DownloadAdverLambda(advers, this).invoke(ArrayList(it.filterNotNull())) }
        } else {
            GlobalVarUtils.luacherAdver = ""
        }
    }

    /**
     * Reads the cached ad JSON and returns the first playable ad, or null. Candidates are the ads
     * whose numeric sort is greater than the last shown id. If none are, all ads become candidates
     * again. For example, with sorts 1, 2, 3 and last id 2, only ad 3 is tried; with last id 3 the
     * list starts over. Each candidate needs a picture path, must lie inside its effective window,
     * and must pass its timeType rule.
     */
    private fun getLocalAd(): AdverBean? {
        if (GlobalVarUtils.luacherAdver.isNullOrEmpty()) {
            return null
        }
        val type = LocalAdTypeToken().type
        var allAd = ArrayList<AdverBean>()
        // A parsing error leaves the list empty, which returns null just like an empty cache.
        try {
            allAd = GsonUtils.fromJson(GlobalVarUtils.luacherAdver, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (allAd.isEmpty()) {

            return null
        }
        //判断有无图片地址
        if (allAd.none {
                !it.picPath.isNullOrEmpty()

            }) {

            return null
        } else {
            var localAd = allAd
                .filter {
                    it.sort.obj2Int() > GlobalVarUtils.luacherAdverCurrentId.obj2Int()
                }
            if (localAd.isEmpty()) {
                localAd = allAd
            }
            localAd.forEach {
                //判断地址 取值
                if (!it.picPath.isNullOrEmpty()) {
                    if (checkTimeValidate(it.adEffectiveTime, it.adExpirationTime)) {
                        val timeType = it.timeType
                        // timeType "10" plays at any moment inside the effective window. "11" also
                        // needs the current time to fall inside today's time slot. A null or any
                        // other type never plays.
                        val canPlay = when (timeType) {
                            null -> false
                            "11" -> {//粒度 日
                                // The slot times are joined to today's date in dd/MM/yyyy HH:mm
                                // form. For example, slots 09:00 and 18:00 cover today between
                                // those times, both ends included. A slot such as 22:00 to 02:00
                                // gives an end earlier than its start, so the range holds no time.
                                var currentTime = System.currentTimeMillis()
                                val currentTimeFront = DateFormatUtils.getDateToString(currentTime.toString(),"dd/MM/yyyy")
                                if (DEBUG) {
                                    Log.d("getLocalAd","currentTimeFront："+  currentTimeFront+ "--------currentTime："+ currentTime)
                                }
                                if (it.startTimeSlot.isNullOrEmpty()) {
                                    false
                                } else {
                                    var startTime =DateFormatUtils.getTimeStamp(currentTimeFront + " " + it.startTimeSlot, "dd/MM/yyyy HH:mm")
                                    if (DEBUG) {
                                        Log.d("getLocalAd","startTime：" +startTime)
                                    }
                                    if (it.endTimeSlot == null) {
                                        false
                                    } else {
                                        var endTime =
                                            DateFormatUtils.getTimeStamp(currentTimeFront + " " + it.endTimeSlot, "dd/MM/yyyy HH:mm")
                                        if (DEBUG) {
                                            Log.d("getLocalAd","endTime：" +endTime)
                                        }

                                        currentTime in startTime..endTime
                                    }

                                }
                            }
                            "10" -> {
                                true
                            }
                            else -> false
                        }
                        if (canPlay) {
                            return it
                        }

                    }
                }
            }
        }


        return null
    }

    private fun checkTimeValidate(startTime: String?, endTime: String?): Boolean {
        // Both bounds are epoch-millisecond strings converted with obj2Double. The current time
        // must lie between them, both ends included.
        val currentTime = System.currentTimeMillis().toDouble()
        return currentTime >= startTime.obj2Double() && currentTime <= endTime.obj2Double()
    }

    private fun initIMConfig() {
        // Runs only after consent. The IM language follows the app language, and any value other
        // than the three listed ones uses en-US.
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) return
        refreshIMFireConfig()
        if (GlobalVarUtils.lang == getString(R.string.language_en)) {
            ChatManager.getInstance().lang = "en-US"
        } else if (GlobalVarUtils.lang == getString(R.string.language_khmer)) {
            ChatManager.getInstance().lang = "km-KH"
        } else if (GlobalVarUtils.lang == getString(R.string.language_zh)) {
            ChatManager.getInstance().lang = "zh-CN"
        } else {
            ChatManager.getInstance().lang = "en-US"
        }

        // The chat title button opens the IM feedback page for the given order. Nothing happens
        // unless both the order number and the order type are present.
        ChatManager.getInstance().setRightTitleListener { _, orderNo, orderType ->
            if (orderNo.isNotEmpty() && orderType.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("operatorNo", orderNo)
                bundle.putString("operatorType", orderType)
                ARouter.getInstance()
                    .build("/sp/route_activity")
                    .withString("webUrl", "/sp/imFeedback")
                    .withBundle("common_bundle", bundle)
                    .navigation()
            }
        }

        // The paging state lives in this callback object. onRefresh restarts at page 1, and
        // loadMore moves ahead one page. Both request ten orders per page of order type "10".
        ChatManager.getInstance().setOrderCallBack(object : ChatManager.OrderCallBack {
            var pageNum: Int = 1
            var pageSize: Int = 10

            override fun onRefresh() {
                pageNum = 1
                val orders = ArrayList<OrderListBean>()
                CommonApiLoader.getOrderList(
                    pageNum.toString(),
                    pageSize.toString(),
                    "10"
                ,"").subscribe(RefreshOrdersSuccess(orders,this@MainActivity),RefreshOrdersError(orders))

            }

            override fun loadMore() {
                pageNum++
                val orders = ArrayList<OrderListBean>()

                CommonApiLoader.getOrderList(
                    pageNum.toString(),
                    pageSize.toString(),
                    "10"
                ,""
                ).subscribe(LoadMoreOrdersSuccess(this@MainActivity,orders),LoadMoreOrdersError(orders))
            }
        })

        // The card content is parsed into MessageCardBean, and its extensionJson into a map. An
        // orderNo key routes to an order detail page chosen by bizLine; GroupBuy uses bizOrderNo
        // when it is present. A businessLine of TinhNow builds a TinhNow route from type and
        // value. Both routes can fire for one card.
        ChatManager.getInstance().setMessageCard { imgUrl, content ->
            Log.d("setMesageCard", "$imgUrl------$content")
            if (content.isNotEmpty()) {
                //解析数据

                GsonUtils.fromJson<MessageCardBean>(
                    content,
                    MessageCardType().type
                )?.let {
                    if (!it.extensionJson.isNullOrEmpty()) {
                        // Gson reads every JSON number in a raw Map as a Double. A numeric entry
                        // such as 5 therefore prints as 5.0 when it is joined into the query
                        // below.
                        val map: Map<*, *> =
                            Gson().fromJson(it.extensionJson, Map::class.java)
                        val bizLine = map["bizLine"] as String? ?: ""
                        val bizOrderNo = map["bizOrderNo"] as String? ?: ""
                        val orderNo = map["orderNo"] as String?
                        if (orderNo != null) {
                            val bundle = Bundle()
                            bundle.putString("orderNo", orderNo)
                            val web = when (bizLine) {
                                "YumNow" -> "/discover/order_detail"
                                "TinhNow" -> "/shop/order_detail"
                                "PhoneTopUp" -> "/sp/Phone_detail"
                                "BillPayment" -> "/bill_payment/order_detail"
                                else -> "/sp/wn_bill_common_detail"
                            }
                            if (bizLine == "GroupBuy") {
                                if (bizOrderNo.isNotEmpty()) {
                                    bundle.putString("orderNo", bizOrderNo)
                                    ARouter.getInstance()
                                        .build("/sp/route_activity")
                                        .withString(
                                            "webUrl",
                                            "/group/order_detail"
                                        )
                                        .withBundle("common_bundle", bundle)
                                        .navigation()
                                } else {
                                    ARouter.getInstance()
                                        .build("/sp/route_activity")
                                        .withString(
                                            "webUrl",
                                            "/sp/wn_bill_common_detail"
                                        )
                                        .withBundle("common_bundle", bundle)
                                        .navigation()
                                }

                            } else {
                                ARouter.getInstance()
                                    .build("/sp/route_activity")
                                    .withString("webUrl", web)
                                    .withBundle("common_bundle", bundle)
                                    .navigation()
                            }
                        }
                        val businessLine = map["businessLine"] as String?

                        //业务线为TinhNow
                        if (businessLine != null && businessLine == "TinhNow") {
                            val type = map["type"] as String?

                            if (!type.isNullOrEmpty()) {
                                val extraParams: StringBuffer = StringBuffer("")

                                val value = map["value"] as String?
                                if (!value.isNullOrEmpty()) {
                                    val valueMap: Map<*, *> =
                                        Gson().fromJson(value, Map::class.java)
                                    valueMap.forEach {
                                        extraParams.append("${it.key}=${it.value}&")
                                    }
                                }
                                val webUrl =
                                    "SuperApp://TinhNow/${type}?" + extraParams
                                ARouter.getInstance()
                                    .build("/sp/route_activity")
                                    .withString("webUrl", webUrl)
                                    .navigation()
                            }

                        }
                    }
                }
            }
        }



        // The chat listener is set here whether or not the user is logged in. initIMChatListener
        // sets it again only for logged-in users.
        ChatManager.getInstance().setChatListener(ImChatListener() as ChatManagerIF.ChatListener)
    }


    /**
     * scheme值为yumnow://YumNow/storeDetail?storeNo=123456&userId=1111
     * [checkSchemaValidate]检查scheme是否有效
     * [getDataFromBrowser]将scheme参数转换为路由
     */
    fun checkSchemaValidate(intent: Intent?): Boolean {
        if (intent?.data != null) {
            if (intent.data!!.scheme != null && intent.data!!.scheme == "yumnow") {
                return true
            }
        }
        return false
    }

    fun getDataFromBrowser(intent: Intent?) {
        if (intent?.data != null) {
            if (intent.data!!.scheme != null && intent.data!!.scheme == "yumnow") {
                var url = intent.data!!.path
                try {
                    var storeNo = ""
                    var userId = ""
                    // Only storeNo leads to a route, which opens that store's detail page. An
                    // exception while reading the parameters is swallowed, and nothing is routed.
                    for(key in intent.data!!.queryParameterNames){
                        if(key == "storeNo"){
                            storeNo = intent.data!!.getQueryParameter(key)!!
                        } else if(key == "userId"){
                            userId = intent.data!!.getQueryParameter(key)!!
                        }
                    }
                    if (!storeNo.isNullOrEmpty()) {

                        Log.d("onCreate","-----------getDataFromBrowser---11-----")
                        RouteUtil.getValidRoute("SuperApp://YumNow/storeDetail?storeNo=${storeNo}")
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: RouterEvent) {
        // Paths tagged FB go through the H5 download-link parser without the raw routePath cut.
        // Any other non-empty path is routed directly.
        if (bean.path.isNotEmpty()) {
            if(bean.type =="FB"){
                handleDeepLinkUrl(Uri.parse(bean.path), false)
            }else{
                RouteUtil.getValidRoute(bean.path)
            }
        }
    }

    /**
     * 对讲机的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: VoiceEvent) {
        if (bean.channel.isNotEmpty()) {
            bean.voipType
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: PopPushBean?) {

        // Unless its remote switch is on, the popup is shown only while the app is not in the
        // foreground. quanera_custom_popup_switch set to "off" disables it entirely. The stored
        // action push is cleared before the popup is posted.
        if (FirebaseHelper.getInstance().getValue("FixPushPopUpSwitch").asString() != "on") {
            if (LKDataManager.mIsAppForeground) {
                return
            }
        }

        if(FirebaseHelper.getInstance().getValue("quanera_custom_popup_switch").asString()=="off"){
            return
        }

        ActionPushUtils.cleanActionPush()
        window.decorView.post { bean?.let { showPopPushBean(it) } }
    }

    /**
     * 检测actionPush信息
     */
    internal fun checkActionPush() {
        // Called on each resume. ActionPushUtils hands any stored push to showPopPushBean.
        ActionPushUtils.getActionPush(this) { showPopPushBean(it) }
    }


    private fun showPopPushBean(popPushBean: PopPushBean) {
        // A toast uses the text for the app language and falls back to English when no language is
        // stored. Languages other than the three listed show nothing. A popup appears only while
        // no lottery or push popup is open, which the shared isShowLottery flag tracks and
        // initView resets.
        window.decorView.post {
            if (popPushBean?.type == PopPushBean.TYPE_TOAST) {
                var lang = GlobalVarUtils.getLang()
                if (lang.isEmpty()) {
                    lang = baseContext.getString(com.chaos.module_common_business.R.string.language_en)
                }
                var msg = ""
                if (lang == baseContext.getString(com.chaos.module_common_business.R.string.language_en)) {
                    msg = popPushBean.content?.en_US_2 ?: ""
                } else if (lang == baseContext.getString(com.chaos.module_common_business.R.string.language_khmer)) {
                    msg = popPushBean.content?.km_KH_2 ?: ""
                } else if (lang == baseContext.getString(com.chaos.module_common_business.R.string.language_zh)) {
                    msg = popPushBean.content?.zh_CN_2 ?: ""
                }
                if (msg.isNotEmpty()) {
                    ToastUtil.showToast(ToastUtil.LEVEL_I, msg)
                }

            } else if (popPushBean?.type == PopPushBean.TYPE_POPUP) {
                if (GlobalVarUtils.isShowLottery == "1") {
                    return@post
                }
                GlobalVarUtils.isShowLottery = "1"

                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .setPopupCallback(object : SimpleCallback() {})
                    .asCustom(PopupPushCenterView(ActivityUtils.getTopActivity(), popPushBean))
                    .show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: LotteryEvent) {
        // Checks the aggregate order for a lottery. Nothing is shown when the count is 0, when the
        // count or activity URL is missing, or while another popup is open. The flag is set before
        // the popup is posted, so a second event arriving meanwhile is dropped.
        if (FirebaseHelper.getInstance().getValue("FixPushPopUpSwitch").asString() != "on") {
            if (LKDataManager.mIsAppForeground) {
                return
            }
        }
        if (bean.aggregateOrderNo == null) return
        bean.aggregateOrderNo?.let {
            if (it.isNotEmpty()) {
                CommonApiLoader.lotteryCheck(it).subscribe(
                    { responseBean ->

                        responseBean.data?.let { bean ->
                            if (bean.count != null && bean.activityUrl != null) {

                                if (bean.count == 0) return@subscribe

                                if (GlobalVarUtils.isShowLottery == "1") {
                                    return@subscribe
                                }
                                GlobalVarUtils.isShowLottery = "1"

                                window?.decorView?.apply {
                                    post {
                                        XPopup.Builder(ActivityUtils.getTopActivity())
                                            .dismissOnTouchOutside(false)
                                            .enableDrag(false)
                                            .asCustom(
                                                PopupLottery(
                                                    ActivityUtils.getTopActivity(),
                                                    bean
                                                )
                                            )
                                            .show()
                                    }
                                }
                            }
                        }
                    }, { })
            }
        }
    }

    /**
     * 商家接单异常
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: MerchantOperateErrorEvent) {

        // The activity's and the top fragment's loading states are cleared first. The confirm
        // button routes to /cc/home. Both buttons release the single-dialog flag.
        clearStatus()
        (getTopFragment() as BaseFragment<*>).clearStatus()
        // Locks on the companion that holds mLoginDialogShow; the check that matters is the flag
        // itself, and these handlers run on the main thread.
        synchronized(Companion) {
            if (mLoginDialogShow) {
                return
            }

            val topActivity = ActivityUtils.getTopActivity()
            mLoginDialogShow = true
            mLoginOutConfirmDialog = getCommonConfirmDialog(this,
                topActivity,
                bean.msg,
                "",
                "",
                getString(R.string.confirm),
                {
                    RouterUtil.navigateTo(mRouter.build("/cc/home"))
                    mLoginDialogShow = false
                },
                { mLoginDialogShow = false }, true)
            mLoginOutConfirmDialog?.apply {
                show()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: LoginOutEvent) {
        // Session teardown runs for every logout event, even while a dialog is already open: IM
        // logout, TCP disconnect, push cache clear and loading states. A system logout asks for
        // confirmation, unless the login screen is already on top. Any other type clears the login
        // and opens the login page directly.
        GlobalVarUtils.setTaxiSelectPaymentMethod("")
        loginOutWOWNOWIM()
        disconnectTcp()
        PushDtUtils.clearDTCash()
        clearStatus()
        synchronized(Companion) {
            if (mLoginDialogShow) {
                return
            }

            if (bean.type == TYPE.SYSTEM_LOGINOUT) {

                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity.javaClass.simpleName == "LoginActivity") {
                    mLoginDialogShow = false
                    return
                }

                mLoginDialogShow = true
                // Confirm clears the ViPay tokens, the user number, the login bean, the Firebase
                // id and the default address, then opens login. Dismissing only resets the dialog
                // flag.
                mLoginOutConfirmDialog = getCommonConfirmDialog(this, topActivity, bean.msg, "", "", getString(R.string.confirm), {
                    com.chaos.rpc.utils.GlobalVarUtils.setAccessTokenViPay("")
                    com.chaos.rpc.utils.GlobalVarUtils.setRefreshTokenViPay("")
                    GlobalVarUtils.setCcUserNo("")
                    LoginLoader.getInstance().clearLoginBean()
                    GlobalVarUtils.setFirebaseId("")
                    GlobalVarUtils.setDefaultAddress("")
                    mRouter.build("/home/login_activity").navigation()
                    mLoginDialogShow = false
                }, { mLoginDialogShow = false }, true)
                mLoginOutConfirmDialog?.apply {
                    show()
                }
            } else {
                LoginLoader.getInstance().clearLoginBean()
                GlobalVarUtils.setFirebaseId("")
                GlobalVarUtils.setDefaultAddress("")
                mRouter.build("/home/login_activity").navigation()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        // After login, the push cache is cleared and tokens are uploaded, and the launcher config
        // is fetched again with the cached city code. IM and Hello are signed in, unread state is
        // rechecked and login popups are requested. The older pop ad flow also runs while
        // removeLoginPopupUpdate is "off". The blue-green config is refreshed while its switch is
        // "on".
        PushDtUtils.clearDTCash()
        updateToken()
        getLauncherPageConfigWithLocation(GlobalVarUtils.getCashNextCityCode())
        getShopNavigator()

        loginWOWNOWIM()
        setWOWNOWIMCallback()
        loginHello()

        EventBus.getDefault().post(MessageReadCheckEvent())
        updateLoginPopAdData()
        //开关新老版广告
        if (FirebaseHelper.getInstance().getValue("removeLoginPopupUpdate").asString() == "off") {
          updatePopAdData()
        }

        if (FirebaseHelper.getInstance().getValue("BlueAndGreenConfigSwitch").asString() == "on") {
            RpcService.lanLvConfig(false)
            mUpdateBlueAndGreen = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WakePaymentEvent) {
        // Creates the payment order and does nothing further if the activity is finishing. A zero
        // actual amount skips the cashier and posts a betting success event after 2000 ms. Any
        // other amount opens the cashier with the AWL layout. On error, the loading is closed
        // through AWLCloseLoadingEvent. The subscription is kept in mDisposables.
        CommonApiLoader.createAwlPayOrder(event.orderId)
            .subscribe({
                if(this.isFinishing) return@subscribe
                it.data?.apply {
                    if(this.actualPayAmount!!.amount.obj2Double()==0.0){
                        //如果零元购，不跳转收银台，延时发送支付成功事件
                        mHandler?.postDelayed({
                            EventBus.getDefault().post(
                                AWLPaySuccessEvent(
                                    AWLPaySuccessType.BETTING,
                                    this.payOrderNo ?: ""
                                )
                            )
                        }, 2000)
                        return@subscribe
                    }
                    val cashBusiness = CashBusinessBean(
                        outPayOrderNo = this.outPayOrderNo ?: "",
                        actualPayAmount = this.actualPayAmount,
                        businessLine = "Lotto",
                        aggregateOrderNo = this.bizOrderNo ?: "",
                        awlPayType = AWLPaySuccessType.BETTING,
                        awlSetPsw = GlobalVarUtils.awlSetPsw,
                        payOrderOn = this.payOrderNo ?: ""
                    )
                    // This static flag switches CashActivity to the AWL layout and is set before
                    // the cashier opens.
                    CashActivity.useAwlLayout = true
                    ARouter.getInstance()
                        .build("/lin/payActivity")
                        .withObject("CashBusiness", cashBusiness)
                        .withSerializable("PRO_TOTAL_AMT", this.totalPayableAmount as Serializable)
                        .navigation()
                }
            }, {
                // 结束所有状态
                EventBus.getDefault().post(AWLCloseLoadingEvent(""))
                clearStatus()
            }).also {
                mDisposables.add(it)
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AWLCloseLoadingEvent) {
        dismissLoadingDialog()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles an intent sent to the running activity, in a fixed order where each step can end
        // it: notification taps, the short-link id, the Facebook app-link target, a VoIP push, a
        // yumnow scheme, then URL dispatch by host and path.
        ChatManager.getInstance().handleNotificationMessage(this@MainActivity, intent,object : ChatManager.DriverTypeJumpCallBack{

            override fun login() {

            }

            override fun kick() {

            }

            override fun call() {

            }

            override fun onChatCount(count : Int) {
                // Only a non-zero unread count changes the view; the badge is not hidden here.
                if (count != 0){
                    findViewById<View>(R.id.cv_unread)?.visibility = View.VISIBLE
                }

            }})
        RouteUtil.handleShortID(intent = intent)


        intent?.let {
            fbTargetUrl(it)
        }
        Log.d("onCreate", "-----------getDataFromBrowser---11----onNewIntent-")
        if ("on" == FirebaseHelper.getInstance().getValue("push_more_im_voice_switch").asString()) {
            intent?.let {
                val voipType : String?= if (it.hasExtra("voipType")) it.getStringExtra("voipType") else null
                val channel : String? = if (it.hasExtra("channel")) it.getStringExtra("channel") else null
                val token : String? = if (it.hasExtra("token")) it.getStringExtra("token") else null
                // This yields the extra's value when it is present (a Boolean or its text), and
                // false otherwise; it is never null, so the cast below cannot fail.
                val isRejected: Boolean? = if (it.hasExtra("isRejected")) {
                    it.extras?.get("isRejected")?.toString().equals("true", true)
                } else {
                    false
                }
                if (!voipType.isNullOrEmpty() && !channel.isNullOrEmpty() && !token.isNullOrEmpty()){
                    VoicePushUtil.handlePush(this@MainActivity,voipType,channel,token,isRejected as Boolean,"MainActivity-newIntent")
                    return
                }
            }
        }
        if (checkSchemaValidate(intent)) {
            getDataFromBrowser(intent)
            return
        }
        // The first matching host or path wins. The listed H5 hosts end dispatch only for the
        // download path; other URLs from them fall through to the path checks. A URL matching no
        // check goes to RouteUtil.getValidRoute as a whole.
        intent?.data?.let {
            it.let {
                val url = it.toString()
                val appLinkAction = intent.action
                Log.i("scheme", "onNewIntent--->完整url: $url")
                val host: String? = it.host
                Log.i("scheme", "host: $host")
                val path: String? = it.path
                Log.i("scheme", "path: $path")
                Log.i("scheme", "appLinkAction: $appLinkAction")
                if ("h5-sit.superapp.example"==host?.lowercase()?.trim() || "h5-uat.superapp.example"==host?.lowercase()?.trim() || "h5.superapp.example"==host?.lowercase()?.trim()){
                    if (path == "/app-quanera-links/quanera/down-loading"){
                        //下载app
                        catchDeepLinkUrl(intent)
                        return
                    }
                }
                if ("quanera" == host?.lowercase()?.trim() && path == "/route") {
                    catchRouteUrl(intent)
                    return
                }
                // A shop host or the /productdetails path opens the shop main page and then goods
                // detail, but only when productId or sn is present. tab defaults to single. With
                // an sp supplier id, the detail page also receives the supplier id and the buyer
                // role. The intent data is then cleared, so the same link is not handled again.
                if (host!!.endsWith("shopapp.example") || path == "/productdetails") {
                    val prodId = it.getQueryParameter("productId")
                    val goodsSn = it.getQueryParameter("sn")
                    val goodsChannel = it.getQueryParameter("channel")
                    val supperId = it.getQueryParameter("sp")
                    val adj_buy = it.getQueryParameter("f")
                    val distributor_code = it.getQueryParameter("sc")
                    val buyType = if (it.getQueryParameter("tab") == null) {
                        "single"
                    } else {
                        it.getQueryParameter("tab") ?: ""
                    }
                    val goodsSource = it.getQueryParameter("source")
                    if (prodId != null || goodsSn != null){
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build("/shop/mainFragment")
                                .withString("productId", prodId)
                                .withString("goods_source", goodsSource)
                        )
                        if (!supperId.isNullOrEmpty()) {
                            RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build("/shop/goods_detail")
                                    .withString("productId", prodId)
                                    .withString("goods_sn", goodsSn)
                                    .withString("goods_source", goodsSource)
                                    .withString("goods_channel", goodsChannel)
                                    .withString("supplier_id", supperId)
                                    .withString("adjBuy", adj_buy)
                                    .withString("distributorCode", distributor_code)
                                    .withString("role_type", "buyers")
                                    .withString("buy_type", buyType), 1
                            )
                        } else {
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/goods_detail")
                                    .withString("productId", prodId)
                                    .withString("goods_sn", goodsSn)
                                    .withString("goods_source", goodsSource)
                                    .withString("goods_channel", goodsChannel)
                                    .withString("adjBuy", adj_buy)
                                    .withString("distributorCode", distributor_code)
                                    .withString("buy_type", buyType), 1
                            )
                        }
                        intent.data = null
                    }
                } else if (path == "/im") {
                    val operatorNo = it.getQueryParameter("operatorNo")
                    Log.i("scheme", "operatorNo: $operatorNo")
                    val card = it.getQueryParameter("card")
                    Log.i("scheme", "card: $card")
                    val prepareSendTxt = it.getQueryParameter("prepareSendTxt")
                    Log.i("scheme", "prepareSendTxt: $prepareSendTxt")
                    val operatorType = it.getQueryParameter("operatorType")
                    val imUrl = if (!card.isNullOrEmpty()) {
                        "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&card=" + Uri.decode(
                            card
                        ) + "&operatorType=" + operatorType
                    } else if (!prepareSendTxt.isNullOrEmpty()) {
                        // prepareSendTxt 不用进行decode
                        "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&prepareSendTxt=" + prepareSendTxt + "&operatorType=" + operatorType
                    } else {
                        "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&operatorType=" + operatorType
                    }
                    Log.i("scheme", "imUrl: $imUrl")

                } else if (path == "/helpfriend") {
                    // Returns to the main fragment before opening the shop. A link without taskId
                    // stops after that step.
                    popTo(mRouter.build("/sp/mainfragment").navigation().javaClass, false)
                    val id = it.getQueryParameter("taskId") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/help/help_friend").withString("id", id)
                    )
                } else if (path == "/bargainproductdetail") {
                    val productId = it.getQueryParameter("activityId") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/help/goods_detail")
                            .withString("id", productId)
                    )
                } else if (path == "/bargaindetail") {
                    val id = it.getQueryParameter("taskId") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    // A logged-out user goes to login carrying the target path and the id bundle
                    // as login_skip_path and login_bundle, and this handler then stops.
                    if (!LoginLoader.getInstance().isLogin) {
                        val bundle = Bundle()
                        bundle.putString("id", id)
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build(Constans.Router.Home.F_LOGIN)
                                .withString("login_skip_path", "/shop/help/detail")
                                .withBundle("login_bundle", bundle)
                        )
                        return
                    }
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/help/detail")
                            .withString("id", id)
                    )
                } else if (path == "/message") {
                    // A link without clientType routes nowhere. Otherwise the shop main page opens
                    // with the message page for that business line on top.
                    val clientType = it.getQueryParameter("clientType") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    RouterUtil.navigateTo(
                        mRouter
                            .build("/supper/message_new")
                            .withString("businessLine", clientType)
                    )
                } else if (path == "/route") {
                    val routeUrl = it.getQueryParameter("url")
                    if (routeUrl.isNullOrEmpty()) {
                        return
                    }
                    // The shop main screen is opened underneath unless the link's bl parameter is
                    // "quanera".
                    if ("quanera" != it.getQueryParameter("bl")) {
                        RouterUtil.navigateTo("/shop/mainFragment")
                    }
                    RouteUtil.getValidRoute(routeUrl.toString())
                } else if (path == "/storeinfo") {
                    //店铺详情
                    val supplierId = it.getQueryParameter("sp")
                    supplierId?.let {
                        RouterUtil.navigateTo("/shop/mainFragment")
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/shop/samll_store_detail")
                                .withString("supplier_id", supplierId)
                                .withString("store_type", StoreType.Micro_Store_Buyer.name)
                        )
                    }
                } else if (path == "/group" || path == "/delivery") {
                    val routeUrl = it.getQueryParameter("url")
                    val shareCode = it.getQueryParameter("shareCode")
                    // shareCode is appended with "&", which assumes routeUrl already has a query
                    // string; for example url=/a?x=1 with shareCode=9 gives "/a?x=1&shareCode=9".
                    // A link without a url parameter routes nothing.
                    val mUrl= if (shareCode.isNullOrEmpty()) routeUrl else "$routeUrl&shareCode=$shareCode"
                    if (!routeUrl.isNullOrEmpty()) {
                        RouteUtil.getValidRoute(mUrl.toString())
                    }
                } else {
                    RouteUtil.getValidRoute(it.toString())
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry data are also broadcast as ActivityResultEvent. Every attached
        // fragment then receives the result directly, null data included.
        if (data != null) EventBus.getDefault().post(ActivityResultEvent(requestCode, resultCode, data))
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            supportFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        // Each resume runs IM login and the stored action push check, then the consent-gated
        // device id check and crash log set-up. If checkAndSaveMe opens the recovery screen, the
        // rest is skipped. Otherwise Hello, DNS and IM config are refreshed. Logged-in users also
        // get user info, push tokens, notification state and the chat listener. Every return calls
        // activityResumeEndIns to close the span opened at the top.
        super.onResume()

        loginWOWNOWIM()

        checkActionPush()

        if (SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            RpcDeviceUtils.checkDeviceId(this)

            if (LoginLoader.getInstance().isLogin()) {
                // SpiderMan crash logging starts only when the login name or device id appears in
                // the remote list. The value notAnyMore turns it off for everyone. Matching is a
                // substring test on the whole list text.
                var versionIds = FirebaseHelper.getInstance().getValue("crashLogLoginNameDevicesIdList").asString()
                var loginName = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                if (versionIds.isNotEmpty() && versionIds != "notAnyMore") {//配置是否为notAnyMore,如果是,直接关闭所有人的日志上传功能
                    if (versionIds.contains(loginName!!)) {
                        SpiderMan.init(applicationContext)
                    }
                }
            } else {
                var versionIds = FirebaseHelper.getInstance().getValue("crashLogLoginNameDevicesIdList").asString()
                if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
                    NBSAppInstrumentation.activityResumeEndIns()
                    return
                }
                var deviceId = RpcDeviceUtils.getDeviceId(this)
                if (versionIds.isNotEmpty() && versionIds != "notAnyMore") {//配置是否为notAnyMore,如果是,直接关闭所有人的日志上传功能
                    if (versionIds.contains(deviceId)) {
                        SpiderMan.init(applicationContext)
                    }
                }
            }
        }

        ExceptionInterceptor.isChachExcptionMsg = (
            FirebaseHelper.getInstance().getValue("fix_network_error")
                .asString() == "on"
        )


        if (checkAndSaveMe()) {
            NBSAppInstrumentation.activityResumeEndIns()
            return
        }

        // 检测二次连接
        checkHelloConnect()
        // 检测切换中转域名
        checkDNSConfig()
        // 初始化普通聊天配置
        refreshIMFireConfig()

        try {
            ShareHelper.mFBShareLinkForIntent = FirebaseHelper.getInstance().getValue("FBShareLinkForIntent").asBoolean()
        }catch (e:Exception){

        }

        // The update dialog is offered only when view was captured in initView.
        view?.let { BaseApplication.showUpdateDialog(this, it) }
        if (!LoginLoader.getInstance().isLogin()) {
            NBSAppInstrumentation.activityResumeEndIns()
            return
        }
        updateUserInfo()

        updateToken()

        //設置 unHandleNotificationClear
        RouteUtil.unHandleNotificationClear(this)
        //設置 unHandleAppLinkClear
        RouteUtil.unHandleAppLinkClear(this)

        initIMChatListener()

        NBSAppInstrumentation.activityResumeEndIns()

    }

    private fun updateUserInfo() {
        // While StopUpdateUserInfo is on, user info is reloaded at most once per
        // StopUpdateUserInfoTime milliseconds; the first call records the time and still reloads.
        // For example, with 60000, calls at 0 s and 70 s reload, while a call at 30 s returns
        // early. Config errors are ignored and the reload goes ahead.
        try {
            if (FirebaseHelper.getInstance().getValue("StopUpdateUserInfo")
                    .asString() == "on"
            ) {
                if (mCheckTimeUserInfo == 0L) {
                    mCheckTimeUserInfo = System.currentTimeMillis()
                } else {
                    var value =
                        FirebaseHelper.getInstance().getValue("StopUpdateUserInfoTime").asLong()
                    if (System.currentTimeMillis() - mCheckTimeUserInfo < value) return
                    mCheckTimeUserInfo = System.currentTimeMillis()
                }
            }
        } catch (e: Exception) {
        }

        LoginLoader.getInstance().userInfo.subscribe({ }, { })
    }

    private fun updateToken() {
        // This uses the same throttle as updateUserInfo, with its own timestamp and the
        // StopUpdateToken keys; a throttled call uploads no push token at all.
        try {
            if (FirebaseHelper.getInstance().getValue("StopUpdateToken")
                    .asString() == "on"
            ) {
                if (mCheckTimeToken == 0L) {
                    mCheckTimeToken = System.currentTimeMillis()
                } else {
                    var value = FirebaseHelper.getInstance().getValue("StopUpdateTokenTime").asLong()
                    if (System.currentTimeMillis() - mCheckTimeToken < value) return
                    mCheckTimeToken = System.currentTimeMillis()
                }
            }
        } catch (e: Exception) {
        }

        // With push_dt_more on, PushDtUtils uploads all tokens and the per-vendor logic below is
        // skipped.
        if (FirebaseHelper.getInstance().getValue("push_dt_more")
                .asString() == "on"
        ) {
            try {
                PushDtUtils.uploadAllDt(this)
            }catch (e:Exception){

            }
            return
        }

        // Push channel choice: JPush when the jpush switch is on, HMS on Huawei, and the Xiaomi
        // regId when one exists. Everyone else, including Xiaomi without a regId, uses FCM when
        // Play services are available and JPush otherwise. The first three paths also upload the
        // FCM VoIP token.
        val jpushValue: FirebaseRemoteConfigValue? = FirebaseHelper.getInstance().getValue("jpush")
        if (jpushValue != null) {
            val jpushStatus = jpushValue.asString()
            Log.d("updateToken", "jpush:" + jpushStatus)
            if (jpushStatus == "on") {
                refreshJPushData()
                checkAndUploadFcmVoip()
                return
            }
        }
        if (RomUtil.isHuawei()) {
            checkAndUploadFcmVoip()
            getHuaweiToken()
            return
        } else if (RomUtil.isXiaomi()) {
            checkAndUploadFcmVoip()
            var regId = MiPushClient.getRegId(this)
            Log.d("updateToken", "xiaomi:" + regId)
            if (!regId.isNullOrEmpty()) {
                RpcService.getInstance().setPushNotification("xiaomi", regId, "1")
                return
            }
        }

        if (hasService(this)) {
            val activity = this
            // For a logged-in user, the FCM token is stored and uploaded under both fcm and
            // fcmVoip. A failed or empty token falls back to JPush.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful || task.result == null) {
                    activity.refreshJPushData()
                    Log.w("FirebaseMessaging", "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }
                // Get new Instance ID token
                val token = task.result
                if (TextUtils.isEmpty(token)) {
                    activity.refreshJPushData()
                    Log.w("FirebaseMessaging", "token is empty$token")
                } else {
                    if (LoginLoader.getInstance().isLogin()) {
                        GlobalVarUtils.firebaseId = token
                        RpcService.getInstance().setPush("fcm", GlobalVarUtils.firebaseId)
                        RpcService.getInstance().setPush("fcmVoip", GlobalVarUtils.firebaseId)
                        Log.d("FirebaseMessaging", "firebaseId:$token")
                    }
                }
            })
        } else {
            refreshJPushData()
        }
    }

    private fun checkAndUploadFcmVoip(){
        // Uploads the FCM token only under fcmVoip, alongside another push channel. It needs Play
        // services and a logged-in user, and failures are only logged.
        if (!hasService(this)) return
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful || task.result == null) {
                Log.w("checkAndUploadFcmVoid", "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }
            // Get new Instance ID token
            val token = task.result
            if (TextUtils.isEmpty(token)) {
                Log.w("checkAndUploadFcmVoid", "token is empty$token")
            } else {
                if (LoginLoader.getInstance().isLogin()) {
                    GlobalVarUtils.firebaseId = token
                    RpcService.getInstance().setPush("fcmVoip", GlobalVarUtils.firebaseId)
                    Log.d("checkAndUploadFcmVoid", "firebaseId:$token")
                }
            }
        })
    }

    private fun getHuaweiToken() {
        // Runs on a new thread because the HMS getToken call is synchronous. An empty token falls
        // back to JPush through view. An exception sets isGetTokenException, so later calls skip
        // HMS, and it also falls back to JPush.
        object : Thread() {
            override fun run() {
                try {
                    if (!isGetTokenException.get()) {
                        val appId = "YOUR_HMS_APP_ID"
                        val pushToken = HmsInstanceId.getInstance(this@MainActivity).getToken(appId, "HCM")
                        Log.i("getHuaweiToken", "get token: $pushToken--appId:$appId")
                        view?.post(Runnable {
                            if (!TextUtils.isEmpty(pushToken)) {
                                RpcService.getInstance().setPushNotification("huawei", pushToken, "1")
                            } else {
                                refreshJPushData()
                            }
                        })
                        Log.i("getHuaweiToken", "isException: " + isGetTokenException.get())
                    }
                } catch (e: Exception) {
                    isGetTokenException.set(true)
                    val b = isGetTokenException.get()
                    Log.i("getHuaweiToken", "get token exception: $e$b")
                    view?.post(Runnable { refreshJPushData() })
                }
            }
        }.start()
    }

    fun refreshJPushData() {
        // Nothing happens while the registration id is empty. Otherwise the id is stored, uploaded
        // under jiguang, and JPush is resumed.
        var rid = JPushInterface.getRegistrationID(applicationContext)
        if (rid.isNotEmpty()) {
            GlobalVarUtils.jPushId = rid
            RpcService.getInstance().setPush("jiguang", rid)
            Log.d("mainactivity+onResume", "getRegistrationID---rid:" + rid)
            JPushInterface.resumePush(getApplicationContext())
        }
    }

    fun hasService(mContext: Context?): Boolean {
        // 0 is ConnectionResult.SUCCESS, and a null context counts as unavailable.
        val instance = GoogleApiAvailability.getInstance()
        val resultCode = mContext?.let { instance.isGooglePlayServicesAvailable(it) }
        return resultCode != null && resultCode == 0
    }

    override fun finish() {
        // The static callbacks that point back into this screen are cleared when it finishes. A
        // later main-page show or H5 scan therefore no longer calls into this activity.
        super.finish()
        // 清除扫一扫页面的回调
        SpMainFragment.mShowCalBack = null
        CallbackUtil.mScanCallback = null
    }

    override fun onDestroy() {
        // Releases the captured view, unbinds the TCP service if bound, and drops any pending
        // handler callbacks.
        super.onDestroy()
        view = null
        unbindServiceTcp()
        mHandler?.removeCallbacksAndMessages(null)
    }

    private fun locationPermissionEnable(): Boolean {
        // Either fine or coarse location counts as granted.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }


    private fun checkDNSConfig() {
        // Runs only after consent. With the DNS cache switch on, the cached resolver path takes
        // over completely. Otherwise the host mapping is reset, and DNS is opened for the five
        // listed test environments. Every other environment follows httpDNS_switch.
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) return

        if (FirebaseHelper.getInstance().getValue("httpDNS_cash_switch").asString() == "on") {
            initUserAliDnsToCashDns()
            return
        }
        OkHttpAliDns.getInstance().hockHostToIp(null, null)
        if (GlobalVarUtils.getEnviroment() == "FAT") {
            RpcService.openDNS()
        } else if (GlobalVarUtils.getEnviroment() == "SIT") {
            RpcService.openDNS()
        } else if (GlobalVarUtils.getEnviroment() == "UAT") {
            RpcService.openDNS()
        } else if (GlobalVarUtils.getEnviroment() == "UAT2") {
            RpcService.openDNS()
        } else if (GlobalVarUtils.getEnviroment() == "PRE") {
            RpcService.openDNS()
        } else {
            var configStatu = FirebaseHelper.getInstance().getValue("httpDNS_switch").asString()

            if (configStatu == "on") {
                RpcService.openDNS()
            } else {
                RpcService.closeDNS()
            }
        }
    }



    /**
     * Counts resumes within a time window and opens PullBackToTheTopOfTheStackActivity when they
     * exceed a limit; the remote DID list, when set, limits this to listed devices. For example,
     * with MaxTime 10000 and MaxCount 3, the first resume only starts the window. Resumes two to
     * four inside 10 s count 1, 2, 3, and the fifth counts 4 and trips. The window is measured
     * from its start, not from each resume.
     */
    private fun checkAndSaveMe(): Boolean {
        try {
            if (FirebaseHelper.getInstance().getValue("PullBackToTheTopOfTheStackActivitySwitch")
                    .asString() != "on") {
                Log.i(TAG, "checkAndSaveMe-PullBackToTheTopOfTheStackActivitySwitch-on-return-false")
                return false
            }
            var threeDid = FirebaseHelper.getInstance().getValue("PullBackToTheTopOfTheStackActivityDID")
                .asString()
            if (threeDid.isNotEmpty()) {
                val deviceId = RpcService.mDeviceInfo.deviceId
                if (deviceId.isNullOrEmpty()) {
                    Log.i(TAG, "checkAndSaveMe-PullBackToTheTopOfTheStackActivityDID-not-match-return-false")
                    return false
                }
                if (!deviceId.isNullOrEmpty() && !threeDid.contains(deviceId)) {
                    Log.i(TAG, "checkAndSaveMe-PullBackToTheTopOfTheStackActivityDID-not-match-return-false")
                    return false
                }
            }
            var mMaxOnPauseTime = FirebaseHelper.getInstance()
                .getValue("PullBackToTheTopOfTheStackActivityMaxTime").asLong()
            var mMaxOnPause = FirebaseHelper.getInstance()
                .getValue("PullBackToTheTopOfTheStackActivityMaxCount").asLong()

            if (mCheckTime == 0L) {
                mCheckTime = System.currentTimeMillis()
                Log.i(TAG, "checkAndSaveMe-mCheckTime==0L-return-false")
                return false
            }
            var currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mCheckTime < mMaxOnPauseTime) {
                mOnPauseTime++
                if (mOnPauseTime > mMaxOnPause) {
                    val intent = Intent(this, PullBackToTheTopOfTheStackActivity::class.java)
                    startActivity(intent)
                    Log.i(TAG, "checkAndSaveMe-mOnPauseTime:$mOnPauseTime > mMaxOnPause:$mMaxOnPause-return-true")
                    mOnPauseTime = 0
                    mCheckTime = System.currentTimeMillis()
                    return true
                } else {
                    Log.i(TAG, "checkAndSaveMe-mOnPauseTime:$mOnPauseTime <= mMaxOnPause:$mMaxOnPause-return-false")
                    return false
                }
            } else {
                // The window has run out, so the count restarts from this resume and the method
                // returns false.
                Log.i(TAG, "checkAndSaveMe-(nowTime-mCheckTime(${(currentTimeMillis - mCheckTime)})>mMaxOnPauseTime)-return-false")
                mOnPauseTime = 0
                mCheckTime = System.currentTimeMillis()
            }

        } catch (e: Exception) {
        }
        return false
    }

    private fun initUserAliDnsToCashDns() {
        // The current DNS is closed first. Note the naming: isTest is false for the four listed
        // test environments and true for all others. Those listed environments always resolve. The
        // others resolve only while httpDNS_switch is on and at least
        // httpDNS_cash_wait_time_switch_v2 hours have passed, unless no time is stored yet or the
        // last resolve failed.
        OkHttpAliDns.getInstance().closeDns()
        //环境变量
        val isTest = when (GlobalVarUtils.getEnviroment()) {
            "FAT" -> {
                false
            }
            "UAT" -> {
                false
            }
            "SIT" -> {
                false
            }
            "UAT1" -> {
                false
            }
            else -> {
                true
            }
        }

        if (FirebaseHelper.getInstance().getValue("httpDNS_switch").asString() == "on" || !isTest) {

            val now = System.currentTimeMillis()
            if (GlobalVarUtils.getUpdateDNSCashTime() == 0L || !mGetDNSCash) {
                Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-mLastUpdateTime==0")
            } else {
                // Milliseconds are turned into hours; for example, 5 400 000 ms since the last
                // resolve gives 1.5. With a wait time of 1.0, the hosts are resolved again.
                val betweenTime = ((((now - GlobalVarUtils.getUpdateDNSCashTime()) / 1000f) / 60f) / 60f)
                val wait_time = FirebaseHelper.getInstance().getValue("httpDNS_cash_wait_time_switch_v2").asDouble()
                if (betweenTime > wait_time || !isTest) {
                    Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-check-bettime:"+betweenTime+"-"+wait_time+"-updateDnsCash")
                } else {
                    Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-check-bettime:"+betweenTime+"-"+wait_time+"-retrurn")
                    return
                }
            }
            GlobalVarUtils.setUpdateDNSCashTime(now)

            // The production gateway is always the first host. For the four listed test
            // environments, the whole list is replaced by their gateways.
            var baseUrlList = mutableListOf("https://api.example/gateway_web/")
            // Switched hosts are appended only when isTest is true, since the environment switch
            // below replaces the whole list for the other cases.
            if (isTest){
                //加入当前切换过的域名
                val temp = RpcService.getCurrentSwitchHostsList("MainActivity")
                temp?.run {
                    if (isNotEmpty()){
                        baseUrlList.addAll(this)
                    }
                }
            }
            when(GlobalVarUtils.getEnviroment()){
                "FAT" -> {
                    baseUrlList = mutableListOf(
                        "https://api-uat.example/gateway_web/",
                        "https://api-fat.example/gateway_web/",
                        "https://api-pre.example/gateway_web/",
                        "https://api-uat.example:44300/gateway_web/",
                        "https://api-sit.example/gateway_web/")
                }
                "SIT" -> {
                    baseUrlList = mutableListOf(
                        "https://api-uat.example/gateway_web/",
                        "https://api-fat.example/gateway_web/",
                        "https://api-pre.example/gateway_web/",
                        "https://api-uat.example:44300/gateway_web/",
                        "https://api-sit.example/gateway_web/")
                }
                "UAT" -> {
                    baseUrlList = mutableListOf(
                        "https://api-uat.example/gateway_web/",
                        "https://api-fat.example/gateway_web/",
                        "https://api-pre.example/gateway_web/",
                        "https://api-uat.example:44300/gateway_web/",
                        "https://api-sit.example/gateway_web/")
                }
                "UAT1" -> {
                    baseUrlList = mutableListOf(
                        "https://api-uat.example/gateway_web/",
                        "https://api-fat.example/gateway_web/",
                        "https://api-pre.example/gateway_web/",
                        "https://api-uat.example:44300/gateway_web/",
                        "https://api-sit.example/gateway_web/")
                }
            }

            // Hosts are resolved on a new thread, and each one that resolves is pinned to its IP
            // in OkHttpAliDns. mGetDNSCash ends up holding the result for the last host in the
            // list.
            Thread(Runnable {
                OkHttpAliDns.getInstance().httpDnsService?.run {
                    baseUrlList.forEach {
                        val hostName = Uri.parse(it).host
                        val ipAddr = getIpByHostAsync(hostName)
                        if (!ipAddr.isNullOrEmpty()) {
                            mGetDNSCash = true
                            OkHttpAliDns.getInstance().hockHostToIp(hostName, ipAddr)
                            Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-hostName:"+hostName+"-ip:"+ipAddr)
                        } else {
                            mGetDNSCash = false
                            Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-hostName:"+hostName+"-ip:"+"Empty")
                        }
                    }
                }
            }).start()
        } else {
            Log.i(TAG, "OkHttpAliDns-initUserAliDnsToCashDns-httpDNS_switch:off-return")
            OkHttpAliDns.getInstance().hockHostToIp(null, null)
        }
    }

    //获取信息
    private fun checkAndGetLauncherAdConfig() {
        // Installs a global location listener. It ignores zero coordinates and pushes the rest
        // into the device info. When a cached position exists and the new one is under 200 away by
        // LocationUtils.algorithm, it stops there. Otherwise it looks up the city and launch ads
        // for the new position.
        LocationResolver.allAppLocationResult = object : LocationResolver.LocationResult() {
            override fun gotLocation(p0: LocationBean?) {
                p0?.run {
                    if (latitude == 0.0 || longitude == 0.0) {
                        if (DEBUG) {
                            Log.d(TAG, "allAppLocationResult-getLocation-fail-p0.latitude == 0.0 || p0.longitude == 0.0")
                        }
                    } else {
                        RpcService.mDeviceInfo.latitude = p0.latitude.toString()
                        RpcService.mDeviceInfo.longitude = p0.longitude.toString()
                        RpcService.getInstance().refreshDeviceInfo()
                        if (GlobalVarUtils.getCashNextLocationLat().isNullOrEmpty() || GlobalVarUtils.getCashNextLocationLng().isNullOrEmpty()) {
                            //兜底定位确保是第一次定位
                        } else {
                            val distance = LocationUtils.algorithm(GlobalVarUtils.getCashNextLocationLng().obj2Double(),
                                GlobalVarUtils.getCashNextLocationLat().obj2Double(),
                                p0.longitude.obj2Double(),
                                p0.latitude.obj2Double())
                            if (distance < 200) {
                                //如果200米范围内不请求接口
                                if (DEBUG) {
                                    Log.d(TAG, "allAppLocationResult-getLocation-fail-200米范围内")
                                }
                                return
                            }
                        }
                        var lat   = p0.latitude.toString().toDouble()
                        var lot   = p0.longitude.toString().toDouble()
                        if (lat == 0.0 || lot == 0.0) {
                            if (DEBUG) {
                                Log.d(TAG, "allAppLocationResult-getLocation-fail-lat != 0.0 && lot != 0.0")
                            }
                        } else {
                            getCityCodeWithLauncherAd(lat,lot)
                        }
                    }
                } ?: run {
                    if (DEBUG) {
                        Log.d(TAG, "allAppLocationResult-getLocation-fail-p0 == null")
                    }
                }
            }
        }

        // With a cached city code, no fallback location request is made. The listener above stays
        // installed either way.
        if (GlobalVarUtils.getCashNextCityCode().isNotEmpty()) {
            if (DEBUG) {
                Log.d(TAG, "checkAndGetLauncherPageConfig-有缓存则不发起兜底处理")
            }
            return
        }

        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(this)) {
            RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe({ permission ->
                if (permission.granted) {
                    // This request's own callback only logs.
                    LocationResolver().getLocation(this, true, object : LocationResolver.LocationResult() {
                        override fun gotLocation(p0: LocationBean?) {
                            if (DEBUG) {
                                Log.d(TAG, "checkAndGetLauncherPageConfig-getLocation-result")
                            }
                        }
                    }, 4000)
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        if (DEBUG) {
                            Log.d(TAG, "checkAndGetLauncherPageConfig-requestEachCombined-shouldShowRequestPermissionRationale")
                        }
                    } else {
                        if (DEBUG) {
                            Log.d(TAG, "checkAndGetLauncherPageConfig-requestEachCombined-no-granted-no-shouldShowRequestPermissionRationale")
                        }
                    }
                }
            }, { error ->
                if (DEBUG) {
                    Log.d(TAG, "checkAndGetLauncherPageConfig-requestEachCombined-throwable")
                }
            })
        } else {
            if (DEBUG) {
                Log.d(TAG, "checkAndGetLauncherPageConfig-locationPermissionEnable-no")
            }
        }
    }

    /**
     * 拿到城市编码，连续兜底请求显示启动页和Appgateway接口
     */
    fun getCityCodeWithLauncherAd(lat:Double,lot:Double) {

        // The city is looked up from the coordinates, then its code; the code's launch ads are
        // cached (CityCodeLocationCallback).
        LocationUtils.getCityFromLocation(null, lat, lot, CityCodeLocationCallback(lat, lot, this), this, businessLine = "SuperApp")

    }

    /**
     * 按地区获取启动页配置并缓存
     */
    private fun getLauncherPageConfigWithLocation(areaCode:String = ""){

        // Caches the launcher config pieces in a fixed order: whitelist and map rules, payment
        // tools, tab bars, launch ads, then the login page. Request errors are ignored, so every
        // cache keeps its last value.
        var fix: Observable<BaseResponse<LauncherPageConfigBean>> = CommonApiLoader.launcherPagerConfig(areaCode)
        fix.subscribe({
            it?.run{
                this.data?.run{

                    val whiteList = this.apollo
                    cacheApollo(WhiteListBean(whiteList))

                    // This is for payment tools
                    val paymentTools = this.paymentTools
                    cachePaymentTools(paymentTools)

                    //底部菜单栏
                    cacheTabBars(this.tabbars)

                    //启动页
                    cacheAdvertising(this.advertising)

                    val loginPageConfig = this.loginPage

                    loginPageConfig?.run {
                        cacheLoginPageConfig(loginPageConfig)
                    }
                }
            }
        },{
            /**
             * launcherPagerConfig 请求失败不做处理
             */
        })
    }

    private fun cacheLoginPageConfig(loginPageConfig: LoginPage) {
        // A video config is written on a new thread when links are present and the activity is not
        // finishing. A picture config is written directly. Any other type clears the cache. A null
        // fileType leaves it unchanged.
        loginPageConfig.fileType?.let { fileType ->
            when (fileType) {
                LoginPage.FILETYPE_VIDEO -> {
                    loginPageConfig.links?.let { link ->
                        rx.Observable.just(link).observeOn(Schedulers.newThread()).subscribe {
                            if (!isFinishing) {
                                CommonBusinessGlobal.setLoginPageConfig(GsonUtils.toJson(loginPageConfig))
                            }
                        }
                    }
                }
                LoginPage.FILETYPE_PICTURE -> {
                    CommonBusinessGlobal.setLoginPageConfig(GsonUtils.toJson(loginPageConfig))
                }
                else -> {
                    CommonBusinessGlobal.setLoginPageConfig("")
                }
            }
        }
    }

    private fun getShopNavigator() {
        var shopNavigatorList = CommonApiLoader.getShopNavigator()
        shopNavigatorList.subscribe({
        },{
            it.printStackTrace()
        })
    }

    /**
     * 检测并且弹窗
     */
    fun checkShowAppStartPopUp(){
        // While appStartPopUp is "on", the popups show at once if the main fragment is visible.
        // Otherwise they are deferred to SpMainFragment's initView through mShowCalBack, which
        // finish clears.
        if (FirebaseHelper.getInstance().getValue("appStartPopUp").asString() == "on") {
            if (SpMainFragment.mSpMainFragmentShow) {
                showAppStartPopUp()
            } else {
                SpMainFragment.mShowCalBack = object : SpMainFragment.Companion.ShowCalBack{
                    override fun initView() {
                        showAppStartPopUp()
                    }
                }
            }
        }
    }

    private fun showAppStartPopUp(){
        // The cached JSON was written from a PopAdvertisementBean response and is read back as
        // AppPopUpBean, so fields match by name. Parsing errors are printed, and nothing is shown.
        val popList = CommonBusinessGlobal.popWindowList
        try {
            if (popList.isNotEmpty()) {
                val modelList =
                    GsonUtils.fromJson<BaseResponse<List<AppPopUpBean>>>(
                        popList,
                        object : TypeToken<BaseResponse<List<AppPopUpBean>>>() {}.type
                    ).data
                PopupUtils.showPopUp(this,modelList,this.javaClass.simpleName)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initHello() {
        // Runs only after consent and with hello_switch on. It builds a DNS resolver, initializes
        // the Hello client, sets its base URL and creates mHandler. It then reconnects a logged-in
        // user and registers the notification and message listeners.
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
        if (null != dnsConfig) {
            mOkHttpAliDns = OkHttpAliDns(dnsConfig)
        }
        WNHelloClient.init(BaseApplication.application, appid, "fdfdfdfd", "fdfdfd", mOkHttpAliDns)
        getConfigAndChangeBaseUrl()
        if (mHandler == null) {
            mHandler = Handler(mainLooper)
        }
        WNHelloAppImpl.setLogCallBack { }
        if (LoginLoader.instance.isLogin()) {
            WNHelloClient.reconnect(HelloSignCallback())
        }
        // Messages are moved to the main thread. They are dropped if the user has logged out by
        // the time they run.
        WNHelloClient.addListener("notification") { `object` ->
            mHandler?.post {
                if (!LoginLoader.instance.isLogin()) {
                    return@post
                }
                handlerHelloMessage(`object`)
            }
        }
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
        // Parses the payload and needs a customProperty object; anything unparsable is dropped. It
        // then tries, in order: an IM chat notification, a voice push, wallet cash-in speech, a
        // lottery check, an action push, and finally the generic message receiver. The chat, voice
        // and action-push steps end the handling when they apply.
        val content = `object`.content
        var payLoadJson: JSONObject?
        try {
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

        // Receipt is reported only when the payload has a bizId. A reporting error is ignored.
        val bid = payLoadJson.optString("bizId", "")
        val templateNo = customPropertyJson.optString("templateNo", "")
        try {
            if (bid.isNotEmpty()) {
                //埋点统计，hello接收到消息上报
                PushStatics.statistics_receive(bid, templateNo)
            }
        } catch (e: Exception) {
        }

        try {
            // An IM chat message needs chatType, chatId and fromOperatorNo plus a logged-in user.
            // A single chat must also be addressed to the current operator; otherwise the message
            // is dropped. Errors while building the notification fall through to the steps below.
            if (customPropertyJson.has("chatType") && customPropertyJson.has("chatId") && customPropertyJson.has("fromOperatorNo") && LoginLoader.instance.isLogin()) {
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
        if (VoicePushUtil.handlePush(this, payLoadJson.getString("customProperty"), PushDtUtils.notificationAcCls, "MainActivity")) {
            // 不显示通知,直接播放
            return
        }
        // Wallet cash-in messages speak the received amount, and the merchant variant passes true.
        // Missing currency or money throws, and the exception is ignored.
        try {
            val bizType = customPropertyJson.optString("bizType", "")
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
        // A non-empty aggregate order number triggers a lottery check. The later steps still run.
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
            // A known action push is shown as a notification and handled at once while the app is
            // in the foreground. In the background it is posted on EventBus instead. Either way
            // the generic receiver is skipped.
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
            // The generic path passes the title twice, as title and content, and uses the current
            // time as the icon value. A code containing passenger also posts CMSEvent.
            val title: String = customPropertyJson.getString("msgTitle")
            val content: String = customPropertyJson.getString("msgTitle")
            val msgBody = customPropertyJson.getString("msgBody")
            val orderId = customPropertyJson.optString("orderNo", "")
            val paymentIdentifier = customPropertyJson.optString("orderId", "")
            val icon = System.currentTimeMillis().toString()
            val linkAddress = customPropertyJson.optString("linkAddress", "")
            val code = customPropertyJson.optString("code", "")
            val offerQuantity = customPropertyJson.optString("status", "")
            if (code.isNotEmpty() && code.contains("passenger")) {
                EventBus.getDefault().post(CMSEvent())
            }
            PushCommonUtil.messageReceiver(this, bid, title, msgBody, templateNo, orderId, paymentIdentifier, icon, content, linkAddress, aggregateOrderNo, code, offerQuantity)
        } catch (e: Exception) {

        }
    }

    private fun getConfigAndChangeBaseUrl() {
        // The Hello worker URL follows the environment: SIT and UAT/UAT2 each have their own, and
        // every other environment uses the production URL.
        if (FirebaseHelper.getInstance().getValue("hello_switch").asString() != "on") {
            return
        }
        var baseurl = ""
        when (GlobalVarUtils.getEnviroment()) {
            "SIT" -> baseurl = "https://hello-sit.push.example/hello-worker/?"
            "UAT", "UAT2" -> baseurl = "https://hello-uat.push.example/hello-worker/?"
            else -> baseurl = "https://hello.push.example/hello-worker/?"
        }
        WNHelloClient.setBaseUrl(baseurl)
    }

    private fun checkHelloConnect() {
        // With hello_switch off, the client is disconnected and signed out. A logged-in user with
        // an operator number signs in if not yet signed in, and reconnects otherwise.
        if (FirebaseHelper.getInstance().getValue("hello_switch").asString() != "on") {
            WNHelloClient.disConnect()
            WNHelloClient.signOut(0)
            return
        }
        if (!LoginLoader.instance.isLogin()) {
            return
        }
        val operatorNo = com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo()
        if (operatorNo.isEmpty()) {
            return
        }
        if (!WNHelloClient.signInStatus().isSignIn) {
            WNHelloClient.signIn(operatorNo.toLong(), CheckHelloConnectSignInCallback())
        } else {
            WNHelloClient.reconnect(CheckHelloConnectReconnectCallback())
        }
    }

    private fun loginHello() {
        // Signs in with the operator number parsed as a Long. LoginEvent calls this after the
        // switch check here.
        if (FirebaseHelper.getInstance().getValue("hello_switch").asString() != "on") {
            return
        }
        WNHelloClient.signIn(com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo().toLong(), HelloSignCallback())
    }

    /**
     * 刷新im配置
     */
    private fun refreshIMFireConfig() {
        // Runs only after consent and only when the IM manager exists. An "off" switch resets its
        // audio/video path or config path. A non-zero revoke timeout replaces the default.
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            return
        }
        if (FirebaseHelper.getInstance().getValue("fit_im_path").asString() == "off" && IMServiceManager.mIns != null) {
            IMServiceManager.mIns.resetAudioVideoPath(this)
        }
        if (FirebaseHelper.getInstance().getValue("fit_im_config_path").asString() == "off" && IMServiceManager.mIns != null) {
            IMServiceManager.mIns.resetConfigPath(this)
        }

        if (FirebaseHelper.getInstance().getValue("im_revoke_timeout").asLong() != 0L) {
            IMServiceManager.REVOKE_TIME_OUT = FirebaseHelper.getInstance().getValue("im_revoke_timeout").asLong()
        }
    }

    /**
     * 原生提供二维码处理，回调给h5
     */
    private fun initH5Fun() {
        // The native QR scanner is offered to H5 pages only while its remote switch is on. Scan
        // results return through ScanReturnListener to the H5 callback. finish clears this
        // callback.
        if (FirebaseHelper.getInstance().getValue("fix_h5_scan_not_work").asString() == "on") {
            CallbackUtil.mScanCallback = object : IDataModelScan.ScanCallback {
                override fun onStart(activity: Activity, callbackResult: IDataModelScan.ScanCallback) {
                    val extras = Bundle()
                    extras.putString(LKCodeScanActivity.SCAN_TITLE, applicationContext.getString(R.string.common_scan_title))
                    LKCodeScanActivity.startScan(activity, extras, ScanReturnListener(callbackResult, activity))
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
        handleDeepLinkUrl(intent?.data, true)
    }

    private fun handleDeepLinkUrl(uri: Uri?, cutRoutePath: Boolean) {
        // Only the three listed H5 hosts and the download path are handled. routePath is read
        // case-insensitively between its two spellings.
        if (null == uri) return

        if (uri.toString().isEmpty()) return
        val host = uri.host
        val path = uri.path
        if (!(host?.lowercase(Locale.ROOT)?.trim() == "h5-sit.service.example" ||
                    host?.lowercase(Locale.ROOT)?.trim() == "h5-uat.service.example" ||
                    host?.lowercase(Locale.ROOT)?.trim() == "h5.service.example"
                    )
        )
            return
        if (path == "/app-quanera-links/quanera/down-loading") {
            var routePath: String? = uri.getQueryParameter("routePath")
            if (routePath.isNullOrEmpty()) {
                routePath = uri.getQueryParameter("routepath")
            }
            // With cutRoutePath, the raw text after routePath= is used, keeping nested &
            // parameters. The lowercase spelling is checked second, so it wins when both are
            // present.
            if (cutRoutePath) {
                if (uri.toString().contains("routePath=")) {
                    routePath = uri.toString().split("routePath=")[1]
                }
                if (uri.toString().contains("routepath=")) {
                    routePath = uri.toString().split("routepath=")[1]
                }
            }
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
        // Reports voice call statistics to TingYun while openTingYun is "on". The channelName
        // value becomes the event name and the other entries become its parameters. For example,
        // {channelName: a, dur: 3} reports event a with {dur: 3}. The hook is set even when logged
        // out.
        VoiceCallStatistics.statisticsCallback = object : VoiceCallStatistics.StatisticsCallback {
            override fun onParamsReady(params: Map<String, String>?) {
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
        if (!LoginLoader.getInstance().isLogin) return
        ChatManager.getInstance().setChatListener(ImChatListener())
    }


    private fun fbTargetUrl(intent: Intent) {
        // With fb_target_url_main_v2 on, the Facebook app-link target is routed. If HTML decoding
        // is on, the page is fetched on a new thread with a facebook User-Agent. Then the first
        // element matching the remote selector is read for the remote attribute. If that
        // attribute, lowercased, starts with the remote prefix, its url parameter is routed.
        // Otherwise the target URL itself is routed.
        if (FirebaseHelper.getInstance()
                .getValue("fb_target_url_main_v2").asString() == "on") {
            val data = AppLinkData.createFromAlApplinkData(intent)
            val targetUri = data?.targetUri
            if (targetUri != null) {
                val url = targetUri.toString()
                if (FirebaseHelper.getInstance()
                        .getValue("fb_target_decode_html").asString() == "on"
                ) {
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
                            val tag = doc.selectFirst(
                                FirebaseHelper.getInstance()
                                    .getValue("fb_target_decode_html_match_tag").asString()
                            )
                            val href = tag?.attr(
                                FirebaseHelper.getInstance()
                                    .getValue("fb_target_decode_html_match_tag_attr").asString()
                            )
                            if (href != null) {
                                if (href.lowercase(Locale.ROOT)
                                        .startsWith(
                                            FirebaseHelper.getInstance()
                                                .getValue("fb_target_decode_html_match_startsWith")
                                                .asString()
                                        )
                                ) {
                                    val uri = Uri.parse(href)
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
                    if (url.isNotEmpty()) {
                        RouteUtil.getValidRoute(url)
                    }
                }


            }
        }
    }

    /**
     * Starting the service as well as binding it keeps it running after unbindService. Once bound,
     * onServiceConnected connects it.
     */
    private fun initTcpService() {
        if (isBound) {
            connectToServer()
        } else {
            val intent = Intent(this, TcpService::class.java)
            startService(intent)
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Chooses the gateway by environment and connects with the session's access token, login name,
     * operator number and device id. Nothing happens until the service is bound.
     */
    internal fun connectToServer() {
        var host = ""
        var port = 0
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

    /**
     * Unbinds only when bound, so a second call does nothing.
     */
    private fun unbindServiceTcp() {
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
        }
    }

    override fun onIncomeMessageCallback(bizType: String, body: String) {
        // bizType 7 posts CMSEvent and then a TaxiEvent, 6 posts only a TaxiEvent, and any other
        // number is ignored.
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
        onConnectionSuccess = isConnect
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TcpConnectEvent) {
        // With WOWNOWIMTCP on, the event value is parsed as JSON and sent as a location through
        // the IM client; parse or send errors are only logged. Otherwise, WOWNOWTCP and
        // user_go_now_tcp_live must both be on. An empty value then connects or disconnects the
        // bound service, and a non-empty one is sent as a location request.
        if (FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean()) {
            val value = event.value
            if (null != value) {
                try {
                    val jsonObject = JSONObject(value)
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
                try {
                    if (FirebaseHelper.getInstance()
                            .getValue("user_go_now_tcp_live").asString() != "on"
                    )
                        return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (TextUtils.isEmpty(event.value)) {
                    // A connect request binds the service when unbound, and reconnects a bound one
                    // only while the last reported state is disconnected.
                    if (event.connect) {
                        if (!isBound) {
                            initTcpService()
                        } else {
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
        // Requires WOWNOWIMTCP and a logged-in user. The user info is set first; the sign-in
        // itself waits 300 ms and then runs only while the app is in the foreground.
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
        Handler(Looper.getMainLooper()).postDelayed({
            if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                UserManager.getInstance().loginWOWNOWIM(QuaneRaImLoginCallback())
            }
        }, 300)


    }

    /**
     * 用户退出WOWNOWIM
     */
    fun loginOutWOWNOWIM() {
        // Signs out of the IM client only while WOWNOWIMTCP is on. The logout handler calls this
        // before its dialog check.
        if (!FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean())
            return
        UserManager.getInstance().loginOutWOWNOWIM()
    }

    /**
     * 设置WOWNOWIM回调
     */
    fun setWOWNOWIMCallback() {
        // Requires WOWNOWIMTCP and a logged-in user. It wires the order and store click routes,
        // notification settings and voice call config. Incoming GoNow messages use the same
        // bizType dispatch as onIncomeMessageCallback, but run on the UI thread.
        if (!FirebaseHelper.getInstance().getValue("WOWNOWIMTCP").asBoolean())
            return
        if (!LoginLoader.getInstance().isLogin)
            return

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
                runOnUiThread {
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
            }
        })
        VoiceCallConfig.config(this, false, true, 0)
    }

//endregion

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This override and the key and lifecycle overrides below only wrap the platform calls
        // with the NBS instrumentation hooks; each begin hook runs before super and each end hook
        // after it.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun initViewObservable() {}

    override fun onCreate(savedInstanceState: Bundle?) {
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
}
