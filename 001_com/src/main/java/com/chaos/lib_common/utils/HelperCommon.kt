/*
 * Groups app-start initialization of third-party libraries. initUtils sets up the utility and
 * toast libraries and then calls initOtherSDK. initOtherSDK runs only when SdkUtil allows it, and
 * then starts, in order, the Facebook SDK, WeChat API registration, JPush, statistics, WatchMan
 * and finally IM. initRouter and initFragmentation are separate entry points with no dependency on
 * the others.
 */
package com.chaos.lib_common.utils

import android.app.Application
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.core.RouterMapRegister
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import im.manager.IMServiceManager
import me.yokeyword.fragmentation.Fragmentation

/**
 * 描述 初始化其余第三方库辅助类
 */
object HelperCommon {

    /**
     * 初始化 Utils
     * @param application Application
     */
    fun initUtils(application: Application) {
        //初始化util
        Utils.init(application)
        // 初始化 Toast 框架
        ToastUtils.init(application)
        initOtherSDK(application)
    }

    /**
     * 初始化其他SDK
     */
    fun initOtherSDK(a: Application) {
        val app = a
        // When this check fails, every SDK below is skipped, IM setup included.
        if (!SdkUtil.isCanInitOtherSDKWithAppStart(app)) return
        //需要初始化的三方sdk可以加到这里
        //facebook
        FacebookSdk.sdkInitialize(app)
        AppEventsLogger.activateApp(a)

        val api = WXAPIFactory.createWXAPI(app, null)
        api.registerApp("YOUR_WX_APP_ID")

        //jpush
        JPushInterface.setDebugMode(false)
        JPushInterface.init(app)

        //yy埋点
        StatisticsUtils.initStatisticData(app)

        //watchman
        WatchManUtil.init(app, "YOUR_WATCHMAN_PRODUCT_ID")

        //IM初始化
        initIM(a)
    }

    /**
     * 初始化路由
     */
    fun initRouter(application: Application) {
        // The route map is registered before ARouter.init is called.
        RouterMapRegister.register()
        ARouter.init(application)
    }

    fun initFragmentation(isDebug: Boolean) {
        Fragmentation.builder()
            .debug(isDebug)
            .install()
    }

    private fun initIM(a: Application) {
        IMServiceManager.mIsOpenDebug = false
        // IM 开关开启时才读取主域名替换开关
        if (GlobalVarUtils.openIMSwitch == "on") {
            // Assigned only when openIMSwitch is exactly "on"; otherwise mIsChangeRemoteUrl keeps
            // whatever value it already had.
            IMServiceManager.mIsChangeRemoteUrl = GlobalVarUtils.openIMHostReplaceSwitch == "on"
        }

        if (IMServiceManager.mIsOpenDebug)
            Log.d("baseApplication","--------------initIM--------"+GlobalVarUtils.openIMSwitch+"-------"+IMServiceManager.mIsOpenIm+"--------"+GlobalVarUtils.openIMHostReplaceSwitch+"-------"+IMServiceManager.mIsChangeRemoteUrl+"-----"+GlobalVarUtils.enviroment)

        // A new IMServiceManager is created on each call and initialized only after the flags
        // above are set.
        IMServiceManager().init(a)
    }
}
