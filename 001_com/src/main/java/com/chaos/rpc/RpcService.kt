package com.chaos.rpc

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.net_utils.scheduler.ExceptionConverter
import com.chaos.rpc.utils.AliyunDNSUtils
import com.chaos.rpc.utils.DeviceInfo
import com.chaos.rpc.utils.DeviceUtils
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.rpc.utils.Preference
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The network set-up of the app: which project and channel it is, the language it asks in, the
 * base URLs of the gateway, the file server and the open platform, the device info sent with the
 * login calls, and the interceptors every request goes through (headers and signing, host
 * switching, login state, server errors). [init] builds RetrofitManager's client with them.
 *
 * The system property [BASE_URL_PROPERTY], when set, replaces all three base URLs, so tests can
 * point the app at a local server.
 */
class RpcService private constructor() {

    enum class Project {
        TO_USER, TO_MERCHANT, TO_MERCHANT_POS, TO_DELIVERYMAN, SHOP_MERCHANT, GO_NOW_DRIVER, QUANERA
    }

    enum class Channel {
        GooglePlay, Huawei, Oppo, Portal, Vivo, XiaoMi, YingYongBao
    }

    /** The languages the servers answer in, with the code sent in Accept-Language. */
    enum class Lang(val code: String) {
        ZH_CN("zh-CN"), EN_US("en-US"), KM_KH("km-KH")
    }

    private var mBaseServerUrl: String = ""
    private var mBaseFileServerUrl: String = ""
    private var mBaseOpenWebServerUrl: String = ""
    private var mLang: Lang = Lang.EN_US

    /** The risk-control token of the last security check, sent with login and payment calls. */
    var mSecToken: String? = null

    /** Turns exceptions into the messages shown to the user; BaseLoader takes it up. */
    var catchNetMsgCallBack: ExceptionConverter.ExceptionMsgCallBack? = null

    private var mGetWatchManTokenCallback: (() -> String?)? = null
    private var mHeaderInterceptor: HeaderInterceptor? = null
    private var mLoginInterceptor: LoginInterceptor? = null
    private val mExceptionInterceptor = ExceptionInterceptor()

    fun secToken(token: String?) {
        mSecToken = token
    }

    fun getmBaseServerUrl(): String = baseUrlOverride() ?: mBaseServerUrl

    fun getmBaseFileServerUrl(): String = baseUrlOverride() ?: mBaseFileServerUrl

    fun setmBaseFileServerUrl(url: String?) {
        mBaseFileServerUrl = url ?: ""
    }

    fun getmBaseOpenWebServerUrl(): String = baseUrlOverride() ?: mBaseOpenWebServerUrl

    fun setmBaseOpenWebServerUrl(url: String?) {
        mBaseOpenWebServerUrl = url ?: ""
    }

    fun changeLang(lang: Lang) {
        mLang = lang
        mHeaderInterceptor?.setLang(lang.code)
        deviceInfoOrNull()?.let { it.language = lang.code; mHeaderInterceptor?.changeDeviceInfo(it.toJson()) }
    }

    /** Takes a language code ("zh-CN", "km-KH", "en-US"); any other code means English. */
    fun changeLang(langCode: String?) {
        changeLang(Lang.values().firstOrNull { it.code.equals(langCode, ignoreCase = true) } ?: Lang.EN_US)
    }

    fun getCurrentLang(): String = mLang.code

    /** Registers the push token of a channel ("fcm", "huawei", "jiguang", ...) for the signed-in user. */
    fun setPush(channel: String, token: String?) {
        mLoginInterceptor?.uploadPushToken(channel, token ?: "")
    }

    /** As [setPush], with whether notifications are on ("1") or off ("0"). */
    fun setPushNotification(channel: String, token: String?, notification: String) {
        mLoginInterceptor?.uploadPushToken(channel, token ?: "", "", notification)
    }

    /** Updates the battery and network of the device info and hands it to the headers. */
    fun refreshDeviceInfo() {
        val context = contextOrNull() ?: return
        val info = deviceInfoOrNull() ?: return
        try {
            DeviceInfo.refreshStatus(context, info)
        } catch (e: Exception) {
            Log.d(TAG, "refreshDeviceInfo: $e")
        }
        mHeaderInterceptor?.changeDeviceInfo(info.toJson())
    }

    fun setGetWatchManTokenCallback(callback: () -> String?) {
        mGetWatchManTokenCallback = callback
    }

