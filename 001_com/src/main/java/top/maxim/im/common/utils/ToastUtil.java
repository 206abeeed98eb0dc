package top.maxim.im.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages of the IM screens, shown as toasts on the main thread with the application
 * context (AppContextUtils).
 */
public class ToastUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /** A short toast. */
    public static void showTextViewPrompt(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** A long toast. */
    public static void showVerboseToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        Context context = AppContextUtils.getAppContext();
        if (context == null || text == null) {
            return;
        }
        sMainHandler.post(() -> Toast.makeText(context, text, duration).show());
    }
}
