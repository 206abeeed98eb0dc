package top.maxim.im.common.utils;

import com.quanera.voidecall.Config;

/**
 * Settings the IM services share.
 */
public class CommonConfig {

    /**
     * Small icon of the IM notifications (the socket foreground service): the same per-project
     * icon the voice call notifications use.
     */
    public static int getNotificationSmallIcon() {
        return Config.INSTANCE.getNotificationSmallIcon();
    }
}
