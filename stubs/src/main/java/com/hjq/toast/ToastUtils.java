// Stand-in for Toaster (ToastUtils), not served here: shows a real Toast from any thread once initialised.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;
    private static Toast sToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(final CharSequence text) {
        if (sApplication == null) throw new IllegalStateException("ToastUtils.init(application) has not been called");
        if (text == null || text.length() == 0) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) sToast.cancel();
                sToast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }
}
