package com.lk.push.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The id the push service knows this device by: the device's ANDROID_ID.
 */
public class DeviceInfoUtils {

    public static String getDeviceId(Context context) {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
