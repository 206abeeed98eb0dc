// Stand-in for JPush Android (cn.jpush.android, not served here): no push channel, so no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** Never registered with a push server here, so the id is always empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
