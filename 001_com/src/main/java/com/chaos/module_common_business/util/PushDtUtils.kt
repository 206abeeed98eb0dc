/*
 * Collects push tokens from FCM, Huawei HMS, Xiaomi, JPush and the hello client, and uploads the
 * changed ones to the backend for a logged-in user. uploadAllDt asks each provider through
 * getPusToken, and each success callback passes the token to postPushToken. postPushToken checks
 * the token against a persisted per-channel record of token, day and language, then queues it in
 * waitForUploadDtMap. uploadDtNow sends that queue at most once per WAIT_FOR_UPLOAD_DT_TIME, and a
 * main-thread Handler reruns it every mCheckPostWaitingTime so deferred tokens still go out. A
 * successful upload removes the sent entries from the queue and writes them into the persisted
 * record, so the same token is not sent again that day.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.PushDt
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId
import com.lk.push.WNHelloClient
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation
import com.xiaomi.mipush.sdk.MiPushClient
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import top.maxim.im.common.utils.RomUtil

/**
 * All state lives in this singleton's fields, so the pending queue, the throttle timestamp and the
 * handler are shared by every caller in the process.
 */
object PushDtUtils {
    // voip推送填写是否传hellovoip，true为传
    val voicePushTestHello = false
    /**
     * When true, token values and failures are written to Logcat under LOG_TAG; otherwise the
     * providers log nothing.
     */
    val LOG_DEBUG = false
    val LOG_TAG: String = PushDtUtils::class.java.simpleName

    /**
     * These four strings are the reasons passed to TokenCallBack.onError for an unsupported phone,
     * an empty token, a null Context and missing Google Play services; the HMS error handler
     * compares against TOKEN_EMPTY_TAG to tell an empty token from any other failure.
     */
    private val NOT_SUPPORT_PHONE_TAG = "this phone is not support push type"
    private val TOKEN_EMPTY_TAG = "token is empty"
    private val ENVI_WRONG_TAG = "envi is wrong"
    private val NO_PUSH_SERVICE = "no push service"

    // 下次上传dt时间戳
    private var NEXT_UPLOAD_DT_TIME: Long = 0
    /**
     * Minimum gap in milliseconds between two uploads in uploadDtNow, measured from
     * NEXT_UPLOAD_DT_TIME above, which stays 0 until the first uploadDtNow call; uploadAllDt
     * replaces this default with the remote config value "wait_for_upload_dt_time" on every
     * logged-in call.
     */
    private var WAIT_FOR_UPLOAD_DT_TIME: Long = 5000

    // 内存缓存  每次更新菜写  等待上传
    private val waitForUploadDtMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Created on the first logged-in uploadAllDt call and bound to the main looper of the given
     * Context; once it exists, later calls no longer schedule the polling runnable.
     */
    private var mHandler //上传dt监控
            : Handler? = null
    private var mCheckPostRunnable: CheckPostRunnable? = null
    /**
     * Polling period for CheckPostRunnable, 10000 ms; if it is 0 the runnable stops without
     * posting itself again.
     */
    private var mCheckPostWaitingTime: Long = (10 * 1000 //等待状态确认时间
            ).toLong()
    /**
     * Set after the first exception from the HMS token request; from then on getHuaweiToken still
     * starts its thread but skips the request and calls no callback.
     */
    var isGetTokenException = AtomicBoolean(false) //是否获取dt异常

    var notificationAcCls: Class<*>? = null

