/*
 * Sets up the app process: this Application subclass picks the backend environment and
 * distribution channel, configures the RPC layer and its retry interceptor, language, routing,
 * push and IM, and installs global error handling. Settings flow from GlobalVarUtils and the
 * TD_CHANNEL_ID manifest metadata into RpcService and the GlobalVarUtils URL fields through
 * changeBase, which onCreate calls only after mInstance is assigned. Network failures reach
 * onException through two callbacks. There they are classified into short numeric codes, timed
 * against the request's requestTm header, and passed to the overridable netWorkCatchFun hook and
 * to an EventBus NetErrorEvent. The companion fields showUpdateDialog and versionDialog are shared
 * state that keeps at most one update popup open at a time.
 */
package com.chaos.lib_common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ParseException
import android.util.Log
import android.util.MalformedJsonException
import android.view.View
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.engine.GlideException
import com.chaos.lib_common.bean.MultiLanguage
import com.chaos.lib_common.event.NetErrorEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.philology.Philology
import com.chaos.lib_common.philology.PhilologyRepository
import com.chaos.lib_common.philology.PhilologyRepositoryFactory
import com.chaos.lib_common.philology.transformer.WmMultiPhilologyRepository
import com.chaos.lib_common.philology.transformer.getWmViewTransformerFactory
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.HelperCommon
import com.chaos.lib_common.utils.Preference
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.UpdateAppUtils
import com.chaos.lib_common.utils.VoiceCallConfig
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.widget.AppUpdateCenterPopView
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.lib_common.widget.TRefreshHeader
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.net_utils.net.MyHttpLoggingInterceptor
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.net_utils.scheduler.ExceptionConverter
import com.chaos.rpc.ExceptionInterceptor
import com.chaos.rpc.LoginInterceptor
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.RpcService.Lang
import com.chaos.rpc.bean.AppUpdateBean
import com.chaos.rpc.bean.VersionBean
import com.chaos.rpc.constant.Constans
import com.chaos.rpc.utils.AppUtil
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mixpanel.android.mpmetrics.MPConfig
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.xiaomi.mipush.sdk.MiPushClient
import im.manager.IMServiceManager
import io.reactivex.plugins.RxJavaPlugins
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.net.ssl.SSLException
import okhttp3.Request
import org.apache.http.conn.ConnectTimeoutException
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit2.HttpException
import top.maxim.im.common.utils.RomUtil

/**
 * Base Application that subclasses extend through the open hooks at the end. mInstance is only
 * assigned in onCreate, so companion members that read it must not run before then.
 */
open class BaseApplication: MultiDexApplication() {

    private val TAG = "BaseApplication"

    /**
     * Runs during construction, before attachBaseContext and onCreate. It sets the process-wide
     * defaults that every SmartRefreshLayout uses for its drag rate, header and footer.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setHeaderMaxDragRate(1.5f)
        }
        // Every layout gets a new TRefreshHeader unless it supplies its own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            TRefreshHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            val footer = ClassicsFooter(context)
            footer.setTextSizeTitle(12f)
            footer.setDrawableSize(16f)
            // A finish duration of 0 means the footer shows no lingering finished state after
            // loading ends.
            footer.setFinishDuration(0)
            // This lambda runs later, when a layout creates its footer, so the application's
            // resources are usable by then. The read goes through the getResources override below.
            footer.setAccentColor(resources.getColor(R.color.color_ADB6C8))
            footer
        }
    }

    companion object {
        /**
         * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        @get:JvmName("mInstance") lateinit var mInstance: BaseApplication
        @get:JvmName("moreLanguage") var moreLanguage: ArrayList<MultiLanguage>? = null
        var singleLanguageMap:HashMap<String,String>? = null
        var mBshowAd: Boolean = true

        /**
         * Returns the same object as mInstance, so it has the same onCreate precondition.
         */
        fun getApplication(): BaseApplication {
            return mInstance
        }

        /** The application, as most callers read it. */
        @get:JvmName("application") val application: BaseApplication get() = mInstance

        // Getter forms some Kotlin callers use (the property getters have other JVM names).
        fun getMInstance(): BaseApplication = mInstance
        fun getMoreLanguage(): ArrayList<MultiLanguage>? = moreLanguage
        fun getShowUpdateDialog(): Boolean = showUpdateDialog
        /**
         * Setting false lets the next update callback open a popup again, but only once
         * versionDialog is also null.
         */
        fun setShowUpdateDialog(show: Boolean) {
            showUpdateDialog = show
        }

