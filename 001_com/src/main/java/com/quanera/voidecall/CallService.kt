/*
 * Keeps one voice call alive in a foreground Android service built around an Agora RtcEngine. A
 * start intent from startService carries both operator ids and flags; onStartCommand either
 * re-reports the call it holds or records a new one, derives the channel name, and joins at once
 * when answering. Engine callbacks move to the main looper, where they sync call actions through
 * Config, notify VoiceCallCallBack, run the no-answer and resend timers, and start the per-second
 * duration ticker once the peer joins. otherUid, zero until the peer joins, is the shared
 * connected test, and each ending path leaves the channel and stops the service, leaving onDestroy
 * to release everything.
 */
package com.quanera.voidecall

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.RpcService
import com.chaos.rpc.WNIMMessageLoader
import com.chaos.rpc.bean.WNIMUserBean
import com.chaos.rpc.utils.MD5EncodeUtil
import com.quanera.voicecall.R

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONException
import org.json.JSONObject

/**
 * Only one call is tracked at a time: the fields below describe it, and they are reset either by
 * clearServiceData inside onStartCommand or by a fresh service instance.
 */
class CallService : Service() {

    /**
     * Receives the peer's display name, avatar and type string, pushed when the profile lookup
     * finishes and again whenever onStartCommand re-reports a call it already holds.
     */
    interface UserInfoListener {
        fun onUserInfoInitialized(userName: String, userAvatar: String, userType: String)
    }

    /**
     * Receives the formatted "HH:MM:SS" duration every second while connected, plus the last
     * cached value when onStartCommand re-reports a connected call.
     */
    interface OnTimeUpdateListener {
        fun onTimeUpdate(time: String)
    }

    /**
     * Outside listener that gets join, peer-joined and peer-offline events on the main thread,
     * after this service has updated its own state.
     */
    var agoraEventHandler: IRtcEngineEventHandler? = null

    /**
     * Operator ids of this side and the peer; when both are non-empty, onStartCommand treats a
     * call as already held.
     */
    var mMyOp = ""
    var mOtherOp = ""
    var mIsAnswer = false//是否已经接听
    /**
     * True on the callee side; it picks reject over cancel, skips the caller's timeout, sync and
     * resend steps, and arms the 2-second check in onJoinChannelSuccess.
     */
    var mIsCalled = false//是否被呼叫
    /**
     * Agora uid of the peer; zero means the peer has not joined, and nearly every branch uses it
     * as the test for a connected call.
     */
    var otherUid = 0
    /**
     * Local uid handed back by the engine in onJoinChannelSuccess, because joinChannel passes 0.
     */
    var myUid = 0

    /**
     * Call id sent with each Config.syncCallAction; a successful "call" sync replaces it when the
     * callback supplies a non-null id.
     */
    var mCallId = ""
    var mChatId = 0L
    var mChatType = 0
    /**
     * Chooses between the Config.syncCallAction path, which uses the chat-aware VoiceCallCallBack
     * overload, and the older path, which only uses the shorter overload.
     */
    var mIsNewVersion = false

    var mUserInfoListener: UserInfoListener? = null
    var mOnTimeUpdateListener: OnTimeUpdateListener? = null

    /**
     * Cached peer profile filled by parseUserInfo; while the name is empty, the notification keeps
     * its initial text.
     */
    var mUserName = ""
    var mUserAvatar = ""
    var mUserType = ""

    /**
     * Set by onNotificationFailure and cleared by onNotificationStart or onNotificationSuccess for
     * CALL and CALL_REPEAT; the resend runnables act only while it is true.
     */
    private var mIsCallNotificationFailure = false//发送的呼叫通知是否失败

    /**
     * Non-null only while the overlay is shown; isShowingFloatingWindow reports exactly this.
     */
    private var mFloatingWindow: FloatingWindowVoiceCall? = null
    /**
     * Stays null if RtcEngine.create threw; every engine call below checks it, so those calls then
     * do nothing.
     */
    private var mRtcEngine: RtcEngine? = null
    /**
     * Wall-clock start of the connected phase; each tick measures from it, so a late tick does not
     * accumulate drift.
     */
    private var startTime: Long = 0
    private var timeoutRunnable: Runnable? = null
    private var timerRunnable: Runnable? = null

    private val tag: String = "CallService"
    /**
     * One notification id shared by startForeground and updateNotification, so each later notify
     * replaces the foreground notification instead of adding a second one.
     */
    private val startForegroundId = 113321
    private val channelId = "voice_channel_id"
    private val channelName = "voiceService"
    private var appId = ""
    /**
     * Agora channel both sides join; it is either passed in or derived from the two operator ids
     * in onStartCommand.
     */
    var mChannelName = ""
    /**
     * Main-looper handler that moves engine callbacks, which the engine may deliver on its own
     * thread, onto the thread that owns the timers and UI listeners.
     */
    private val uiHandler = Handler(
        Looper.getMainLooper()
    )

