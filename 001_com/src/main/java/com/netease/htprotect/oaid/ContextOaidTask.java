/*
 * Calls OaidFetcher.queryOaid with a stored Context when executed, so the query can be posted as a
 * Runnable away from the caller's thread.
 */
package com.netease.htprotect.oaid;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class ContextOaidTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final Context context;

    ContextOaidTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            // The return value is discarded and exceptions are dropped, so running this task never
            // throws an Exception into the executing thread.
            OaidFetcher.queryOaid(context);
        } catch (Exception e) {
            // Ignored
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
