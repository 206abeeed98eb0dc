// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer), not served here: debug logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.d(TAG, String.valueOf(log));
    }

    public static void printfError(String log) {
        Log.e(TAG, String.valueOf(log));
    }
}
