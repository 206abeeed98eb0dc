package com.netease.htprotect.oaid;

import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds the queue through which a bound identifier service hands over its binder.
 */
final class BinderQueueHolder {
    final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);
}
