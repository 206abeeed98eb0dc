/*
 * A plain Handler subclass whose three constructors pass straight to the matching Handler
 * constructors; its only addition is a transient NBSRunnableInspect created for each instance.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public class zzf extends Handler {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public zzf() {
        super();
    }

    public zzf(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public zzf(Looper looper) {
        super(looper);
    }

}
