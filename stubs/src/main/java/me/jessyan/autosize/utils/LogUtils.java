// Stand-in for AndroidAutoSize's LogUtils, not served here: writes to logcat.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
