package top.maxim.im.common.utils;

import android.os.Build;

/**
 * Tells the phone maker's ROM from the build's manufacturer and brand, to pick its push channel.
 */
public class RomUtil {

    public static boolean isXiaomi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
