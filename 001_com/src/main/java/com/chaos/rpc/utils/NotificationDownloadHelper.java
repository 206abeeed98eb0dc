/*
 * Shows a download progress bar in a notification and limits how often it is redrawn. The
 * constructor builds the notification, its tap intent and, on Android O and later, a
 * minimal-importance channel. `create()` must be called first to post it. `updatePro()` queues at
 * most one redraw at a time on a main-looper handler, which calls back into the helper after 500
 * ms through a weak reference. `cancel()` drops any queued redraw and removes the notification.
 */
package com.chaos.rpc.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.ref.WeakReference;

public class NotificationDownloadHelper {

    private ActionHandler mHandler;
    private NotificationCompat.Builder mNotificationBuilder;
    private NotificationManager mNotificationManager;

    private final int NOTIFICATION_ID = 3423242;
    private final String mApplicationId;

    public NotificationDownloadHelper(Context paramContext, Intent paramIntent, int paramInt1, int paramInt2) {
        mApplicationId = paramContext.getPackageName();
        PendingIntent pi;
        // From API 23, the tap intent is created immutable; below that, FLAG_UPDATE_CURRENT
        // replaces the extras of an existing matching PendingIntent.
        if (Build.VERSION.SDK_INT >= 23) {
            pi = PendingIntent.getActivity(paramContext, NOTIFICATION_ID, paramIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(paramContext, NOTIFICATION_ID, paramIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        mHandler = new ActionHandler();
        // The handler holds the helper only weakly, so a queued message does not keep the helper
        // alive.
        mHandler.setRef(this);

        mNotificationBuilder = new NotificationCompat.Builder(paramContext, "AppUpdate_NotificationChannel")
                .setSmallIcon(paramInt1)
                .setContentTitle(paramContext.getResources().getString(paramInt2))//标题
                .setContentText("0%")
                .setAutoCancel(true)//可以消除
                .setProgress(100, 0, false) //进度条
                .setContentIntent(pi);

        // Before API 26 there are no channels, so sound, vibration and lights are turned off on
        // the notification itself.
        if (Build.VERSION.SDK_INT < 26) {
            mNotificationBuilder
                    .setVibrate(null)
                    .setSound(null)
                    .setLights(Color.TRANSPARENT, 0, 0)
                    .setDefaults(0);
        }
        mNotificationManager = (NotificationManager) paramContext.getSystemService(Context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel adminChannel = new NotificationChannel("AppUpdate_NotificationChannel", "AppUpdate_NotificationChannel", NotificationManager.IMPORTANCE_MIN);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(adminChannel);
            }
        }
    }

    public void create() {
        // Every post uses the package name as the tag and the same id, so each update replaces the
        // previous notification.
        mNotificationManager.notify(mApplicationId, NOTIFICATION_ID, mNotificationBuilder.build());
    }

    /**
     * True while a redraw is queued; calls to `updatePro()` made in that time are ignored.
     */
    public boolean mUpdate = false;

    public void updatePro(int paramInt) {
        // Only the first value in each 500 ms window is shown. Calls with 10, 20 and 30 in quick
        // succession display 10%.
        if (!mUpdate) {
            mUpdate = true;
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = paramInt;
            mHandler.removeMessages(1);
            mHandler.sendMessageDelayed(message, 500);
        }
    }

    /**
     * Runs on the main looper from the handler. It redraws the text and bar, then clears `mUpdate`
     * so the next call can queue again.
     */
    private void updateProReal(int paramInt) {
        mNotificationBuilder.setContentText(paramInt + "%");
        mNotificationBuilder.setProgress(100, paramInt, false);
        mNotificationManager.notify(mApplicationId, NOTIFICATION_ID, mNotificationBuilder.build());
        mUpdate = false;
    }

    public void cancel() {
        // Removing all messages first stops a queued redraw from posting the notification again
        // after it is cancelled.
        mHandler.removeCallbacksAndMessages(null);
        mNotificationManager.cancel(mApplicationId, NOTIFICATION_ID);
    }

    @SuppressLint("HandlerLeak")
    @NBSInstrumented
    private static class ActionHandler extends Handler {
        private WeakReference<NotificationDownloadHelper> ref;
        public transient NBSRunnableInspect nbsHandler;

        public ActionHandler() {
            super(Looper.getMainLooper());
            nbsHandler = new NBSRunnableInspect();
        }

        public void setRef(NotificationDownloadHelper helper) {
            ref = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message paramMessage) {
            NBSRunnableInstrumentation.preRunMethod(this);
            super.handleMessage(paramMessage);
            // If the helper has been collected, the message is dropped; the instrumentation end
            // hook is still called on both paths.
            NotificationDownloadHelper paramHandler = ref.get();
            if (null == paramHandler) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            paramHandler.updateProReal(paramMessage.arg1);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

}
