/*
 * Serves as the app's Application subclass: it starts third-party SDKs at launch, installs crash
 * and host-switch callbacks on shared singletons, and turns network, image-load, page and
 * permission callbacks from the base class into tracking events or bus posts. In onCreate, the NBS
 * begin/end calls bracket all setup, the same way attachBaseContext is bracketed. Every tracking
 * path builds a parameter map with LKDataManager.getStaticParams and adds the login name (only
 * when logged in), the carrier and the network type. Most reporting is wrapped in empty catch
 * blocks, so a failed report never breaks the caller.
 */
package com.chaos.module_app

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.load.engine.GlideException
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.event.PermissionLayoutEvent
import com.chaos.lib_common.utils.BuglyUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.util.PushDtUtils
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RetryAndSwitchUrlInterceptor
import com.chaos.rpc.RpcService
import com.chaos.rpc.utils.GlobalVarUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.NBSAppAgent
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 *  Description: 应用程序类 <br>
 */
@NBSInstrumented
class T1Application : BaseApplication() {
    private val TAG = "T1Application"

    override fun onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns()
        super.onCreate()
        //PushDtUtils初始化 设置notificationAcCls
        PushDtUtils.notificationAcCls = BaseRouteActivity::class.java
        // WeChat, JPush and statistics start only when SdkUtil allows it at startup; Bugly, the
        // backup-host listener and Tingyun are set up either way.
        if (SdkUtil.isCanInitOtherSDKWithAppStart(this)) {
            val appId = "YOUR_WECHAT_APP_ID"
            val api: IWXAPI = WXAPIFactory.createWXAPI(this,  /*如果没用到微信模块建议传null*/null)
            api.registerApp(appId)

            // JPush debug mode follows the APK's debuggable flag, so debug builds log verbosely
            // and release builds do not.
            JPushInterface.setDebugMode(isDebugVersion(this))
            JPushInterface.init(this)
            StatisticsUtils.initStatisticData(this)
        }
        //----腾讯bugly异常捕捉上传------
        BuglyUtil.mCrashHandler = object : BuglyUtil.CrashHandler {
            override fun onCrashHandleStart2GetExtraDatas() {
                Log.d("mCrashHandler", "--------onCrashHandleStart2GetExtraDatas-----")
                //清除appGlobalStaticData静态数据
                BusinessGlobal.clearCmsCash()
            }
        }
        // Bugly gets the login name only for a logged-in user; otherwise it gets null.
        BuglyUtil.init(application, if (LoginLoader.instance.isLogin()) GlobalVarUtils.loginName else null)
        //----腾讯bugly异常捕捉上传初始化结束------