    /**
     * 上传push dt
     */
    fun uploadAllDt(c: Context) {
        // Tokens are gathered only for a logged-in user; postPushToken repeats the check because
        // FCM and HMS callbacks arrive later.
        if (!LoginLoader.getInstance().isLogin) {
            return
        }
        WAIT_FOR_UPLOAD_DT_TIME =
            FirebaseHelper.getInstance().getValue("wait_for_upload_dt_time")
                .asLong()
        // Flushes anything still queued from earlier calls before new tokens arrive, subject to
        // the same throttle.
        uploadDtNow()
        // 必须主线程
        if (mHandler == null) {
            // The Handler must use the main looper; the runnable is removed before it is posted so
            // only one delayed copy is pending, and this block runs only while mHandler is null,
            // so the polling loop starts once per process.
            mHandler = Handler(c.mainLooper)
            if (mCheckPostRunnable == null) {
                mCheckPostRunnable = CheckPostRunnable()
            }
            if (mCheckPostRunnable != null && mHandler != null) {
                mHandler!!.removeCallbacks(mCheckPostRunnable)
            }
            if (mCheckPostRunnable != null && mHandler != null) {
                mHandler!!.postDelayed(mCheckPostRunnable, mCheckPostWaitingTime)
            }
        }
        //获取tocken
        if (voicePushTestHello) {
            // voicePushTestHello is a constant false, so this branch does not run; if it did, the
            // hello token would be registered as the VoIP identifier only when "hello_voip_switch"
            // is "on".
            if (FirebaseHelper.getInstance().getValue("hello_voip_switch")
                    .asString() == "on"
            ) {
                getPusToken(c, PushType.hello, object : TokenCallBack {
                    override fun onSuccess(t: PushType, token: String) {
                        RpcService.getInstance().setPush("helloVoip", token)
                    }

                    override fun onError(t: PushType, s: String?) {
                    }

                })
            }
        } else {
            // The FCM token is requested again as fcmVoip and handed to RpcService.setPush under
            // "fcmVoip", bypassing the upload queue; on failure the hello token is registered
            // under "helloVoip" instead, but only when "hello_voip_switch" is "on".
            getPusToken(c, PushType.fcmVoip, object : TokenCallBack {
                override fun onSuccess(t: PushType, token: String) {
                    RpcService.getInstance().setPush("fcmVoip", token)
                }

                override fun onError(t: PushType, s: String?) {
                    //获取fcmVoip dt失败时，开关打开则改用hello dt
                    if (FirebaseHelper.getInstance()
                            .getValue("hello_voip_switch").asString() == "on"
                    ) {
                        getPusToken(c, PushType.hello, object : TokenCallBack {
                            override fun onSuccess(t: PushType, token: String) {
                                RpcService.getInstance().setPush("helloVoip", token)
                            }

                            override fun onError(t: PushType, s: String?) {

                            }

                        })
                    }
                }

            })
        }
        // 使用helloDt.
        if (FirebaseHelper.getInstance().getValue("hello_dt_upload_switch")
                .asString() == "on"
        ) {
            // The hello token joins the regular upload queue only when the remote switch
            // "hello_dt_upload_switch" is "on".
            getPusToken(c, PushType.hello, object : TokenCallBack {
                override fun onSuccess(t: PushType, token: String) {
                    postPushToken(PushType.hello, token)
                }

                override fun onError(t: PushType, s: String?) {
                }

            })
        }
        // On success the HMS token is also stored through GlobalVarUtils.setHmsId. On failure a
        // "huaweiTdError" event is sent with extra "empty" for an empty token and "exception" for
        // every other reason, including a non-Huawei phone.
        getPusToken(c, PushType.hms, object : TokenCallBack {
            override fun onSuccess(t: PushType, token: String) {
                GlobalVarUtils.setHmsId(token)
                postPushToken(PushType.hms, token)
            }

            override fun onError(t: PushType, s: String?) {
                val map = StatisticsUtils.getStaticParams(
                    "loginName",
                    com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                )!!
                map["time"] = System.currentTimeMillis().toString().trim { it <= ' ' }
                var extra = "exception"
                if (TOKEN_EMPTY_TAG == s) {
                    extra = "empty"
                }
                StatisticsUtils.onClickAction(c, "huaweiTdError", extra, map)
            }

        })
        getPusToken(c, PushType.xiaomi, object : TokenCallBack {
            override fun onSuccess(t: PushType, token: String) {
                postPushToken(PushType.xiaomi, token)
            }

            override fun onError(t: PushType, s: String?) {
            }

        })
        // The FCM token is stored through setFirebaseId before it is queued.
        getPusToken(c, PushType.fcm, object : TokenCallBack {
            override fun onSuccess(t: PushType, token: String) {
                GlobalVarUtils.setFirebaseId(token)
                postPushToken(PushType.fcm, token)
            }

            override fun onError(t: PushType, s: String?) {
            }

        })
        getPusToken(c, PushType.jpush, object : TokenCallBack {
            override fun onSuccess(t: PushType, token: String) {
                postPushToken(PushType.jpush, token)
            }

            override fun onError(t: PushType, s: String?) {
            }

        })
    }

