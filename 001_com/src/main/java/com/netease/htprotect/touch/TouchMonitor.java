/*
 * Runs a background looper thread that filters, rate-limits and formats touch, text and action
 * messages into comma-joined strings for the EventRecorder singleton. The first successful init
 * call initializes the recorder, starts the "YDHandler" thread, wraps its looper in an
 * EventHandler, and runs an InitRunnable with that handler on the main thread. Later init calls
 * return true at once. unregister removes the lifecycle callbacks and quits the thread. The
 * throttle timestamps in EventHandler are read and written only on the handler thread.
 */
package com.netease.htprotect.touch;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Touch Monitor
 */
public class TouchMonitor {

    /**
     * These are the msg.what codes that handleMessage acts on; any other code falls through to
     * default and is ignored.
     */
    public static final int MSG_TOUCH = 10001;
    public static final int MSG_TEXT = 10002;
    public static final int MSG_ACTION = 10003;

    // Activity生命周期监听
    static volatile ActivityLifecycleWatcher lifecycleCallbacks;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by the first MSG_ACTION message before the recorder checks run, so it flips even when
     * recording is disabled.
     */
    static volatile boolean started;
    /**
     * The init parameter of the same name shadows this field, which is why init writes
     * TouchMonitor.enabled explicitly.
     */
    private static volatile boolean enabled;

    private static HandlerThread handlerThread;

    /**
     * 反注册Activity生命周期回调
     */
    private static boolean unregister(Context context) {
        // Returns false without acting if the context is null, init never succeeded, or no
        // callbacks are registered.
        if (context == null) {
            return false;
        }

        if (!enabled) {
            return false;
        }

        final Application application = (Application) context.getApplicationContext();
        if (lifecycleCallbacks == null) {
            return false;
        }

        // Rechecks under the class lock, the same lock that the static synchronized init holds, so
        // teardown cannot interleave with init's thread setup.
        synchronized (TouchMonitor.class) {
            if (lifecycleCallbacks == null) {
                return false;
            }

            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);

            if (handlerThread != null) {
                // quitSafely lets messages already due finish before the looper stops. The field
                // is then cleared.
                handlerThread.quitSafely();
                handlerThread = null;
            }

            return true;
        }
    }

    /**
     * 初始化
     */
    public static synchronized boolean init(Context context, boolean enabled) {

        if (context == null) {
            return false;
        }

        // A repeat call returns true without using the new context or the new enabled value.
        if (TouchMonitor.enabled) {
            return true;
        }

        TouchMonitor.enabled = true;

        final Application application = (Application) context.getApplicationContext();

        EventRecorder.getInstance().init(context);

        EventHandler handler;
        synchronized (EventHandler.class) {
            handlerThread = new HandlerThread("YDHandler");
            handlerThread.start();
            handler = new EventHandler(handlerThread.getLooper());
        }

        final Runnable r = new InitRunnable(handler, enabled, application);

        // InitRunnable runs inline when init is called on the main thread, otherwise it is posted.
        // In the posted case init returns true before InitRunnable has run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }

        return true;
    }

    private static void scheduleTimeout(final Handler handler) {
        // Posts a TimeoutRunnable for this handler to the main thread after 60000 ms (60 s).
        mainHandler.postDelayed(new TimeoutRunnable(handler), 60000);
    }

    @NBSInstrumented
    public static class EventHandler extends Handler {

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        /**
         * Times in milliseconds of the last recorded touch and text. They start at 0, so the first
         * message of each kind passes the throttle.
         */
        private long lastTouchTime = 0;
        private long lastTextTime = 0;

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);

            if (msg == null) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }

            EventRecorder recorder = EventRecorder.getInstance();

            switch (msg.what) {
                case MSG_TEXT: {
                    if (!recorder.isTextEnabled()) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    // 限制为每秒最多记录一次
                    long time = System.currentTimeMillis();
                    // With lastTextTime at 5000, a message at 5800 is dropped and one at 6001 is
                    // recorded. The window is consumed before the type check, so a non-String obj
                    // still blocks text for a second.
                    if (time - lastTextTime > 1000) {
                        lastTextTime = time;

                        if (!(msg.obj instanceof String)) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }
                        String id = (String) msg.obj;
                        StringBuilder sb = new StringBuilder();
                        // A null or empty id becomes "unknown". The record is "id,millis", using a
                        // fresh clock read rather than the throttle time.
                        if (TextUtils.isEmpty(id)) {
                            id = "unknown";
                        }
                        sb.append(id);
                        sb.append(",");
                        sb.append(System.currentTimeMillis());
                        recorder.recordText(sb.toString());
                    }
                    break;
                }

                case MSG_TOUCH: {
                    // Touches are recorded if either text or action recording is enabled.
                    if (!recorder.isTextEnabled() && !recorder.isActionEnabled()) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    if (!(msg.obj instanceof MotionEvent)) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    // 限制为每200毫秒最多记录一次
                    long time = System.currentTimeMillis();
                    // Only MotionEvents reach this check. After a record at 1000 ms, a touch at
                    // 1150 is dropped and one at 1201 is stored as "x,y,1201", using the same time
                    // as the throttle.
                    if (time - lastTouchTime > 200) {
                        lastTouchTime = time;
                        MotionEvent event = (MotionEvent) msg.obj;
                        StringBuilder sb = new StringBuilder();
                        sb.append(event.getX());
                        sb.append(",");
                        sb.append(event.getY());
                        sb.append(",");
                        sb.append(time);
                        recorder.recordTouch(sb.toString());
                    }
                    break;
                }

                case MSG_ACTION: {
                    if (!started) {
                        started = true;
                    }

                    if (!recorder.isTextEnabled() && !recorder.isActionEnabled()) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    if (!(msg.obj instanceof String)) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    // Actions are not throttled: every String message produces an "id,millis"
                    // record.
                    String id = (String) msg.obj;
                    StringBuilder sb = new StringBuilder();
                    if (TextUtils.isEmpty(id)) {
                        id = "unknown";
                    }
                    sb.append(id);
                    sb.append(",");
                    sb.append(System.currentTimeMillis());
                    recorder.recordAction(sb.toString());

                    break;
                }
                default:
                    break;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

    }
}
