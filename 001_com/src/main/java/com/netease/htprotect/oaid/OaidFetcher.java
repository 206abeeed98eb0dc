package com.netease.htprotect.oaid;

import android.content.Context;

/**
 * Stand-in for the OAID reader of Huawei and Honor devices: the vendor's identifier service is not
 * available here, so no OAID is read.
 */
public final class OaidFetcher {

    public static String getOaid(Context context) {
        return null;
    }

    public static void queryOaid(Context context) {
    }
}
