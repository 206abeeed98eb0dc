/*
 * Turns push payloads into app events and system notifications that open BaseRouteActivity, and
 * records push tokens. A raw JSON payload goes to onclickNotification, which opens the activity
 * directly, or to sendNotifacation, which posts side events and then hands the parsed fields to
 * messageReceiver. messageReceiver stops unless the user is logged in, broadcasts refresh events
 * and calls the many-argument sendNotification to build and show the notification. Voice-call
 * alerts take a shorter path through the id-based sendNotification with a fixed id. enableFcmPush
 * combines a remote-config switch with a Play services check.
 */
package com.chaos.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.chaos.lib_common.event.OrderStatusChangeEvent;
import com.chaos.lib_common.utils.FirebaseHelper;
import com.chaos.lib_common.utils.GlobalVarUtils;
import com.chaos.lib_common.utils.GsonUtils;
import com.chaos.module_app.BaseRouteActivity;
import com.chaos.module_common_business.event.CMSEvent;
import com.chaos.module_common_business.event.MessagePushEvent;
import com.chaos.module_common_business.event.OrderRefreshEvent;
import com.chaos.module_common_business.model.PopPushBean;
import com.chaos.module_common_business.model.PopPushContentBean;
import com.chaos.module_common_business.model.PopPushImageBean;
import com.chaos.module_common_business.util.VoicePushUtil;
import com.chaos.module_supper.events.MessageEvent;
import com.chaos.module_supper.utils.PushCommonUtil;
import com.chaos.rpc.LoginLoader;
import com.chaos.rpc.RpcService;
import com.chaos.taxi.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.random.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {
    /**
     * Extra keys shared by both payload paths and both notification builders, so a tapped
     * notification and a direct open carry the same fields.
     */
    public static final String INTENT_EXTRA_FROM = "fromMessaging";
    public static final String INTENT_EXTRA_TYPE = "templateNo";
    public static final String INTENT_EXTRA_AGGREGATEORDERNO = "aggregateOrderNo";

    public static final String INTENT_EXTRA_ORDER_NO = "orderNo";
    public static final String INTENT_EXTRA_ORDER_ID = "orderId";
    public static final String INTENT_EXTRA_LINKADDRESS = "linkAddress";
    public static final String INTENT_EXTRA_MSG_TIME = "google.sent_time";
    public static final String INTENT_EXTRA_MSG_TITLE = "msgTitle";
    public static final String INTENT_EXTRA_MSG_CONTENT = "msgBody";
    public static final String INTENT_EXTRA_BIZID = "bizId";

    public static final String INTENT_EXTRA_PUSHACTION = "pushAction";

    /**
     * Fixed id, so a newer voice-call notification replaces the one still shown instead of
     * stacking.
     */
    public static final int NOTIFICATION_ID_CALL_VOICE = 12306;//打电话

    /**
     * Opens the route activity at once without a notification; a missing msgTitle or msgBody makes
     * getString throw, the catch only logs, and nothing starts.
     */
    public static void onclickNotification(Context context, String data, String sentTime) {
        if (data == null || data.isEmpty()) return;
        try {
            JSONObject json = new JSONObject(data);
            String msgTitle = json.getString("msgTitle");
            String msgBody = json.getString("msgBody");

            // Optional fields fall back to an empty string, never null, so every extra below is
            // always present.
            String bizId = "";
            if (json.has("bizId"))
                bizId = json.getString("bizId");
            String type = "";
            if (json.has("templateNo"))
                type = json.getString("templateNo");
            String orderNo = "";
            if (json.has("orderNo"))
                orderNo = json.getString("orderNo");
            String orderId = "";
            if (json.has("orderId"))
                orderId = json.getString("orderId");
            String linkAddress = "";
            if (json.has("linkAddress"))
                linkAddress = json.getString("linkAddress");
            String aggregateOrderNo = "";
            if (json.has("aggregateOrderNo"))
                aggregateOrderNo = json.getString("aggregateOrderNo");
            String mCode = "";
            if (json.has("code"))
                mCode = json.getString("code");
            String status = "";
            if (json.has("status"))
                status = json.getString("status");
            Log.e("remoteMessage==", data);

            Intent intent = new Intent(context, BaseRouteActivity.class);
            intent.putExtra(INTENT_EXTRA_BIZID, bizId);
            intent.putExtra(INTENT_EXTRA_TYPE, type);
            intent.putExtra(INTENT_EXTRA_FROM, "messagingService");
            intent.putExtra(INTENT_EXTRA_ORDER_NO, orderNo);
            intent.putExtra(INTENT_EXTRA_ORDER_ID, orderId);
            intent.putExtra(INTENT_EXTRA_LINKADDRESS, linkAddress);
            intent.putExtra(INTENT_EXTRA_MSG_TIME, sentTime);
            intent.putExtra(INTENT_EXTRA_MSG_TITLE, msgTitle);
            intent.putExtra(INTENT_EXTRA_MSG_CONTENT, msgBody);
            intent.putExtra(INTENT_EXTRA_AGGREGATEORDERNO, aggregateOrderNo);
            intent.putExtra(PUSH_EXTRA_CODE, mCode);
            intent.putExtra(PUSH_EXTRA_STATUS, status);
            // NEW_TASK lets this start from a non-activity context such as a messaging service;
            // CLEAR_TOP reuses an existing instance rather than stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the same payload as onclickNotification, posts side events, then shows a
     * notification; missing msgTitle or msgBody aborts before any event is posted.
     */
    public static void sendNotifacation(Context context, String data, String sentTime) {
        if (data == null || data.isEmpty())
            return;
        try {
            JSONObject json = new JSONObject(data);

            String bizId = "";
            if (json.has("bizId"))
                bizId = json.getString("bizId");

            String msgTitle = json.getString("msgTitle");
            String msgBody = json.getString("msgBody");
            String type = "";
            if (json.has("templateNo"))
                type = json.getString("templateNo");
            String orderNo = "";
            if (json.has("orderNo"))
                orderNo = json.getString("orderNo");
            String orderId = "";
            if (json.has("orderId"))
                orderId = json.getString("orderId");

            String linkAddress = "";
            if (json.has("linkAddress"))
                linkAddress = json.getString("linkAddress");

            Log.e("remoteMessage==", data);

            String aggregateOrderNo = "";
            if (json.has("aggregateOrderNo"))
                aggregateOrderNo = json.getString("aggregateOrderNo");

            // The lottery check runs before the login gate in messageReceiver, so it happens even
            // when logged out.
            if(!aggregateOrderNo.isEmpty()){
                checkLottery(aggregateOrderNo);
            }

            // pushAction is tried first as an image bean: a non-null image gives an image popup
            // with its link, otherwise the same JSON is read as a content bean. Both events are
            // posted before the login check.
            if (json.has("pushAction")) {
                String pushAction = json.getString("pushAction");
                PopPushImageBean img = GsonUtils.fromJson(pushAction, PopPushImageBean.class);
                PopPushBean pushData = null;
                if (img != null && img.getImage() != null) {
                    pushData = new PopPushBean(img.getType(), img.getImage(), null, img.getLink());
                } else {
                    PopPushContentBean content = GsonUtils.fromJson(pushAction, PopPushContentBean.class);
                    if (content != null)
                        pushData = new PopPushBean(content.getType(), null, content.getContent(), null);
                }
                if (pushData != null)
                    EventBus.getDefault().post(pushData);
            }

            String mCode = "";
            // Only the presence of "code" triggers the CMS refresh event; its value is just
            // forwarded as an extra.
            if (json.has("code")) {
                mCode = json.getString("code");
                EventBus.getDefault().post(new CMSEvent());
            }

            String status = "";
            if (json.has("status")) {
                status = json.getString("status");
            }

            // msgTitle fills both the title and msgTitle parameters; the voip fields are null and
            // false, so no call extras are added.
            messageReceiver(context, bizId, msgTitle, msgBody, type, orderNo, orderId, sentTime, msgTitle, linkAddress, aggregateOrderNo, null, null, null, false, mCode, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the token with the RPC service under the given key; mPushKey must be non-null
     * because equals is called on it.
     */
    public static void updatePushData(String mPushKey, String pushId) {
        RpcService.getInstance().setPush(mPushKey, pushId);
        if (mPushKey.equals("fcm")) {
            // An "fcm" token is also registered under "fcmVoip"; that nested call stops after one
            // level because "fcmVoip" matches neither branch.
            GlobalVarUtils.INSTANCE.setFirebaseId(pushId);
            //同步一份fcmVoip并上传
            updatePushData("fcmVoip", pushId);
        } else if (mPushKey.equals("jiguang")) {
            GlobalVarUtils.INSTANCE.setJPushId(pushId);
        }
    }

    public static final String PUSH_EXTRA_VOIPTYPE = "voipType";
    public static final String PUSH_EXTRA_CHANNEL = "channel";
    public static final String PUSH_EXTRA_TOKEN = "token";
    public static final String PUSH_EXTRA_ISREJECTED = "isRejected";
    public static final String PUSH_EXTRA_CODE = "code";
    public static final String PUSH_EXTRA_STATUS = "status";

    /**
     * Overload carrying voice-call fields; logged-out users get neither events nor a notification.
     */
    public static void messageReceiver(Context context, String bizId, String title, String text
            , String type, String orderNo, String orderId, String time, String msgTitle, String linkAddress, String aggregate, String voipType, String channel, String token, boolean isRejected, String code, String status) {
        if (!LoginLoader.Companion.getInstance().isLogin())
            return;
        messageReceiver(type, orderNo);
        sendNotification(context, bizId, type, orderNo, orderId, title, text, time, msgTitle, linkAddress, aggregate, voipType, channel, token, isRejected, code, status);
    }

    /**
     * Same as the overload above with the call fields null and false, so no call extras are ever
     * attached.
     */
    public static void messageReceiver(Context context, String bizId, String title, String text
            , String type, String orderNo, String orderId, String time, String msgTitle, String linkAddress, String aggregate, String code, String status) {
        if (!LoginLoader.Companion.getInstance().isLogin())
            return;
        messageReceiver(type, orderNo);
        sendNotification(context, bizId, type, orderNo, orderId, title, text, time, msgTitle, linkAddress, aggregate, null, null, null, false, code, status);
    }


    /**
     * 发送接收到的通知
     */
    public static void sendNotification(Context context, String bizId, String type, String orderNo, String orderId, String title, String text
            , String time, String msgTitle, String linkAddress, String aggregate, String voipType, String channel, String token, boolean isRejected, String code, String status) {

        // Fills the first "${millis}" placeholder with an HH:mm time, e.g. "Pickup ${60000}"
        // becomes "Pickup " plus 60000 ms formatted in the device time zone; every copy of that
        // exact placeholder is replaced.
        String format1 = text;
        try {
            if (text.contains("${")) {
                int number = text.indexOf("${");
                int positionEnd = text.indexOf("}", number);
                String substring = text.substring(number + 2, positionEnd);

                format1 = text.replace("${" + substring + "}", new SimpleDateFormat("HH:mm").format(new Date(Long.valueOf(substring))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The last four digits of the clock become both the PendingIntent request code and the
        // notification id, e.g. 1234567890123 gives "0123", parsed as 123, so ids stay in 0..9999.
        String aStringLong = String.valueOf(System.currentTimeMillis());
        // Two pushes whose times end in the same four digits share an id, and the later one
        // replaces the earlier notification.
        String path = aStringLong.length() > 4 ? aStringLong.substring(aStringLong.length() - 4) : String.valueOf(Random.Default.nextInt());

        Intent intent = new Intent(context, BaseRouteActivity.class);
        intent.putExtra(INTENT_EXTRA_BIZID, bizId);
        intent.putExtra(INTENT_EXTRA_TYPE, type);
        intent.putExtra(INTENT_EXTRA_FROM, "messagingService");
        intent.putExtra(INTENT_EXTRA_ORDER_NO, orderNo);
        intent.putExtra(INTENT_EXTRA_ORDER_ID, orderId);
        intent.putExtra(INTENT_EXTRA_LINKADDRESS, linkAddress);
        intent.putExtra(INTENT_EXTRA_MSG_TIME, time);
        intent.putExtra(INTENT_EXTRA_MSG_TITLE, msgTitle);
        intent.putExtra(INTENT_EXTRA_MSG_CONTENT, format1);
        intent.putExtra(INTENT_EXTRA_AGGREGATEORDERNO, aggregate);
        intent.putExtra(PUSH_EXTRA_CODE, code);
        intent.putExtra(PUSH_EXTRA_STATUS, status);

        // Call extras are attached only when all three call strings are non-empty, so a partial
        // set never reaches the activity.
        if (!TextUtils.isEmpty(voipType) && !TextUtils.isEmpty(channel) && !TextUtils.isEmpty(token)) {
            intent.putExtra(PUSH_EXTRA_VOIPTYPE, voipType);
            intent.putExtra(PUSH_EXTRA_CHANNEL, channel);
            intent.putExtra(PUSH_EXTRA_TOKEN, token);
            intent.putExtra(PUSH_EXTRA_ISREJECTED, isRejected);
        }


        PendingIntent pendingIntent = null;
        // From API 23 the PendingIntent is immutable. On every version FLAG_UPDATE_CURRENT lets a
        // matching pending intent take the new extras.
        if (Build.VERSION.SDK_INT >= 23) {
            // A per-notification request code keeps PendingIntents apart, because intents that
            // differ only in extras match, and FLAG_UPDATE_CURRENT would otherwise rewrite the
            // extras of an earlier notification.
            pendingIntent = PendingIntent.getActivity(context, Integer.parseInt(path),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, Integer.parseInt(path),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id must equal the one created below, or on Oreo and later the notification
        // is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "Google_play_NotificationChannel")
                .setSmallIcon(R.mipmap.base_laucher_logo)
                .setContentTitle(title)
                .setContentText(format1)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every call is harmless: registering an existing id does not
            // reset the importance the user chose.
            NotificationChannel channelNotification = new NotificationChannel("Google_play_NotificationChannel",
                    "Google_play_NotificationChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channelNotification);
            }
        }


        // The tag and id together identify the notification, so cancelling or replacing it needs
        // both values.
        notificationManager.notify("com.kh_super.android.superapp", Integer.parseInt(path)/* ID of notification */, notificationBuilder.build());
    }

    /**
     * 取消语音通知
     */
    public static void cancelVoiceCallNotification(Context context) {
        // Delegates entirely to VoicePushUtil; this class keeps no call state of its own.
        VoicePushUtil.Companion.cancelVoiceCallNotification(context);
    }

    /**
     * 发送语音来电通知
     *
     * @param callpno      来电号码
     */
    public static void sendVoiceCallNotification(Context context, String callpno, String voipType, String channel, String token, boolean isRejected) {
        // The caller number is formatted into the localized content string; the title is fixed
        // text.
        String title = context.getString(R.string.phonecall_voice_txt);
        String text = context.getString(R.string.push_voice_content, callpno);

        Intent intent = new Intent(context, BaseRouteActivity.class);
        intent.putExtra(PUSH_EXTRA_VOIPTYPE, voipType);
        intent.putExtra(PUSH_EXTRA_CHANNEL, channel);
        intent.putExtra(PUSH_EXTRA_TOKEN, token);
        intent.putExtra(PUSH_EXTRA_ISREJECTED, isRejected);
        // Only call extras are set here, with no payload fields, so the activity gets an intent
        // from which the message extras are all missing.
        sendNotification(context, NOTIFICATION_ID_CALL_VOICE, intent, title, text);
    }

    /**
     * Builds the same style of notification as the many-argument overload, but the caller picks
     * the id, which also serves as the request code, so reusing an id replaces the notification
     * and refreshes its extras.
     */
    public static void sendNotification(final Context context, int id, Intent intent, final String title, final String text) {
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "Google_play_NotificationChannel")
                .setSmallIcon(R.mipmap.base_laucher_logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Google_play_NotificationChannel",
                    "Google_play_NotificationChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }


        // The tag matches the payload path, so both kinds of notification share one tag and differ
        // only by id.
        notificationManager.notify("com.kh_super.android.superapp", id/* ID of notification */, notificationBuilder.build());
    }

    /**
     * Broadcasts a new-message signal to subscribers. The count is set to 1 rather than increased,
     * so repeated pushes keep it at 1.
     */
    public static void messageReceiver(String type, String orderNo) {
        EventBus.getDefault().post(new MessageEvent(1));
        EventBus.getDefault().post(new MessagePushEvent(1, 0));
        /**
         * 更新数据并发起事件
         */
        GlobalVarUtils.INSTANCE.setMessageCount(1);
        // A null type skips only the order refresh; the status-change event below is always
        // posted.
        if (null != type)
            EventBus.getDefault().post(new OrderRefreshEvent(type));
        EventBus.getDefault().post(new OrderStatusChangeEvent());
    }

    /**
     * Thin pass-through so callers of this class need not depend on PushCommonUtil directly.
     */
    public static void speakReceiveMoney(String s, String aggregateOrderNo, boolean needRequest) {
        PushCommonUtil.speakReceiveMoney(s, aggregateOrderNo, needRequest);
    }

    public static void checkLottery(String aggregateOrderNo) {
        PushCommonUtil.checkLottery(aggregateOrderNo);
    }

    /**
     * A missing, null or empty remote value counts as "on", so FCM stays enabled unless the config
     * explicitly sets another value, and only if Play services are usable.
     */
    public static boolean enableFcmPush(Context mActivity) {
        try {
            FirebaseRemoteConfigValue value = FirebaseHelper.getInstance().getValue("android_push_fcm_switch");
            String fcmSwitch = ((null != value && null != value.asString() && !"".equals(value.asString())) ? value.asString() : "on");
            return hasService(mActivity) && "on".equals(fcmSwitch);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Only ConnectionResult.SUCCESS counts; states such as an update being required return false.
     */
    private static boolean hasService(Context context) {
        if (context == null)
            return false;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }
}