    /**
     * 上传dt
     *
     * @param t
     * @param token
     */
    fun postPushToken(t: PushType, token: String) {
        if (!LoginLoader.getInstance().isLogin) {
            return
        }
        // The record check runs in read-only mode on one model. It passes only when the language
        // changed, the channel has no record, or the stored token or day differs, so an unchanged
        // token is dropped until the next day.
        if (!checkTokenUploadOneDayOneTimeOrLoginOrChangLanguage(
                true,
                changePushModel(t, token)
            )
        ) {
            return
        }
        waitForUploadDt(t, token)
    }

    /**
     * 清除dt上传记录缓存
     */
    fun clearDTCash() {
        // Emptying the persisted record makes the next check fail to parse it and find no
        // language, so every channel counts as needing upload.
        GlobalVarUtils.setPushDtCheckUpload("")
    }

    /**
     * 该方法只负责判断一天一次上传数据的那个dt
     * 1:若当前语言改变，则重置所有dt上传状态
     * 2:若当天该dt还没上传过（包括从来没上传过）
     * 当前业务为一天只上传一次dt
     *
     * @return 是否需要上传
     */
    fun checkTokenUploadOneDayOneTimeOrLoginOrChangLanguage(
        isCheck: Boolean = false,
        vararg pushModels: PushDt
    ): Boolean {
        // Returns whether the given tokens need uploading. With isCheck true it only reads the
        // persisted record; with isCheck false it also writes the tokens and today's date into it.
        // Any exception makes it answer true.
        try {
            val langluage = GlobalVarUtils.getLang()
            val currentDate =
                DateFormatUtils.getDateToString(System.currentTimeMillis().toString(), "yyyy/MM/dd")
            val dtCheckUploadString = GlobalVarUtils.getPushDtCheckUpload()
            //假如新提交的dt是空的话  则认为之前已提交
            if (pushModels.size == 0) {
                // With no models nothing is compared or saved, and the answer is false.
                return false
            }
            val manager = JSONObject()
            var dtCheckUpload = JSONObject()
            try {
                // An empty or malformed stored string leaves dtCheckUpload as an empty object, so
                // the language reads as missing.
                dtCheckUpload = JSONObject(dtCheckUploadString)
            } catch (e: Exception) {
            }
            val prevLanguage = dtCheckUpload.optString("lang", "")
            //若没有保存过语言或语言已改变
            if (prevLanguage == null || prevLanguage.isEmpty() || prevLanguage != langluage) {
                //若当前为check流程，直接返回需要上传
                if (isCheck) {
                    // In read-only mode a missing or changed language alone is enough to require
                    // upload.
                    return true
                }
                //保存当前语言
                manager.put("lang", langluage)
                // Writing mode starts a fresh object holding only the language and the passed
                // channels, so records for channels not in this call are dropped and will count as
                // new next time.
                for (pushModel in pushModels) {
                    val channel = pushModel.channel
                    if (channel!!.isNotEmpty()) {
                        //保存当前dt
                        val dt = JSONObject()
                        // Tokens are stored URL-encoded as UTF-8 and decoded again before
                        // comparison; time is the day string in yyyy/MM/dd form.
                        dt.put("dt", URLEncoder.encode(pushModel.token, "utf-8"))
                        dt.put("time", currentDate)
                        manager.put(channel, dt)
                    }
                }
                //保存json串
                val mString = manager.toString()
                GlobalVarUtils.setPushDtCheckUpload(mString)
                return true
            }
            //2
            var needUpload = false
            // With the language unchanged, each model is compared with its stored entry under its
            // channel. Once one channel sets needUpload to true, later channels never reset it to
            // false.
            for (pushModel in pushModels) {
                val channelName = pushModel.channel
                val newDt = pushModel.token
                val data = dtCheckUpload.optJSONObject(channelName)
                if (data == null) {
                    //说明dt没保存过
                    needUpload = if (isCheck) { //check状态
                        true
                    } else { //传入值流程
                        needUpload || true
                    }
                    //保存当前dt
                    if (!isCheck) {
                        // In writing mode a never-seen channel gets a new entry, and the whole
                        // record is saved at once, once per such channel.
                        val dt = JSONObject()
                        dt.put("dt", URLEncoder.encode(newDt, "utf-8"))
                        dt.put("time", currentDate)
                        dtCheckUpload.put(channelName, dt)
                        //保存json串
                        val mString = dtCheckUpload.toString()
                        GlobalVarUtils.setPushDtCheckUpload(mString)
                    }
                } else {
                    var oldDt = data.optString("dt", "")
                    if (oldDt.isNotEmpty()) {
                        oldDt = URLDecoder.decode(oldDt, "UTF-8")
                    }
                    val oldDate = data.optString("time", "")
                    //值发生变动
                    val changed = oldDt.isEmpty() || oldDt != newDt || oldDate.isEmpty() || oldDate != currentDate
                    // Example: a stored dt "abc" with yesterday's date and a new token "abc" give
                    // changed true because the day differs. The same token stored today gives
                    // false, so an unchanged token goes out at most once per day.
                    needUpload = if (changed) {
                        //判断是不是check流程
                        if (isCheck) {
                            true
                        } else {
                            needUpload || true
                        }
                    } else {
                        needUpload || false
                    }
                    //保存新dt
                    if (!isCheck && changed) {
                        // The existing entry is updated in place, reinserted under its channel and
                        // the full record saved.
                        data.remove("dt")
                        data.put("dt", URLEncoder.encode(newDt, "UTF-8"))
                        data.remove("time")
                        data.put("time", currentDate)
                        dtCheckUpload.remove(channelName)
                        dtCheckUpload.put(channelName, data)
                        val mString = dtCheckUpload.toString()
                        GlobalVarUtils.setPushDtCheckUpload(mString)
                    }
                }
            }
            return needUpload
        } catch (e: Exception) {
            // Any failure, such as a JSON or encoding error, leads to an upload rather than a
            // skip.
            return true
        }
    }