    /** The token of the device-risk SDK, or null when no one hands it over. */
    fun getWatchManToken(): String? = mGetWatchManTokenCallback?.invoke()

    companion object {
        private const val TAG = "RpcService"

        /** System property that, when set, is the base URL of every server. */
        const val BASE_URL_PROPERTY = "rpc.baseUrl"

        @Volatile
        private var instance: RpcService? = null

        @JvmStatic
        fun getInstance(): RpcService {
            return instance ?: synchronized(this) {
                instance ?: RpcService().also { instance = it }
            }
        }

        lateinit var mContext: Context

        private fun contextOrNull(): Context? = if (::mContext.isInitialized) mContext else null

        @JvmField
        var mChannel: Channel = Channel.GooglePlay

        /** Made by [init] (through [refreshDevicesInfo]). */
        lateinit var mDeviceInfo: DeviceInfo

        private fun deviceInfoOrNull(): DeviceInfo? = if (::mDeviceInfo.isInitialized) mDeviceInfo else null

        @JvmField
        var mRetryAndSwitchUrlInterceptor: RetryAndSwitchUrlInterceptor? = null

        @JvmField
        var mBackupUrlListener: RetryAndSwitchUrlInterceptor.BackupUrlListener? = null

        @JvmField
        var isDebug: Boolean = false

        private var mProject: Project = Project.TO_USER
        private var mRetryOnConnectionFailure = true
        private var mHttpDnsService: HttpDnsService? = null

        @JvmStatic
        fun baseUrlOverride(): String? {
            val url = System.getProperty(BASE_URL_PROPERTY)
            return if (url.isNullOrEmpty()) null else if (url.endsWith("/")) url else "$url/"
        }

        @JvmStatic
        fun getmProject(): Project = mProject

        @JvmStatic
        fun getAppId(project: Project?): String = when (project) {
            Project.TO_USER, Project.QUANERA -> "SuperApp"
            Project.TO_MERCHANT, Project.TO_MERCHANT_POS -> "SuperMerchant"
            Project.TO_DELIVERYMAN -> "Delivery"
            Project.SHOP_MERCHANT -> "TinhNowMerchant"
            Project.GO_NOW_DRIVER -> "GoNowDriver"
            else -> ""
        }

        @JvmStatic
        fun getAppNo(project: Project?): String = when (project) {
            Project.TO_USER, Project.QUANERA -> "10"
            Project.TO_MERCHANT, Project.TO_MERCHANT_POS -> "11"
            Project.TO_DELIVERYMAN -> "12"
            Project.GO_NOW_DRIVER -> "13"
            Project.SHOP_MERCHANT -> "14"
            else -> ""
        }

        /** The user type of an app id, its app number ("13" is a driver); "" for an unknown app. */
        @JvmStatic
        fun getUserType(appId: String?): String {
            if (appId == "SuperMerchantPos") {
                return getAppNo(Project.TO_MERCHANT_POS)
            }
            return Project.values().firstOrNull { getAppId(it) == appId }?.let { getAppNo(it) } ?: ""
        }

        /**
         * Sets the app up and builds the HTTP client: base URL, project (TO_USER when null),
         * channel and language. With updateDeviceId the device id is made again instead of the
         * stored one being kept. Certificates are always checked; verifySSL is kept for callers.
         */
        @JvmStatic
        @JvmOverloads
        fun init(context: Context, url: String?, project: Project?, channel: Channel, lang: Lang,
                 verifySSL: Boolean = true, updateDeviceId: Boolean = false) {
            mContext = context.applicationContext ?: context
            Preference.init(mContext)
            mProject = project ?: Project.TO_USER
            mChannel = channel
            val service = getInstance()
            service.mBaseServerUrl = url ?: ""
            service.mLang = lang
            if (updateDeviceId) {
                GlobalVarUtils.deviceId = ""
            }
            val deviceId = DeviceUtils.getDeviceId(mContext)
            refreshDevicesInfo(mContext, channel, refreshRegionInfo = true, isJustRefreshRegionInfo = false)
            mDeviceInfo.deviceId = deviceId
            mDeviceInfo.language = lang.code

            val header = HeaderInterceptor(getAppNo(mProject), getAppId(mProject), mProject.name, channel.name,
                mDeviceInfo.appVersion ?: "", lang.code, deviceId, mDeviceInfo.toJson(), Build.VERSION.RELEASE ?: "")
            val login = LoginInterceptor(mProject)
            val retry = RetryAndSwitchUrlInterceptor()
            service.mHeaderInterceptor = header
            service.mLoginInterceptor = login
            mRetryAndSwitchUrlInterceptor = retry
            val interceptors: List<Interceptor> = listOf(header, retry, login, service.mExceptionInterceptor)
            val baseUrl = service.getmBaseServerUrl()
            RetrofitManager.init(if (baseUrl.toHttpUrlOrNull() != null) baseUrl else null, interceptors,
                OkHttpAliDns.getInstance(), mRetryOnConnectionFailure)
        }

        /** Starts HTTPDNS for the account and resolves the given hosts ahead of their first request. */
        @JvmStatic
        fun initDNS(context: Context, accountId: String, preResolveUrls: Array<String>) {
            AliyunDNSUtils.initDNS(accountId)
            val dns = mHttpDnsService ?: HttpDnsService().also { mHttpDnsService = it }
            OkHttpAliDns.getInstance().setHttpDns(dns)
            for (url in preResolveUrls) {
                url.toHttpUrlOrNull()?.let { dns.getIpByHostAsync(it.host) }
            }
        }

        @JvmStatic
        fun openDNS() {
            OkHttpAliDns.getInstance().openDns()
        }

        @JvmStatic
        fun closeDNS() {
            OkHttpAliDns.getInstance().closeDns()
        }

        /** The HTTPDNS service started by [initDNS], or null before. */
        @JvmStatic
        fun DNSConfig(): HttpDnsService? = mHttpDnsService

        @JvmStatic
        fun setRetryOnConnectionFailure(retry: Boolean) {
            mRetryOnConnectionFailure = retry
        }

        @JvmStatic
        fun setUpdateCallBack(callBack: ExceptionInterceptor.UpdateCallBack) {
            getInstance().mExceptionInterceptor.setUpdateCallBack(callBack)
        }

        @JvmStatic
        fun catchNetMsgException(callBack: ExceptionConverter.ExceptionMsgCallBack) {
            getInstance().catchNetMsgCallBack = callBack
        }

        /**
         * Makes the device info again (or, with isJustRefreshRegionInfo, only its language and
         * region) for the signed-in user and the channel.
         */
        @JvmStatic
        fun refreshDevicesInfo(context: Context, channel: Channel?, refreshRegionInfo: Boolean, isJustRefreshRegionInfo: Boolean) {
            val old = deviceInfoOrNull()
            if (isJustRefreshRegionInfo && old != null) {
                val locale = java.util.Locale.getDefault()
                old.language = locale.language
                old.region = locale.country
            } else {
                val info = DeviceInfo.create(context, GlobalVarUtils.operatorNo, GlobalVarUtils.loginName)
                info.appChannel = (channel ?: mChannel).name
                info.deviceId = old?.deviceId ?: GlobalVarUtils.deviceId
                info.latitude = old?.latitude
                info.longitude = old?.longitude
                if (!refreshRegionInfo && old != null) {
                    info.language = old.language ?: info.language
                    info.region = old.region ?: info.region
                }
                mDeviceInfo = info
            }
            getInstance().mHeaderInterceptor?.changeDeviceInfo(mDeviceInfo.toJson())
        }

        /**
         * Asks which blue/green release tags the user is on and sends them with every request
         * (as the common parameter "tagNos"); with clear the tags are dropped instead.
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun lanLvConfig(clear: Boolean) {
            if (clear) {
                BaseLoader.commonMap = BaseLoader.commonMap?.minus("tagNos")
                return
            }
            BaseLoader.getInstance().blueAndGreenQuery().subscribe({
                BaseLoader.commonMap = (BaseLoader.commonMap ?: emptyMap()) + ("tagNos" to it.data.tagNos)
            }, {
                Log.d(TAG, "lanLvConfig: $it")
            })
        }

        /** The gateway base URL on each host the retry interceptor has switched to. */
        @JvmStatic
        fun getCurrentSwitchHostsList(tag: String): List<String>? {
            val hosts = mRetryAndSwitchUrlInterceptor?.currentSwitchHosts?.values ?: return null
            val base = getInstance().getmBaseServerUrl().toHttpUrlOrNull() ?: return null
            if (isDebug) {
                Log.d(TAG, "getCurrentSwitchHostsList from $tag: $hosts")
            }
            return hosts.map { base.newBuilder().host(it).build().toString() }
        }
    }
}
