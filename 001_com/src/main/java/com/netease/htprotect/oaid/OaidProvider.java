/*
 * Chooses a vendor-specific OAID reader by matching the upper-cased Build manufacturer, brand and
 * product and a few system properties, then delegates to that reader. Checks run in a fixed order,
 * and the first branch whose vendor test and SDK gate both pass returns its reader's result. Most
 * readers require API 29, Vivo and Xiaomi accept API 28, the SkyUI/NIO path needs API 32, and
 * Huawei/Honor has no gate. A device that matches no branch, or matches only below the required
 * SDK, falls through every check and gets null.
 */
package com.netease.htprotect.oaid;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

public final class OaidProvider {
    /**
     * Evaluated once when the class loads, like the upper-cased Build strings below.
     */
    private static final boolean SDK_AT_LEAST_Q = Build.VERSION.SDK_INT >= 29;
    private static final boolean SDK_AT_LEAST_P = Build.VERSION.SDK_INT >= 28;
    private static final String MANUFACTURER = Build.MANUFACTURER.toUpperCase();
    private static final String BRAND = Build.BRAND.toUpperCase();
    private static final String PRODUCT = Build.PRODUCT.toUpperCase();

    private static boolean isSmartisan() {
        return "SMARTISAN".equals(BRAND) || "DELTAINNO".equals(MANUFACTURER);
    }

    private static boolean isEebbk() {
        return "EEBBK".equals(MANUFACTURER) || "EEBBK".equals(BRAND);
    }

    // Picks the vendor-specific OAID reader for this device; must not be called on the main thread.
    public static String getOaid(Context context) {
        // A thread without a Looper has a null myLooper, so only the main thread is rejected.
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalArgumentException("can not run in main thread");
        if ("ASUS".equals(MANUFACTURER) && SDK_AT_LEAST_Q)
            return AsusOaidReader.getOaid(context);
        // The only vendor branch without an SDK check, so Huawei devices on any API level reach
        // OaidFetcher.
        if (("HUAWEI".equals(MANUFACTURER)) || ("HONOR".equals(MANUFACTURER)) || ("华为".equals(BRAND)))
            return OaidFetcher.getOaid(context);
        if ((("LENOVO".equals(MANUFACTURER)) || ("MOTOLORA".equals(MANUFACTURER)) || ("ZUK".equals(BRAND))) && SDK_AT_LEAST_Q)
            return LenovoOaidReader.getOaid(context);
        if ("MEIZU".equals(MANUFACTURER) && SDK_AT_LEAST_Q)
            return MeizuOaidReader.getOaid(context);
        if ("NUBIA".equals(MANUFACTURER) && SDK_AT_LEAST_Q)
            return NubiaOaidReader.getOaid(context);
        // The SDK test is nested, so an OPPO-family device below API 29 continues to the later
        // vendor checks instead of returning.
        if (("OPPO".equals(MANUFACTURER)) || ("ONEPLUS".equals(MANUFACTURER)) || ("REALME".equals(MANUFACTURER)) || (PRODUCT.startsWith("ONEPLUS")) || !TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.build.version.opporom", "")))
            if (SDK_AT_LEAST_Q)
                return OppoOaidReader.getOaid(context);
        if ("SAMSUNG".equals(MANUFACTURER) && SDK_AT_LEAST_Q)
            return SamsungOaidReader.getOaid(context);
        if (("VIVO".equals(MANUFACTURER)) || !TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.vivo.os.version", "")))
            if (SDK_AT_LEAST_P)
                return VivoOaidReader.getOaid(context);
        if ((("XIAOMI".equals(MANUFACTURER)) || ("BLACKSHARK".equals(MANUFACTURER)) || ("REDMI".equals(MANUFACTURER)) || ("MEITU".equals(BRAND))) && SDK_AT_LEAST_P)
            return XiaomiOaidReader.getOaid(context);
        if ("ZTE".equals(MANUFACTURER) && SDK_AT_LEAST_Q) {
            String oaid = ZteOaidReader.getOaid(context);
            // results shorter than 32 characters are treated as invalid
            if ((oaid == null) || (oaid.length() < 32))
                oaid = ZteFallbackReader.getOaid(context);
            // The fallback's result is returned as is, even if it is also null or short.
            return oaid;
        }
        // Matches the manufacturer string as written or a freeme label; the SDK gate applies to
        // both.
        if (("FERRMEOS".equals(MANUFACTURER) || isFreeme()) && SDK_AT_LEAST_Q)
            return FreemeOaidReader.getOaid(context);
        if (isSmartisan() && SDK_AT_LEAST_Q)
            return SmartisanOaidReader.getOaid(context);
        if ((isEebbk()) && SDK_AT_LEAST_Q)
            return EebbkOaidReader.getOaid(context);
        if ("COOLPAD".equals(MANUFACTURER) && SDK_AT_LEAST_Q)
            return CoolpadOaidReader.getOaid(context);
        if ("PRIZE".equals(MANUFACTURER) && SDK_AT_LEAST_Q)
            return KeyguardOaidReader.getOaid(context);
        // A non-empty SkyUI property or NIO manufacturer qualifies, but only from API 32.
        if ((!TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.build.skyui_version", ""))) || ("NIO".equals(MANUFACTURER)))
            if (Build.VERSION.SDK_INT >= 32)
                return SkyuiOaidReader.getOaid(context);
        // Reached when no branch returned, including vendors matched below their SDK gate.
        return null;
    }

    private static boolean isFreeme() {
        String label = SystemPropertyReader.getProperty("ro.build.freeme.label", "unknown");
        // A missing property yields the default "unknown", which fails the comparison; only
        // FREEMEOS in any letter case passes.
        return !TextUtils.isEmpty(label) && "FREEMEOS".equalsIgnoreCase(label);
    }

    /**
     * Same vendor test as the Lenovo branch of getOaid, without its SDK gate.
     */
    private static boolean isLenovo() {
        String manufacturer = MANUFACTURER;
        return "LENOVO".equals(manufacturer) || "MOTOLORA".equals(manufacturer) || "ZUK".equals(BRAND);
    }

    /**
     * Same vendor test as the Huawei branch of getOaid.
     */
    private static boolean isHuawei() {
        String manufacturer = MANUFACTURER;
        return "HUAWEI".equals(manufacturer) || "HONOR".equals(manufacturer) || "华为".equals(BRAND);
    }

    /**
     * Same vendor test as the OPPO branch, including the opporom property check.
     */
    private static boolean isOppo() {
        String manufacturer = MANUFACTURER;
        return "OPPO".equals(manufacturer) || "ONEPLUS".equals(manufacturer) || "REALME".equals(manufacturer) || PRODUCT.startsWith("ONEPLUS")
                || !TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.build.version.opporom", ""));
    }

    /**
     * Same vendor test as the Xiaomi branch, without its API 28 gate.
     */
    private static boolean isXiaomi() {
        String manufacturer = MANUFACTURER;
        return "XIAOMI".equals(manufacturer) || "BLACKSHARK".equals(manufacturer) || "REDMI".equals(manufacturer) || "MEITU".equals(BRAND);
    }

    /**
     * True for a VIVO manufacturer or any non-empty vivo OS version property.
     */
    private static boolean isVivo() {
        return "VIVO".equals(MANUFACTURER) || !TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.vivo.os.version", ""));
    }

    /**
     * Same vendor test as the SkyUI/NIO branch, without its API 32 gate.
     */
    private static boolean isSkyui() {
        return !TextUtils.isEmpty(SystemPropertyReader.getProperty("ro.build.skyui_version", "")) || "NIO".equals(MANUFACTURER);
    }
}
