package com.chaos.rpc.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * The id this install reports as its device id: the one kept in the session, else the Android id,
 * else a random one that is kept from then on.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        String deviceId = GlobalVarUtils.getDeviceId();
        if (deviceId != null && !deviceId.isEmpty()) {
            return deviceId;
        }
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            deviceId = null;
        }
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        GlobalVarUtils.INSTANCE.deviceIdValue(deviceId);
        return deviceId;
    }
}
