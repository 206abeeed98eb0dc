/*
 * Turns an incoming voice-call push, given as a string map or a JSON string, into one decision
 * path. Both front ends pull out voipType, channel, token, isRejected and nickName and pass them
 * to the typed handlePush, which checks a remote switch and the login state and cancels the call
 * notification when needed. Each front end returns true only when that path reports the push
 * handled, and any exception while reading the payload falls back to false. Posting and cancelling
 * share one channel ID, one notification tag and one notification ID, so a cancel removes the
 * notification that sendNotification posted.
 */
package com.chaos.module_common_business.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.R
import com.chaos.rpc.LoginLoader

import org.json.JSONObject

class VoicePushUtil {
    companion object{
        /**
         * Serves both as the notification ID and as the PendingIntent request code, and cancel and
         * notify must use this same value together with the same tag.
         */
        private val NOTIFICATION_ID_CALL_VOICE = 12306
        /**
         * These keys are read from the push payload and also written as Intent extras, so the
         * opened screen sees the same names.
         */
        private val PUSH_EXTRA_VOIPTYPE = "voipType"
        private val PUSH_EXTRA_CHANNEL = "channel"
        private val PUSH_EXTRA_TOKEN = "token"
        private val PUSH_EXTRA_ISREJECTED = "isRejected"

        /**
         * Makes sure the channel exists on Android O and later before cancelling; creating a
         * channel whose ID already exists does not add a second one.
         */
        fun cancelVoiceCallNotification(c: Context) {
            val notificationManager =
                c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "Google_play_NotificationChannel",
                    "Google_play_NotificationChannel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.cancel("com.kh_super.android.superapp", NOTIFICATION_ID_CALL_VOICE)
        }

        /**
         * 处理语音通知推送
         *
         * @return true ，如果message是语音通知消息，并进行了处理，否则返回false
         */
        fun handlePush(
            context: Context?,
            map: Map<String, String>?,
            cls: Class<*>? = null,
            tag: String = "VoicePushUtil"
        ): Boolean {
            // A null context, a null map or an empty map all return false without touching
            // notifications.
            if (context != null && map != null && !map.isEmpty()) {
                if (map.containsKey(PUSH_EXTRA_VOIPTYPE) && map.containsKey(PUSH_EXTRA_CHANNEL)) {
                    try {
                        // A missing token or nickName key yields null, and toString turns that
                        // into the text null rather than an empty string. isRejected counts as
                        // true whenever the key is present, whatever its value.
                        if (handlePush(
                                context,
                                map[PUSH_EXTRA_VOIPTYPE].toString(),
                                map[PUSH_EXTRA_CHANNEL].toString(),
                                map[PUSH_EXTRA_TOKEN].toString(),
                                map.containsKey(PUSH_EXTRA_ISREJECTED),
                                map["nickName"].toString(),
                                cls,
                                tag
                            )
                        ) {
                            return true
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
            return false
        }

        /**
         * 处理语音通知推送
         *
         * @param context
         * @param jsonContent
         *
         * @return true ，如果message是语音通知消息，并进行了处理，否则返回false
         */
        fun handlePush(
            context: Context?,
            jsonContent: String?,
            cls: Class<*>? = null,
            tag: String = "VoicePushUtil"
        ): Boolean {
            // The substring checks are a cheap filter before parsing. They can also match text
            // inside values, so the has checks below confirm that the keys are really present at
            // the top level.
            if (context != null && jsonContent != null && jsonContent.length != 0 && jsonContent.contains(
                    PUSH_EXTRA_VOIPTYPE
                )
                && jsonContent.contains(PUSH_EXTRA_CHANNEL)
            ) {
                try {
                    val json = JSONObject(jsonContent)
                    if (json.has(PUSH_EXTRA_VOIPTYPE) && json.has(PUSH_EXTRA_CHANNEL)) {
                        val mVoipType = json.optString(PUSH_EXTRA_VOIPTYPE, "")
                        val mChannel = json.optString(PUSH_EXTRA_CHANNEL, "")
                        val mToken = json.optString(PUSH_EXTRA_TOKEN, "")
                        // Rejection depends only on the key being present, so a payload of
                        // {"isRejected":false} still sets isRejected to true.
                        val isRejected = json.has(
                            PUSH_EXTRA_ISREJECTED
                        )
                        val nickName = json.optString("nickName", "")
                        if (handlePush(
                                context,
                                mVoipType,
                                mChannel,
                                mToken,
                                isRejected,
                                nickName,
                                cls,
                                tag
                            )
                        ) {
                            return true
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }
            return false
        }

        /**
         * 处理语音通知推送
         *
         * @return true ，如果message是语音通知消息，并进行了处理，否则返回false
         */
        fun handlePush(
            context: Context?,
            voipType: String,
            channel: String,
            token: String?,
            isRejected: Boolean,
            nickName: String? = "",
            cls: Class<*>? = null,
            tag: String? = "VoicePushUtil"
        ): Boolean {
            // An empty voipType or channel, or an im_voice_switch value other than on, returns
            // false with no side effects.
            if (!android.text.TextUtils.isEmpty(voipType) && !android.text.TextUtils.isEmpty(channel)) {
                if (FirebaseHelper.getInstance().getValue("im_voice_switch").asString() == "on") {
                    val isLogin: Boolean = LoginLoader.getInstance().isLogin()
                    // For a logged-out user, any lingering call notification is cleared and false
                    // is returned.
                    if (!isLogin) {
                        if (context != null) {
                            cancelVoiceCallNotification(context)
                        }
                        return false
                    }

                    // 判断处理挂断的状态
                    if (isRejected) {
                        if (context != null) {
                            cancelVoiceCallNotification(context)
                        }
                        return true
                    }
                    if (token == null || token.isEmpty()) {
                        return true
                    }

                    return true
                }
            }
            return false
        }

        /**
         * 发送语音通知
         */
        private fun sendVoiceCallNotification(
            c: Context, userName: String?,
            voipType: String?, channelS: String?, token: String?, cls: Class<*>?
        ) {
            // The title and body come from string resources, with the body formatted using
            // userName. cls is the activity the tap opens.
            val title = c.getString(R.string.phonecall_voice_txt)
            val content = c.getString(R.string.push_voice_content, userName)
            val intent = Intent(c, cls)
            // 通知页面，点击后的操作
            intent.putExtra(PUSH_EXTRA_VOIPTYPE, voipType)
            intent.putExtra(PUSH_EXTRA_CHANNEL, channelS)
            intent.putExtra(PUSH_EXTRA_TOKEN, token)
            intent.putExtra(PUSH_EXTRA_ISREJECTED, false)
            sendNotification(c, intent, title, content)
        }

        /**
         * Builds a tappable notification that cancels itself when tapped and plays the default
         * notification sound. It is posted under the shared tag and ID, so a newer call replaces
         * an older one instead of stacking.
         */
        private fun sendNotification(
            context: Context, intent: Intent,
            title: String, content: String
        ) {
            // On M and above the PendingIntent is immutable; the fixed request code means every
            // call notification shares one PendingIntent slot, whose extras each call replaces.
            val pIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context, NOTIFICATION_ID_CALL_VOICE,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context, NOTIFICATION_ID_CALL_VOICE,
                    intent, +// updateCurrent
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            val soundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, "Google_play_NotificationChannel")
                    .setSmallIcon(R.mipmap.base_laucher_logo)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pIntent)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created before notify because, on O and later, a notification posted
            // to a channel that does not exist is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "Google_play_NotificationChannel",
                    "Google_play_NotificationChannel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(
                "com.kh_super.android.superapp",
                NOTIFICATION_ID_CALL_VOICE,
                builder.build()
            )
        }
    }
}
