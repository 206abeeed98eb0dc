/*
 * Handles an incoming push message: it speaks received payment amounts, posts EventBus events that
 * refresh message counts, orders and lotteries, and posts a system notification. Tapping that
 * notification opens the routing activity with the push data as extras. The login-checked
 * messageReceiver ties these together, first posting the count and order events and then calling
 * sendNotification. The constant keys name the extras that sendNotification writes into the launch
 * intent, so the activity that reads them must use the same strings.
 */
package com.chaos.module_supper.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.chaos.lib_common.event.OrderStatusChangeEvent;
import com.chaos.lib_common.utils.GlobalVarUtils;
import com.chaos.lib_common.utils.speaker.TemplateManager;
import com.chaos.lib_common.utils.speaker.VoiceSpeaker;
import com.chaos.module_common_business.event.LotteryEvent;
import com.chaos.module_common_business.event.MessageEvent;
import com.chaos.module_common_business.event.MessagePushEvent;
import com.chaos.module_common_business.event.OrderRefreshEvent;
import com.chaos.module_supper.R;
import com.chaos.rpc.LoginLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.random.Random;

import org.greenrobot.eventbus.EventBus;

public class PushCommonUtil {

    public final static String PUSH_EXTRA_CODE = "code";
    public final static String PUSH_EXTRA_STATUS = "status";
    public final static String PUSH_EXTRA_ISREJECTED = "isRejected";

    public final static String PUSH_EXTRA_VOIPTYPE = "voipType";
    public final static String PUSH_EXTRA_CHANNEL = "channel";
    public final static String PUSH_EXTRA_TOKEN = "token";

    public final static String INTENT_EXTRA_BIZID = "bizId";
    public final static String INTENT_EXTRA_TYPE = "templateNo";
    public final static String INTENT_EXTRA_FROM = "fromMessaging";
    public final static String INTENT_EXTRA_ORDER_NO = "orderNo";
    public final static String INTENT_EXTRA_ORDER_ID = "orderId";
    public final static String INTENT_EXTRA_MSG_TITLE = "msgTitle";
    public final static String INTENT_EXTRA_MSG_CONTENT = "msgBody";
    public final static String INTENT_EXTRA_MSG_TIME = "google.sent_time";
    public final static String INTENT_EXTRA_LINKADDRESS = "linkAddress";
    public final static String INTENT_EXTRA_AGGREGATEORDERNO = "aggregateOrderNo";

    public final static String INTENT_EXTRA_PUSHACTION = "pushAction";


    /**
     * Speaks only when the amount is non-empty and the voice switch for the role is on,
     * getOpenVoiceMer for merchants and getOpenVoice for others. USD picks the "en-US" template
     * and KHR the "cb" template; any other currency stays silent.
     */
    public static void speakReceiveMoney(String amount, String currency, boolean isMerchant) {

        if (!isMerchant) {
            if (!amount.isEmpty() && GlobalVarUtils.INSTANCE.getOpenVoice()) {
                if (currency.equals("USD")) {
                    VoiceSpeaker.getInstance().speakEnglish(TemplateManager.getTemplateEN(amount, "en-US"));
                } else if (currency.equals("KHR")) {
                    VoiceSpeaker.getInstance().speakEnglish(TemplateManager.getTemplateEN(amount, "cb"));
                }
            }
        } else {
            if (!amount.isEmpty() && GlobalVarUtils.INSTANCE.getOpenVoiceMer()) {
                if (currency.equals("USD")) {
                    VoiceSpeaker.getInstance().speakEnglish(TemplateManager.getTemplateEN(amount, "en-US"));
                } else if (currency.equals("KHR")) {
                    VoiceSpeaker.getInstance().speakEnglish(TemplateManager.getTemplateEN(amount, "cb"));
                }
            }

        }
    }


    /**
     * Posts a LotteryEvent only for a non-null, non-empty id.
     */
    public static void checkLottery(String lotteryId) {
        if (lotteryId != null && !lotteryId.isEmpty()) {
            EventBus.getDefault().post(new LotteryEvent(lotteryId));
        }
    }

    /**
     * Does nothing unless a user is logged in. The voip fields go to sendNotification as null and
     * false, so notifications from this path never carry the voip extras.
     */
    public static void messageReceiver(Context context, String bizId, String title,
                                       String body, String tempNo, String orderNo, String orderId, String msgTime,
                                       String msgTitle, String linkAddress, String aggregateOrderNo, String code, String status) {
        if (LoginLoader.Companion.getInstance().isLogin()) {
            //	消息计数++
            messageReceiver(tempNo, orderNo);
            sendNotification(context, bizId, tempNo, orderNo,
                    orderId, title, body, msgTime, msgTitle, linkAddress, aggregateOrderNo, null, null, null, false, code, status);
        }

    }