    /**
     * Subscriptions from initUserInfo, disposed together in onDestroy so that a lookup finishing
     * after the service stops is not delivered.
     */
    private val mDisposables: MutableList<Disposable> = mutableListOf()

    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Last formatted duration, kept so that a reopened screen or overlay can be given it
     * immediately.
     */
    private var mOnTimeUpdateTime = "00:00:00"
    /**
     * Holds both the no-answer timeout and the resend runnables, which cancelTimeoutCountdown
     * removes together.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val resendNotificationRunnableList: MutableList<Runnable> = mutableListOf()
    /**
     * Delays in seconds: each of 1 to 5 times 10 gives 10, 20, 30, 40 and 50, so at most five
     * repeat notifications go out within the first 50 seconds.
     */
    private val resendNotificationTimeList: IntArray = intArrayOf(1, 2, 3, 4, 5)
        .map { it * 10 }
        .toIntArray()

    /**
     * 悬浮通话状态
     */
    private var mCallStateFloating = FloatingWindowVoiceCall.CallState.IN_CALL

    override fun onCreate() {
        super.onCreate()
        if (debug)
            Log.d(tag, "onCreate: CallService created")
        // Published before startForeground so that static callers such as outsideCall, and the
        // resend runnables, can reach this service.
        instance = this
        onServiceEventListener?.onServiceStarted()
        val notification = getDefaultNotification()
        try {
            // From Android R, the media-playback and microphone types are declared together; below
            // R, the untyped overload is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(
                    startForegroundId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                )
            } else {
                startForeground(startForegroundId, notification)
            }
        } catch (e: Exception) {
            // A failure here is only logged; the service carries on and still creates the engine.
            if (debug)
                Log.d(tag, "Error starting foreground service: ${e.message}")
        }
        // The engine is built once per service instance, before any start command, so joinChannel
        // can run inside the first onStartCommand.
        initRtcEngine()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        onServiceEventListener?.onStartCommand()
        // A sticky restart after the process was killed delivers a null intent; with no call data
        // to resume, the service stops and asks not to be restarted.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        val myOp = intent?.getStringExtra("myOp") ?: ""
        val otherOp = intent?.getStringExtra("otherOp") ?: ""
        val channelName = intent?.getStringExtra("channelName") ?: ""
        // Both ids being set means a call from an earlier start command is still held by this
        // instance.
        if (mMyOp.isNotEmpty() && mOtherOp.isNotEmpty()) {
            // Tears down only when the peer has not joined and the new intent names different
            // operators. Example: the service holds a1→b1 and a new intent brings a2→b2, so both
            // ids differ and the old call is rejected and cleared first. If only one id differs,
            // for example a1→b2, nothing is torn down, and the new values overwrite the held ones
            // below.
            if (otherUid == 0 && (myOp != mMyOp || otherOp != mOtherOp)) {
                if (myOp != mMyOp && otherOp != mOtherOp) {
                    if (debug)
                        Log.d(
                            tag,
                            "onStartCommand: 如果呼叫中，且其他用户未接听，直接挂断 mMyOp=$mMyOp, mOtherOp=$mOtherOp, mChannelName=$mChannelName"
                        )
                    if (otherUid == 0) {
                        //说明其他用户未接听
                        if (debug)
                            Log.d(tag, "onStartCommand:如果其他用户未接听，直接挂断")
                        // The channel is left and both reject paths report with the old ids, which
                        // is why this runs before clearServiceData wipes them.
                        leaveChannel()
                        if (mIsNewVersion) {
                            Config.syncCallAction(
                                "reject",
                                mCallId,
                                mChannelName,
                                mMyOp,
                                mOtherOp,
                                mChatId,
                                mChatType
                            )
                            mVoiceCallCallBack?.onNotification(
                                mMyOp,
                                mOtherOp,
                                mChannelName,
                                CallType.REJECT,
                                mChatId,
                                mChatType,
                                mIsCalled
                            )
                        } else {
                            mVoiceCallCallBack?.onNotification(
                                mMyOp,
                                mOtherOp,
                                mChannelName,
                                CallType.REJECT,
                                mIsCalled
                            )
                        }
                    }
                    // Old timers are removed before the fields are cleared; otherwise the old
                    // no-answer runnable would later fire against the new call's state.
                    cancelTimeoutCountdown()
                    clearServiceData()//清除之前的通话对象数据，准备这次通话
                }
            } else {
                // Reached for the same call again or for a connected call: state is kept and only
                // the cached profile and duration are re-pushed, so a reopened screen can redraw
                // without rejoining.
                if (debug && otherUid != 0)
                    Log.d(
                        tag,
                        "onStartCommand: 如果通话中，直接返回 mMyOp=$mMyOp, mOtherOp=$mOtherOp, otherUid=$otherUid"
                    )
                if (debug && myOp == mMyOp && otherOp == mOtherOp)
                    Log.d(
                        tag,
                        "onStartCommand: 双方一致，直接返回 mMyOp=$mMyOp, mOtherOp=$mOtherOp"
                    )
                mUserInfoListener?.onUserInfoInitialized(mUserName, mUserAvatar, mUserType)
                if (otherUid != 0) {
                    //说明正在通话中
                    mOnTimeUpdateListener?.onTimeUpdate(mOnTimeUpdateTime)
                    mFloatingWindow?.updateDuration(mOnTimeUpdateTime)
                }
                return START_STICKY
            }
        }

        // Retrieve the extras
        mMyOp = myOp
        mOtherOp = otherOp

        // Starts the asynchronous profile lookup for the peer; its result fills the cached profile
        // and refreshes the notification text.
        initUserInfo(otherOp)

        // Missing extras read as false.
        mIsAnswer = intent?.getBooleanExtra("answer", false) ?: false
        mIsCalled = intent?.getBooleanExtra("isCalled", false) ?: false

        mCallId = intent?.getStringExtra("callId") ?: ""
        // chatId and chatType fall back to 0 when startService left them out because they were
        // null or not positive.
        mChatId = intent?.getLongExtra("chatId", 0) ?: 0
        mChatType = intent?.getIntExtra("chatType", 0) ?: 0
        mIsNewVersion = intent?.getBooleanExtra("isNewVersion", false) ?: false

        // The derived name puts the larger id first, so both sides agree. Example: on one side
        // myOp "b1" and otherOp "a2" give "b1" > "a2", so "b1a2" is encoded; on the other side
        // myOp "a2" fails the comparison, and "b1a2" is encoded as well.
        mChannelName = if (channelName.isNotEmpty()) {
            channelName
        } else if (mMyOp > mOtherOp) {
            MD5EncodeUtil.encode("$mMyOp$mOtherOp")
        } else {
            MD5EncodeUtil.encode("$mOtherOp$mMyOp")
        }

        if (debug)
            Log.d(
                tag,
                "onStartCommand: mMyOp=$mMyOp, mOtherOp=$mOtherOp, mIsAnswer=$mIsAnswer, mChannelName=$mChannelName"
            )

        // An answering side joins immediately; onJoinChannelSuccess then sends the "answer" sync
        // or, for a caller, the call notification.
        if (mIsAnswer) {
            joinChannel()
        }

        if (mIsCalled && !mIsAnswer) {
            //如果是被呼叫，则开始倒计时 60秒 等待接听
            startNoAnswerTimeoutCountdown()
        }

        return START_STICKY // 服务被杀死后，系统会尝试重新启动服务
    }

    /**
     * Resets only the identity and uid fields that onStartCommand checks; the call id, chat fields
     * and flags are overwritten by the code that follows it there.
     */
    private fun clearServiceData() {
        mMyOp = ""
        mOtherOp = ""
        mChannelName = ""
        otherUid = 0
        myUid = 0
        mUserName = ""
        mUserAvatar = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving must come before destroyEngine, which nulls the field that leaveChannel checks.
        leaveChannel()
        destroyEngine()
        stopCallDuration()
        cancelTimeoutCountdown()
        // Cancels pending profile lookups, so no listener or notification update runs after
        // destruction.
        mDisposables.forEach { it.dispose() }
        onServiceEventListener?.onServiceStopped()
        // Cleared so that the resend runnables and static callers see the service as gone.
        instance = null
        removeFloatingWindowVoiceCall()
        if (debug)
            Log.d(tag, "onDestroy: CallService destroyed")
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Called from onCreate before any start intent is read, so the extras below still hold the
     * empty defaults; a later updateNotification overwrites this PendingIntent's extras.
     */
    private fun getDefaultNotification(): Notification {
        // Create a notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance keeps the ongoing notification silent; creating a channel whose id
            // already exists does not add a second channel.
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = "Notification channel for call service"
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val intent =
            Intent(this, VoiceCallActivity::class.java).apply {

                putExtra("myOp", mMyOp)
                putExtra("otherOp", mOtherOp)
                if (mChannelName.isNotEmpty()) {
                    putExtra("channelName", mChannelName)
                }
                putExtra("isCalled", mIsCalled)
                putExtra("answer", mIsAnswer)
            }

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification built here or in
        // updateNotification reuses one PendingIntent, whose extras are overwritten with the
        // latest values.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(resources.getString(R.string.voice_calling_notification_title))
            .setContentText(resources.getString(R.string.voice_calling_notification_content_init))
            .setSmallIcon(Config.notificationSmallIcon)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()

        return notification
    }

    /**
     * Rebuilds the whole notification with the current call extras and posts it under the
     * foreground id, replacing the one shown.
     */
    private fun updateNotification(newContentText: String) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val intent =
            Intent(this, VoiceCallActivity::class.java).apply {
                putExtra("myOp", mMyOp)
                putExtra("otherOp", mOtherOp)
                if (mChannelName.isNotEmpty()) {
                    putExtra("channelName", mChannelName)
                }
                putExtra("isCalled", mIsCalled)
                putExtra("answer", mIsAnswer)
            }

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(resources.getString(R.string.voice_calling_notification_title))
            .setContentText(newContentText)
            .setSmallIcon(Config.notificationSmallIcon)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()

        notificationManager.notify(startForegroundId, notification)
    }

    /**
     * Only onNext acts; errors and completion are ignored, so a failed lookup leaves the previous
     * name and the initial notification text in place.
     */
    private fun initUserInfo(op: String) {
        WNIMMessageLoader.getInstance().findByOperatorNo(op)
            .subscribe(object : Observer<BaseResponse<WNIMUserBean>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }

                override fun onNext(t: BaseResponse<WNIMUserBean>) {
                    val wnimUserBean = t.data
                    parseUserInfo(wnimUserBean)
                    mUserInfoListener?.onUserInfoInitialized(
                        mUserName,
                        mUserAvatar,
                        mUserType
                    )

                    updateNotification()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * When the type string is "13", the name, an optional "carTypeName" suffix and the avatar come
     * from the JSON in userInfo, falling back to the bean's nickname and avatar. Example: name "A"
     * with carTypeName "B" gives "A•B". If the JSON does not parse, the avatar keeps the bean
     * value and the name keeps whatever it held before.
     */
    private fun parseUserInfo(wnIMUserBean: WNIMUserBean) {
        mUserType = RpcService.getUserType(wnIMUserBean.appId)
        mUserAvatar = wnIMUserBean.avatar
        if (mUserType == "13") {
            try {
                val userInfo = JSONObject(wnIMUserBean.userInfo)
                mUserName = userInfo.optString("name", wnIMUserBean.nickname)
                val carTypeName = userInfo.optString("carTypeName", "")
                if (carTypeName.isNotEmpty()) {
                    mUserName = "$mUserName•$carTypeName"
                }
                mUserAvatar = userInfo.optString("avatar", wnIMUserBean.avatar)
            } catch (e: JSONException) {
            }
        } else {
            mUserName = wnIMUserBean.nickname
        }
    }

    /**
     * Does nothing until the lookup has produced a name; the text switches from calling to talking
     * once otherUid is set, and onUserJoined sets it before calling this.
     */
    private fun updateNotification() {
        if (mUserName.isEmpty()) {
            return
        }
        val content = if (otherUid != 0) {
            resources.getString(
                R.string.voice_calling_notification_content_talking,
                mUserName
            )
        } else {
            resources.getString(
                R.string.voice_calling_notification_content_calling,
                mUserName
            )
        }
        updateNotification(content)
    }

    /**
     * Builds the engine with an inline handler: uids are written directly in the callback, and
     * everything touching timers, listeners or the notification is posted to uiHandler.
     */
    private fun initRtcEngine() {
        appId = resources.getString(R.string.agora_app_id)// agora appid
        try {
            val config = RtcEngineConfig().apply {
                mContext = baseContext
                mAppId = this@CallService.appId
                mEventHandler = object : IRtcEngineEventHandler() {
                    override fun onJoinChannelSuccess(
                        channel: String?,
                        uid: Int,
                        elapsed: Int
                    ) {
                        super.onJoinChannelSuccess(channel, uid, elapsed)
                        if (debug) Log.d(
                            tag,
                            "onJoinChannelSuccess: channel=$channel, uid=$uid, elapsed=$elapsed"
                        )
                        myUid = uid
                        uiHandler.post {
                            // On the new path, a caller syncs "call" and notifies CALL from the
                            // sync callback, while a callee only syncs "answer"; on the older
                            // path, only a caller notifies CALL.
                            if (mIsNewVersion) {
                                if (!mIsCalled) {
                                    Config.syncCallAction(
                                        "call",
                                        mCallId,
                                        mChannelName,
                                        mMyOp,
                                        mOtherOp,
                                        mChatId,
                                        mChatType,
                                        object : Config.SyncCallCallback {
                                            // Keeps the existing id when the sync returns none, so
                                            // later reject or timeout syncs still carry an id.
                                            override fun onSuccess(callId: String?) {
                                                // 获取 callId
                                                mCallId = callId ?: mCallId
                                                mVoiceCallCallBack?.onNotification(
                                                    mMyOp,
                                                    mOtherOp,
                                                    mChannelName,
                                                    CallType.CALL,
                                                    mChatId,
                                                    mChatType,
                                                    mIsCalled
                                                )
                                            }

                                            override fun onFailed(error: String?) {
                                                // The peer is still notified, as on a success
                                                // that brings no new call id.
                                                onSuccess(null)
                                            }
                                        }
                                    )
                                } else {
                                    Config.syncCallAction(
                                        "answer",
                                        mCallId,
                                        mChannelName,
                                        mMyOp,
                                        mOtherOp,
                                        mChatId,
                                        mChatType,
                                        null
                                    )
                                }
                            } else {
                                if (!mIsCalled) {
                                    mVoiceCallCallBack?.onNotification(
                                        mMyOp,
                                        mOtherOp,
                                        mChannelName,
                                        CallType.CALL,
                                        mIsCalled
                                    )
                                }
                            }

                            // Only the caller arms the no-answer timeout and resend schedule here;
                            // a callee that had not answered got its timeout in onStartCommand.
                            if (!mIsCalled) {
                                startTimeoutCountdown()
                            }

                            agoraEventHandler?.onJoinChannelSuccess(channel, uid, elapsed)
                        }
                        // The delayed check runs only for the callee, which joins a channel the
                        // caller should already be in; the toast and stop happen if onUserJoined
                        // has not set otherUid within 2000 ms.
                        if (mIsCalled) {
                            //等待2秒后，如果对方还没有加入房间，则退出通话
                            uiHandler.postDelayed({
                                if (otherUid == 0) {
                                    //说明被别人给接了
                                    Toast.makeText(
                                        this@CallService,
                                        R.string.voice_call_user_handoff,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    leaveChannel()
                                    stopSelf()
                                }
                            }, 2000L)
                        }
                    }

                    override fun onUserJoined(uid: Int, elapsed: Int) {
                        super.onUserJoined(uid, elapsed)
                        if (debug) Log.d(
                            tag,
                            "onUserJoined: uid=$uid, elapsed=$elapsed"
                        )
                        // Written before posting, so checks made from then on treat the call as
                        // connected.
                        otherUid = uid

                        uiHandler.post {
                            // Timers go first so the no-answer timeout cannot end a call that just
                            // connected; then the duration ticker starts, and the notification
                            // switches to the talking text that depends on otherUid.
                            cancelTimeoutCountdown()
                            startCallDuration()
                            updateNotification()

                            agoraEventHandler?.onUserJoined(uid, elapsed)

                            updateCallStateCallIn()
                        }

                    }

                    override fun onUserOffline(uid: Int, reason: Int) {
                        super.onUserOffline(uid, reason)
                        if (debug) Log.d(
                            tag,
                            "onUserOffline: uid=$uid, reason=$reason"
                        )
                        otherUid = uid

                        // The peer leaving ends the call on this side too: the ticker stops, the
                        // channel is left and the service stops, with onDestroy doing the rest.
                        uiHandler.post {
                            stopCallDuration()
                            leaveChannel()
                            stopSelf()
                            agoraEventHandler?.onUserOffline(uid, reason)
                        }

                    }
                }
            }

            // If create throws, mRtcEngine stays null, and joinChannel, mute and speaker calls
            // quietly do nothing.
            mRtcEngine = RtcEngine.create(config)
        } catch (e: Exception) {
            if (debug)
                Log.d(tag, "Error initializing RtcEngine: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Joins as a broadcaster in a live-broadcasting channel, so the local microphone is published
     * and remote audio is received without explicit subscription.
     */
    private fun getChannelMediaOptions(): ChannelMediaOptions {
        return ChannelMediaOptions().apply {
            channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            publishMicrophoneTrack = true
            autoSubscribeAudio = true
        }
    }


    /**
     * Only asks the engine to leave; timers and the service lifetime are handled by each caller.
     */
    private fun leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine?.leaveChannel()
            if (debug)
                Log.d(tag, "leaveChannel: Left channel: $mChannelName")
        } else {
            if (debug)
                Log.d(tag, "leaveChannel: RtcEngine is not initialized")
        }
    }

    /**
     * Clears the field first so later engine calls see no engine, then releases the engine through
     * the static RtcEngine.destroy.
     */
    private fun destroyEngine() {
        if (debug)
            Log.d(tag, "leaveChannelAndDestroyEngine: Leaving channel and destroying engine")

        if (mRtcEngine != null) {
            mRtcEngine = null
            RtcEngine.destroy()
        }
    }

    /**
     * A null token and uid 0 let the engine assign the local uid, which comes back in
     * onJoinChannelSuccess; does nothing when the engine failed to build.
     */
    fun joinChannel() {
        if (debug)
            Log.d(tag, "joinChannel: Joining channel: $mChannelName")
        if (mRtcEngine != null) {
            // 将通道媒体选项传给 joinChannel
            val options = getChannelMediaOptions()
            mRtcEngine?.joinChannel(null, mChannelName, 0, options)
        }
    }

    /**
     * Used when the local user ends the call from the UI. With no peer joined, the other side is
     * told: on the new path a callee sends "reject" and a caller "cancel", each synced and
     * notified; on the older path CANCEL is sent either way. With a peer present, nothing is sent
     * before leaving.
     */
    fun handleCallEndWithUI() {
        if (debug)
            Log.d(tag, "handleCallEnd: Ending call")
        if (otherUid == 0) {
            if (debug)
                Log.d(
                    tag,
                    "handleCallEnd: No other user in the call, leaving channel， mIsNewVersion：$mIsNewVersion"
                )
            if (mIsNewVersion) {
                Config.syncCallAction(
                    if (mIsCalled) "reject" else "cancel",
                    mCallId,
                    mChannelName,
                    mMyOp,
                    mOtherOp,
                    mChatId,
                    mChatType
                )
                mVoiceCallCallBack?.onNotification(
                    mMyOp,
                    mOtherOp,
                    mChannelName,
                    if (mIsCalled) CallType.REJECT else CallType.CANCEL,
                    mChatId,
                    mChatType,
                    mIsCalled
                )
            } else {
                mVoiceCallCallBack?.onNotification(
                    mMyOp,
                    mOtherOp,
                    mChannelName,
                    CallType.CANCEL,
                    mIsCalled
                )
            }
        } else {
            if (debug)
                Log.d(tag, "handleCallEnd: Other user is present, leaving channel")
        }
        handleCallEnd()
    }

    /**
     * Ends the call without sending anything; stopSelf leads to onDestroy, which stops timers,
     * destroys the engine and removes the overlay.
     */
    fun handleCallEnd() {
        if (debug)
            Log.d(tag, "handleCallEnd: Ending call")
        leaveChannel()
        stopSelf()
    }

    /**
     * Stops or resumes sending local microphone audio; logs and does nothing without an engine.
     */
    fun muteLocalAudioStream(muted: Boolean) {
        if (debug) Log.d(tag, "muteLocalAudioStream: muted=$muted")
        if (mRtcEngine != null) {
            mRtcEngine?.muteLocalAudioStream(muted)
        } else {
            if (debug)
                Log.d(tag, "muteLocalAudioStream: RtcEngine is not initialized")
        }
    }

    /**
     * Switches playback between speaker and earpiece; logs and does nothing without an engine.
     */
    fun setEnableSpeakerphone(enabled: Boolean) {
        if (debug)
            Log.d(tag, "setEnableSpeakerphone: enabled=$enabled")
        if (mRtcEngine != null) {
            mRtcEngine?.setEnableSpeakerphone(enabled)
        } else {
            if (debug)
                Log.d(tag, "setEnableSpeakerphone: RtcEngine is not initialized")
        }
    }

    /**
     * Each tick first checks connectivity and ends the call if there is none; otherwise it formats
     * the elapsed time and reposts itself one second later, so it runs until stopCallDuration
     * removes it or the call ends.
     */
    private fun startCallDuration() {
        startTime = System.currentTimeMillis()
        timerRunnable = object : Runnable {
            override fun run() {
                if (!isNetworkConnected(this@CallService)) {
                    Toast.makeText(
                        this@CallService,
                        R.string.voice_calling_no_network,
                        Toast.LENGTH_SHORT
                    ).show()
                    leaveChannel()
                    stopSelf()
                    return
                }

                // Example: 3725000 ms elapsed gives 3725 s, 62 min and 1 h; after the remainders,
                // 5 s and 2 min, the text is "01:02:05". Hours are not wrapped, so past 99 hours
                // that field grows wider.
                val elapsedMillis = System.currentTimeMillis() - startTime
                var seconds = (elapsedMillis / 1000).toInt()
                var minutes = seconds / 60
                val hours = minutes / 60
                seconds %= 60
                minutes %= 60
                mOnTimeUpdateTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                mOnTimeUpdateListener?.onTimeUpdate(mOnTimeUpdateTime)
                mFloatingWindow?.updateDuration(mOnTimeUpdateTime)
                timerHandler.postDelayed(this, 1000) // Update every second
            }
        }
        timerRunnable?.let {
            timerHandler.post(it)
        }
    }

    /**
     * Counts as connected only when the active network both offers internet and has been
     * validated, so an unvalidated network ends the call on the next tick.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Only cancels the pending tick; mOnTimeUpdateTime keeps its last value.
     */
    private fun stopCallDuration() {
        timerRunnable?.let {
            timerHandler.removeCallbacks(it)
        }
    }

    /**
     * 未接听超时倒计时 60秒
     */
    private fun startNoAnswerTimeoutCountdown() {
        // 未接听取消通话
        timeoutRunnable = Runnable {
            // Acts only if the peer has still not joined when it fires; onUserJoined normally
            // removes it before then.
            if (otherUid == 0) {
                // No other user joined, leave the channel
                if (debug)
                    Log.d(
                        tag,
                        "startTimeoutCountdown: Timeout reached, leaving channel: $mChannelName"
                    )
                // Only the caller sees the toast and, on the new path, syncs "timeout"; both sides
                // report TIMEOUT, and on the new path statistics record NO_ANSWER for a callee and
                // TIMEOUT for a caller.
                if (!mIsCalled) {
                    Toast.makeText(this@CallService, R.string.voice_calling_timeout, Toast.LENGTH_SHORT).show()
                }
                if (mIsNewVersion) {
                    if (!mIsCalled) {
                        Config.syncCallAction(
                            "timeout",
                            mCallId,
                            mChannelName,
                            mMyOp,
                            mOtherOp,
                            mChatId,
                            mChatType
                        )
                    }
                    mVoiceCallCallBack?.onNotification(
                        mMyOp,
                        mOtherOp,
                        mChannelName,
                        CallType.TIMEOUT,
                        mChatId,
                        mChatType,
                        mIsCalled
                    )

                    val statisticsType = if (mIsCalled) {
                        VoiceCallActivity.StatisticsType.NO_ANSWER
                    } else {
                        VoiceCallActivity.StatisticsType.TIMEOUT
                    }

                    mStatisticsListener?.statistics(
                        statisticsType,
                        mOtherOp,
                        mMyOp,
                        mChannelName,
                        mIsAnswer,
                        mCallId,
                        mChatId,
                        mChatType,
                        mIsAnswer
                    )

                } else {
                    mVoiceCallCallBack?.onNotification(
                        mMyOp,
                        mOtherOp,
                        mChannelName,
                        CallType.TIMEOUT,
                        mIsCalled
                    )
                }

                leaveChannel()
                stopSelf()
            }
        }

        if (debug)
            Log.d(tag, "startTimeoutCountdown: Scheduling timeout for 60 seconds")
        // Schedule the timeout for 60 seconds
        timeoutRunnable?.let {
            // Fires after Config.CALLING_TIMEOUT_MILLIS; the same delay applies to caller and
            // callee.
            timeoutHandler.postDelayed(it, Config.CALLING_TIMEOUT_MILLIS)
        }
    }

    /**
     * Schedules one runnable per delay in resendNotificationTimeList and keeps each so
     * cancelTimeoutCountdown can remove it. A runnable resends only while a service instance
     * exists, the peer has not joined, the older path is in use, and the last CALL or CALL_REPEAT
     * send is marked failed.
     */
    private fun startResendNotificationTimeoutCountdown() {
        for (time in resendNotificationTimeList) {
            // 定时重新发送呼叫通知
            val runnable = Runnable {
                if (debug) Log.d(tag, "resendNotificationRunnable: ${time} seconds timeout reached")
                if (instance == null) {
                    return@Runnable
                }
                if (otherUid == 0 && !mIsNewVersion && mIsCallNotificationFailure) {
                    mVoiceCallCallBack?.onNotification(
                        mMyOp,
                        mOtherOp,
                        mChannelName,
                        CallType.CALL_REPEAT,
                        mIsCalled
                    )
                }
            }
            timeoutHandler.postDelayed(runnable, time * 1000L)
            resendNotificationRunnableList.add(runnable)
        }
    }

    /**
     * Called only for the caller, once it has joined the channel.
     */
    private fun startTimeoutCountdown() {
        startNoAnswerTimeoutCountdown()//未应答超时通话
        startResendNotificationTimeoutCountdown()//重新发送呼叫
    }


    private fun cancelNoAnswerTimeoutCountdown() {
        timeoutRunnable?.let {
            timeoutHandler.removeCallbacks(it)
        }
    }

    /**
     * Removes the no-answer runnable and every scheduled resend; runnables that already ran are
     * unaffected, and the list itself is not emptied.
     */
    private fun cancelTimeoutCountdown() {
        cancelNoAnswerTimeoutCountdown()
        resendNotificationRunnableList.forEach {
            timeoutHandler.removeCallbacks(it)
        }
    }

    fun isShowingFloatingWindow(): Boolean {
        return mFloatingWindow != null
    }

    /**
     * Moves an existing overlay to the in-call look when the peer joins; does nothing when
     * overlays are disabled.
     */
    private fun updateCallStateCallIn() {
        if (!FloatingWindowVoiceCall.enableFloatingWindowVoiceCall) {
            return
        }
        mCallStateFloating = FloatingWindowVoiceCall.CallState.IN_CALL
        mFloatingWindow?.updateCallState(mCallStateFloating)
    }

    /**
     * 显示通话时的悬浮窗
     */
    fun showFloatingWindowVoiceCall() {
        if (!FloatingWindowVoiceCall.enableFloatingWindowVoiceCall) {
            return
        }
        if (mFloatingWindow == null) {
            mFloatingWindow = FloatingWindowVoiceCall()
            val context: Context = this
            // The initial look follows the call: a joined peer gives IN_CALL; otherwise a callee
            // sees CALLING_YOU and a caller sees CALLING.
            mCallStateFloating =
                if (otherUid != 0) {
                    FloatingWindowVoiceCall.CallState.IN_CALL
                } else if (mIsCalled) {
                    FloatingWindowVoiceCall.CallState.CALLING_YOU
                } else {
                    FloatingWindowVoiceCall.CallState.CALLING
                }

            mFloatingWindow?.showFloatingWindow(
                context,
                mCallStateFloating,
                object : FloatingWindowVoiceCall.OnCallActionListener {
                    override fun onAccept() {
                        if (debug)
                            Log.d(tag, "onAccept: User accepted the call")
                        // Accepting from the overlay joins the channel; the peer join that follows
                        // then drives the in-call state.
                        joinChannel()
                    }

                    override fun onReject() {
                        if (debug)
                            Log.d(tag, "onReject: User rejected the call")
                        handleCallEndWithUI()
                    }

                    override fun onHangUp() {
                        if (debug)
                            Log.d(tag, "onHangUp: User hung up the call")
                        handleCallEndWithUI()
                    }

                    override fun onBgClick() {
                        if (debug)
                            Log.d(
                                tag,
                                "onBgClick: User clicked on the background of the floating window"
                            )
                        // Removes the overlay, then reopens the call screen with the same extras
                        // as the notification; FLAG_ACTIVITY_NEW_TASK is needed because the
                        // activity is started from a service context.
                        removeFloatingWindowVoiceCall()
                        val intent = Intent(this@CallService, VoiceCallActivity::class.java)
                        intent.putExtra("myOp", mMyOp)
                        intent.putExtra("otherOp", mOtherOp)
                        if (mChannelName.isNotEmpty()) {
                            intent.putExtra("channelName", mChannelName)
                        }
                        intent.putExtra("isCalled", mIsCalled)
                        intent.putExtra("answer", mIsAnswer)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
            )
        } else {
            if (debug)
                Log.d(tag, "showFloatingWindowVoiceCall: Floating window already exists")
        }
    }

    fun removeFloatingWindowVoiceCall() {
        // With overlays disabled, no window is ever created, so returning early skips nothing.
        if (!FloatingWindowVoiceCall.enableFloatingWindowVoiceCall) {
            return
        }
        mFloatingWindow?.removeFloatingWindow()
        mFloatingWindow = null
    }

    /**
     * Delivery hooks for call notifications: all three only change mIsCallNotificationFailure, and
     * only for CALL and CALL_REPEAT, which decides whether the resend runnables fire.
     */
    fun onNotificationStart(
        messageId: Long,
        myOp: String?,
        otherOp: String?,
        channelName: String?,
        callType: CallType
    ) {
        if (debug)
            Log.d(
                tag,
                "onNotificationStart: messageId=$messageId, myOp=$myOp, otherOp=$otherOp, channelName=$channelName, callType=$callType"
            )
        if (callType == CallType.CALL || callType == CallType.CALL_REPEAT) {
            mIsCallNotificationFailure = false
        }
    }

    fun onNotificationSuccess(
        messageId: Long,
        myOp: String?,
        otherOp: String?,
        channelName: String?,
        callType: CallType
    ) {
        if (debug)
            Log.d(
                tag,
                "onNotificationSuccess: messageId=$messageId, myOp=$myOp, otherOp=$otherOp, channelName=$channelName, callType=$callType"
            )
        if (callType == CallType.CALL || callType == CallType.CALL_REPEAT) {
            mIsCallNotificationFailure = false
        }
    }

    fun onNotificationFailure(
        failMessage: String,
        myOp: String?,
        otherOp: String?,
        channelName: String?,
        callType: CallType
    ) {
        if (debug)
            Log.d(
                tag,
                "onNotificationFailure: failMessage=$failMessage, myOp=$myOp, otherOp=$otherOp, channelName=$channelName, callType=$callType"
            )
        if (callType == CallType.CALL || callType == CallType.CALL_REPEAT) {
            mIsCallNotificationFailure = true
        }
    }

    /**
     * Outcome that outsideCall reports through StopCallListener.
     */
    enum class StopCallType {
        CHANNEL_NAME_NOT_MATCH,
        ALREADY_IN_CALL,
        CALL_ENDED_BY_OUTSIDE,
    }

    interface StopCallListener {
        fun onStopCall(type: StopCallType)
    }

    @JvmOverloads
    fun outsideCall(
        channelName: String,
        stopCallListener: StopCallListener? = null
    ) {
        if (channelName != mChannelName) {
            if (debug)
                Log.d(tag, "outsideCall: channelName not match, current=$mChannelName, outside=$channelName")
            stopCallListener?.onStopCall(StopCallType.CHANNEL_NAME_NOT_MATCH)
            return
        }

        if (otherUid != 0) {
            // 对方已经接听
            if (debug)
                Log.d(tag, "outsideCall: already in call, otherUid=$otherUid")
            stopCallListener?.onStopCall(StopCallType.ALREADY_IN_CALL)
            return
        }

        // No reject or cancel is sent on this path; the call simply ends locally.
        instance?.handleCallEnd()

        if (debug)
            Log.d(tag, "outsideCall: call ended by outside")

        stopCallListener?.onStopCall(StopCallType.CALL_ENDED_BY_OUTSIDE)
    }

    companion object {

        /**
         * Read from Config.debugLog once, when the companion initialises.
         */
        var debug: Boolean = Config.debugLog

        /**
         * Set in onCreate and cleared in onDestroy, so it is non-null exactly while a service
         * instance lives.
         */
        var instance: CallService? = null
        var onServiceEventListener: OnServiceEventListener? = null

        /**
         * Shared by all instances; set from outside and left in place when the service stops.
         */
        var mStatisticsListener: VoiceCallActivity.StatisticsListener? = null
        var mVoiceCallCallBack: VoiceCallCallBack? = null

        /**
         * Null optional extras, and a chatId or chatType that is not positive, are left out so
         * onStartCommand's defaults apply; an empty channelName lets the service derive the name.
         * On Android O and later, startForegroundService requires a prompt startForeground, which
         * onCreate performs.
         */
        fun startService(
            context: Context,
            myOp: String,
            otherOp: String,
            channelName: String? = null,
            isCalled: Boolean = false,
            answer: Boolean,
            callId: String?,
            chatId: Long?,
            chatType: Int?,
            isNewVersion: Boolean?,
        ) {
            val intent = Intent(context, CallService::class.java)

            intent.putExtra("myOp", myOp)
            intent.putExtra("otherOp", otherOp)

            if (!channelName.isNullOrEmpty()) {
                intent.putExtra("channelName", channelName)
            }

            intent.putExtra("isCalled", isCalled)
            intent.putExtra("answer", answer)
            callId?.let {
                intent.putExtra("callId", it)
            }
            chatId?.let {
                if (it > 0) {
                    intent.putExtra("chatId", it)
                }
            }
            chatType?.let {
                if (it > 0) {
                    intent.putExtra("chatType", it)
                }
            }
            isNewVersion?.let {
                intent.putExtra("isNewVersion", it)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * Stopping this way runs onDestroy, which leaves the channel without sending reject or
         * cancel.
         */
        fun stopService(context: Context) {
            val intent = Intent(context, CallService::class.java)
            context.stopService(intent)
        }

        interface OnServiceEventListener {
            fun onServiceStarted()
            fun onStartCommand()
            fun onServiceStopped()
        }

        /**
         * The chat-aware overload is used on the isNewVersion path and the five-argument one on
         * the older path.
         */
        interface VoiceCallCallBack {

            fun onNotification(
                myOp: String,
                otherOp: String,
                channelName: String,
                callType: CallType,
                chatId: Long?,
                chatType: Int?,
                isCalled: Boolean
            )

            fun onNotification(
                myOp: String,
                otherOp: String,
                channelName: String,
                callType: CallType,
                isCalled: Boolean
            )
        }

        /**
         * Only CALL and CALL_REPEAT change the failure flag in the notification hooks, and
         * CALL_REPEAT is sent only by the resend runnables.
         */
        enum class CallType {
            CALL,//发送通话
            CALL_REPEAT,//通话中重复通知

            REJECT,//拒绝通话
            CANCEL,//取消通话
            TIMEOUT,//超时未接听通知
            ;
        }

    }
}
