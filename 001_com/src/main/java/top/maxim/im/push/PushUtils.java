/*
 * Tracks whether the app has any started activity, through one shared instance.
 * registerActivityListener hooks the application's lifecycle callbacks once. Each
 * onActivityStarted raises the count and each onActivityStopped lowers it, and isAppForeground
 * reports a count above zero. Until registration the count stays zero, so the app reads as in the
 * background.
 */
package top.maxim.im.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps track of how many activities are started, so push handling can tell whether the app is
 * in the foreground.
 */
public class PushUtils {

    private static final PushUtils sInstance = new PushUtils();

    private int mStartedCount;
    private boolean mRegistered;

    public static PushUtils getInstance() {
        return sInstance;
    }

    private PushUtils() {
    }

    public void registerActivityListener(Application application) {
        // A second call returns here, so duplicate callbacks can't count each start twice.
        if (mRegistered) {
            return;
        }
        mRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mStartedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Clamped at zero: an activity started before registration was never counted, and
                // its stop must not drive the count negative.
                mStartedCount = Math.max(0, mStartedCount - 1);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public boolean isAppForeground() {
        return mStartedCount > 0;
    }
}
