// Stand-in for Xiaomi MiPush (com.xiaomi.mipush, not served here): no push channel, so no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void enablePush(Context context) {
    }

    /** Never registered with a push server here. */
    public static String getRegId(Context context) {
        return null;
    }
}