    /**
     * Each call posts both count events with 1 and sets the stored message count to 1.
     * OrderRefreshEvent goes out only when tempNo is non-null, while OrderStatusChangeEvent goes
     * out every time.
     */
    public static void messageReceiver(String tempNo, String orderNo) {

        //	event message count++
        EventBus.getDefault().post(new MessageEvent(1, null));
        EventBus.getDefault().post(new MessagePushEvent(1, null));

        //	更新新消息标识
        GlobalVarUtils.INSTANCE.setMessageCount(1);
        //	订单更新消息
        if (tempNo != null) {
            EventBus.getDefault().post(new OrderRefreshEvent(tempNo));
        }
        //状态更新
        EventBus.getDefault().post(new OrderStatusChangeEvent());
    }

    /**
     * 通知
     */
    public static void sendNotification(Context context, String bizId, String tempNo, String orderNo,
                                        String orderId, String title, String messageBody, String msgTime,
                                        String msgTitle, String linkAddress, String aggregateOrderNo,
                                        String voipType, String channel, String token, boolean isRejected,
                                        String code, String status) {
        String msgContent = messageBody;
        // Replaces the first ${...} placeholder, which must hold epoch milliseconds, with that
        // time as local HH:mm; every identical copy of that placeholder is replaced too. If the
        // closing brace is missing or the text is not a number, the exception is caught and the
        // body stays unchanged, because msgContent is only reassigned after a successful format.
        try {
            if (msgContent.contains("${")) {
                int starIndex = msgContent.indexOf("${");
                int endIndex = msgContent.indexOf("}", starIndex);
                String template = msgContent.substring(starIndex + 2, endIndex);
                msgContent = msgContent.replace("${" + template + "}", new SimpleDateFormat("HH:mm").format(new Date(Long.valueOf(template))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String time = String.valueOf(System.currentTimeMillis());
        // The id is the last four digits of the current time in milliseconds, so it lies in 0 to
        // 9999; a time string ending in "0042" gives 42. The random branch runs only for a time
        // string of four digits or fewer.
        int notifyId = Integer.parseInt(time.length() > 4 ? time.substring(time.length() - 4) : String.valueOf(Random.Default.nextInt()));

        Class mClz = null;
        // The routing activity is looked up by name at runtime; if the class cannot be loaded,
        // mClz stays null.
        try {
            mClz = Class.forName("com.chaos.module_app.BaseRouteActivity");
        } catch (Exception e) {
            mClz = null;
        }

        Intent intent = new Intent(context, mClz);

        // The opened activity receives the placeholder-resolved text as the body, not the raw
        // messageBody.
        intent.putExtra(INTENT_EXTRA_BIZID, bizId);
        intent.putExtra(INTENT_EXTRA_TYPE, tempNo);
        intent.putExtra(INTENT_EXTRA_FROM, "messagingService");
        intent.putExtra(INTENT_EXTRA_ORDER_NO, orderNo);
        intent.putExtra(INTENT_EXTRA_ORDER_ID, orderId);
        intent.putExtra(INTENT_EXTRA_LINKADDRESS, linkAddress);
        intent.putExtra(INTENT_EXTRA_MSG_TIME, msgTime);
        intent.putExtra(INTENT_EXTRA_MSG_TITLE, msgTitle);
        intent.putExtra(INTENT_EXTRA_MSG_CONTENT, msgContent);
        intent.putExtra(INTENT_EXTRA_AGGREGATEORDERNO, aggregateOrderNo);

        intent.putExtra(PUSH_EXTRA_CODE, code);
        intent.putExtra(PUSH_EXTRA_STATUS, status);

        // The voip extras, isRejected included, are added only when voipType, channel and token
        // are all non-empty.
        if (!TextUtils.isEmpty(voipType) && !TextUtils.isEmpty(channel) &&
                !TextUtils.isEmpty(token)) {
            intent.putExtra(PUSH_EXTRA_VOIPTYPE, voipType);
            intent.putExtra(PUSH_EXTRA_CHANNEL, channel);
            intent.putExtra(PUSH_EXTRA_TOKEN, token);
            intent.putExtra(PUSH_EXTRA_ISREJECTED, isRejected);
        }

        PendingIntent pendingIntent = null;
        // FLAG_IMMUTABLE exists from API 23, so older versions get only FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= 23) {
            // Each notification id is also used as the PendingIntent request code, so
            // notifications with different ids get separate intents, and a later push with the
            // same id replaces the earlier intent's extras.
            pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setAutoCancel removes the notification once it is tapped. From Android O the channel's
        // settings decide the sound.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, "Google_play_NotificationChannel")
                        .setSmallIcon(R.mipmap.base_laucher_logo)
                        .setContentTitle(title)
                        .setContentText(msgContent)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one given to the builder. Creating a channel that
            // already exists keeps its importance, so this can run for every notification.
            NotificationChannel channelNotify = new NotificationChannel("Google_play_NotificationChannel",
                    "Google_play_NotificationChannel", NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channelNotify);
        }

        // The tag plus notifyId identify the notification, so a later one with the same id
        // replaces it, while a different id shows alongside it.
        notificationManager.notify("com.kh_super.android.superapp", notifyId, notificationBuilder.build());
    }


}
