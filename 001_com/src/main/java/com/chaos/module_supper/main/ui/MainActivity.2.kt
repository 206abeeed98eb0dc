package com.chaos.module_supper.main.ui

import android.Manifest
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AppVerison
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.popupqueue.PopupQueueBean
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.TalkingDataUtil
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.lib_common.widget.DragFrameLayout
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.FuncUtils
import com.chaos.module_supper.utils.RomUtil
import com.chaos.rpc.ExceptionRetryCatch
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.fenmemex.share.ShareHelper
import com.facebook.appevents.AppEventsLogger
import com.hd.location.LocationResolver
import com.lxj.xpopup.XPopup
import com.networkbench.agent.impl.NBSAppAgent
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quanera.im.tcp.WOWNOWIMClient
import com.xiaomi.mipush.sdk.MiPushClient
import im.manager.ChatManager
import im.manager.IMServiceManager
import org.json.JSONObject

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(), TcpService.IncomeMessageCallback, TcpService.ConnectionSuccessListener {

    companion object {
        /**
         * app重新启动
         */
        var mAppStart = false

        /**
         * 是否弹出过登录弹窗
         */
        var mLoginDialogShow = false

        /**
         * 是否更新更改蓝绿
         */
        var mUpdateBlueAndGreen = false
    }

    override fun initData() {

        //处理通知点击 跳转
        ChatManager.getInstance().handleNotificationMessage(this, intent, object : ChatManager.DriverTypeJumpCallBack {

        })

        // asDouble() is truncated by toInt(), so a remote value of 7.9 becomes 7 days.
        ChatManager.DELETE_CONVERSATION_LIST_DAY = FirebaseHelper.getInstance().getValue("IMDeleteConversationDays").asDouble().toInt()
        ChatManager.DELETE_CONVERSATION_LIST_SWITCH = FirebaseHelper.getInstance().getValue("IMDeleteConversationSwitch").asBoolean()

        // When this gate fails, everything below is skipped, including SDK setup, the update check
        // and setting mAppStart, so the next initData still counts as a first start.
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
        LKDataManager.init(this)
        //token刷新回调
        ExceptionRetryCatch.setMTokenRefreshCallBack(object : ExceptionRetryCatch.TokenRefreshCallBack {
            override fun refresh() {
                // Posting to the decor view runs postWhatever on the main thread after the current
                // message, whatever thread the token refresh calls from.
                window.decorView.post {
                    LKDataManager.postWhatever()
                }
            }

            override fun refreshDone() {
                //更新IM token
                IMServiceManager.mAccessToken = com.chaos.rpc.utils.GlobalVarUtils.accessToken
                WOWNOWIMClient.INSTANCE.setMToken(IMServiceManager.mAccessToken)
            }
        })
        SpApiLoader.instance.updateApp()
                .subscribe({
                    val updateBean = it.data
                    if (updateBean != null) {
                        // Skip when an update dialog is already showing, or when the stored
                        // auto-update version equals this publicVersion, so the same version is
                        // not offered twice.
                        if (BaseApplication.getShowUpdateDialog() || GlobalVarUtils.getAutoUpdateApp() == updateBean.publicVersion) {
                            return@subscribe
                        }
                        // Only beta releases get a listener; for every other model the popup gets
                        // null.
                        val listener = if (updateBean.updateModel == AppVerison.MODEL_BETA) {
                            object : AppUpdatePopupView.OnListener {
                                override fun openUrl() {
                                    RouteUtil.getValidRoute("https://play.google.com/apps/testing/dk.quanera.quanera", this@MainActivity)
                                }

                                override fun autoDownloadNewApk(url: String) {
                                    updateBean.apkUrl = url
                                    com.chaos.rpc.utils.GlobalVarUtils.globalAppUpdateBean = updateBean
                                }

                                override fun showBtnOk() {
                                    BaseApplication.setShowUpdateDialog(false)
                                }
                            }
                        } else null
                        // With the popup queue closed, the dialog is shown at once on the top
                        // activity and the queue is bypassed.
                        if (!PopupQueueManager.getMOpen()) {
                            XPopup.Builder(ActivityUtils.getTopActivity())
                                    .dismissOnTouchOutside(true)
                                    .enableDrag(false)
                                    .asCustom(AppUpdatePopupView(listener, ActivityUtils.getTopActivity(), updateBean, AppUpdatePopupView.TYPE_AUTO))
                                    .show()
                            return@subscribe
                        }
                        // The callback has to be registered under "versionUpdatePopAuto" before
                        // enqueueAndShow, because the queue bean names the same key and may show
                        // right away.
                        PopupQueueManager.getInstance().setCallBack("versionUpdatePopAuto", object : PopupQueueManager.OnPopupCallBack {
                            override fun callBack() {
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
        initMap()
        com.chaos.module_common_business.util.BusinessGlobal.setMapImpH5("0")

        //获取跳转页面动态化配置
        getLauncherPageConfigWithLocation(GlobalVarUtils.cashNextCityCode)
        getShopNavigator()
        try {
            checkAndGetLauncherAdConfig()
        } catch (e: Exception) {
        }
        //获取弹窗广告
        if (mAppStart.not()) {
            updatePopAdData()
        }
        // This is set after the check so the first run still loads the ads.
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
        // Only the exact value "off" stops here; null or any other value goes on. Returning skips
        // IM setup, the fragment callbacks and the pay result call below.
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
            // This counts the SpMainFragment instances that are started. checkPaste runs only when
            // the count goes from 0 to 1, so the clipboard is checked again each time the main
            // fragment comes back into view.
            var supperMainFragmentCount = 0

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // The increment is posted but the decrement in onFragmentStopped is not, so a stop
                // is always counted before a start that is still waiting in the queue.
                window.decorView.post {
                    val className = f.javaClass.simpleName
                    Log.d("FragmentLifecycle", "---------onFragmentStarted-------${className}")
                    // LauncherLanguageFragment is ignored before the SpMainFragment test, so it
                    // never changes the count.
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
        // The secure token is set only when one is given; with null or empty the previous one is
        // kept.
        if (!token.isNullOrEmpty()) {
            RpcService.getInstance().secToken(token)
        }
        // Every test environment uses the same account; any other value, including an unknown one,
        // gets the default.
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
        // The same start gate as initData; when it fails, the device id check below is skipped
        // too.
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            return
        }
        // A failed clipboard read counts as an empty clipboard.
        val paste = try {
            FuncUtils.getPaste(this)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (!paste.isNullOrEmpty()) {
            // A share code is looked for only when the text contains both "WOW" and "!"; otherwise
            // the share code is empty and nothing is sent.
            val shareCode = if (paste.isEmpty() || paste.contains("WOW").not() || paste.contains("!").not()) {
                ""
            } else {
                cutShareCode(paste)
            }
            if (shareCode.isEmpty()) {
                return
            }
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
                            // Only share type "10" is routed.
                            if (type != "10") {
                                return@subscribe
                            }
                            val link = jsonObject.getString("link")
                            if (link.isNullOrEmpty()) {
                                return@subscribe
                            }
                            RouteUtil.getValidRoute(link, this)
                            // The clipboard is cleared only after a successful route, so any other
                            // type stays and is checked again on the next start of the main
                            // fragment.
                            FuncUtils.clearPast(this)
                        }
                    }, {

                    })
        }
        // This runs whether or not the clipboard held anything, but only when the share lookup has
        // not returned earlier because the code was empty.
        checkRepeatDeviceId()
    }

    /**
     * 根据远程配置判断是否需要更新deviceId
     */
    private fun checkRepeatDeviceId() {
        val firebaseRepeatDiviceId = FirebaseHelper.getInstance().getValue("fixRepeatDeviceId").asString()
        var curDeviceId = com.chaos.rpc.utils.GlobalVarUtils.deviceId
        // The remote value is searched as text for the current id, so any substring match sets the
        // flag. When either value is empty the stored flag is left unchanged.
        if (curDeviceId.isNotEmpty() && firebaseRepeatDiviceId.isNotEmpty()) {
            GlobalVarUtils.setUpdateDeviceId(firebaseRepeatDiviceId.contains(curDeviceId))
        }
    }

    fun updateLoginPopAdData() {
        // Every path ends in getLoginPopListNoLocation. With permission granted it is passed as
        // the callback of the location lookup, with 4000 as the last argument. A denial, with or
        // without a rationale, calls it directly.
        if (locationPermissionEnable() && LocationUtils.isLocServiceEnable(this)) {
            RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe({
                if (it.granted) {
                    LocationResolver().getLocation(this@MainActivity, true, {
                        getLoginPopListNoLocation()
                    }, 4000)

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
}