    /**
     * push信息转换
     */
    private fun changePushModel(type: PushType, token: String): PushDt {
        // The third PushDt argument is null for fcm and "1" for every other type, the same rule
        // uploadDtNow applies by channel name; fcmVoip gets an empty channel.
        val channel = tranDtEnumToString(type)
        return PushDt(
            token,
            channel,
            if (type === PushType.fcm) null else "1"
        )
    }

    /**
     * 获取push dt
     *
     * @param t
     */
    fun getPusToken(c: Context?, t: PushType, cb: TokenCallBack? = null) {
        // Callbacks run synchronously for hello, Xiaomi, JPush and early errors, but later for FCM
        // (a Firebase task) and HMS (a worker thread posting to the UI thread); cb may be null, in
        // which case results are discarded.
        when (t) {
            PushType.fcm -> getFcmToken(c, cb)
            PushType.fcmVoip -> getFcmVoipToken(c, cb)
            PushType.hms -> getHuaweiToken(c, cb)
            PushType.xiaomi -> getXiaomiToken(c, cb)
            PushType.jpush -> getJPushToken(c, cb)
            PushType.hello -> getHelloToken(c, cb)
        }
    }

    /**
     * hello信鸽，可用作上传dt，可用作voip推送标识dt
     */
    private fun getHelloToken(c: Context?, cb: TokenCallBack?) {
        // The Context is only null-checked; the token is read synchronously from the hello
        // client's current sign-in status.
        if (c == null) {
            cb?.onError(PushType.hello, ENVI_WRONG_TAG)
            return
        }
        val dt = WNHelloClient.signInStatus().dt
        if (null == dt || dt.length == 0) {
            cb?.onError(PushType.hello, TOKEN_EMPTY_TAG)
        } else {
            if (LOG_DEBUG) {
                Log.d(LOG_TAG, "hello:$dt")
            }
            cb?.onSuccess(PushType.hello, dt)
        }
    }

