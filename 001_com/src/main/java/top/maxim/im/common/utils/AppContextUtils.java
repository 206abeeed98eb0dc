package top.maxim.im.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application the IM part was started with, for code that has no context of its own.
 */
public class AppContextUtils {

    private static Application sApplication;

    public static void initApp(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }
}
