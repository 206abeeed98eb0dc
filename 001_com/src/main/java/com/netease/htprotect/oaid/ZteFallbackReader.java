package com.netease.htprotect.oaid;

import android.content.Context;

/**
 * Stand-in for the fallback OAID reader for ZTE devices: the vendor's identifier service is not available here, so no OAID is read.
 */
public final class ZteFallbackReader {

    public static String getOaid(Context context) {
        return null;
    }
}
