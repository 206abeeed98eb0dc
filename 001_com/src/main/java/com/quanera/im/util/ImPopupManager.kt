/*
 * Shows in-app banners at the top of an Activity window for incoming chat messages and incoming
 * voice calls, with sound and vibration. A message goes through show(context, body), which looks
 * up its chat, turns the message JSON into one preview line and posts the view-building show(...)
 * to the main handler. A call goes through showVoiceCallWithData, which fetches the caller through
 * UserManager when avatar or name is missing, then calls showVoiceCall to start a looping ringtone
 * and vibration, add the popup and schedule a one-minute timeout. The singleton's fields hold the
 * shared state: isShowing and isShowingCall stop a second banner from being added, mediaPlayer and
 * mVibrator let stopSystemRingtoneLooping silence a call, and voiceCallPopup plus mVoiceCallOp let
 * cancelVoiceCall dismiss only the call from a matching sender. Every popup is added through
 * showPopupWithAnimation and removed through removePopupWithAnimation, which removes the view 300
 * ms after its slide-out animation starts.
 */
package com.quanera.im.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chaos.rpc.bean.WNIMUserBean
import com.fenmemex.im.R
import com.quanera.im.db.WNIMMessage

import im.manager.ChatManager
import im.manager.IMServiceManager
import im.manager.UserManager

import org.json.JSONException
import org.json.JSONObject

import top.maxim.im.message.view.ChatBaseActivity

/**
 * The object holds a popup View, whose context is an Activity, in voiceCallPopup for as long as
 * the process lives, and lint would otherwise flag that as a static field leak.
 */
@SuppressLint("StaticFieldLeak")
object ImPopupManager {
    /**
     * Set to true by showVoiceCall once a call popup is on screen, and changed otherwise only
     * through setShowingCall. While it is true, showVoiceCall refuses a second call popup, and the
     * one-minute timer checks it before closing the popup on its own.
     */
    internal var isShowingCall = false
    /**
     * The property is internal, so these Java-style accessors let code outside this module read
     * and change the call-popup flag.
     */
    fun isShowingCall(): Boolean {
        return isShowingCall
    }

    fun setShowingCall(showingCall: Boolean) {
        isShowingCall = showingCall
    }

    /**
     * Bound to the main looper. Database and network callbacks post popup creation here so that
     * views are built and added on the UI thread, and the timed ringtone stop is also scheduled
     * here.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Exposed so outside code can post to, or remove callbacks from, the same queue that holds the
     * pending ringtone-stop runnable.
     */
    fun getHandler(): Handler {
        return handler
    }

    /**
     * Plays the default notification sound once for a message banner. The Ringtone object is only
     * a local here, so nothing in this object can stop it later. Any failure is printed and
     * swallowed, so the banner still shows.
     */
    @SuppressLint("MissingPermission")
    private fun playSystemRingtone(context: Context) {
        try {
            // Get the default notification ringtone
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // RingtoneManager.getRingtone can return null. In that case play() below throws, and
            // the catch absorbs the error.
            val r = RingtoneManager.getRingtone(context, notification)
            r.play() // Play the ringtone
        } catch (e: Exception) {
            e.printStackTrace() // Handle any exceptions
        }
    }

    /**
     * The looping call ringtone. It is kept here so that stopSystemRingtoneLooping can stop and
     * release it, and it is null whenever no call ringtone is playing.
     */
    private var mediaPlayer: MediaPlayer? = null

    // 循环播放来电铃声
    private fun playVoiceCallRingtoneLooping(context: Context) {
        // The URI points at the raw resource named calling inside this app's own package, so the
        // sound comes from the APK and not from the device's ringtone settings.
        try {
            // 获取来电铃声资源的 URI
            val voiceCallRingtoneUri =
                Uri.parse("android.resource://${context.packageName}/raw/calling")
            // MediaPlayer.create returns an already prepared player, or null when it cannot open
            // the resource. On null, the two safe calls below do nothing and the call simply rings
            // silently.
            mediaPlayer = MediaPlayer.create(context, voiceCallRingtoneUri)

            mediaPlayer?.isLooping = true
            mediaPlayer?.start() // 开始循环播放
        } catch (e: Exception) {
            e.printStackTrace() // 处理异常
        }
        // Called outside the try, so the repeating vibration starts even when the ringtone could
        // not be created or started.
        startVibration(context)
    }

    // 停止系统铃声
    fun stopSystemRingtoneLooping(c: Context) {
        // The player is stopped, then released, then cleared. Clearing the field means a second
        // call finds null and does nothing, so this method can run from several dismissal paths
        // (buttons, swipe, timeout, cancel) without touching a released player.
        try {
            mediaPlayer?.stop() // 停止播放
            mediaPlayer?.release() // 释放资源
            mediaPlayer = null // 清空 MediaPlayer 对象
        } catch (e: Exception) {
            e.printStackTrace() // 处理异常
        }
        // Placed after the try, so the vibration is cancelled even if stopping the player threw.
        stopVibration(c)
    }

    /**
     * The pending stop task created by playVoiceCallRingtoneLoopingTime. It is kept so that
     * stopVoiceCallRingtoneLoopingTime can remove it from the handler.
     */
    private var runnable: Runnable? = null

    fun getRunnable(): Runnable? {
        return runnable
    }

    /**
     * Replacing this reference does not remove a task that is already posted. Only the runnable
     * stored here can be cancelled by stopVoiceCallRingtoneLoopingTime.
     */
    fun setRunnable(runnable: Runnable?) {
        this.runnable = runnable
    }


    // 循环播放来电铃声一段时间
    fun playVoiceCallRingtoneLoopingTime(context: Context, second: Long) {
        // 播放铃声
        playVoiceCallRingtoneLooping(context)
        // 创建延时任务，在 second 秒后停止铃声
        runnable = Runnable {
            // 停止铃声
            stopSystemRingtoneLooping(context)
        }
        // The delay is given in seconds and converted to milliseconds. For example, second = 30
        // posts the stop 30000 ms later. Each call overwrites runnable, so only the most recent
        // task can be cancelled later.
        handler.postDelayed(runnable!!, second * 1000) // second 秒后停止铃声
    }

