/*
 * Wraps one IBinder and, when run, offers it to the queue held by a BinderQueueHolder, so the
 * handoff can be posted to another thread as a Runnable.
 */
package com.netease.htprotect.oaid;

import android.os.IBinder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class BinderOfferTask implements Runnable {
    /**
     * Transient handler used by the NBS instrumentation hooks that bracket run.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final IBinder binder;
    final BinderQueueHolder owner;

    BinderOfferTask(BinderQueueHolder holder, IBinder binder) {
        this.owner = holder;
        this.binder = binder;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            // Any Throwable from offer is swallowed, so the post-run hook below still executes.
            owner.queue.offer(binder);
        } catch (Throwable t) {
            // Ignored
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