        /**
         * Holds the current update popup. The update callback creates a new popup only while this
         * is null and showUpdateDialog is false.
         */
        var versionDialog: BasePopupView? = null
        /**
         * Channel chosen by changeBase from TD_CHANNEL_ID. It stays null until changeBase runs.
         */
        var mChannel: RpcService.Channel? = null
        /**
         * Getter and setter both carry the JVM name showUpdateDialog. They are told apart from the
         * method below only by their parameter lists.
         */
        @get:JvmName("showUpdateDialog") @set:JvmName("showUpdateDialog") var showUpdateDialog: Boolean = false
        /**
         * Only registers the callback; nothing is shown until RpcService calls update with a
         * VersionBean. The listener's buttons act on the top fragment of the activity passed here,
         * even though the popup itself is attached to whatever activity is on top when update
         * fires.
         */
        fun showUpdateDialog(activity: BaseActivity, view: View){
            //检查更新回调
            RpcService.setUpdateCallBack(object : ExceptionInterceptor.UpdateCallBack {
                override fun update(bean: VersionBean) {
                    // Locks on the companion so two concurrent update calls cannot both pass the
                    // check below and open two popups.
                    synchronized(Companion) {
                        if (!showUpdateDialog && versionDialog == null) {
                            showUpdateDialog = true
                            Log.d("setUpdateCallBack", "update:" + bean)
                            // Example: a bean whose code is G1097 gets the manual type. Any other
                            // code, including null, gets the forced type.
                            val type = if (bean.code == "G1097") {
                                AppUpdatePopupView.TYPE_MANUAL //手动更新
                            } else {
                                AppUpdatePopupView.TYPE_COERCE //强更
                            }
                            // Outside touches, back presses and dragging cannot close the popup,
                            // so it closes only through its listener paths.
                            versionDialog = XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false).enableDrag(false)
                                .asCustom(AppUpdatePopupView(object : AppUpdatePopupView.OnListener {
                                    override fun onUpdate() {
                                        // The cast is unchecked: the activity's top fragment must
                                        // be a BaseFragment, or this throws ClassCastException.
                                        val topFragment = activity.getTopFragment() as BaseFragment<*>
                                        topFragment.clearStatus()
                                        val applicationInfo = mInstance.packageManager
                                            .getApplicationInfo(mInstance.packageName,
                                                android.content.pm.PackageManager.GET_META_DATA)
                                        // Reads the same manifest key that changeBase uses, on
                                        // every press.
                                        val mTDChannelID = applicationInfo.metaData.getString("TD_CHANNEL_ID")
                                        // Only an exact match on the store channel string uses the
                                        // store update flow. Every other channel downloads the APK
                                        // from bean.line and installs it.
                                        if (mTDChannelID.equals("GooglePlay"))
                                        {
                                            UpdateAppUtils.gotoUpdate(activity);
                                        }else
                                        {
                                            //版本更新
                                            AppUtil.downloadFileApk(bean.line, activity,
                                                object : AppUtil.DownloadCallBack {
                                                    // A fresh download and an already existing file both
                                                    // go to installation with the reported path.
                                                    override fun onSuc(path: String?) {
                                                        //进行安装
                                                        AppUtil.installApk(activity, path)
                                                    }
                                                    override fun isExits(path: String?) {
                                                        //进行安装
                                                        AppUtil.installApk(activity, path)
                                                    }
                                                    // Progress, start, failure and error reports take no
                                                    // action here.
                                                    override fun onDownloading(progress: Int) {
                                                    }
                                                    override fun onStart() {
                                                    }
                                                    override fun onFail(msg: String?) {
                                                    }
                                                    override fun onError(msg: String?) {
                                                    }
                                                })
                                            // Opened right after the download starts, on the
                                            // activity that is on top at that moment. Outside
                                            // touches do not close it.
                                            XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnTouchOutside(false).enableDrag(
                                                false
                                            ).asCustom(AppUpdateCenterPopView(ActivityUtils.getTopActivity()))
                                                .show()
                                        }

                                    }
                                    override fun onCancel() {
                                        // Cancel clears both shared fields first. If onDismiss
                                        // runs afterwards, it finds versionDialog null and leaves
                                        // the flag alone.
                                        val topFragment = activity.getTopFragment() as BaseFragment<*>
                                        topFragment.clearStatus()
                                        showUpdateDialog = false
                                        versionDialog = null
                                    }
                                    override fun onDismiss() {
                                        // While the popup still reports itself as showing, the
                                        // flag stays set. Otherwise a non-null popup clears it,
                                        // and versionDialog is nulled in every case.
                                        if (versionDialog != null && versionDialog?.isShow!!) {
                                        } else {
                                            if (versionDialog != null) {
                                                Log.d("onDismiss", "-------onDismiss-------")
                                                showUpdateDialog = false
                                            }
                                        }
                                        versionDialog = null
                                    }
                                }, ActivityUtils.getTopActivity(), AppUpdateBean(bean.line, bean.version, "", bean.versionMsg, "", ""), type))
                            // Shows the popup only if it is not already showing.
                            if (versionDialog?.isShow!!) {
                            } else {
                                versionDialog?.show()
                            }
                        }
                    }
                }

            })
        }

        /**
         * Last token delivered by WatchManUtil. It starts empty and is the value the RpcService
         * token provider returns.
         */
        var mToken: String = ""

        /**
         * Configures the network layer for one environment name. It reads TD_CHANNEL_ID from the
         * manifest metadata, so mInstance must already be set, and a missing key makes the !!
         * below throw.
         */
        fun changeBase(environment: String) {
            var project = RpcService.Project.TO_USER
            // SSL verification is passed as true to the init call of every environment.
            val mVerifySSL = true
            var mChannelEnmu = RpcService.Channel.Portal
            val applicationInfo = mInstance.packageManager
                .getApplicationInfo(mInstance.packageName,
                    android.content.pm.PackageManager.GET_META_DATA)
            val mTDChannelID = applicationInfo.metaData.getString("TD_CHANNEL_ID")
            Log.d("changeBase", "TD_CHANNEL_ID:" + mTDChannelID)
            // The substring checks run in this order and the first hit wins. A value that contains
            // two channel names takes the earlier branch, and a value matching none becomes
            // Portal.
            if (mTDChannelID!!.contains("GooglePlay")) {
                mChannelEnmu = RpcService.Channel.GooglePlay
            } else if (mTDChannelID.contains("Huawei")) {
                mChannelEnmu = RpcService.Channel.Huawei
            } else if (mTDChannelID.contains("Vivo")) {
                mChannelEnmu = RpcService.Channel.Vivo
            } else if (mTDChannelID.contains("YingYongBao")) {
                mChannelEnmu = RpcService.Channel.YingYongBao
            } else if (mTDChannelID.contains("Oppo")) {
                mChannelEnmu = RpcService.Channel.Oppo
            } else if (mTDChannelID.contains("Xiaomi")) {
                mChannelEnmu = RpcService.Channel.XiaoMi
            } else {
                mChannelEnmu = RpcService.Channel.Portal
            }

            mChannel = mChannelEnmu

            try {
                // The provider asks WatchManUtil for a token and returns mToken as it stands when
                // the lambda ends. If the token arrives through the callback later, only later
                // calls see it, and a null token keeps the old value. Exceptions from registering
                // are swallowed.
                RpcService.getInstance().setGetWatchManTokenCallback {
                    WatchManUtil.getToken(getApplication()) { _, _, token ->
                        if(token!=null)
                            mToken = token
                    }
                    mToken
                }
            }catch (e:Exception){}

            MyHttpLoggingInterceptor.mISDebug = false
            // Retry on connection failure is on only when the stored setting is exactly on.
            RpcService.setRetryOnConnectionFailure(GlobalVarUtils.getRetryOnConnectionFailure() == "on")
            LoginInterceptor.DEBUG = false
            // Environment names are matched exactly. Any other name, including PROD or switch_env,
            // takes the production branch.
            when (environment) {
                "FAT" -> {
                    RpcService.init(
                        mInstance,
                        "https://appgateway-fat.superapp.example/gateway_web/",
                        project,
                        mChannelEnmu,
                        Lang.EN_US,
                        mVerifySSL,
                        GlobalVarUtils.getUpdateDeviceId()
                    )
                    RpcService.initDNS(mInstance,"YOUR_DNS_ACCOUNT_ID",arrayOf("https://appgateway-fat.superapp.example/gateway_web/","https://hello-fat.superapp.example/"))
                    RpcService.getInstance().setmBaseFileServerUrl("https://h5-fat.superapp.example/file_web/")
                    RpcService.getInstance().setmBaseOpenWebServerUrl("https://openapi-fat.superapp.example/")
                    GlobalVarUtils.ccBaseUrl = "https://appgateway-fat.wallet.example/gateway_web/"
                    GlobalVarUtils.ccBaseFileServerUrl = "https://fileserver-fat.wallet.example/"
                    GlobalVarUtils.billPaymentBaseUrl = "https://appgw-fat.wallet.example/"

                    GlobalVarUtils.shopBaseFileServerUrl = "https://h5-fat.superapp.example/file_web/"
                }
                "SIT" -> {
                    RpcService.init(
                        mInstance,
                        "https://appgateway-sit.superapp.example/gateway_web/",
                        project,
                        mChannelEnmu,
                        Lang.EN_US,
                        mVerifySSL,
                        GlobalVarUtils.getUpdateDeviceId()
                    )
                    RpcService.initDNS(mInstance,"YOUR_DNS_ACCOUNT_ID",arrayOf("https://appgateway-sit.superapp.example/gateway_web/","https://hello-sit.superapp.example/"))
                    RpcService.getInstance().setmBaseFileServerUrl("https://h5-sit.superapp.example/file_web/")
                    RpcService.getInstance().setmBaseOpenWebServerUrl("https://openapi-sit.superapp.example/")
                    GlobalVarUtils.ccBaseUrl = "https://appgateway-sit.wallet.example/gateway_web/"
                    GlobalVarUtils.ccBaseFileServerUrl = "https://fileserver-sit.wallet.example/"
                    GlobalVarUtils.billPaymentBaseUrl = "https://appgw-sit.wallet.example/"
                    GlobalVarUtils.shopBaseFileServerUrl = "https://h5-sit.superapp.example/file_web/"
                    // Only SIT, UAT and production set the MPConfig server URL. FAT, UAT2 and PRE
                    // leave it as it was.
                    MPConfig.getInstance(mInstance).setServerURL("https://log-sit.tracker.example");
                }
                "UAT" -> {
                    RpcService.init(
                        mInstance,
                        "https://appgateway-uat.superapp.example/gateway_web/",
                        project,
                        mChannelEnmu,
                        Lang.EN_US,
                        mVerifySSL,
                        GlobalVarUtils.getUpdateDeviceId()
                    )
                    RpcService.initDNS(mInstance,"YOUR_DNS_ACCOUNT_ID",arrayOf("https://appgateway-uat.superapp.example/gateway_web/","https://hello-uat.superapp.example/"))
                    RpcService.getInstance().setmBaseFileServerUrl("https://h5-uat.superapp.example/file_web/")
                    RpcService.getInstance().setmBaseOpenWebServerUrl("https://openapi-uat.superapp.example/")
                    // UAT and UAT2 share the same wallet gateway, file server and bill-payment
                    // hosts. They differ only in the port of the superapp hosts.
                    GlobalVarUtils.ccBaseUrl =
                        "https://appgateway-uat.wallet.example:4433/gateway_web/"
                    GlobalVarUtils.ccBaseFileServerUrl = "https://fileserver-uat.wallet.example/"
                    GlobalVarUtils.billPaymentBaseUrl = "https://appgw-uat.wallet.example/"

                    GlobalVarUtils.shopBaseFileServerUrl = "https://h5-uat.superapp.example/file_web/"
                    MPConfig.getInstance(mInstance).setServerURL("https://log-uat.tracker.example");
                }
                "UAT2" -> {
                    RpcService.init(
                        mInstance,
                        "https://appgateway-uat.superapp.example:44300/gateway_web/",
                        project,
                        mChannelEnmu,
                        Lang.EN_US,
                        mVerifySSL,
                        GlobalVarUtils.getUpdateDeviceId()
                    )
                    RpcService.initDNS(mInstance,"YOUR_DNS_ACCOUNT_ID",arrayOf("https://appgateway-uat.superapp.example:44300/gateway_web/","https://hello-uat.superapp.example:44300/"))
                    RpcService.getInstance().setmBaseFileServerUrl("https://h5-uat.superapp.example:44300/file_web/")
                    RpcService.getInstance().setmBaseOpenWebServerUrl("https://openapi-uat.superapp.example:44300/")
                    GlobalVarUtils.ccBaseUrl =
                        "https://appgateway-uat.wallet.example:4433/gateway_web/"
                    GlobalVarUtils.ccBaseFileServerUrl = "https://fileserver-uat.wallet.example/"
                    GlobalVarUtils.billPaymentBaseUrl = "https://appgw-uat.wallet.example/"

                    GlobalVarUtils.shopBaseFileServerUrl = "https://h5-uat.superapp.example:44300/file_web/"
                }
                "PRE" -> {
                    RpcService.init(
                        mInstance,
                        "https://appgateway-pre.superapp.example/gateway_web/",
                        project,
                        mChannelEnmu,
                        Lang.EN_US,
                        mVerifySSL,
                        GlobalVarUtils.getUpdateDeviceId()
                    )
                    RpcService.initDNS(mInstance,"YOUR_DNS_ACCOUNT_ID",arrayOf("https://appgateway-pre.superapp.example/gateway_web/","https://hello-pre.superapp.example/"))
                    // PRE serves files from its fileserver host instead of the h5 host used by the
                    // other environments. onException's prefix mapping lists that same host.
                    RpcService.getInstance().setmBaseFileServerUrl("https://fileserver-pre.superapp.example/file_web/")
                    RpcService.getInstance().setmBaseOpenWebServerUrl("https://openapi-pre.superapp.example/")
                    GlobalVarUtils.ccBaseUrl = "https://appgateway-pre.wallet.example/gateway_web/"
                    GlobalVarUtils.ccBaseFileServerUrl = "https://fileserver-pre.wallet.example/"
                    GlobalVarUtils.billPaymentBaseUrl = "https://appgw-pre.wallet.example/"

                    GlobalVarUtils.shopBaseFileServerUrl =
                        "https://fileserver-pre.superapp.example/file_web/"
                }
                else -> {
                    RpcService.init(
                        mInstance,
                        "https://appgateway.superapp.example/gateway_web/",
                        project,
                        mChannelEnmu,
                        Lang.EN_US,
                        mVerifySSL,
                        GlobalVarUtils.getUpdateDeviceId()
                    )
                    // Production is the only branch that closes DNS right after initialising it.
                    RpcService.initDNS(mInstance,"YOUR_DNS_ACCOUNT_ID",arrayOf("https://appgateway.superapp.example/gateway_web/","https://hello.superapp.example/"))
                    RpcService.closeDNS()
                    RpcService.getInstance().setmBaseFileServerUrl("https://h5.superapp.example/file_web/")
                    RpcService.getInstance().setmBaseOpenWebServerUrl("https://openapi.superapp.example/")
                    GlobalVarUtils.ccBaseUrl = "https://appgateway.wallet.example/gateway_web/"
                    GlobalVarUtils.ccBaseFileServerUrl = "https://fileserver.wallet.example/files/"
                    GlobalVarUtils.billPaymentBaseUrl = "https://appgw.wallet.example/"

                    GlobalVarUtils.shopBaseFileServerUrl = "https://h5.superapp.example/file_web/"
                    MPConfig.getInstance(mInstance).setServerURL("https://log.tracker.example");
                }
            }

            // Device info is refreshed at startup only if the SDK-start check passes or a user is
            // already logged in.
            if (SdkUtil.isCanInitOtherSDKWithAppStart(mInstance)
                || LoginLoader.getInstance().isLogin()) {
                RpcService.refreshDevicesInfo(
                    mInstance,
                    mChannelEnmu, false, false
                )
            }

            // Logging is turned off before the retry settings are applied. Each use of the
            // interceptor is null-checked, so these steps do nothing when it is absent.
            RpcService.isDebug = false
            RpcService.mRetryAndSwitchUrlInterceptor?.let {
                it.setLogSwitch(false)
            }
            initRetryAndSwitchUrlInterceptorConfig()

        }

        /**
         * Copies the stored retry and host-switch settings into RpcService's interceptor, skipping
         * every step when there is none. It runs at the end of changeBase and is public, so it can
         * be called again to reapply the settings.
         */
        fun initRetryAndSwitchUrlInterceptorConfig() {
            RpcService.mRetryAndSwitchUrlInterceptor?.let {
                // Host switching is on only when the stored switch is on and the environment is
                // switch_env or PROD. Every named test environment keeps it off.
                it.setHandleSwitch(GlobalVarUtils.getRetryAndSwitchUrl() && (GlobalVarUtils.enviroment == "switch_env" || GlobalVarUtils.enviroment == "PROD"))
            }
            RpcService.mRetryAndSwitchUrlInterceptor?.let {
                it.setSwitchHostAndResponse(GlobalVarUtils.getSwitchHostAndResponse())
            }

            RpcService.mRetryAndSwitchUrlInterceptor?.let {
                it.setMaxExceptionCount(GlobalVarUtils.getRetryAndSwitchUrlMaxCount())
            }
            RpcService.mRetryAndSwitchUrlInterceptor?.let {
                it.setMaxExceptionCountMin(GlobalVarUtils.getRetryAndSwitchUrlMaxMin())
            }
            val retryAndSwitchUrlRetryConfig: String = GlobalVarUtils.getRetryAndSwitchUrlRetryConfig()
            // The stored value must be a JSON object that maps string keys to integers. Any parse
            // failure is swallowed, and the interceptor keeps its previous retry config.
            try {
                val gson = Gson()
                var map : Map<String,Int> = gson.fromJson(retryAndSwitchUrlRetryConfig, object : TypeToken<Map<String, Int>>() {}.getType())
                RpcService.mRetryAndSwitchUrlInterceptor?.let {
                    it.changeRetryConfig(map)
                }
            } catch (e: Exception) {
            }

            val retryAndSwitchUrlRetryBackupUrls: String = GlobalVarUtils.getRetryAndSwitchUrlRetryBackupUrls()
            // Backup URLs follow the same pattern: a JSON object mapping each key to a list of URL
            // strings, for example one key to two alternative hosts. Bad JSON leaves the backup
            // list unchanged.
            try {
                val gson = Gson()
                var map : Map<String,List<String>> = gson.fromJson(retryAndSwitchUrlRetryBackupUrls, object : TypeToken<Map<String, List<String>>>() {}.getType())
                RpcService.mRetryAndSwitchUrlInterceptor?.let {
                    it.changeBackupUrls(map)
                }
            } catch (e: Exception) {
            }
        }


    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs MultiDex right after the base context attaches, before onCreate loads classes
        // that may sit in secondary dex files.
        MultiDex.install(this)
    }
    /**
     * 系统字体修改之后，还原字体大小
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the getResources override, which resets the configuration to
        // defaults. This undoes a non-default system font scale before the framework handles the
        // change.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
        // The language is reapplied afterwards, so the app's chosen language replaces the default
        // configuration.
        AppUtils.changeAppLanguage(this, GlobalVarUtils.lang)
    }

    /**
     * Every call resets the configuration to defaults, including a font scale of 1, before
     * returning. Anything that reads resources through this class therefore sees default font
     * sizing.
     */
    override fun getResources(): Resources
    {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config,res.displayMetrics)
        return res
    }

    override fun onCreate() {
        super.onCreate()
        // Calls the super getter directly and applies the same reset the override performs.
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config,res.displayMetrics)
        // Must be set here, before Preference, changeBase and the later steps that read mInstance.
        mInstance = this
        Preference.init(this)

        // changeBase initialises RpcService before changeLang and the interceptor callback below
        // use it.
        changeBase(GlobalVarUtils.enviroment)
        AppUtils.compatibleLang()
        RpcService.getInstance().changeLang(GlobalVarUtils.lang)

        // This interceptor callback and the Retrofit logging callback both end in onException, so
        // failures from either source are classified and reported the same way.
        RpcService.mRetryAndSwitchUrlInterceptor?.let {
            it.setExceptionCallBack { request, e ->
                Log.d("ExceptionCallBack", "onException--p0:$request , p1:$e")
                onException(request, e)
            }
        }
        // Both lambda arguments are passed straight to onException as its request and exception.
        RetrofitManager.setLoggingCallBack { requestBody, url ->
            onException(requestBody,url)
        }
        // Turns any network throwable into user-facing text: the short code in brackets, then the
        // net_exception string. For example, a SocketTimeoutException gives (605) followed by that
        // text.
        RpcService.catchNetMsgException(object: ExceptionConverter.ExceptionMsgCallBack{
            override fun onCatch(e: Throwable): String {
                var errCode = ""
                if (e is HttpException) {
                    // The HTTP status is compared as a string against the Constans.NET_ERROR
                    // values. A status matching none of them becomes 100.
                    when(e.code().toString()){
                        Constans.NET_ERROR.UNAUTHORIZED -> {
                            errCode = "401"
                        }
                        Constans.NET_ERROR.FORBIDDEN -> {
                            errCode = "403"
                        }
                        Constans.NET_ERROR.NOT_FOUND -> {
                            errCode = "404"
                        }
                        Constans.NET_ERROR.REQUEST_TIMEOUT -> {
                            errCode = "408"
                        }
                        Constans.NET_ERROR.INTERNAL_SERVER_ERROR -> {
                            errCode = "500"
                        }
                        Constans.NET_ERROR.SERVICE_UNAVAILABLE -> {
                            errCode = "503"
                        }
                        else -> errCode = "100"
                    }
                } else if (e is JsonParseException
                    || e is JSONException
                    || e is ParseException
                    || e is MalformedJsonException) {
                errCode = "601";
            } else if (e is ConnectException) {
                errCode = "602";
            } else if (e is SSLException) {
                errCode = "603";
            } else if (e is ConnectTimeoutException) {
                errCode = "604";
            } else if (e is SocketTimeoutException) {
                errCode = "605";
            } else if (e is UnknownHostException) {
                errCode = "606";
            } else if (e is ClassCastException) {
                errCode = "607";
            } else {
                errCode = "608";
            }
                return "(" + errCode + ")" + getApplication().getString(R.string.net_exception);
        }
    })
        HelperCommon.initRouter(this)
        HelperCommon.initFragmentation(false)
        HelperCommon.initUtils(this)

        //初始化TD_CHANNEL_ID
        val applicationInfo = packageManager
            .getApplicationInfo(packageName,
                android.content.pm.PackageManager.GET_META_DATA)
        val mTDChannelID = applicationInfo.metaData.getString("TD_CHANNEL_ID")
        // For these two channels an empty language defaults to the Chinese string resource. A
        // stored language is left as it is.
        if ((mTDChannelID == "YingYongBao" || mTDChannelID == "Vivo") && GlobalVarUtils.lang.length == 0)
            GlobalVarUtils.lang = getString(R.string.language_zh) //中文

        // Voice-call and app language are set after the default above, so both see it.
        AppUtils.initVoiceCallLanguage(GlobalVarUtils.lang)
        AppUtils.changeAppLanguage(this, GlobalVarUtils.lang)

        // Every locale gets a fresh WmMultiPhilologyRepository, and views are transformed through
        // the factory from getWmViewTransformerFactory.
        Philology.init(
            object : PhilologyRepositoryFactory {
                override fun getPhilologyRepository(locale: Locale): PhilologyRepository {
                    return WmMultiPhilologyRepository()
                }
            },
            getWmViewTransformerFactory()
        )

        // Push registration and enabling happen only on the ROM that RomUtil detects here.
        if (RomUtil.isXiaomi()) {

            MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY") //XXX：替换为你自己的id

            MiPushClient.enablePush(this)
        }
        //IM 初始化
        initIM()

        //全局捕获
        RxJavaPlugins.setErrorHandler {
        }
    }

    /**
     * Uses the same code table as the converter in onCreate. It measures how long ago the request
     * was sent, passes the full URL to netWorkCatchFun, then logs and posts a NetErrorEvent with a
     * shortened URL. Every exception inside is caught and printed, so nothing propagates to the
     * interceptor or Retrofit callback.
     */
    private fun onException(request: Request?, e: Exception?) {
        try {
            var errCode = ""
            if (e is HttpException) {
                when(e.code().toString()){
                    Constans.NET_ERROR.UNAUTHORIZED -> {
                        errCode = "401"
                    }
                    Constans.NET_ERROR.FORBIDDEN -> {
                        errCode = "403"
                    }
                    Constans.NET_ERROR.NOT_FOUND -> {
                        errCode = "404"
                    }
                    Constans.NET_ERROR.REQUEST_TIMEOUT -> {
                        errCode = "408"
                    }
                    Constans.NET_ERROR.INTERNAL_SERVER_ERROR -> {
                        errCode = "500"
                    }
                    Constans.NET_ERROR.SERVICE_UNAVAILABLE -> {
                        errCode = "503"
                    }
                    else -> errCode = "100"
                }
            } else if (e is JsonParseException
                || e is JSONException
                || e is ParseException
                || e is MalformedJsonException) {
                errCode = "601";
            } else if (e is java.net.ConnectException) {
                errCode = "602";
            } else if (e is SSLException) {
                errCode = "603";
            } else if (e is ConnectTimeoutException) {
                errCode = "604";
            } else if (e is java.net.SocketTimeoutException) {
                errCode = "605";
            } else if (e is UnknownHostException) {
                errCode = "606";
            } else if (e is ClassCastException) {
                errCode = "607";
            } else {
                errCode = "608";
            }
            // The login name is read only for the log line and stays empty when logged out.
            var isLogin = LoginLoader.getInstance().isLogin()
            var loginAccount:String = ""
            if (isLogin)
            {
                loginAccount = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
            }
            var exceptionMsg:String? = null
            // A null request yields the text null, which contains no known base and passes through
            // unchanged.
            var url = request?.url.toString();
            // isSys is true when the URL contains any of the three production bases.
            var isSys = (url.contains("https://appgateway.superapp.example/gateway_web/") || url.contains("https://h5.superapp.example/file_web/") || url.contains("https://openapi.superapp.example/"))
            var sendTime = ""
            try {
                // header returns null when requestTm is absent, and toString then yields the
                // four-character text null.
                sendTime = request?.header("requestTm").toString()
            }catch (e:Exception){}
            val mixMap = StatisticsUtils.getStaticParams("url",url)
            mixMap!!.put("code",errCode)

            // The first 14 characters are parsed as yyyyMMddHHmmss and anything after them is
            // ignored. A shorter value, such as null from a missing header, makes subSequence
            // throw. The outer catch then skips the hook, the log and the event.
            val subTs = DateFormatUtils.getTimeStamp(sendTime.subSequence(0, 14).toString(), "yyyyMMddHHmmss")
            // Elapsed milliseconds between the stamped send time and now. A stamp three seconds
            // old gives about 3000.
            val timeOutTime = System.currentTimeMillis() - subTs
            // The hook receives the unshortened URL; the shortening below only affects the log and
            // the event.
            netWorkCatchFun(errCode,e?.message,url,timeOutTime)
            // Production URLs lose their base entirely and keep only the path. Other URLs have
            // each test base replaced by its environment prefix, so the SIT gateway base plus
            // user/info becomes sit-user/info, while a URL from any other host stays as it is.
            url = if (isSys)
                url.replace("https://appgateway.superapp.example/gateway_web/","").replace("https://h5.superapp.example/file_web/","").replace("https://openapi.superapp.example/","")
            else

                url.replace("https://appgateway-sit.superapp.example/gateway_web/","sit-")
                    .replace("https://h5-sit.superapp.example/file_web/","sit-")
                    .replace("https://openapi-sit.superapp.example/","sit-")
                    .replace("https://appgateway-uat.superapp.example/gateway_web/","uat-")
                    .replace("https://h5-uat.superapp.example/file_web/","uat-")
                    .replace("https://openapi-uat.superapp.example/","uat-")
                    .replace("https://appgateway-uat.superapp.example:44300/gateway_web/","uat2-")
                    .replace("https://h5-uat.superapp.example:44300/file_web/","uat2-")
                    .replace("https://openapi-uat.superapp.example:44300/","uat2-")
                    .replace("https://appgateway-fat.superapp.example/gateway_web/","fat-")
                    .replace("https://h5-fat.superapp.example/file_web/","fat-")
                    .replace("https://openapi-fat.superapp.example/","fat-")
                    .replace("https://appgateway-pre.superapp.example/gateway_web/","pre-")
                    .replace("https://fileserver-pre.superapp.example/file_web/","pre-")
                    .replace("https://openapi-pre.superapp.example/","pre-")

            if (e != null) {
                exceptionMsg = e?.message
            }
            Log.d("onNetWorkException", "" + errCode + "," + url + "," + loginAccount + " , " + exceptionMsg + " , " +sendTime+ ", " + timeOutTime)
            // Subscribers receive the shortened URL, not the full one.
            EventBus.getDefault().post(NetErrorEvent(url))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Releases the router set up by HelperCommon.initRouter. Android calls onTerminate only in
        // emulated processes, so this does not run on real devices.
        ARouter.getInstance().destroy()
    }

    /**
     * Picks the IM config from the same environment name changeBase used. SIT has its own config,
     * the other four test environments share the UAT config, and any other name uses production.
     */
    private fun initIM() {
        IMServiceManager.mIsOpenDebug = false
        when (GlobalVarUtils.enviroment) {
            "SIT" -> IMServiceManager.setWONOWImConfig(IMServiceManager.ENV_CONFIG_SIT, RpcService.Project.TO_USER, false, false)
            "FAT", "PRE", "UAT", "UAT2" -> IMServiceManager.setWONOWImConfig(IMServiceManager.ENV_CONFIG_UAT, RpcService.Project.TO_USER, false, false)
            else -> IMServiceManager.setWONOWImConfig(IMServiceManager.ENV_CONFIG_PRO, RpcService.Project.TO_USER, false, false)
        }
        // The config must be set before init, so the new manager starts against the chosen
        // environment.
        IMServiceManager().init(this)
    }

    /**
     * No-op hooks for subclasses to override. Of these, only netWorkCatchFun is called in this
     * file.
     */
    open fun onPageStart(cur: String, parent: String){}
    open fun onPageEnd(cur: String, parent: String){}
    open fun showPermissionLayout(show: Boolean, title: String?, content: String?){}
    open fun uploadPicException(e: GlideException?, url: String?){}
    /**
     * Called from onException with the error code, the exception message, the full request URL and
     * the milliseconds since the requestTm stamp.
     */
    open fun netWorkCatchFun(code:String,errorMsg:String?,url:String,timeOutTime:Long){}

}

/** Sets the language of the voice-call screens from the app language code ("zh-CN", "km-KH", else English). */
private fun AppUtils.Companion.initVoiceCallLanguage(lang: String) {
    VoiceCallConfig.configLanguage(
        when {
            // Matching is by prefix, so plain zh or zh-TW also selects Chinese. An empty string
            // falls through to English.
            lang.startsWith("zh") -> VoiceCallConfig.Language.LANGUAGE_ZH
            lang.startsWith("km") -> VoiceCallConfig.Language.LANGUAGE_KM
            else -> VoiceCallConfig.Language.LANGUAGE_EN
        }
    )
}