        //----config接口接口切换域名失败处理------
        RpcService.mBackupUrlListener = object :
            RetryAndSwitchUrlInterceptor.BackupUrlListener {
            // Reports a successful host switch as a debug trace event. The login name is sent as
            // an empty string when logged out.
            override fun changeBackupUrl(url: String, uuid: String, configOriginHost: String, configSwitchHost: String) {
                //切换域名成功
                try {
                    val sendLoginName = if (LoginLoader.instance.isLogin()) GlobalVarUtils.loginName else ""
                    val staticParams = LKDataManager.getStaticParams("loginName", sendLoginName)
                    staticParams["carriers"] = RpcService.mDeviceInfo.networkBrand
                    staticParams["network"] = RpcService.mDeviceInfo.networkType
                    LKDataManager.traceEvent("other", "@DEBUG", "触发网络切换_成功", staticParams, null)
                } catch (e : Exception) {
                }
            }

            // Checks whether backUpHost is in the comma-separated list of used hosts. If it is
            // not, nothing is logged. If it is, the backup-host map (read from the lib_common
            // GlobalVarUtils) is checked: the method returns at the first list that still has an
            // unused host, with no event. Example: used "a.com,b.com", backUpHost "b.com", map
            // {"k":["b.com","c.com"]}: c.com is unused, so no failure is traced.
            override fun checkBackupUrlIsUsed(url: String, backUpHost: String, uuid: String): Boolean {
                val usedHost = GlobalVarUtils.retryAndSwitchUrlInterceptorUsedHost
                //当前已用过的域名包含该备用域名时，查找是否还有未用过的备用域名
                if (usedHost.split(",").contains(backUpHost)) {
                    val retryAndSwitchUrlRetryBackupUrlsStr = com.chaos.lib_common.utils.GlobalVarUtils.retryAndSwitchUrlRetryBackupUrls

                    try {
                        // If the JSON is malformed or null, the catch swallows the error and
                        // control falls through to the failure event.
                        val backupUrls: Map<String, List<String>> = Gson().fromJson(retryAndSwitchUrlRetryBackupUrlsStr, object : TypeToken<Map<String, List<String>>>() {
                        }.type)
                        for ((key, value) in backupUrls) {
                            if (value.any { !usedHost.split(",").contains(it) }) {
                                return false
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    //统计一次切换失败
                    try {
                        val sendLoginName = if (LoginLoader.instance.isLogin()) GlobalVarUtils.loginName else ""
                        val staticParams = LKDataManager.getStaticParams("loginName", sendLoginName)
                        staticParams["carriers"] = RpcService.mDeviceInfo.networkBrand
                        staticParams["network"] = RpcService.mDeviceInfo.networkType
                        LKDataManager.traceEvent("other", "@DEBUG", "触发网络切换_失败", staticParams, null)
                    } catch (e : Exception) {
                    }

                    return false
                }
                return false
            }

            override fun updateCurrentSwitchHosts(url: String, uuid: String, switchHosts: Map<String, String>?) {
                //切换了新的域名
            }
        }
        //----config接口接口切换域名失败处理------

        if ( com.chaos.lib_common.utils.GlobalVarUtils.openTingYun == "on" ) {
            NBSAppAgent.setLicenseKey(com.chaos.lib_common.utils.GlobalVarUtils.tingYunKey)
                    .setRedirectHost(com.chaos.lib_common.utils.GlobalVarUtils.tingYunHost)
                    .setStartOption(7).start(applicationContext)
        }

        NBSAppInstrumentation.applicationCreateEndIns()

    }

    private fun isDebugVersion(context: Context): Boolean {
        var isDebug = false
        try {
            // Kotlin's infix `and` binds tighter than `!=`, so this reads as (flags and
            // FLAG_DEBUGGABLE) != 0. If reading the flags throws, the method returns false.
            isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isDebug
    }

    /**
     * Turns a network failure reported by the base class into a trace event named by the code
     * followed by the error message.
     */
    override fun netWorkCatchFun(code:String, errorMsg:String?, url:String, timeOutTime:Long) {
        try {
            Log.d("netWorkCatch", "code:$code, errorMsg:$errorMsg, url:$url, timeOutTime:$timeOutTime")

            // Failures of the two collection-upload endpoints are skipped, so a failed upload does
            // not queue yet another upload.
            if (url.contains("saveOtherCollectionData.do") || url.contains("saveStandardCollectionData.do")) {
                //上传数据日志和版本信息接口 安卓反馈不走统计
                return
            }

            var sendLoginName = ""
            if (LoginLoader.instance.isLogin()) { //登入获取perf
                sendLoginName = GlobalVarUtils.loginName
            }

            val staticParams = LKDataManager.getStaticParams("url", url)
            // Integer division turns milliseconds into whole seconds: 2500 becomes "2" and 999
            // becomes "0".
            staticParams["cost"] = (timeOutTime / 1000).toString()
            if (sendLoginName.isNotEmpty()) {
                staticParams["loginName"] = sendLoginName
            }
            staticParams["carriers"] = RpcService.mDeviceInfo.networkBrand
            staticParams["network"] = RpcService.mDeviceInfo.networkType

            // A null errorMsg is interpolated as "null", so code "500" gives "500null". The event
            // is empty only when both strings are empty.
            val event = "$code$errorMsg"
            if (event.isEmpty()) return
            LKDataManager.traceEvent("other", "@DEBUG", event, staticParams, null)
        } catch (e : Exception) {
        }
    }


    /**
     * Picks an event key from the java.net exception name found in the Glide message. The checks
     * are independent ifs, so the last match wins: a message naming both UnknownHostException and
     * ConnectException gives "ConnectException". A null exception or message, or one with no
     * listed name, is not reported.
     */
    override fun uploadPicException(e: GlideException?, url: String?) {
        var key = ""
        if ( e?.message?.contains("java.net.UnknownHostException") == true) {
            key = "UnknownHostException"
        }
        if ( e?.message?.contains("java.net.SocketTimeoutException") == true) {
            key = "SocketTimeoutException"
        }
        if ( e?.message?.contains("java.net.ConnectException") == true) {
            key = "ConnectException"
        }
        if ( e?.message?.contains("java.net.SocketException") == true) {
            key = "SocketException"
        }
        if ( e?.message?.contains("java.net.UnknownServiceException") == true) {
            key = "UnknownServiceException"
        }
        if ( e?.message?.contains("java.net.ProtocolException") == true) {
            key = "ProtocolException"
        }
        if ( e?.message?.contains("java.net.MalformedURLException") == true) {
            key = "MalformedURLException"
        }
        if ( e?.message?.contains("java.net.URISyntaxException") == true) {
            key = "URISyntaxException"
        }
        if ( e?.message?.contains("java.net.HttpRetryException") == true) {
            key = "HttpRetryException"
        }
        if ( e?.message?.contains("java.net.NoRouteToHostException") == true) {
            key = "NoRouteToHostException"
        }
        if ( e?.message?.contains("java.net.PortUnreachableException") == true) {
            key = "PortUnreachableException"
        }
        if (key.isEmpty()) return

        try {
            Log.d("netWorkCatch", "exceptionName:$key, url:$url")

            var sendLoginName = ""
            if (LoginLoader.instance.isLogin()) { //登入获取perf
                sendLoginName = GlobalVarUtils.loginName
            }
            val staticParams = LKDataManager.getStaticParams("url", url)
            if (sendLoginName.isNotEmpty()) {
                staticParams["loginName"] = sendLoginName
            }
            // The full exception message goes along with the key, so the event can be examined
            // beyond the short class name.
            staticParams["exceptionMessage"] = e?.message ?: ""
            staticParams["carriers"] = RpcService.mDeviceInfo.networkBrand
            staticParams["network"] = RpcService.mDeviceInfo.networkType

            if (key.isEmpty()) return
            LKDataManager.traceEvent("other", "@DEBUG", key, staticParams, null)
        } catch (e : Exception) {
        }
    }

    override fun onPageStart(cur:String, parent:String) {
        super.onPageStart(cur, parent)

        // LKDataManager takes the parent page first and the current page second, the reverse of
        // this method's parameter order. onPageEnd passes them the same way.
        LKDataManager.tracePageStart(parent, cur)
    }

    override fun onPageEnd(cur:String, parent:String) {
        super.onPageEnd(cur, parent)

        LKDataManager.tracePageEnd(parent, cur)
    }

    override fun showPermissionLayout(show: Boolean, title: String?, content: String?) {
        super.showPermissionLayout(show, title, content)

        LogUtils.d("showPermissionLayout", "T1Application-----show:$show, title:$title, content:$content", true)

        // Posts to the default EventBus so that whichever screen is subscribed can show or hide
        // the permission layout. This runs after the base class has handled the call.
        EventBus.getDefault().post(PermissionLayoutEvent(show, title, content))
    }

    override fun attachBaseContext(context: Context?) {
        NBSAppInstrumentation.attachBaseContextBeginIns(context)
        super.attachBaseContext(context)
        NBSAppInstrumentation.attachBaseContextEndIns()
    }
}
