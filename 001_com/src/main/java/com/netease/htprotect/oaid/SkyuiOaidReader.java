package com.netease.htprotect.oaid;

import android.content.Context;

/**
 * Stand-in for the OAID reader for Skyui devices: the vendor's identifier service is not available here, so no OAID is read.
 */
public final class SkyuiOaidReader {

    public static String getOaid(Context context) {
        return null;
    }
}