    private fun getXiaomiToken(
        c: Context?,
        cb: TokenCallBack?
    ) {
        if (c == null) {
            cb?.onError(PushType.xiaomi, ENVI_WRONG_TAG)
            return
        }
        //非小米品牌的手机
        if (!RomUtil.isXiaomi()) {
            cb?.onError(PushType.xiaomi, NOT_SUPPORT_PHONE_TAG)
            return
        }
        // The Xiaomi registration id is read synchronously from the MiPush SDK; null or empty is
        // reported as TOKEN_EMPTY_TAG.
        val regId = MiPushClient.getRegId(c)
        if (LOG_DEBUG) Log.d(LOG_TAG, "getXiaomiToken----获取小米DT:$regId")
        if (regId == null || regId.length == 0) {
            cb?.onError(PushType.xiaomi, TOKEN_EMPTY_TAG)
            return
        }
        // Only a non-empty id marks the channel available in PushInfo, which reports availability
        // to the hello client.
        PushInfo.instance.updatePushEnable(PushType.xiaomi)
        cb?.onSuccess(PushType.xiaomi, regId)
    }

    private fun getJPushToken(c: Context?, cb: TokenCallBack?) {
        if (c == null) {
            cb?.onError(PushType.jpush, ENVI_WRONG_TAG)
            return
        }
        // Push is resumed before the registration ID is read, so a stopped JPush service runs
        // again; an empty ID is reported as TOKEN_EMPTY_TAG.
        JPushInterface.resumePush(c) //处理push之后停止了，继续push
        val registrationID: String = JPushInterface.getRegistrationID(c)
        if (LOG_DEBUG) Log.d(LOG_TAG, "getJPushToken----获取极光DT:$registrationID")
        if (registrationID.length <= 0) {
            cb?.onError(PushType.jpush, TOKEN_EMPTY_TAG)
            return
        }
        PushInfo.instance.updatePushEnable(PushType.jpush)
        cb?.onSuccess(PushType.jpush, registrationID)
    }

