/*
 * Reacts to whole-app start and stop events from the process lifecycle owner that
 * IMServiceManager.init registers it on. Going to the background, it either drops the IM socket or
 * starts the IM service, depending on static flags in IMServiceManager. Coming back, it wakes the
 * socket. Its static foreground flag and listener are shared process-wide and are separate from
 * AppForegroundState.
 */
package im.manager;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quanera.im.tcp.WOWNOWIMClient;

import top.maxim.im.common.utils.SharePreferenceUtils;

public class AppLifecycleObserver implements LifecycleObserver {
    /** 是否在前台 */
    public static boolean isForeground = false;
    /**
     * 前后台切换监听
     */
    public static AppLifecycleObserver.LifecycleListener lifecycleListener = null;

    public interface LifecycleListener {
        void onAppBackgrounded();

        void onAppForegrounded();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d("AppLifecycleObserver", "App moved to background");

        // wnim后台关闭连接
        if (IMServiceManager.mWOWNOWIMAppBackgroundDisConnect && !IMServiceManager.mQUANERAOpenVoiceActivity) {
            WOWNOWIMClient.INSTANCE.disconnect(false);
        }
        // 后台保持连接时启动前台服务
        if (!IMServiceManager.mWOWNOWIMAppBackgroundDisConnect && IMServiceManager.mIsForegroundService) {
            UserManager.getInstance().startIMService(IMServiceManager.mContext);
        }

        // 通知 LifecycleListener
        if (AppLifecycleObserver.lifecycleListener != null) {
            AppLifecycleObserver.lifecycleListener.onAppBackgrounded();
        }
        // The listener has already run while the flag was still true. The flag is then cleared,
        // but forced back to true while the voice-activity flag is set.
        AppLifecycleObserver.isForeground = false;

        if (IMServiceManager.mQUANERAOpenVoiceActivity) {
            AppLifecycleObserver.isForeground = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Log.d("AppLifecycleObserver", "App moved to foreground");

        // Wakes the socket only when a saved IM login flag is set.
        if (SharePreferenceUtils.getInstance().getIsLoginWOWNOWIM()) {
            WOWNOWIMClient.INSTANCE.wakeUp();
        }

        // 通知 LifecycleListener
        if (AppLifecycleObserver.lifecycleListener != null) {
            AppLifecycleObserver.lifecycleListener.onAppForegrounded();
        }

        // Listeners run before this, so during onAppForegrounded they still see the old value.
        AppLifecycleObserver.isForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }
}
