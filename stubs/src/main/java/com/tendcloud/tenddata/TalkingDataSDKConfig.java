// Stand-in for the TalkingData SDK (com.tendcloud.tenddata, not served here): which device data may be collected.
package com.tendcloud.tenddata;

/**
 * These flags are stored but never read, since this stub's setConfig ignores its argument.
 */
public class TalkingDataSDKConfig {
    boolean imeiAndMeidEnabled = true;
    boolean macEnabled = true;
    boolean appListEnabled = true;
    boolean locationEnabled = true;

    public TalkingDataSDKConfig setIMEIAndMEIDEnabled(boolean enabled) {
        imeiAndMeidEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setMACEnabled(boolean enabled) {
        macEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setAppListEnabled(boolean enabled) {
        appListEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        return this;
    }
}