    //判断google服务是否可用
    fun hasService(c: Context?): Boolean {
        // A null Context yields a null code and so false; only ConnectionResult.SUCCESS counts as
        // available.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val code = c?.let {
            googleApiAvailability.isGooglePlayServicesAvailable(it)
        }
        if (code != null && code == ConnectionResult.SUCCESS) {
            return true
        }
        return false
    }

    private fun getFcmToken(c: Context?, cb: TokenCallBack?) {
        if (!hasService(c)) {
            cb?.onError(PushType.fcm, NO_PUSH_SERVICE)
            return
        }
        // The token arrives asynchronously in the Task completion listener; a failed task passes
        // the exception's string form to onError.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                cb?.onError(PushType.fcm, "${task.exception}")
                if (LOG_DEBUG) {
                    Log.d(
                        LOG_TAG, "getFcmToken----获取FCMDT----异常:${task.exception?.message}"
                    )
                }
                return@addOnCompleteListener
            }
            val token: String = task.result
            if (TextUtils.isEmpty(token)) {
                cb?.onError(PushType.fcm, TOKEN_EMPTY_TAG)
                if (LOG_DEBUG) Log.d(LOG_TAG, "getFcmToken----获取FCMDT----token is empty$token")
                return@addOnCompleteListener
            }
            if (LOG_DEBUG) Log.d(LOG_TAG, "getFcmToken----获取FCMDT:$token")
            // Only this fcm path updates PushInfo; getFcmVoipToken reads the same Firebase token
            // but leaves the availability report as it is.
            PushInfo.instance.updatePushEnable(PushType.fcm)

            cb?.onSuccess(PushType.fcm, token)
        }
    }

    private fun getFcmVoipToken(
        c: Context?,
        cb: TokenCallBack?
    ) { // 判断google服务是否可用
        if (!hasService(c)) {
            cb?.onError(PushType.fcmVoip, NO_PUSH_SERVICE)
            return
        }
        // Same Firebase token task as getFcmToken, reported under fcmVoip and without a PushInfo
        // update.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                if (LOG_DEBUG) {
                    Log.d(
                        LOG_TAG,
                        "getFcmVoipToken----获取FCMDT----异常:" + task.exception?.message
                    )
                }
                cb?.onError(PushType.fcmVoip, "${task.exception}")
                return@addOnCompleteListener
            }
            val token: String = task.result
            if (TextUtils.isEmpty(token)) {
                if (LOG_DEBUG) Log.d(LOG_TAG, "getFcmVoipToken----获取FCMDT----token is empty$token")
                cb?.onError(PushType.fcmVoip, TOKEN_EMPTY_TAG)
                return@addOnCompleteListener
            }
            if (LOG_DEBUG) Log.d(LOG_TAG, "getFcmVoipToken----获取FCMDT:$token")
            cb?.onSuccess(PushType.fcmVoip, token)
        }
    }

    private fun getHuaweiToken(c: Context?, cb: TokenCallBack?) { // 异步
        //非华为品牌的手机
        if (!RomUtil.isHuawei()) {
            cb?.onError(PushType.hms, NOT_SUPPORT_PHONE_TAG)
            return
        }
        // getToken blocks, so it runs on a new thread; results return through runOnUiThread, and
        // the cast means c must be an Activity here.
        object : Thread() {
            override fun run() {
                try {
                    // Once isGetTokenException is set, the thread ends without calling cb at all.
                    if (!isGetTokenException.get()) {
                        val hmsId = HmsInstanceId.getInstance(c)
                            .getToken("YOUR_HMS_APP_ID", "HCM")
                        if (LOG_DEBUG) Log.d(
                            LOG_TAG,
                            "getHuaweiToken----获取HMSDT: $hmsId--appId:YOUR_HMS_APP_ID"
                        )
                        (c as Activity).runOnUiThread {
                            if (!TextUtils.isEmpty(hmsId)) {
                                PushInfo.instance.updatePushEnable(PushType.hms)
                                cb?.onSuccess(PushType.hms, hmsId)
                            } else {
                                cb?.onError(PushType.hms, TOKEN_EMPTY_TAG)
                            }
                        }
                    }
                } catch (e: Exception) {
                    //添加标记位，之后不再获取
                    isGetTokenException.set(true)
                    // After the flag is set, the error is delivered on the UI thread with the
                    // exception text, and later calls skip the request.
                    if (LOG_DEBUG) Log.d(
                        LOG_TAG,
                        "getHuaweiToken----获取HMSDT----异常: $e" + isGetTokenException.get()
                    )
                    (c as Activity).runOnUiThread {
                        cb?.onError(
                            PushType.hms,
                            "exception：$e"
                        )
                    }
                }
            }
        }.start()
    }

    /**
     * push model转换为string
     */
    private fun tranDtEnumToString(type: PushType): String {
        // Maps types to backend channel names; fcmVoip falls into else and yields an empty string,
        // which waitForUploadDt treats as not queueable.
        var push = ""
        when (type) {
            PushType.fcm -> {
                push = "fcm"
            }
            PushType.hms -> {
                push = "huawei"
            }
            PushType.jpush -> {
                push = "jiguang"
            }
            PushType.xiaomi -> {
                push = "xiaomi"
            }
            PushType.hello -> {
                push = "hello"
            }
            else -> {
            }
        }
        return push
    }

    /**
     * 新实现逻辑，仅用作上传dt
     *
     * @param type
     * @param dt
     */
    private fun waitForUploadDt(type: PushType, dt: String) {
        // An empty token is not queued.
        if (dt.isEmpty()) {
            return
        }
        val channel = tranDtEnumToString(type)
        if (channel.isEmpty()) {
            return
        }
        // A channel already pending with the identical token is neither requeued nor flushed
        // again; a different token replaces the pending one, so only the newest token per channel
        // is sent.
        if (waitForUploadDtMap.containsKey(channel)) {
            val pDt = waitForUploadDtMap[channel]
            if (pDt == dt) {
                return
            }
        }
        waitForUploadDtMap[channel] = dt
        uploadDtNow()
    }

    /**
     * 内存缓存的dt处理
     */
    private fun uploadDtNow() {
        if (waitForUploadDtMap.isEmpty()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // The first call only starts the clock. Example with a 5000 ms wait: a call at time 0 sets
        // the mark and returns, a call at 3000 returns (3000 ≤ 5000), and the poll at 10000
        // uploads and moves the mark to 10000.
        if (NEXT_UPLOAD_DT_TIME == 0L) {
            NEXT_UPLOAD_DT_TIME = currentTime
        }
        var offtime = currentTime - NEXT_UPLOAD_DT_TIME
        //两次操作时间未超出限制
        if (offtime <= WAIT_FOR_UPLOAD_DT_TIME) {
            return
        }
        NEXT_UPLOAD_DT_TIME = currentTime
        // Every pending channel is sent together in one request, with null as the third field for
        // "fcm" and "1" otherwise.
        var pushDts = ArrayList<PushDt>()

        //将等待上传的dt转换为上传列表
        for ((key, value) in waitForUploadDtMap) {
            pushDts.add(
                PushDt(
                    value,
                    key,
                    if (key == "fcm") null else "1"
                )
            )
        }
        if (pushDts.isEmpty()) {
            return
        }
        val pushDtArr = pushDts.toTypedArray()
        // Errors are ignored and the entries stay queued, so the next CheckPostRunnable tick
        // retries them once the throttle allows.
        val pushApi = CommonApiLoader.pushDtSave(*pushDtArr)
        pushApi.subscribe(
            { res ->
                //刷新本地缓存数据，将等待上传dt配置为NULL，上传成功
                //查缓存，看其中元素是否还是本次上传，若不是，则此次上传直接丢弃，若是，则清除之前缓存（本次及之前的），进入下次上传准备
                pushDts.forEach {
                    // Entries are removed only if they still hold the uploaded token, so a token
                    // replaced during the request stays queued. The sent tokens are then written
                    // into the persisted record with today's date.
                    if (waitForUploadDtMap.containsKey(it.channel)) {
                        val pendingToken = waitForUploadDtMap[it.channel]
                        if (pendingToken == it.token) {
                            //清掉等待上传的，下次重新判断是否需要等待
                            waitForUploadDtMap.remove(it.channel)
                        }
                    }
                }
                //dt上传成功，重置dt检查信息
                checkTokenUploadOneDayOneTimeOrLoginOrChangLanguage(
                    false,
                    *pushDtArr
                )
            }
        ) { error -> }
    }

    /**
     * 获取push信息
     */
    class PushInfo {
        /**
         * Each flag holds its provider's label once that provider returned a non-empty token; none
         * is reset.
         */
        private var mIsFcmEnable = "" //gcm是否可用
        private var mIsJPushEnable = "" //jpush是否可用
        private var mIsXiaoMiPushEnable = "" //xiaomi是否可用
        private var mIsHmsEnable = "" //hms是否可用

        private var mPushMap: MutableMap<String?, String?>? = null

        /**
         * 更新push状态 发送服务器提交
         */
        fun updatePushEnable(type: PushType? = null) {
            // Example: after fcm and hms succeed the value is "FCM,,,HMS,". A null type resends
            // the current state, and hello or fcmVoip return without sending anything.
            when (type) {
                PushType.fcm -> {
                    mIsFcmEnable = "FCM"
                }
                PushType.jpush -> {
                    mIsJPushEnable = "JPush"
                }
                PushType.xiaomi -> {
                    mIsXiaoMiPushEnable = "XIAOMI"
                }
                PushType.hms -> {
                    mIsHmsEnable = "HMS"
                }
                null -> {
                }
                else -> {
                    return
                }
            }
            // One map is reused and cleared on each call, so only the single statistics entry is
            // passed to updateDeviceInfo.
            if (mPushMap == null) mPushMap = HashMap()
            mPushMap!!.clear()
            mPushMap!!["可用推送渠道统计"] =
                (mIsFcmEnable + "," + mIsJPushEnable + "," + mIsXiaoMiPushEnable + "," + mIsHmsEnable + ",")
            WNHelloClient.updateDeviceInfo(mPushMap)
        }

        companion object {
            /**
             * The instance is held by the nested InstanceHelper object and created when that
             * object is first used.
             */
            val instance: PushInfo
                get() = InstanceHelper.pSingle
        }

        object InstanceHelper {
            val pSingle: PushInfo = PushInfo()
        }
    }

    private fun getWaitUploadDtString(): String {
        // Each entry is prepended, so channels appear in reverse map order, for example {fcm=a,
        // hello=b} gives "channel:hello-token:b----channel:fcm-token:a----".
        var str = ""
        waitForUploadDtMap.forEach {
            str = "channel:" + it.key + "-token:" + it.value + "----" + str
        }
        return str
    }

    /**
     * 轮询上传dt 10秒
     */
    @NBSInstrumented
    private class CheckPostRunnable : Runnable {
        @Transient
        @JvmField
        var nbsHandler = NBSRunnableInspect()

        override fun run() {
            // preRunMethod is paired with a sufRunMethod call on every exit path, including both
            // early returns and after a swallowed exception.
            NBSRunnableInstrumentation.preRunMethod(this)
            try {
                // Removing pending copies first keeps exactly one scheduled run at a time.
                if (mCheckPostRunnable != null && mHandler != null) {
                    mHandler!!.removeCallbacks(mCheckPostRunnable)
                }
                if (mCheckPostWaitingTime == 0L) {
                    NBSRunnableInstrumentation.sufRunMethod(this)
                    return
                }
                // After logout the chain stops, and uploadAllDt posts it again only while mHandler
                // is still null.
                if (!LoginLoader.getInstance().isLogin) {
                    NBSRunnableInstrumentation.sufRunMethod(this)
                    return
                }
                // Retries any queued tokens, which may have been held back by the throttle or a
                // failed request.
                uploadDtNow()
                if (mCheckPostRunnable != null && mHandler != null) {
                    mHandler!!.postDelayed(mCheckPostRunnable, mCheckPostWaitingTime)
                }
            } catch (e: Exception) {
            }
            NBSRunnableInstrumentation.sufRunMethod(this)
        }
    }

    interface TokenCallBack {
        /**
         * onError receives one of the tag constants or an exception's text.
         */
        fun onSuccess(t: PushType, token: String)
        fun onError(t: PushType, s: String?)
    }

    enum class PushType {
        /**
         * fcmVoip reuses the FCM token but is registered through RpcService.setPush rather than
         * the upload queue.
         */
        fcm,  // google
        fcmVoip, hms,  //华为
        jpush,  // 极光
        xiaomi,  // 小米
        hello // hello信鸽
    }
}
