package top.maxim.im.push;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Picks the vendor push channel by the phone maker and reads the vendor app ids from the
 * manifest meta-data. Push itself goes through FCM (com.chaos.util.FcmServiceUtil); no vendor
 * push SDK is linked, so initManager only remembers the application.
 */
public class PushClientMgr {

    private static Application sApplication;

    public static void initManager(Application application) {
        sApplication = application;
    }

    public static boolean isHuawei(Context context) {
        return isBrand("huawei") || isBrand("honor");
    }

    public static boolean isXiaomi(Context context) {
        return isBrand("xiaomi") || isBrand("redmi");
    }

    public static boolean isMeizu(Context context) {
        return isBrand("meizu");
    }

    public static boolean isOppo(Context context) {
        return isBrand("oppo") || isBrand("realme") || isBrand("oneplus");
    }

    private static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND);
    }

    /** The manifest meta-data value under the key ("" when absent or before initManager). */
    public static String getPushAppId(String key) {
        if (sApplication == null) {
            return "";
        }
        try {
            ApplicationInfo info = sApplication.getPackageManager()
                    .getApplicationInfo(sApplication.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
