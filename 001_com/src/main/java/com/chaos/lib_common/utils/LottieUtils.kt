/*
 * Fetches Lottie animation JSON from a URL and reports the outcome through OnLottieListener.
 * downLoadLottieFile picks its route from the "lottie_glide_download" config value. When that
 * value is "on", Glide downloads on a new thread and callbacks are posted to the main looper.
 * Otherwise a non-empty file at the createPath location is reused, or OkHttp streams the body into
 * that file and calls back through the Activity. Registered as a lifecycle observer, the instance
 * stops its pending work on ON_DESTROY, and readFileAsString turns a saved path into the JSON
 * text.
 */
package com.chaos.lib_common.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chaos.rpc.utils.MD5EncodeUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

/*
* 加载lottie的工具类
*
* */
@NBSInstrumented
class LottieUtils : LifecycleObserver {

    /**
     * Built on the first OkHttp download and reused after that, so the 20-second connect timeout
     * is set only once per instance.
     */
    private var mOkHttpClient: OkHttpClient? = null
    /**
     * Holds the Glide-route subscriptions so onCleared can stop the ones still running.
     */
    private val mObservable = arrayListOf<Subscription>()

    //共用请求的path
    fun createPath(c: Context, url: String): String {
        // On Android 11 and above the file goes under the first app-specific external Pictures
        // directory, and below that under the external cache directory. Either way the name is
        // MD5EncodeUtil.encode of the URL plus ".json", so one URL always maps to one file.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            var path =
                ContextCompat.getExternalFilesDirs(
                    c,
                    Environment.DIRECTORY_PICTURES
                )[0].absolutePath + "/lottie"

            // mkdirs reports failure by returning false rather than throwing, so a directory that
            // cannot be made shows up later as a failed write.
            try {
                File(path).mkdirs()
            } catch (e: Exception) {
            }

            //正常生成path
            path += "/" + MD5EncodeUtil.encode(url) + ".json"
            path
        } else {
            var path = c.externalCacheDir.toString() + "/lottie"

            try {
                File(path).mkdirs()
            } catch (e: Exception) {
            }
            path += "/" + MD5EncodeUtil.encode(url) + ".json"
            path
        }
    }

    //从url下载
    fun downLoadLottieFile(c: Context, url: String, l: OnLottieListener?) {
        // Any value other than exactly "on" takes the OkHttp route with its own disk cache.
        val isOpenGlide = FirebaseHelper.getInstance().getValue("lottie_glide_download").asString()
        if (isOpenGlide == "on") {
            val list = arrayListOf<String>()
            list.add(url)
            // This route skips createPath and the cache check; Glide's downloadOnly returns the
            // File from Glide's own download cache.
            val subscription = Observable.just(list)
                .observeOn(Schedulers.newThread())
                .subscribe {
                    it.forEach { url ->
                        try {
                            // get() blocks, so this must stay on the new thread picked by
                            // observeOn; callbacks are posted to the UI thread.
                            val path = Glide.with(c).load(url)
                                .listener(GlideListener.requestListener(url))
                                .downloadOnly(
                                    SIZE_ORIGINAL,
                                    SIZE_ORIGINAL
                                ).get()

                            if (path.exists()) {
                                Handler(Looper.getMainLooper()).post { l?.onLottieSuccess(url, path.path) }
                            } else {
                                Handler(Looper.getMainLooper()).post { l?.onLottieFailure("file not exists") }
                            }
                        } catch (e: Exception) {
                            Handler(Looper.getMainLooper()).post { l?.onLottieFailure(e.toString()) }
                        }
                    }
                }
            mObservable.add(subscription)
            return
        }

        //创建存储目录
        val savePath = createPath(c, url)

        //判断是否存在文件
        savePath.apply {
            //存在直接返回
            if (File(this).exists() && File(this).length() > 0) {
                l?.onLottieSuccess(url, this)
                return
            }
        }

        if (mOkHttpClient == null) {
            mOkHttpClient =
                NBSOkHttp3Instrumentation.init().newBuilder().connectTimeout(20, TimeUnit.SECONDS)
                    .build()
        }

        // The context must be an Activity; any other Context throws ClassCastException here,
        // before a request is sent.
        val activity = c as Activity

        val request = Request.Builder()
            .url(url)
            .tag(url)
            .build()

        // enqueue runs these callbacks on OkHttp worker threads, so every listener call is moved
        // to the UI thread through the activity.
        mOkHttpClient?.newCall(request)?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                //删除下载失败留下的文件
                try {
                    File(savePath).delete()
                } catch (e: Exception) {
                }

                activity.runOnUiThread {
                    l?.onLottieFailure(e.toString())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Any status but exactly 200, other 2xx codes included, counts as a failure; the
                // response is closed to release the connection.
                if (response.code != 200) {
                    response.close()
                    return activity.runOnUiThread {
                        l?.onLottieFailure("response.code() != 200")
                    }
                }
                val buff = ByteArray(2048)
                var len: Int

                try {
                    // FileOutputStream below creates or truncates the file anyway, so this call is
                    // only a pre-step.
                    File(savePath).createNewFile()
                } catch (e: Exception) {
                }

                var inputStream: InputStream? = null
                var fileOutputStream: FileOutputStream? = null

                try {
                    // A null body throws here and lands in the catch, which deletes the file and
                    // reports failure.
                    val responseBody = response.body!!
                    inputStream = responseBody.byteStream()
                    val total = responseBody.contentLength()
                    fileOutputStream = FileOutputStream(File(savePath))

                    var sum: Long = 0L
                    // The apply block stores each read count in len, so the loop test and the
                    // write use the same value; -1 ends the stream.
                    while (inputStream.read(buff).apply {
                            len = this
                        } != -1) {
                        fileOutputStream.write(buff, 0, len)
                        sum += len
                        // Progress is reported only when contentLength is known; e.g. 1024 of
                        // 4096 bytes gives 25.
                        if (total > 0) {
                            val progress = (sum * 1f / total * 100).toInt()
                            activity.runOnUiThread {
                                l?.onLottieProgress(url, progress)
                            }
                        }
                    }

                    fileOutputStream.flush()

                    // A failed write deletes its partial file, since only a non-empty check
                    // guards the cache.
                    return activity.runOnUiThread {
                        l?.onLottieSuccess(url, savePath)
                    }
                } catch (e: Exception) {
                    try {
                        File(savePath).delete()
                    } catch (e: Exception) {
                    }
                    return activity.runOnUiThread {
                        l?.onLottieFailure(e.toString()) //返回错误失败
                    }
                } finally {
                    // Both streams are closed on success and failure alike, and close errors are
                    // swallowed so they cannot replace the callback already posted.
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        fileOutputStream?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        })
    }


    /**
     * Runs only if this instance was added as an observer to a lifecycle. It stops Glide
     * subscriptions still active and cancels every queued or running call on this client.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onCleared() {
        mObservable.forEach {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
        mOkHttpClient?.dispatcher?.cancelAll()
    }

    /**
     * On the network routes these callbacks arrive on the main thread, but a cache hit calls
     * onLottieSuccess directly on the caller's thread.
     */
    interface OnLottieListener {

        //获取成功
        fun onLottieSuccess(url: String, path: String)

        //获取失败
        fun onLottieFailure(error: String)

        //获取进度
        fun onLottieProgress(url: String, progress: Int)
    }


    companion object {

        //从路径加载文件转化成string
        fun readFileAsString(filePath: String): String {
            // Reads the whole file and decodes it as UTF-8; a missing file or read error gives an
            // empty string.
            var ret = ""
            val file = File(filePath)
            if (file.exists()) {
                var `is` :FileInputStream?= null
                try {
                    `is` = FileInputStream(file)
                    // readBytes loads the whole file into memory at once before decoding it.
                    ret = `is`.readBytes().toString(Charsets.UTF_8)
                } catch (e: Exception) {
                } finally {
                    if (`is` != null) {
                        try {
                            `is`.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            }
            return ret
        }
    }

}