    //需要停止，用这个接口
    fun stopVoiceCallRingtoneLoopingTime(context: Context) {
        // 停止铃声
        stopSystemRingtoneLooping(context)
        // 停止延时任务
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Builds a one-line preview for a stored message and shows it as a banner. It needs an
     * Activity that is still alive when the posted show(...) runs. It does nothing for a null
     * body, for a skipped body, or when the chat lookup returns null.
     */
    @SuppressLint("InflateParams")
    fun show(context: Context?, body: WNIMMessage?) {
        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d(
                "ImPopupManager.kt", "show------activity:" + (context as Activity).localClassName
            )
        }
        // A null message ends here with no popup. The reason is logged only when the debug flag is
        // on.
        body ?: run {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("show", "body == null")
            }
            return
        }
        // Messages marked as skipped never produce a banner.
        if (body.isSkipped) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("show", "body.isSkipped == true")
            }
            return
        }
        // The chat is fetched by its id as a string, and all of the code below runs inside that
        // callback. The chat's nickname becomes the banner name, so a message whose chat is not
        // found shows nothing.
        WNIMDBUtil.findIMChat(body.chatId.toString()) { chat ->
            chat?.run {
                val mContent: String
                // Content that is not valid JSON becomes an empty object. Every opt call then
                // returns its default: "" for text, null for like, and -1 for type.
                val jsonObject = try {
                    JSONObject(body.content)
                } catch (e: Exception) {
                    JSONObject()
                }
                mContent = jsonObject.optString("text")
                // May be null. It is used only for the prefix when showType is 2, and for the
                // reaction fallback after the when block.
                val like = jsonObject.optJSONArray("like")
                // A value of -1 means the content JSON carries no type of its own. Only in that
                // case are the message's contentType (mType) and ex read.
                val type = jsonObject.optInt("type", -1)
                var ex: JSONObject? = null
                var mType: Int? = null
                // When the content already has a type, ex and mType stay null, so the branches
                // below that read ex fall back to their default labels.
                if (type == -1) {
                    mType = body.contentType
                    val exStr = body.ex
                    try {
                        // A null or malformed ex string makes the constructor throw. The empty
                        // catch then leaves ex null.
                        ex = JSONObject(exStr)
                        if (ex != null && ex.has("type")) {
                            // Any type field inside ex is overwritten with the message's
                            // contentType. A missing key is not added.
                            ex.put("type", mType)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Built as an optional prefix, then the type label, then CONTENT_END. With
                // showType 2 and a like array of 3 entries, the prefix is the quoted result of
                // getAllNamesFromStringPairs(like, 2). With any other showType, or with like null,
                // the prefix is "". type is a non-null Int, so the when subject is type itself.
                // For example, type -1 with contentType 1 gives the sharing label, while type -1
                // with any other contentType reaches the else branch.
                var content: String =
                    (if (body.showType == 2) like?.length()?.minus(1)
                        ?.let { "\"${getAllNamesFromStringPairs(like, it)}\"" } else null)
                        .orEmpty() + (if (mType == 1) "<sharing>"
                        .unicodeToText() else when ((type
                        ?: mType)) {
                        0 -> {
                            // Plain text passes through textOrContextFiltering with the current
                            // context.
                            mContent.textOrContextFiltering(context)
                        }
                        1 ->
                            "<sharing>".unicodeToText()
                        200 -> {
                            try {
                                // For ex null or a missing text field, optString yields null or
                                // "", so the other-devices label is shown.
                                if (!ex?.optString("text")
                                        .isNullOrEmpty()
                                ) {
                                    ex?.optString("text")?.textOrContextFiltering(
                                        context
                                    )
                                } else {
                                    "<OtherDevicesSharing>".unicodeToText()
                                }
                            } catch (e: Exception) {
                                "<OtherDevicesSharing>".unicodeToText()
                            }
                        }
                        700 -> {
                            try {
                                // goNowPostAi is a JSON string nested inside ex and is parsed a
                                // second time. When the key is missing, optString returns "", the
                                // constructor throws, and the catch returns the post label.
                                val gPost = ex?.optString("goNowPostAi")?.let { JSONObject(it) }
                                val title = gPost?.optString("goNowTitle") ?: ""
                                val noticeType = gPost?.optInt("noticeType", 0) ?: 0
                                // A title is shown with the emoji prefix only when it is non-empty
                                // and noticeType is not 1. A missing noticeType counts as 0.
                                if (title.isNotEmpty() && noticeType != 1) {
                                    // 使用0x1F389的emoji
                                    val emoji = String(
                                        charArrayOf(
                                            0xD83C.toChar(),
                                            0xDF89.toChar()
                                        )
                                    ) // 🎉
                                    "$emoji \"$title\""
                                } else {
                                    // noticeType = 1 或其他情况显示 <Post>
                                    "<Post>".unicodeToText()
                                }
                            } catch (e: Exception) {
                                "<Post>".unicodeToText()
                            }
                        }
                        // Two nested JSON strings are read from ex. goNowPostAi supplies nickName,
                        // and goNowInfo supplies roomStatus. Without a nickname, the post label is
                        // shown.
                        701 -> {
                            // goNowInfo类型，先读取nickName
                            val goNowPostAi = ex?.optString("goNowPostAi")
                            val nickName = goNowPostAi?.let {
                                try {
                                    JSONObject(it).optString("nickName")
                                } catch (e: Exception) {
                                    null
                                }
                            }

                            if (nickName.isNullOrEmpty()) {
                                // 如果没有nickName，显示 <Post>
                                "<Post>".unicodeToText()
                            } else {
                                // 有nickName，再读取roomStatus
                                try {
                                    val goNowInfo =
                                        ex?.optString("goNowInfo")?.let { JSONObject(it) }
                                    val roomStatus = goNowInfo?.optString("roomStatus")
                                    // Only the exact value "Approved" picks the first emoji. Any
                                    // other status, a null status, or a parse failure picks the
                                    // second emoji, in each case followed by the nickname.
                                    if (roomStatus == "Approved") {
                                        // 显示 🎉 + nickName
                                        val emoji = String(
                                            charArrayOf(
                                                0xD83C.toChar(),
                                                0xDF89.toChar()
                                            )
                                        ) // 🎉
                                        "$emoji $nickName"
                                    } else {
                                        // roomStatus为其他值或null，显示 🗓️ + nickName
                                        val emoji = String(
                                            charArrayOf(
                                                0xD83D.toChar(),
                                                0xDDD3.toChar()
                                            )
                                        ) // 🗓️
                                        "$emoji $nickName"
                                    }
                                } catch (e: Exception) {
                                    // JSON解析失败，默认显示 🗓️ + nickName
                                    val emoji = String(
                                        charArrayOf(
                                            0xD83D.toChar(),
                                            0xDDD3.toChar()
                                        )
                                    ) // 🗓️
                                    "$emoji $nickName"
                                }
                            }
                        }
                        // Media and other fixed message types map to constant labels. Each label
                        // is passed through unicodeToText before it is shown.
                        2 ->
                            "<image>".unicodeToText()
                        3 ->
                            "<voice>".unicodeToText()
                        4 ->
                            "<video>".unicodeToText()
                        5 ->
                            "<file>".unicodeToText()
                        6 ->
                            "<location>".unicodeToText()
                        500 -> {
                            "<poll>".unicodeToText()
                        }
                        8 ->
                            "<sharing>".unicodeToText()
                        10 ->
                            "<MessageBlocked>".unicodeToText()
                        11 ->
                            "<Share a coupon>".unicodeToText()
                        12 ->
                            "<Share a coupon>".unicodeToText()
                        13 ->
                            "<Coupon>".unicodeToText()
                        14 ->
                            "<Multiple Coupons>".unicodeToText()
                        15 ->
                            "<orders>".unicodeToText()
                        16 ->
                            "<orders>".unicodeToText()
                        17 ->
                            "<orders>".unicodeToText()
                        18 ->
                            "<message>".unicodeToText()
                        // Here the user's text is included in the string given to unicodeToText,
                        // unlike the type 0 branch, which filters the text instead.
                        19 ->
                            "👍 $mContent".unicodeToText()
                        20 ->
                            "<announcement>".unicodeToText()
                        21 ->
                            "<message>".unicodeToText()
                        // Types 22, 23 and 24 are handled the same way: the text of the first
                        // commandList entry, run through textFiltering and then checkEmoji. A
                        // missing or empty commandList gives "".
                        22 -> {
                            //SMS notification
                            jsonObject.optJSONArray("commandList")?.let { array ->
                                if (array.length() > 0) {
                                    array.getJSONObject(0)?.optString("text")?.let {
                                        it.textFiltering().checkEmoji(context)
                                    } ?: ""
                                } else ""
                            } ?: ""
                        }
                        23 -> {
                            //EMAIL notification
                            jsonObject.optJSONArray("commandList")?.let { array ->
                                if (array.length() > 0) {
                                    array.getJSONObject(0)?.optString("text")?.let {
                                        it.textFiltering().checkEmoji(context)
                                    } ?: ""
                                } else ""
                            } ?: ""
                        }
                        24 -> {
                            //PUSH notification
                            jsonObject.optJSONArray("commandList")?.let { array ->
                                if (array.length() > 0) {
                                    array.getJSONObject(0)?.optString("text")?.let {
                                        it.textFiltering().checkEmoji(context)
                                    } ?: ""
                                } else ""
                            } ?: ""
                        }
                        40 ->
                            "<message>".unicodeToText()
                        100 ->
                            "<The system message>".unicodeToText()
                        // Branches on keys under ex.oContent.mess.MretSets. userInfor or
                        // walletInfo gives the authorization label, and orderId or finishState
                        // gives the project label. Any other content gives the custom card label.
                        // When there is no mess key at all, including when ex or oContent is null,
                        // the custom card successful label is used.
                        101 -> {
                            try {
                                val contentObj = ex?.optJSONObject("oContent")
                                // 检查是否有 mess 字段
                                val hasMess = contentObj?.has("mess") == true
                                if (hasMess) {
                                    val messSets = contentObj?.optJSONObject("mess")
                                        ?.optJSONObject("MretSets")

                                    when {
                                        // 检查 userInfor 或 walletInfo
                                        messSets?.has("userInfor") == true || messSets?.has("walletInfo") == true -> {
                                            "<Authorization Successful>".unicodeToText()
                                        }

                                        // 检查 ticket
                                        messSets?.has("orderId") == true ||
                                                messSets?.has("finishState") == true -> {
                                            "<Project Authorization Successful>".unicodeToText()
                                        }

                                        // 检查是否有无效的 mess（空对象或预览比较）
                                        else -> {
                                            "<Custom Card>".unicodeToText()
                                        }
                                    }
                                } else {
                                    // body 中没有 mess 字段，isValidCreation = 1
                                    "<Custom Card Successful>".unicodeToText()
                                }
                            } catch (e: Exception) {
                                "<Custom Card>".unicodeToText()
                            }
                        }

                        105 -> {
                            "<Authorization processing>".unicodeToText()
                        }

                        106 -> {
                            "<Authorization successful>".unicodeToText()
                        }

                        107 -> {
                            "<Refreshed>".unicodeToText()
                        }
                        170 -> {
                            "<Please authorize it again.>".unicodeToText()
                        }
                        // The order of constant branches does not matter in a when, so 176 can sit
                        // before 175.
                        176 -> "<You have a document to sign>".unicodeToText()
                        175 -> {
                            try {
                                // ex is rebuilt from its own JSON text, so reading it cannot
                                // change the original object.
                                val listJsonObjectList = ex?.let {
                                    JSONObject(it.toString())
                                }

                                val custmize = listJsonObjectList?.optJSONObject("custmize")

                                val taskList = custmize?.optJSONArray("taskList")
                                var s = "<You have a new task>"
                                if (taskList != null) {
                                    // Every task is scanned, and the last one whose status is "1"
                                    // or "2" decides the label. Other statuses leave the label
                                    // unchanged. For example, statuses "1","2","3" give the
                                    // evaluation label. A task without a status field makes
                                    // getString throw, which leads to the projects label.
                                    for (i in 0 until taskList.length()) {
                                        val item = taskList.getJSONObject(i)
                                        if (item.getString("status") == "1") {
                                            s = "<You have a new task>"
                                        } else if (item.getString("status") == "2") {
                                            s = "<You have an evaluation>"
                                        }
                                    }
                                }
                                s.unicodeToText()
                            } catch (e: Exception) {
                                "<Projects>".unicodeToText()
                            }
                        }

                        177 -> {
                            "<Please authorize the Money in Minutes>".unicodeToText()
                        }
                        204 -> {
                            "zcredit subscribe successful".unicodeToText()
                        }
                        205 -> {
                            "diner information".unicodeToText()
                        }
                        // Raw content text, shown without any filtering.
                        206 -> {
                            mContent
                        }
                        226 -> {
                            // goNowPostAi may be stored either as a JSON string or as a nested
                            // object, and both shapes are read for goNowTitle. Here the fallback
                            // text is used exactly as written, without unicodeToText.
                            try {
                                // 从json读取goNowPostAi
                                val goNowPostAiValue = ex?.opt("goNowPostAi")

                                when (goNowPostAiValue) {
                                    is String -> {
                                        // goNowPostAi是字符串，按原来的逻辑处理
                                        try {
                                            val gPost = goNowPostAiValue.let {
                                                JSONObject(
                                                    it
                                                )
                                            }
                                            // getString throws when goNowTitle is absent. The
                                            // inner catch turns that into null, and the elvis then
                                            // supplies the fallback.
                                            gPost?.getString("goNowTitle")
                                        } catch (e: Exception) {
                                            null
                                        } ?: "<Booking>"
                                    }
                                    is JSONObject -> {
                                        // goNowPostAi是JSON对象，提取字段
                                        goNowPostAiValue.optString("goNowTitle", "<Booking>")
                                    }
                                    else -> "<Booking>"
                                }
                            } catch (e: Exception) {
                                "<Booking>"
                            }
                        }
                        210, 211, 213, 214, 215, 216, 217, 218, 219, 222, 223, 225, 227, 228, 229, 230, 280 -> {
                            // dynamic status update
                            try {
                                // AppKey holds a nested JSON string whose text field is shown. A
                                // missing AppKey gives "", which makes the constructor throw, so
                                // the catch supplies the fallback. The elvis is reached only when
                                // ex is null.
                                ex?.optString("AppKey")
                                    ?.let { JSONObject(it).optString("text") }
                                    ?: "<Booking>"
                            } catch (e: Exception) {
                                "<Booking>"
                            }
                        }
                        // Types 252 and 253 share the same handling: a fixed prefix followed by
                        // the text from ex.
                        252 -> {
                            // questionnaire
                            try {
                                "Questionnaire: " + ex?.optString("text")
                            } catch (e: Exception) {
                                "Questionnaire: "
                            }
                        }
                        253 -> {
                            // questionnaire
                            try {
                                "Questionnaire: " + ex?.optString("text")
                            } catch (e: Exception) {
                                "Questionnaire: "
                            }
                        }
                        510 -> {
                            val ent = ex?.optString("XTag")
                            // The XTag value, when present, is appended inside the string that
                            // goes through unicodeToText.
                            if (ent.isNullOrEmpty()) "<Pinned a Chat>".unicodeToText() else "<Pinned a Chat> $ent".unicodeToText()
                        }
                        511 -> {
                            "Moderator Added".unicodeToText()
                        }
                        512 -> {
                            "<msg-start-nest-chat>".unicodeToText()
                        }
                        513 -> {
                            try {
                                // A null ex makes the subject null, and a missing key makes optInt
                                // return 0. Both reach the else label.
                                when (ex?.optInt("mentionedState")) {
                                    1 -> {
                                        "Join request approved".unicodeToText()
                                    }
                                    2 -> {
                                        "<Guest Added>".unicodeToText()
                                    }
                                    3 -> {
                                        "Subgroup Added".unicodeToText()
                                    }
                                    4 -> {
                                        "All group members added".unicodeToText()
                                    }
                                    5 -> {
                                        "<msg-user-removed>".unicodeToText()
                                    }
                                    6 -> {
                                        "Group Renamed".unicodeToText()
                                    }
                                    7 -> {
                                        "Group Owner Changed".unicodeToText()
                                    }
                                    else -> {
                                        "<New owner requests to add you to the group>".unicodeToText()
                                    }
                                }
                            } catch (e: Exception) {
                                "New owner requests to add you to the group".unicodeToText()
                            }
                        }
                        520 -> {
                            "<msg-you-are-mentioned>".unicodeToText()
                        }
                        521 -> {
                            "<Announcement is closed>".unicodeToText()
                        }
                        522 -> {
                            "<Announcement is opened>".unicodeToText()
                        }
                        523 -> {
                            "<msg-has-updated>".unicodeToText()
                        }
                        // The placeholder XXX in the translated label is replaced with the text
                        // from ex, or with "" when that text is absent.
                        524 -> {
                            "<msg-who-acknowledged>".unicodeToText()
                                .replace("XXX", ex?.optString("text", "") ?: "")
                        }
                        // The text from ex is inserted in quotes. When it is absent, the
                        // placeholder is replaced with nothing.
                        525 -> {
                            "<msg-deleted>".unicodeToText().replace(
                                "XXX",
                                if (ex?.optString("text")
                                        .isNullOrEmpty()
                                ) "" else "\"" + ex?.optString(
                                    "text"
                                ) + "\""
                            )
                        }
                        526 -> {
                            "<msg-attention-grabbed>".unicodeToText()
                        }

                        702 -> {
                            // Newlines are flattened to spaces so the preview stays on one line.
                            // The ignoreCase flag has no effect on a newline.
                            jsonObject.optString("text").replace("\n", " ", true)
                        }

                        // Emptiness is tested on the content JSON's text, but the text that gets
                        // inserted is read from ex.
                        703 -> {
                            "<msg-deleted>".unicodeToText().replace(
                                "XXX",
                                if (jsonObject.optString("text", "").isEmpty()) ""
                                else "\"" + ex?.optString("text", "") + "\""
                            )
                        }

                        else -> {

                            // Unknown types, including the case where type is -1, show the raw
                            // text field.
                            mContent
                        }
                    }).let { "$it$CONTENT_END" }
                // When the preview is null or empty and the reaction names are available, the
                // preview is replaced with the quoted names (up to index 1000) followed by an
                // escaped symbol.
                if (content.isNullOrEmpty() && getAllNamesFromStringPairs(
                        like,
                        1000
                    ) != null
                ) {
                    content =
                        "\"${getAllNamesFromStringPairs(like, 1000)} \uD83D\uDC4D\"".unicodeToText()
                }

                // With showType 1, the chat object's nickname is overwritten with the sender name
                // taken from like. The suffix " (me)" is added when the signed-in user's
                // operatorNo equals the message's fromOperatorNo. Other showType values keep the
                // chat's nickname.
                chatNickname =
                    if (body.showType == 1) (getSenderNameFromStringPairs(like) + (if (UserManager.getInstance()
                                .getUserBean().operatorNo == body.fromOperatorNo
                        )
                            " (me)"
                        else ""))
                    else chatNickname

                // the chat comes on the database's thread; the popup's views are made on the main thread
                handler.post { show(
                    context = context,
                    avatarUrl = "",
                    name = chatNickname,
                    title = content,
                    onReplyClick = {
                        handler.post {
                            // A reply click posts to the main queue again before opening the chat
                            // screen. The whole reply lambda is wrapped by exceptionToast with the
                            // tag shown.
                            toNewChatActivity(context)
                        }
                    }.exceptionToast(TAG = "ImPopupManager.show"),
                    avatarHolder = R.drawable.ic_avatar_placeholder_im
                ) }
            }
        }
    }

    /**
     * Allows only one message banner at a time. It is set to true by show and cleared only by that
     * banner's 5-second timer, so messages that arrive during those 5 seconds are dropped, not
     * queued.
     */
    internal var isShowing: Boolean = false

    /**
     * True only while the chat screen instance exists and shows this chat id. A null instance
     * gives null, which never equals a Long, so the result is false.
     */
    private fun isTalkingView(chatId: Long) =
        ChatBaseActivity.mInstacn?.mChatId == chatId


    /**
     * Shows a banner for a message that arrives with ready-made display data. It first checks
     * whether originContent is a voice-call invitation and, if so, hands it to the call callback
     * with no banner. It then skips the banner when the user is already viewing that chat. Tapping
     * the banner or its reply button calls sendGroupReply.
     */
    fun showAndHandleClick(
        context: Context?,
        chatId: Long?,
        nickName: String?,
        avatar: String?,
        content: String?,
        originContent: String?,
        toOperatorNo: String?,
        fromOperatorNo: String?,
        chatType: Int?,
        groupId: Long? = null,
        avatarHolder: Int? = R.drawable.ic_avatar_placeholder_im,
    ) {
        // Without a context there is nowhere to attach the banner, so nothing happens.
        context ?: run {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("showAndHandleClick", "activity == null")
            }
            return
        }
        // All of these are required. Avatar, originContent and groupId may be null. When avatar is
        // null, show() passes null to Glide.
        if (chatId == null || nickName == null || content == null || toOperatorNo == null || fromOperatorNo == null || chatType == null) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d(
                    "showAndHandleClick",
                    "chatId == null || nickName == null || content == null || toOperatorNo == null || fromOperatorNo == null || chatType == null"
                )
            }
            return
        }
        originContent?.let { body ->
            try {
                // ex is read with optString and then parsed, so it works whether ex is stored as a
                // JSON string or as a nested object, because optString returns the object's JSON
                // text.
                val jsonObject = JSONObject(body)
                if (jsonObject.has("ex")) {
                    val ex = jsonObject.optString("ex")
                    val jsonObjectEx = JSONObject(ex)
                    // A payload is treated as a call invitation only when ex.type is exactly
                    // "voiceCall" and a channelName key is present.
                    if (jsonObjectEx.has("type") && jsonObjectEx.optString(
                            "type"
                        ) == "voiceCall"
                        && jsonObjectEx.has("channelName")
                    ) {
                        handler.post {
                            // The call callback receives both operators and the channel. The
                            // remaining arguments are fixed values for this path.
                            ChatManager.getInstance().mVoiceCallCallBack?.call(
                                toOperatorNo,
                                fromOperatorNo,
                                jsonObjectEx.optString("channelName"),
                                true, true, null, null, 0
                            )
                        }
                        // let is inline, so this return leaves showAndHandleClick itself, and no
                        // banner follows an invitation.
                        return
                    }
                }
            } catch (e: Exception) {
                // Parse errors are printed and swallowed, and the message then continues as an
                // ordinary banner.
                e.printStackTrace()
            }
        }
        // This check comes after the invitation check, so a call invitation is still handed off
        // even while its chat is open.
        if (isTalkingView(chatId)) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("showAndHandleClick", "isTalkingView chatId:$chatId")
            }
            return
        }

        handler.post {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("showAndHandleClick", "activity.runOnUiThread")
            }
            // This show() returns early unless the context is a live Activity and no other banner
            // is showing.
            show(
                context = context,
                avatarUrl = avatar,
                name = nickName,
                title = content,
                onReplyClick = {
                    IMServiceManager.getInstance().sendGroupReplyListener?.sendGroupReply(
                        context = context,
                        toOperatorNo = toOperatorNo,
                        picking = false,
                        fromOperatorNo = fromOperatorNo,
                        chatType = chatType,
                        toOperatorNos = null,
                        groupId = groupId,
                        settingJson = null
                    )
                },
                avatarHolder = avatarHolder
            )
        }
    }

    /**
     * Convenience overload for callers without origin content. The invitation check is skipped and
     * groupId is null.
     */
    fun showAndHandleClick(
        activity: Activity?,
        chatId: Long?,
        nickName: String?,
        avatar: String?,
        content: String?,
        toOperatorNo: String?,
        fromOperatorNo: String?,
        chatType: Int?
    ) {
        showAndHandleClick(
            activity,
            chatId,
            nickName,
            avatar,
            content,
            null,
            toOperatorNo,
            fromOperatorNo,
            chatType,
            null,
            R.drawable.ic_avatar_placeholder_im
        )
    }

    /**
     * Slides out and removes the current call popup using its own context's WindowManager. It does
     * not stop the ringtone, so cancelVoiceCall stops the sound before calling this.
     */
    fun disShowVoiceCall() {
        val popupView = voiceCallPopup
        // Does nothing if no call popup has been shown yet.
        popupView?.context?.let { context ->
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            removePopupWithAnimation(windowManager, popupView) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("ImPopupShow", "disShowVoiceCall-popupView:$popupView")
                }
            }
        }
    }

    fun showVoiceCallWithData(
        context: Context?,
        avatar: String?,
        nickname: String?,
        toOperatorNo: String?,
        fromOperatorNo: String?,
        channelName: String?,
        chatId: Long?
    ) {
        // A call without a chat id shows nothing in this overload.
        chatId ?: return
        if (avatar != null && nickname != null) {
            // The open chat screen is preferred as the host, so the popup covers it. Timeout goes
            // to the call callback's timeOut. Reject sends a reject reply. The call button and a
            // body tap both open the call through the callback, differing only in the fifth
            // argument.
            showVoiceCall(
                context = if (ChatBaseActivity.mInstacn != null) ChatBaseActivity.mInstacn else context,
                avatarUrl = avatar,
                avatarHolder = R.drawable.ic_avatar_placeholder_im,
                name = nickname,
                onTimeOut = {
                    ChatManager.getInstance().mVoiceCallCallBack?.timeOut()
                },
                onRejectClick = {
                    IMServiceManager.getInstance().voiceReplyListener?.sendVoiceCallReplyReject(
                        toOperatorNo = toOperatorNo,
                        fromOperatorNo = fromOperatorNo,
                        channelName = channelName,
                        chatId = chatId
                    )
                },
                onCallClick = {
                    ChatManager.getInstance().mVoiceCallCallBack?.call(
                        toOperatorNo,
                        fromOperatorNo,
                        channelName,
                        false,
                        true,
                        null,
                        null,
                        0
                    )
                },
                onContentClick = {
                    ChatManager.getInstance().mVoiceCallCallBack?.call(
                        toOperatorNo,
                        fromOperatorNo,
                        channelName,
                        false,
                        false,
                        null,
                        null,
                        0
                    )
                }
            )
        } else if (fromOperatorNo != null) {
            // Avatar or name is missing, so the sender is looked up. A null user ends the attempt
            // silently. The retry repeats this method with the values from parseUserInfo, which
            // stops recursing once both avatar and name are non-null.
            UserManager.getInstance().findByOperatorNo(fromOperatorNo) {
                it?.run {
                    parseUserInfo(this, object : ParseUserInfo {
                        override fun parse(
                            userAvatar: String?,
                            userAvatarHolder: Int,
                            userName: String?
                        ) {
                            showVoiceCallWithData(
                                context = context,
                                avatar = userAvatar,
                                nickname = userName,
                                toOperatorNo = toOperatorNo,
                                fromOperatorNo = fromOperatorNo,
                                channelName = channelName,
                                chatId = chatId
                            )
                        }
                    })
                }
            }
        }
    }

    // 显示语音通话通知
    fun showVoiceCall(
        context: Context?,
        avatarUrl: String?,
        avatarHolder: Int = R.drawable.ic_avatar_placeholder_im,
        name: String?,
        onTimeOut: (() -> Unit)? = null,
        onRejectClick: (() -> Unit)? = null,
        onCallClick: (() -> Unit)? = null,
        onContentClick: (() -> Unit)? = null,
    ) {
        // 确保传入的 context 是有效的 Activity
        if (context !is Activity || context.isFinishing || context.isDestroyed) {
            // The popup needs a live Activity's window. Any other context, or an Activity that is
            // finishing or destroyed, shows nothing.
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ImPopupShow", "context is not valid for showVoiceCall")
            }
            return
        }
        // No popup appears while the full call screen is running, while another call popup is
        // flagged, or while the floating call view is showing.
        if (ChatManager.getInstance().mVoiceCallCallBack?.voiceActivity != null) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ImPopupShow", "voiceActivity is running")
            }
            return
        } else if (isShowingCall || ChatManager.getInstance().mVoiceCallCallBack?.checkVoiceCallFloatingShowing() == true) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ImPopupShow", "showVoiceCall == true")
            }
            return
        }

        // The ringtone and the repeating vibration start before the view is built. The buttons, a
        // swipe, the timeout and cancelVoiceCall are the paths here that stop them.
        playVoiceCallRingtoneLooping(context)

        val inflater = LayoutInflater.from(context)
        // 获取传入的 context 的窗口管理器
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 创建弹窗布局
        val popupView = inflater.inflate(R.layout.im_message_voice_call_popup, null)

        // 设置弹出窗口的布局参数
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // A TYPE_APPLICATION window sits over this Activity only. FLAG_NOT_FOCUSABLE leaves key
        // input with the screen underneath. The y offset of 10 is in pixels below the top edge.
        params.gravity = Gravity.TOP  // 设置为顶部对齐
        params.y = 10  // 设置距离顶部边缘的偏移量（根据需要调整）

        // 显示弹出窗口
        showPopupWithAnimation(params, windowManager, popupView)

        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d(
                "ImPopupShow", "showVoiceCall-decorView:" + context + " context:" + context
            )
        }
        // Remembered so that disShowVoiceCall and cancelVoiceCall can find the popup later. A
        // newer popup replaces the reference.
        voiceCallPopup = popupView

        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("ImPopupShow", "showVoiceCall-popupView:" + popupView)
        }

        val avatarImageView = popupView.findViewById<ImageView>(R.id.avatarImageView)
        val nameTextView = popupView.findViewById<TextView>(R.id.nameTextView)
        val callOutLayout = popupView.findViewById<LinearLayout>(R.id.ll_call_out)
        val callInLayout = popupView.findViewById<LinearLayout>(R.id.ll_call_in)
        val llLayout = popupView.findViewById<LinearLayout>(R.id.ll_layout)

        // A tap on the body calls onContentClick and then slides the popup out. This handler does
        // not call stopSystemRingtoneLooping itself.
        llLayout.setOnClickListener {
            onContentClick?.invoke()
            removePopupWithAnimation(windowManager, popupView) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("stopSystemRingtoneLooping", "content2")
                }
            }
        }
        nameTextView.text = name
        // Glide shows the placeholder while the avatar loads, or in its place when avatarUrl is
        // null, and crops the image to a circle.
        Glide.with(context)
            .load(avatarUrl)
            .placeholder(avatarHolder)
            .circleCrop()
            .into(avatarImageView)
        // The reject button runs the callback first, then silences the ringtone and vibration,
        // then animates the popup out.
        callOutLayout.setOnClickListener {
            onRejectClick?.invoke()
            stopSystemRingtoneLooping(context)
            removePopupWithAnimation(windowManager, popupView) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("stopSystemRingtoneLooping", "close1")
                }
            }
        }
        // The answer button follows the same order as reject: callback, stop the sound, remove the
        // popup.
        callInLayout.setOnClickListener {
            onCallClick?.invoke()
            stopSystemRingtoneLooping(context)
            removePopupWithAnimation(windowManager, popupView) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("stopSystemRingtoneLooping", "connect1")
                }
            }
        }

        // 添加滑动关闭功能
        popupView.setOnTouchListener(
            SwipeDismissTouchListener(popupView) {
                // 滑动结束再带动画关闭
                stopSystemRingtoneLooping(context)
                // A swipe silences the ringtone immediately, but onRejectClick runs only in
                // onDone, just before the view is removed. A swipe therefore counts as a
                // rejection.
                removePopupWithAnimation(windowManager, popupView) {
                    onRejectClick?.invoke()
                }
            }
        )
        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("ImPopupShow", "showVoiceCall-popupView.setOnTouchListener")
        }

        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("ImPopupShow", "showVoiceCall-decorView.addView(popupView):" + popupView)
        }
        // Set only after the popup has been added and wired, so an earlier exception leaves the
        // flag false.
        isShowingCall = true

        // 延迟 1 分钟如果没有使用，则关闭弹窗
        val delayMillis = 60000L
        // After 60000 ms, and only if the flag is still true, the ringtone is stopped and the
        // popup removed. onTimeOut runs in onDone before removeView.
        popupView.postDelayed({
            if (isShowingCall) { // 确保在未被手动关闭的情况下自动关闭
                stopSystemRingtoneLooping(context)
                removePopupWithAnimation(windowManager, popupView) {
                    onTimeOut?.invoke()
                    // 自动关闭时调用超时回调
                }
            }
        }, delayMillis)
    }


    // 显示通知
    fun show(
        context: Context?,
        avatarUrl: String?,
        name: String?,
        title: String?,
        onReplyClick: (() -> Unit)? = null,
        avatarHolder: Int? = R.drawable.ic_avatar_placeholder_im
    ) {
        // 确保传入的 context 是有效的 Activity
        if (context !is Activity || context.isFinishing || context.isDestroyed) {
            // Message banners also require a live Activity, for the same window reason as call
            // popups.
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ImPopupShow", "context is not valid for showVoiceCall")
            }
            return
        }

        // A second message during the first banner's 5 seconds is dropped, and no sound plays for
        // it.
        if (isShowing) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ImPopupShow", "isShowing == true")
            }
            return
        }

        // The notification sound and the two-pulse vibration each play once, and nothing here
        // cancels them.
        playSystemRingtone(context)

        playVibration(context)

        val inflater = LayoutInflater.from(context)

        // 获取传入的 context 的窗口管理器
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 创建弹窗布局
        val popupView = inflater.inflate(R.layout.im_message_popup, null)

        // 设置弹出窗口的布局参数
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP  // 设置为顶部对齐
        // Same window placement as the call popup: 10 pixels below the top of the Activity.
        params.y = 10  // 设置距离顶部边缘的偏移量

        // 显示弹出窗口
        showPopupWithAnimation(params, windowManager, popupView)

        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("ImPopupShow", "popupView:" + popupView)
        }

        val topLayout = popupView.findViewById<LinearLayout>(R.id.replyTop)
        val avatarImageView = popupView.findViewById<ImageView>(R.id.avatarImageView)
        val nameTextView = popupView.findViewById<TextView>(R.id.nameTextView)
        val titleTextView = popupView.findViewById<TextView>(R.id.titleTextView)
        val replyButton = popupView.findViewById<TextView>(R.id.replyButton)

        nameTextView.text = name
        titleTextView.text = title

        // A non-empty value that is not an http URL must be a drawable resource id written as a
        // decimal number, as parseUserInfo produces for some apps. toInt throws on anything else.
        if (avatarUrl != null && !avatarUrl.startsWith("http") && avatarUrl.isNotEmpty()) {
            Glide.with(context)
                .load(avatarUrl.toInt())
                .placeholder(avatarHolder ?: R.drawable.ic_avatar_placeholder_im)
                .circleCrop()
                .into(avatarImageView)
        } else {
            // null, empty and http values go to Glide unchanged. A null or empty model shows the
            // placeholder.
            Glide.with(context)
                .load(avatarUrl)
                .placeholder(avatarHolder ?: R.drawable.ic_avatar_placeholder_im)
                .circleCrop()
                .into(avatarImageView)
        }

        // The top row and the reply button both run onReplyClick and then remove the banner.
        // Neither clears isShowing, which waits for the 5-second timer.
        topLayout.setOnClickListener {
            onReplyClick?.invoke()
            removePopupWithAnimation(windowManager, popupView) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("stopSystemRingtoneLooping", "close2")
                }
            }
        }

        replyButton.setOnClickListener {
            onReplyClick?.invoke()
            removePopupWithAnimation(windowManager, popupView) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("stopSystemRingtoneLooping", "connect2")
                }
            }
        }

        // 添加滑动关闭功能
        popupView.setOnTouchListener(
            SwipeDismissTouchListener(popupView) {
                // 滑动结束后带动画关闭
                removePopupWithAnimation(windowManager, popupView)
            }
        )
        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("ImPopupShow", "popupView.setOnTouchListener")
        }

        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("ImPopupShow", "decorView.addView(popupView):" + popupView)
        }
        // Cleared only by the timer below. Until then, every other banner request returns early.
        isShowing = true

        // 延迟 5 秒后，带动画关闭弹窗
        popupView.postDelayed({
            // The timer runs even if the banner was already removed by a click or swipe. The
            // second removeView then throws, and removePopupWithAnimation catches it.
            isShowing = false
            // 带动画关闭弹窗
            removePopupWithAnimation(windowManager, popupView)
        }, 5000)
    }

    /**
     * Slides the view down from minus its own height to 0 over 300 ms and adds it to the Activity
     * window with the given params.
     */
    private fun showPopupWithAnimation(
        params: WindowManager.LayoutParams,
        windowManager: WindowManager,
        popupView: View
    ) {
        // 创建动画：从顶部下滑到可见位置
        val animation = TranslateAnimation(0f, 0f, -popupView.height.toFloat(), 0f)
        animation.duration = 300  // 动画持续时间300毫秒
        popupView.startAnimation(animation)

        // 显示弹出窗口
        windowManager.addView(popupView, params)
    }

    // 带动画关闭弹窗
    internal fun removePopupWithAnimation(
        windowManager: WindowManager,
        popupView: View,
        onDone: (() -> Unit)? = null
    ) {
        // 创建动画：从当前位置滑出到顶部
        popupView.post {
            // Runs in a post on the view, so the slide-up uses the height the view has when the
            // post runs. onDone runs 300 ms later, just before removeView. Removing a view that is
            // no longer attached throws, and that error is printed and swallowed, so a popup may
            // be dismissed more than once, for example by a click and then its timer.
            val animation = TranslateAnimation(0f, 0f, 0f, -popupView.height.toFloat())
            animation.duration = 300  // 动画持续时间300毫秒
            popupView.startAnimation(animation)
            // 在动画结束后移除弹出窗口
            popupView.postDelayed({
                onDone?.invoke()
                try {
                    windowManager.removeView(popupView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 300)  // 延迟时间应该与动画持续时间一致
        }
    }

    @Suppress("DEPRECATION")
    private fun playVibration(context: Context) {
        // API 31 and later reach the default vibrator through VibratorManager, and older versions
        // use the vibrator service directly. Either may give null, and the safe calls then skip
        // vibration.
        val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(VibratorManager::class.java)  // 使用传入的 context 获取 VibratorManager
            vibratorManager?.defaultVibrator  // 获取默认振动器
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator  // 兼容 API 31 以下版本
        }
        // 使用波形效果实现振动两下
        val pattern = longArrayOf(0, 300, 100, 300)  // 第一个0是不振动的延迟，然后300ms振动，停止100ms，再次300ms振动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A repeat index of -1 plays the pattern once: 0 ms wait, 300 ms on, 100 ms off, 300
            // ms on, 700 ms in total.
            vibrator?.vibrate(
                VibrationEffect.createWaveform(
                    pattern,
                    -1
                )
            )  // 相应的波形效果
        } else {
            vibrator?.vibrate(pattern, -1)  // 旧设备的支持
        }
    }

    /**
     * The vibrator started by startVibration, kept so stopVibration can cancel the repeating
     * pattern. It is null when no call vibration is active.
     */
    private var mVibrator: Vibrator? = null

    fun getMVibrator(): Vibrator? {
        return mVibrator
    }

    fun setMVibrator(mVibrator: Vibrator?) {
        this.mVibrator = mVibrator
    }

    @Suppress("DEPRECATION")
    private fun startVibration(context: Context) {
        // Uses the same pattern as playVibration, but with repeat index 1. After the first pass,
        // playback returns to index 1, so the 300 ms pulse at index 3 is followed directly by the
        // one at index 1. It loops until cancel() is called.
        mVibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(VibratorManager::class.java)  // 使用传入的 context 获取 VibratorManager
            vibratorManager?.defaultVibrator  // 获取默认振动器
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator  // 兼容 API 31 以下版本
        }
        // 使用波形效果实现振动两下
        val pattern = longArrayOf(0, 300, 100, 300)  // 第一个0是不振动的延迟，然后300ms振动，停止100ms，再次300ms振动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrator?.vibrate(
                VibrationEffect.createWaveform(
                    pattern, 1
                )
            )  // 相应的波形效果
        } else {
            mVibrator?.vibrate(pattern, 1)  // 旧设备的支持
        }
    }

    private fun stopVibration(context: Context) {
        // When a vibrator was saved, it is cancelled and cleared. Otherwise the default vibrator
        // is fetched and cancelled anyway, which also stops any one-shot message pulses still
        // running.
        if (mVibrator != null) {
            mVibrator?.cancel()
            mVibrator = null
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ImPopupShow", "stopVibration-mVibrator cancel")
            }
        } else {
            val vibratorManager: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context.getSystemService(VibratorManager::class.java)  // 使用传入的 context 获取 VibratorManager
                    ?.defaultVibrator  // 获取默认振动器
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator  // 兼容 API 31 以下版本
            }
            vibratorManager?.cancel()
        }
    }

    // 当前显示的语音通话弹窗
    private var voiceCallPopup: View? = null

    /**
     * Animated removal for a view that is a child of an ordinary ViewGroup, not of a window. When
     * the view is not a child of parent, onDone runs at once and no animation plays.
     */
    private fun removePopup(parent: ViewGroup, view: View, onDone: (() -> Unit)? = null) {
        if (parent.indexOfChild(view) != -1) {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ImPopupShow", "removePopup: parent.indexOfChild(view) != -1")
            }
            val animation = TranslateAnimation(0f, 0f, 0f, -view.height.toFloat())
            animation.duration = 300
            view.startAnimation(animation)
            // onDone runs before removeView, 300 ms after the animation starts, matching its
            // duration.
            view.postDelayed({
                onDone?.invoke()
                parent.removeView(view)
            }, 300)  // 与动画时间一致
        } else {
            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("ImPopupShow", "removePopup: parent.indexOfChild(view) == -1")
            }
            onDone?.invoke()
        }
    }

    private fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework dimension by name. getIdentifier returns 0 when it is not found,
        // and the height is then reported as 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 3 dp at density
        // 2.625 is 7.875, plus 0.5 gives 8.375, which becomes 8.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Receives the avatar string, the placeholder drawable and the display name chosen by
     * parseUserInfo.
     */
    fun interface ParseUserInfo {
        fun parse(userAvatar: String?, userAvatarHolder: Int, userName: String?)
    }

    /**
     * Chooses avatar, placeholder and display name from the user's appId and passes them to the
     * callback synchronously. For GoNowDriver, the name and avatar come from the userInfo JSON,
     * with the bean's values as fallbacks, and a car type is appended. For example, name X and
     * carTypeName Y give "X•Y". Delivery and unknown appIds get a drawable id as a decimal string
     * for the avatar.
     */
    internal fun parseUserInfo(wnImUserBean: WNIMUserBean, parseUserInfo: ParseUserInfo?) {
        var userAvatar: String
        var userName: String?
        var userAvatarHolder: Int = R.drawable.ic_avatar_placeholder_im
        when (wnImUserBean.appId) {
            "GoNowDriver" -> {
                // DRIVER_API
                userAvatar = wnImUserBean.avatar
                userName = wnImUserBean.nickname
                try {
                    // When userInfo is not valid JSON, the constructor throws, and the bean's
                    // nickname and avatar set above are kept.
                    val jsonObject = JSONObject(wnImUserBean.userInfo)
                    userName = jsonObject.optString("name", wnImUserBean.nickname)
                    val carTypeName = jsonObject.optString("carTypeName", "")
                    if (carTypeName.isNotEmpty()) {
                        userName = "$userName•$carTypeName"
                    }
                    try {
                        if (1 == 0) {
                            throw JSONException("")
                        } else {
                            userAvatar = jsonObject.optString("avatar", wnImUserBean.avatar)
                        }
                    } catch (e: JSONException) {
                        //do nothing
                    }
                } catch (e: JSONException) {
                    //do nothing
                }
            }
            "SuperApp" -> {
                userName = wnImUserBean.nickname
                userAvatar = wnImUserBean.avatar
                userAvatarHolder = R.drawable.ic_avatar_placeholder_im
            }
            "SuperMerchantPos", "SuperMerchant" -> {
                userName = wnImUserBean.nickname
                userAvatar = wnImUserBean.avatar
                // Both merchant app ids keep the server avatar but use the merchant placeholder.
                userAvatarHolder = R.drawable.ic_avatar_merchant_im
            }
            "Delivery" -> {
                userName = wnImUserBean.nickname
                // A resource id turned into text. Message banners load it back with toInt.
                userAvatar = R.drawable.ic_avatar_rider_im.toString()
                userAvatarHolder = R.drawable.ic_avatar_rider_im
            }
            else -> {
                userName = wnImUserBean.nickname
                userAvatar = R.drawable.im_header_type_customer_service.toString()
                userAvatarHolder = R.drawable.im_header_type_customer_service
            }
        }
        parseUserInfo?.parse(userAvatar, userAvatarHolder, userName)
    }

    fun interface VoiceCallCallBack {
        fun call(
            fromOperatorNo: String?,
            toOperatorNo: String?,
            channelName: String?
        )

    }

    /**
     * Reported through ShowVoiceCallCallback by the full showVoiceCallWithData. REJECT comes from
     * the reject button or a swipe, ANSWER from the call button, SHOWCALLVIEW from a body tap, and
     * TIMEOUT from the one-minute timer.
     */
    enum class ShowVoiceCallType {
        REJECT, ANSWER, SHOWCALLVIEW, TIMEOUT
    }

    fun interface ShowVoiceCallCallback {
        fun callBack(type: ShowVoiceCallType)
    }

    fun showVoiceCallWithData(
        context: Context?,
        avatar: String?,
        avatarHolder: Int = R.drawable.ic_avatar_placeholder_im,
        nickname: String?,
        toOperatorNo: String?,
        fromOperatorNo: String?,
        channelName: String?,
        chatId: Long?,
        chatType: Int?,
        callId: String?
    ) {
        // Forwards to the full overload with no callback.
        showVoiceCallWithData(
            context,
            avatar,
            avatarHolder,
            nickname,
            toOperatorNo,
            fromOperatorNo,
            channelName,
            chatId,
            chatType,
            callId,
            null
        )
    }

    fun showVoiceCallWithData(
        context: Context?,
        avatar: String?,
        avatarHolder: Int = R.drawable.ic_avatar_placeholder_im,
        nickname: String?,
        toOperatorNo: String?,
        fromOperatorNo: String?,
        channelName: String?,
        chatId: Long?,
        chatType: Int?,
        callId: String?,
        callBack: ShowVoiceCallCallback? = null,
    ) {
        // Unlike the shorter overload, a null chatId is not rejected here, and it is passed on to
        // the reply and call callbacks.
        if (avatar != null && nickname != null) {
            // The sender is recorded before showVoiceCall runs its checks, so it is set even when
            // the popup is refused. A null sender is stored as "".
            mVoiceCallOp = fromOperatorNo ?: ""
            // Reject sends the reply and then reports REJECT. Answer reports ANSWER, sends the
            // agree reply and then opens the call. A body tap reports SHOWCALLVIEW and opens the
            // call view with callId, chatId and chatType, where chatType defaults to 0. The last
            // two paths require toOperatorNo to be non-null, because of the !! operator.
            showVoiceCall(
                context = if (ChatBaseActivity.mInstacn != null) ChatBaseActivity.mInstacn else context,
                avatarUrl = avatar,
                avatarHolder = avatarHolder,
                name = nickname,
                onTimeOut = {
                    callBack?.callBack(ShowVoiceCallType.TIMEOUT)
                },
                onRejectClick = {
                    IMServiceManager.getInstance().voiceReplyListener?.sendVoiceCallReplyReject(
                        toOperatorNo = toOperatorNo,
                        fromOperatorNo = fromOperatorNo,
                        channelName = channelName,
                        chatId = chatId,
                        type = chatType,
                        callId = callId
                    )
                    callBack?.callBack(ShowVoiceCallType.REJECT)
                },
                onCallClick = {
                    //接受
                    callBack?.callBack(ShowVoiceCallType.ANSWER)
                    IMServiceManager.getInstance().voiceReplyListener?.sendVoiceCallReplyAgree(
                        toOperatorNo = toOperatorNo,
                        fromOperatorNo = fromOperatorNo,
                        channelName = channelName,
                        chatId = chatId,
                        type = chatType,
                        callId = callId
                    )
                    ChatManager.getInstance().mVoiceCallCallBack?.call(
                        toOperatorNo!!,
                        fromOperatorNo,
                        channelName,
                        false,
                        true,
                        null,
                        null,
                        0
                    )
                },
                onContentClick = {
                    callBack?.callBack(ShowVoiceCallType.SHOWCALLVIEW)
                    ChatManager.getInstance().mVoiceCallCallBack?.call(
                        toOperatorNo!!,
                        fromOperatorNo,
                        channelName,
                        false,
                        false,
                        callId,
                        chatId,
                        chatType ?: 0
                    )
                })
        } else if (fromOperatorNo != null) {
            // Fallback when the avatar or name is missing. The retry also carries the placeholder
            // chosen by parseUserInfo and the caller's callback. A null user shows nothing, and
            // the callback is not called.
            UserManager.getInstance().findByOperatorNo(fromOperatorNo) {
                it?.run {
                    parseUserInfo(this, object : ParseUserInfo {
                        override fun parse(
                            userAvatar: String?,
                            userAvatarHolder: Int,
                            userName: String?
                        ) {
                            showVoiceCallWithData(
                                context = context,
                                avatar = userAvatar,
                                avatarHolder = userAvatarHolder,
                                nickname = userName,
                                toOperatorNo = toOperatorNo,
                                fromOperatorNo = fromOperatorNo,
                                channelName = channelName,
                                chatId = chatId,
                                chatType = chatType,
                                callId = callId,
                                callBack = callBack
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * The sender of the most recently requested call popup. It is compared against in
     * cancelVoiceCall, and "" means no sender is recorded.
     */
    internal var mVoiceCallOp = ""
    fun getMVoiceCallOp(): String {
        return mVoiceCallOp
    }

    fun setMVoiceCallOp(mVoiceCallOp: String) {
        this.mVoiceCallOp = mVoiceCallOp
    }


    enum class CancelVoiceCallOp {
        NOTSHOWING, OTHER, CANCEL
    }

    fun interface CancelVoiceCallListener {
        fun onCancel(c: CancelVoiceCallOp)
    }

    /**
     * Cancels without reporting an outcome.
     */
    fun cancelVoiceCall(fromOp: String?) {
        cancelVoiceCall(fromOp, null)
    }

    fun cancelVoiceCall(
        fromOp: String?,
        cancelVoiceCallListener: CancelVoiceCallListener? = null
    ) {
        // Three outcomes are possible. NOTSHOWING when no popup has been shown. CANCEL when the
        // sender matches, which silences the ringtone, dismisses the popup and clears the recorded
        // sender. OTHER when a different sender's call is on screen, which leaves the popup in
        // place. For example, a popup from A with cancelVoiceCall(B) reports OTHER.
        val popupView = voiceCallPopup
        popupView?.context?.let { context ->

            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d(
                    "ImPopupShow",
                    "cancelVoiceCall-mVoiceCallOp:$mVoiceCallOp fromOp:$fromOp"
                )
            }
            // mVoiceCallOp is a non-null String, so a null fromOp never matches and reports OTHER.
            if (mVoiceCallOp == fromOp) {
                cancelVoiceCallListener?.onCancel(CancelVoiceCallOp.CANCEL)
                // The popup's own context is used to stop the sound, before disShowVoiceCall
                // starts the slide-out.
                voiceCallPopup?.context?.let { popupContext -> stopSystemRingtoneLooping(popupContext) }
                disShowVoiceCall()
                mVoiceCallOp = ""
            } else {
                cancelVoiceCallListener?.onCancel(CancelVoiceCallOp.OTHER)
            }
        } ?: {
            // This lambda is invoked at once, but only when the popup or its context is null. When
            // the let block runs, it returns Unit, which is non-null, so the elvis does not fire.
            cancelVoiceCallListener?.onCancel(CancelVoiceCallOp.NOTSHOWING)
        }()
    }
}
