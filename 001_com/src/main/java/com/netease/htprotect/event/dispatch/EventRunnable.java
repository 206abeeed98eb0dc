/*
 * Wraps one captured event (key, type, content, time) so that, on whatever thread runs it, an
 * EventRecord is built and handed to the EventDispatcher singleton. A null or empty key or content
 * becomes an empty string, so the record never holds null text.
 */
package com.netease.htprotect.event.dispatch;

import android.text.TextUtils;

import com.netease.htprotect.event.record.EventRecord;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * 事件分发Runnable
 */
@NBSInstrumented
public final class EventRunnable implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    private final String key;
    private final int type;
    private final String content;
    /**
     * Passed through unchanged, so the record carries the time the event was captured rather than
     * the time run executes.
     */
    private final long time;

    /**
     * 构造函数
     *
     * @param key     事件ID
     * @param type    事件类型
     * @param content 事件内容
     * @param time    事件时间
     */
    public EventRunnable(String key, int type, String content, long time) {
        this.key = key;
        this.type = type;
        this.content = content;
        this.time = time;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        EventRecord event = EventRecord.create(
                TextUtils.isEmpty(key) ? "" : key,
                type,
                TextUtils.isEmpty(content) ? "" : content,
                time);
        // 分发处理
        EventDispatcher.getInstance().dispatch(event);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
