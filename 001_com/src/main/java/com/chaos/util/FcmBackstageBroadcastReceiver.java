/*
 * Handles FCM broadcasts that arrive while the app is in the background. When bizId is present, it
 * reports receipt with the templateNo extra. It then lets ActionPushUtils consume a pushAction,
 * and otherwise passes the intent to ChatManager for voice-call notification handling. Exceptions
 * are swallowed, so a bad extra still falls through to that last call.
 */
package com.chaos.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.chaos.module_app.BaseRouteActivity;
import com.chaos.module_common_business.util.ActionPushUtils;
import com.chaos.module_common_business.util.PushStatics;

import im.manager.ChatManager;

/**
 * 后台推送信息
 */

public class FcmBackstageBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = FcmBackstageBroadcastReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Any other action skips straight to the ChatManager call below.
            if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                if (intent.hasExtra("bizId")){
                    String bizId = intent.getStringExtra("bizId");
                    String templateNo = null;
                    try {
                        templateNo = intent.getStringExtra("templateNo");
                    } catch (Exception e) {

                    }
                    PushStatics.statistics_receive(bizId,templateNo);//FCM收到推送，上报
                }
                if (intent.hasExtra("pushAction")) {
                    String pushAction = intent.getStringExtra("pushAction");
                    boolean b = ActionPushUtils.INSTANCE.handleActionPush(pushAction, null, "FcmBackstage");
                    // A true result ends handling here, so ChatManager never sees a push that
                    // ActionPushUtils consumed.
                    if (b) {
                        return; //判断是运营位 ，是运营位返回true, 否则返回false
                    }
                }
            }

        }catch (Exception e){

        }

        // Reached for every intent unless pushAction was consumed, including after an exception in
        // the block above.
        ChatManager.getInstance().handlePushVoiceCallNotification(ChatManager.PushNotification.FCM_BACKSTAGE, context, intent, null, null, BaseRouteActivity.class);
    }

}
