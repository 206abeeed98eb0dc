package com.chaos.rpc

import android.util.Log
import com.chaos.rpc.utils.GlobalVarUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Retries failed requests and moves a host that keeps failing to one of its backup hosts.
 *
 * - A request whose URL contains a key of the retry config is tried again up to that many times
 *   when it fails with an IOException (or, with switchHostAndResponse on, a 5xx reply).
 * - With the handle switch on, failures are counted per host; when maxExceptionCount of them fall
 *   within maxExceptionCountMin minutes, the host is switched to the first backup host of the
 *   backup config that the listener does not report as used, and from then on every request to
 *   the old host goes to the new one.
 */
class RetryAndSwitchUrlInterceptor : Interceptor {

    interface BackupUrlListener {
        /** A host was switched: configOriginHost now goes to configSwitchHost. */
        fun changeBackupUrl(url: String, uuid: String, configOriginHost: String, configSwitchHost: String)

        /** True when backUpHost must not be used (it has failed before). */
        fun checkBackupUrlIsUsed(url: String, backUpHost: String, uuid: String): Boolean

        /** The hosts switched so far, origin host to switch host. */
        fun updateCurrentSwitchHosts(url: String, uuid: String, switchHosts: Map<String, String>?)
    }

    fun interface ExceptionCallBack {
        fun onException(request: Request, e: Exception)
    }

    private val TAG = "RetryAndSwitchUrl"
    private var logSwitch = false
    private var handleSwitch = false
    private var switchHostAndResponse = false
    private var maxExceptionCount = 3
    private var maxExceptionCountMin = 1
    private var retryConfig: Map<String, Int> = emptyMap()
    private var backupUrls: Map<String, List<String>> = emptyMap()
    private var exceptionCallBack: ExceptionCallBack? = null

    /** Failure times per host, for the switch count. */
    private val exceptionTimes = ConcurrentHashMap<String, MutableList<Long>>()

    /** Origin host to the host it was switched to. */
    val currentSwitchHosts = ConcurrentHashMap<String, String>()

    fun setLogSwitch(on: Boolean) {
        logSwitch = on
    }

    fun setHandleSwitch(on: Boolean) {
        handleSwitch = on
    }

    fun setSwitchHostAndResponse(on: Boolean) {
        switchHostAndResponse = on
    }

    fun setMaxExceptionCount(count: Int) {
        if (count > 0) {
            maxExceptionCount = count
        }
    }

    fun setMaxExceptionCountMin(minutes: Int) {
        if (minutes > 0) {
            maxExceptionCountMin = minutes
        }
    }

    fun changeRetryConfig(config: Map<String, Int>?) {
        retryConfig = config ?: emptyMap()
    }

    fun changeBackupUrls(urls: Map<String, List<String>>?) {
        backupUrls = urls ?: emptyMap()
    }

    fun setExceptionCallBack(callBack: ExceptionCallBack?) {
        exceptionCallBack = callBack
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        var retries = retryConfig.entries.firstOrNull { original.url.toString().contains(it.key) }?.value ?: 0
        while (true) {
            val request = switched(original)
            try {
                val response = chain.proceed(request)
                if (switchHostAndResponse && response.code >= 500 && retries > 0) {
                    onFailure(request, IOException("HTTP " + response.code))
                    response.close()
                    retries--
                    continue
                }
                return response
            } catch (e: IOException) {
                onFailure(request, e)
                if (retries <= 0) {
                    throw e
                }
                retries--
            }
        }
    }

    /** The request with its host replaced by the switch host, when its host was switched. */
    private fun switched(request: Request): Request {
        val host = currentSwitchHosts[request.url.host] ?: return request
        return request.newBuilder().url(request.url.newBuilder().host(host).build()).build()
    }

    private fun onFailure(request: Request, e: Exception) {
        if (logSwitch) {
            Log.d(TAG, "onFailure: ${request.url} $e")
        }
        exceptionCallBack?.onException(request, e)
        if (!handleSwitch) {
            return
        }
        val url = request.url
        val originHost = currentSwitchHosts.entries.firstOrNull { it.value == url.host }?.key ?: url.host
        val now = System.currentTimeMillis()
        val times = exceptionTimes.getOrPut(url.host) { mutableListOf() }
        synchronized(times) {
            times.add(now)
            times.removeAll { now - it > maxExceptionCountMin * 60_000L }
            if (times.size < maxExceptionCount) {
                return
            }
            times.clear()
        }
        switchHost(url, originHost)
    }

    private fun switchHost(url: HttpUrl, originHost: String) {
        val uuid = UUID.randomUUID().toString()
        val listener = RpcService.mBackupUrlListener
        val candidates = backupUrls[originHost] ?: backupUrls.values.flatten()
        val backupHost = candidates.map { toHost(it) }
            .firstOrNull { it != url.host && it != originHost && listener?.checkBackupUrlIsUsed(url.toString(), it, uuid) != true }
            ?: return
        currentSwitchHosts[originHost] = backupHost
        val usedHost = GlobalVarUtils.retryAndSwitchUrlInterceptorUsedHost
        if (!usedHost.split(",").contains(backupHost)) {
            GlobalVarUtils.retryAndSwitchUrlInterceptorUsedHost = if (usedHost.isEmpty()) backupHost else "$usedHost,$backupHost"
        }
        if (logSwitch) {
            Log.d(TAG, "switch $originHost -> $backupHost")
        }
        listener?.changeBackupUrl(url.toString(), uuid, originHost, backupHost)
        listener?.updateCurrentSwitchHosts(url.toString(), uuid, HashMap(currentSwitchHosts))
    }

    /** A backup entry may be a bare host or a whole URL. */
    private fun toHost(entry: String): String {
        return if (entry.contains("://")) {
            entry.substringAfter("://").substringBefore('/').substringBefore(':')
        } else {
            entry.substringBefore('/')
        }
    }
}
