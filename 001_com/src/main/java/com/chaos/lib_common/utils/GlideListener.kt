/*
 * Reports image load failures from Glide and, after repeated network failures, picks an alternate
 * host for the failing image's host. requestListener builds a Glide RequestListener that forwards
 * both callbacks to an optional ImageLoadListener and sends failures to handleException on the
 * shared singleton. handleException first reports failures whose message names a java.net
 * exception and records their times in exceptionTimes. When too many fall inside the configured
 * window, it takes an unused alternate for the URL's host from the JSON in
 * GlobalVarUtils.glideSwitchUrls. The choice is appended to glideSwitchUrlsUsed and written into
 * the host map in glideSwitchUrlsCurrent, which HostUtil.loadImageHostChange reads to rewrite
 * later URLs.
 */
package com.chaos.lib_common.utils

import android.net.Uri
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedList

class GlideListener private constructor() {

    companion object {
        /**
         * 日志TAG
         */
        const val tag = "GlideListener"
        /**
         * Created lazily by getInstance. The one instance owns exceptionTimes, so failures from
         * every listener built by requestListener are counted together.
         */
        private var instance: GlideListener? = null


        /**
         * 实例化
         */
        fun getInstance(): GlideListener {
            if (instance == null) {
                instance = GlideListener()
            }
            return instance!!
        }

        /**
         * 基于request.listener生成请求监听器
         * 异常上传统计
         */
        fun <T> requestListener(url: String?, listener: ImageLoadListener<T>? = null): RequestListener<T> {
            // Each call builds a new listener that captures url. handleException uses that url,
            // not Glide's model, for counting and host lookup.
            return object : RequestListener<T> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<T>?,
                    isFirstResource: Boolean
                ): Boolean {
                    getInstance().handleException(e , url)
                    listener?.onLoadFailed(e, model, target, isFirstResource)
                    // Returning false leaves the failure to Glide's normal handling, so the target
                    // still gets its failure callback after the caller's listener.
                    return false
                }

                override fun onResourceReady(
                    resource: T,
                    model: Any?,
                    target: Target<T>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    listener?.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    return false
                }
            }
        }


    }

    /**
     * 记录异常发生时间
     */
    private val exceptionTimes = LinkedList<Long>()
     /**
      * Appends the current time and trims from the head, so the list holds at most
      * maxExceptionCount + 10 entries. With a maximum of 5, adding a 16th entry drops the oldest.
      * Times are only appended, so the list stays oldest-first.
      */
     private fun recordCurrentExceptionTime(url: String, maxExceptionCount: Int) {
         // 继续添加
         exceptionTimes.add(System.currentTimeMillis())

         // 超过最大次数+10条时删除最老的
         if (exceptionTimes.size > maxExceptionCount + 10) {
             // 移除头部的老异常次数,以免占用过多内存且越来越卡
             exceptionTimes.removeFirst()
         }
     }

    /**
     * 统计最近若干分钟内出现的异常次数
     * @param min 统计的分钟数
     */
    private fun countExceptionsWithinOneMinute(min: Int = 1, url: String): Int {
        val curr = System.currentTimeMillis()
        // The window is min minutes whatever the names say. With min = 2 the cutoff is now minus
        // 120000 ms, and only times strictly after it are counted.
        val one_min_ago = curr - (min * 60 * 1000)
        var count = 0
        for (time in exceptionTimes) {
            if (time > one_min_ago) {
                count++
            }
        }

        return count
    }

    fun handleException(
        e: GlideException?,
        url: String?
    ){

        // A failure counts as a network failure when Glide's message text contains one of these
        // class names or PortUnreachableException. The exception's own type is never inspected.
        val network = arrayOf(
            "java.net.UnknownHostException",
            "java.net.SocketTimeoutException",
            "java.net.ConnectException",
            "java.net.SocketException",
            "java.net.UnknownServiceException",
            "java.net.ProtocolException",
            "java.net.MalformedURLException",
            "java.net.URISyntaxException",
            "java.net.HttpRetryException",
            "java.net.NoRouteToHostException"
        )

        val message = e?.message
        if (message != null && network.any { message.contains(it) || e?.message?.contains("java.net.PortUnreachableException")?:false}) {
            // Reporting, and time recording when url is non-null, happen for every network
            // failure. The switch flag and environment checks below gate only the host switching.
            uploadPicException(e , url)

             val glideSwitchUrl = GlobalVarUtils.glideSwitchUrl
             val switchUrlMaxCount = GlobalVarUtils.switchUrlMaxCountImage
                if (url != null) {
                    recordCurrentExceptionTime(url, switchUrlMaxCount)
                }
                if (url != null && url.isNotEmpty() && glideSwitchUrl  && ( GlobalVarUtils.enviroment == "switch_env" || GlobalVarUtils.enviroment == "PROD" )) {



                    // Switching starts once the count in the last switchUrlMaxMinImage minutes
                    // exceeds switchUrlMaxCountImage. With a maximum of 5, the sixth failure
                    // inside the window triggers it, and each later failure in that window tries
                    // again.
                    if (countExceptionsWithinOneMinute(GlobalVarUtils.switchUrlMaxMinImage, url) > switchUrlMaxCount) {
                        GlobalVarUtils.glideSwitchUrls.takeIf { it.isNotEmpty() }?.let {
                            val domain = Uri.parse(url).host
                            try {
                                // glideSwitchUrls is read as a map from host to its alternates,
                                // such as {"h1":["a1","a2"]}. Any parse or lookup exception is
                                // swallowed by the outer catch, and then nothing is switched.
                                val hosts = Gson().fromJson<Map<String, List<String>>>(it, object : TypeToken<Map<String, List<String>>>() {}.type)
                                if (hosts.isNotEmpty()) {
                                    // Only the entry whose key equals the URL's host is used. Once
                                    // it is found the search ends, whether or not an unused
                                    // alternate is left.
                                    loop@ for ((original, alternates) in hosts) {
                                        if (original == domain) {
                                            for (ip in alternates) {
                                                // glideSwitchUrlsUsed is a comma-joined string
                                                // split into entries and checked, so each alternate
                                                // is chosen at most once.
                                                if (!GlobalVarUtils.glideSwitchUrlsUsed.split(",").contains(ip)) {
                                                    // Alternates are taken in list order. If
                                                    // glideSwitchUrlsUsed already holds a1, this picks
                                                    // a2, and later triggers pick nothing for h1 once
                                                    // both are listed.
                                                    val selectedIp = ip
                                                    val useIp = GlobalVarUtils.glideSwitchUrlsUsed + "," + selectedIp
                                                    GlobalVarUtils.glideSwitchUrlsUsed = useIp
                                                    val currentUseIp =
                                                        GlobalVarUtils.glideSwitchUrlsCurrent
                                                    // Starts from the stored host-to-alternate map, so
                                                    // choices for other hosts are kept and this host's
                                                    // earlier choice is overwritten.
                                                    var currentResults: MutableMap<Any?, Any?> = LinkedHashMap()
                                                    if (currentUseIp.isNotEmpty()) {
                                                        try {
                                                            @Suppress("UNCHECKED_CAST")
                                                            currentResults = Gson().fromJson(currentUseIp, MutableMap::class.java) as MutableMap<Any?, Any?>
                                                            try {
                                                                currentResults[domain] = selectedIp
                                                            }
                                                            catch (e: Exception) {}
                                                        } catch (e: Exception) {
                                                            // 处理转换异常
                                                        }
                                                    } else {
                                                        currentResults[domain] = selectedIp
                                                    }
                                                    val jsonResult = Gson().toJson(currentResults)
                                                    GlobalVarUtils.glideSwitchUrlsCurrent = jsonResult
                                                    break@loop
                                                }
                                            }
                                            // Reached when the matching host has no unused
                                            // alternate left; no other host is examined.
                                            break@loop
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // 处理JSON解析异常
                            }
                        }
                    }


                }

        }
    }

    /**
     * 异常上传统计
     */
    private fun uploadPicException(e: GlideException?, url: String?) {
        val context = BaseApplication.mInstance
        context.uploadPicException(e,url)
    }


    /**
     * Optional callbacks for callers of requestListener. They return nothing because the wrapper
     * always answers Glide with false.
     */
    interface ImageLoadListener<T> {
        fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>?,
            isFirstResource: Boolean
        )
        fun onResourceReady(
            resource: T,
            model: Any?,
            target: Target<T>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        )
    }

}
