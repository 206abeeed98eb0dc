/*
 * Sets up the IM stack and keeps the IM socket alive across activity and app lifecycle changes.
 * setWONOWImConfig picks the server environment and must run before init, because init only starts
 * the socket client when that call has switched IM on. init wires lifecycle observers, push, image
 * loading and cache folders, and binds the new-message popup to whichever activity is resumed. It
 * also publishes this instance for getInstance. On each resume with a saved IM login, a debounced
 * socket wake-up is scheduled, with its delay cycling through a fixed pattern. Other helpers
 * measure and clear caches, read the push app id and rewrite matching media URLs.
 */
package im.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.chaos.rpc.LoginLoader;
import com.chaos.rpc.RpcService;
import com.fenmemex.im.common.IMEvent;
import com.fenmemex.im.manager.IMServiceManagerIF;
import com.fenmemex.map.MapConfig;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.quanera.im.tcp.WOWNOWIMClient;
import com.quanera.im.util.ImPopupManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

import top.maxim.im.bmxmanager.BaseManager;
import top.maxim.im.common.utils.AppContextUtils;
import top.maxim.im.common.utils.FileConfig;
import top.maxim.im.common.utils.FileUtils;
import top.maxim.im.common.utils.SharePreferenceUtils;
import top.maxim.im.message.utils.ChatAttachmentManagerV2;
import top.maxim.im.push.PushClientMgr;
import top.maxim.im.push.PushUtils;

public class IMServiceManager implements IMServiceManagerIF {

    //the max value of memory cache
    private static final int MEMORY_CACHE_SIZE_MAX = 10 * 1024 * 1024;
    //the max memory image width
    private static final int MAX_IMG_W_FOR_MEMORY_CACHE = 240;
    //the max memory image height
    private static final int MAX_IMG_H_FOR_MEMORY_CACHE = 240;
    //the max thread pool count
    private static final int THREAD_POOL_MAX = 5;
    public static boolean mIsOpenIm = false;
    public static boolean mIsTcpServiceCheckAuth = true;
    public static Context mContext;
    public static IMServiceManager mIns;
    public static boolean mIsOpenDebug;
    public static boolean mIsTcpServiceLog;
    public static boolean mIsTcpServiceLogUpload;
    public static boolean mIsWOWNOWIMDebug;
    public static boolean mIsOpenWOWNOWIM = false; // 是否打开IM服务
    public static String QUANERA_TCP_IP = "gogw.imapp.example";
    public static int QUANERA_TCP_PORT = 30888;
    public static final String TCP_ADDRESS_PROPERTY = "im.tcpAddress";
    public static String QUANERA_LOG_URL = "https://h5.imapp.example/mobile-h5/module/stat/log?";
    public static boolean mIsWOWNOWIMView = true;
    /**
     * One day in milliseconds: 86400 s × 1000.
     */
    public static long mTimeMillisUpdateUserInfo = 86400 * 1000;
    public static RpcService.Project mProject = RpcService.Project.TO_USER;
    public static String mAccessToken = "";
    public static String mOperatorNo = "";
    public static String mLoginName = "";
    public static String mDeviceId = "";
    public static String mAppSdkVersion = "1.0.1";
    public static String ENV_CONFIG_SIT = "sit";
    public static String ENV_CONFIG_UAT = "uat";
    public static String ENV_CONFIG_PRO = "pro";
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    public static long REVOKE_TIME_OUT = 5 * 60 * 1000;
    public static boolean mIsSendOpenFilterWord = false;
    /**
     * Read on app background: when true and the voice-activity flag is clear, the socket is
     * disconnected.
     */
    public static boolean mWOWNOWIMAppBackgroundDisConnect = false;
    public static boolean mQUANERAOpenVoiceActivity = false;
    public static boolean mQUANERAOpenVoiceService = true;
    /**
     * When true and background disconnect is off, going to the background starts the IM service.
     */
    public static boolean mIsForegroundService = false;
    public static boolean mIsAutoTranslate = true;
    public static long MESSAGE_LIST_TIME_MIN = 3;
    public static boolean mFixMessageSeqBiggerServer = true;
    public static boolean mFixBackgroundServiceStartNotAllowedException = true;
    /**
     * Held weakly and compared by identity in onActivityDestroyed to decide whether to drop the
     * popup callback.
     */
    public static WeakReference<Activity> mImPopupManagerActivity = null;
    public static boolean mIsChangeRemoteUrl = true;
    /**
     * Substring a URL must also contain before changeRemoteUrl swaps its host.
     */
    public static String mIsChangeRemoteHostMatch = "";
    /**
     * Host written into matching URLs; an empty value turns the swap off.
     */
    public static String mIsChangeRemoteHost = "media.imapp.example";
    private static String ENV_CONFIG = "pro";
    /**
     * Records the environment name last passed to setWONOWImConfig.
     */
    private static String ENV_CONFIG_WNIM = "pro";
    File mCachePath;
    File mDataPath;
    /**
     * Wake-up delays in milliseconds, used in turn: 3000, 5000, 7000, 9000, then back to 3000.
     */
    int[] delayPattern = {3000, 5000, 7000, 9000};
    /**
     * One-element array so the wake-up lambda can change the index. It stays in 0..3 because it is
     * advanced modulo the pattern length.
     */
    int[] delayCounterWOWNOWIM = {0};
    private WOWNOWIMClient.PushMessageCallback mPushMessageCallback;
    /**
     * Activity that is currently resumed, or null after it pauses or stops.
     */
    Activity onActivityResumed = null;
    // 唤醒任务共用同一个 Handler，保证 removeCallbacks 能移除之前投递的任务
    private final Handler mWakeUpHandler = new Handler(Looper.getMainLooper());
    /** Set by the app: sends the replies of the incoming voice call popup. */
    public VoiceReplyListener voiceReplyListener;
    /** Set by the app: the reply action of a message popup. */
    public SendGroupReplyListener sendGroupReplyListener;

    /** The instance init was called on (null before init). */
    public static IMServiceManager getInstance() {
        // Null until init has run on some instance.
        return mIns;
    }

    /**
     * An environment name that matches none of the three constants keeps the previous host, port
     * and log URL.
     */
    public static void setWONOWImConfig(String config, RpcService.Project project, boolean isDebug, boolean isForegroundService) {
        ENV_CONFIG_WNIM = config;
        mProject = project;
        mIsOpenWOWNOWIM = true;
        mIsWOWNOWIMDebug = isDebug;
        mIsForegroundService = isForegroundService;

        if (Objects.equals(ENV_CONFIG_WNIM, ENV_CONFIG_SIT)) {
            //SIT ENV
            QUANERA_TCP_IP = "gogw-sit.imapp.example";
            QUANERA_TCP_PORT = 30888;
            QUANERA_LOG_URL = "https://h5-sit.imapp.example/mobile-h5/module/stat/log?";
        } else if (Objects.equals(ENV_CONFIG_WNIM, ENV_CONFIG_UAT)) {
            //UAT ENV
            QUANERA_TCP_IP = "gogw-uat.imapp.example";
            QUANERA_TCP_PORT = 31888;
            QUANERA_LOG_URL = "https://h5-uat.imapp.example/mobile-h5/module/stat/log?";
        } else if (Objects.equals(ENV_CONFIG_WNIM, ENV_CONFIG_PRO)) {
            //PRO ENV
            QUANERA_TCP_IP = "gogw.imapp.example";
            QUANERA_TCP_PORT = 30888;
            QUANERA_LOG_URL = "https://h5.imapp.example/mobile-h5/module/stat/log?";
        }
        // The setting im.tcpAddress (host:port, a system property) points the IM socket at another server.
        String address = System.getProperty(TCP_ADDRESS_PROPERTY);
        // Splitting at the last colon keeps earlier colons in the host: "a:b:9000" gives host
        // "a:b" and port 9000. A colon at index 0 is ignored, and a non-numeric port throws
        // NumberFormatException out of this method.
        if (address != null && address.lastIndexOf(':') > 0) {
            QUANERA_TCP_IP = address.substring(0, address.lastIndexOf(':'));
            QUANERA_TCP_PORT = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
        }
    }

    public static void initWONOWImUserInfo(String deviceId, String accessToken, String loginName, String operatorNo) {
        // Only stores the four values; nothing checks or sends them here.
        mDeviceId = deviceId;
        mAccessToken = accessToken;
        mLoginName = loginName;
        mOperatorNo = operatorNo;
    }

    @Override
    public void init(Context context) {
        init(context, null);
    }

    public void resetAudioVideoPath(Context c) {
        // Audio and video share the frame-picture temp path.
        resetTempPicPath(c);
    }

    public void resetTempPicPath(Context c) {
        // On Android 11 and later the temp path goes under the first external Documents files dir;
        // before that it goes under the external cache dir.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ChatAttachmentManagerV2.mTempPath = ContextCompat.getExternalFilesDirs(c, Environment.DIRECTORY_DOCUMENTS)[0].getAbsolutePath() + "/" + FileConfig.APP_DIR_NAME + "/cache/framePicture/";
        } else {
            ChatAttachmentManagerV2.mTempPath = c.getExternalCacheDir().getAbsolutePath() + "/framePicture/";
        }
    }

    public void resetConfigPath(Context c) {

    }

    public String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the package lookup throws.
        return "Unknown";
    }

    @Override
    public void init(Context context, String appId) {
        // The first observer applies the IM connection policy; the second only mirrors start and
        // stop into AppForegroundState.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
        // 监听全局前后台变化的观察者
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                AppForegroundState.setForeground(true);
            } else if (event == Lifecycle.Event.ON_STOP) {
                AppForegroundState.setForeground(false);
            }
        });
        mContext = context;
        mAppSdkVersion = getVersionName(context);
        // Published here, so getInstance returns null until init runs.
        mIns = this;
        FileConfig.init(context);
        // These casts need the passed context to be the Application itself; any other Context
        // throws ClassCastException.
        AppContextUtils.initApp((Application) context);
        try {
            // Push setup errors are swallowed so the rest of init still runs.
            PushClientMgr.initManager((Application) context);
        } catch (Exception e) {

        }
        PushUtils.getInstance().registerActivityListener((Application) context);
        BaseManager.initTestBMXSDK(0);
        initImageLoader(context);
        String dataDir = context.getFilesDir().getPath();
        // Both folders sit under the internal files dir, and mkdirs leaves existing folders as
        // they are.
        mDataPath = new File(dataDir + "/data_dir");
        mCachePath = new File(dataDir + "/cache_dir");
        mDataPath.mkdirs();
        mCachePath.mkdirs();
        ChatManager.getInstance().setNotificationVoiceCallConfig(context);
        getPushId(context);

        MapConfig.Flavor flavor = MapConfig.Flavor.GOOGLE;
        MapConfig.getInstance().initApplication(context, flavor);
        resetTempPicPath(context);
        if (IMServiceManager.mIsOpenDebug) {
            Log.d("IMServiceManager", "init----cacheDir:" + context.getExternalCacheDir().getAbsolutePath() + "----" + Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        // Must follow resetTempPicPath, which sets the path created here.
        new File(ChatAttachmentManagerV2.mTempPath).mkdirs();

        mCachePath.getPath();
        IMEvent.getInstance().init();
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume swaps the popup callback for one bound to this activity, so
                // new-message popups appear only on the latest resumed screen.
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("IMServiceManager", "onActivityResumed----wakeUp------activity:" + activity.getClass().getSimpleName());
                }

                onActivityResumed = activity;

                // 在当前界面弹出新消息提示
                if (mPushMessageCallback != null) {
                    IMEvent.getInstance().removePushMessageCallbacks(mPushMessageCallback);
                }

                mPushMessageCallback = (title, message) -> ImPopupManager.INSTANCE.show(activity, message);
                mImPopupManagerActivity = new WeakReference<>(activity);
                IMEvent.getInstance().addPushMessageCallbacks(mPushMessageCallback);

                // Without a base server URL, the wake-up and the voice-call check are skipped,
                // though the popup callback is already registered.
                if (RpcService.getInstance().getmBaseServerUrl() == null) {
                    if (IMServiceManager.mIsWOWNOWIMDebug) {
                        Log.d("IMServiceManager", "onActivityResumed----wakeUp------getmBaseServerUrl is null return");
                    }

                    return;
                }

                if (SharePreferenceUtils.getInstance().getIsLoginWOWNOWIM()) {
                    wakeUpWOWNOWIM();
                }

                //处理缓存的语音通话推送
                ChatManager.getInstance().checkSpPushMessageVoiceCall(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("IMServiceManager", "onActivityPaused----wakeUp------activity:" + activity.getClass().getSimpleName());
                }

                onActivityResumed = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (IMServiceManager.mIsWOWNOWIMDebug) {
                    Log.d("IMServiceManager", "onActivityStopped----wakeUp------activity:" + activity.getClass().getSimpleName());
                }

                onActivityResumed = null;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the activity owning the current popup callback removes it; destroying any
                // other activity leaves the callback in place.
                if (mPushMessageCallback != null && mImPopupManagerActivity != null && mImPopupManagerActivity.get() == activity) {
                    IMEvent.getInstance().removePushMessageCallbacks(mPushMessageCallback);
                    mPushMessageCallback = null;
                }
            }
        });

        // True only if setWONOWImConfig ran before init.
        if (IMServiceManager.mIsOpenWOWNOWIM) {
            WOWNOWIMClient.INSTANCE.init((Application) context.getApplicationContext());
        }

        // A logged-out user neither wakes the client nor advances the delay index. When IM is
        // switched off, the client is disconnected before the wake-up call.
        runnableWOWNOWIMWakeUp = () -> {
            if (!LoginLoader.Companion.getInstance().isLogin()) {
                return;
            }

            if (!IMServiceManager.mIsOpenWOWNOWIM) {
                WOWNOWIMClient.INSTANCE.disconnect(false);
            }
            WOWNOWIMClient.INSTANCE.wakeUp(); // 唤醒

            // Example: index 3 becomes (3 + 1) % 4 = 0, so the next delay returns to 3000 ms.
            delayCounterWOWNOWIM[0] = (delayCounterWOWNOWIM[0] + 1) % delayPattern.length;

            if (IMServiceManager.mIsWOWNOWIMDebug) {
                Log.d("IMServiceManager", "delayCounterWOWNOWIM----wakeUp------run:" + delayCounterWOWNOWIM[0]);
            }
        };
    }

    public Runnable runnableWOWNOWIMWakeUp;

    private void wakeUpWOWNOWIM() {
        if (!IMServiceManager.mIsOpenWOWNOWIM) {
            return;
        }

        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d("IMServiceManager", "wakeUpWOWNOWIM----wakeUp------WOWNOWIM IsLogin:" + UserManager.mIsLoginWOWNOWIM + ", QUANERA isLogin:" + LoginLoader.Companion.getInstance().isLogin());
        }

        if (!LoginLoader.Companion.getInstance().isLogin()) {
            return;
        }

        // Dropping pending runs first collapses quick successive resumes into one wake-up, timed
        // from the last resume.
        mWakeUpHandler.removeCallbacks(runnableWOWNOWIMWakeUp); // 只保留最后
        // The delay comes from the current index, which only a completed run advances.
        mWakeUpHandler.postDelayed(runnableWOWNOWIMWakeUp, delayPattern[delayCounterWOWNOWIM[0]]);
    }

    @Override
    public void clearCache() {
        try {
            deleteFolderFile(mCachePath.getPath(), false);
        } catch (Exception e) {
        }

        try {
            deleteFolderFile(ChatAttachmentManagerV2.mTempPath, false);
        } catch (Exception e) {
        }
    }

    /**
     * Total bytes of both folders; a folder whose sizing throws counts as 0.
     */
    public long getCacheSize() {
        long cachSize = 0;
        try {
            cachSize += getFolderSize(mCachePath);
        } catch (Exception e) {
        }
        try {
            cachSize += getFolderSize(new File(ChatAttachmentManagerV2.mTempPath));
        } catch (Exception e) {
        }
        return cachSize;
    }

    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a missing or unreadable folder, and the resulting
            // exception is caught, so such a folder adds 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     */
    private void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Children are deleted first with deleteThisPath true, so a folder is removed only once it
        // is empty. A folder still holding entries is kept.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                //如果下面还有文件
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (File file1 : files) {
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) { //如果是文件，删除
                        file.delete();
                    } else { //目录
                        if (file.listFiles().length == 0) { //目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获得对应厂商推送的 appId
     *
     */
    public static String getPushId(Context context) {
        // Only the first matching vendor is checked. A found id loses its first two characters;
        // otherwise the result is an empty string.
        if (PushClientMgr.isHuawei(context)) {
            String pushId = PushClientMgr.getPushAppId("HUAWEI_APPID");
            if (!TextUtils.isEmpty(pushId)) {
                return pushId.substring(2);
            }
        } else if (PushClientMgr.isXiaomi(context)) {
            String pushId = PushClientMgr.getPushAppId("XIAOMI_APPID");
            if (!TextUtils.isEmpty(pushId)) {
                return pushId.substring(2);
            }
        } else if (PushClientMgr.isMeizu(context)) {
            String pushId = PushClientMgr.getPushAppId("MEIZU_APPID");
            if (!TextUtils.isEmpty(pushId)) {
                return pushId.substring(2);
            }
            return "";
        } else if (PushClientMgr.isOppo(context)) {
            String pushId = PushClientMgr.getPushAppId("OPPO_APP_KEY");
            if (!TextUtils.isEmpty(pushId)) {
                return pushId.substring(2);
            }
        }
        return "";
    }

    private void initImageLoader(Context context) {
        File cacheDir;
        cacheDir = FileUtils.getFileByPath(FileConfig.DIR_APP_CACHE);
        // Five minimum-priority threads load in FIFO order. Images kept in memory are limited to
        // 240×240, and the disk cache sits in the app cache folder.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(THREAD_POOL_MAX)
                .threadPriority(Thread.MIN_PRIORITY)
                .memoryCache(new UsingFreqLimitedMemoryCache(MEMORY_CACHE_SIZE_MAX))
                .memoryCacheExtraOptions(MAX_IMG_W_FOR_MEMORY_CACHE, MAX_IMG_H_FOR_MEMORY_CACHE)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static void init() {
    }

    public static String changeRemoteUrl(String url) {
        if (IMServiceManager.mIsOpenDebug) {
            Log.d("changeRemoteUrl", "-------url:" + url);
        }

        // url must not be null. Only http(s) URLs that contain both the fixed marker and
        // mIsChangeRemoteHostMatch are rewritten.
        if (IMServiceManager.mIsChangeRemoteUrl && url.startsWith("http")) {
            if (url.contains("aliyuncs") && url.contains(IMServiceManager.mIsChangeRemoteHostMatch)) {
                try {
                    String ipAddress = Uri.parse(url).getHost();
                    if (ipAddress != null && !ipAddress.isEmpty() && !IMServiceManager.mIsChangeRemoteHost.isEmpty()) {
                        // String.replace swaps every occurrence of the host text, including any in
                        // the path or query. A parse error leaves the URL unchanged.
                        url = url.replace(ipAddress, IMServiceManager.mIsChangeRemoteHost);
                    }
                } catch (Exception e) {
                }
            }
        }

        if (IMServiceManager.mIsOpenDebug) {
            Log.d("changeRemoteUrl", "-------replaceUrl:" + url);
        }

        return url;
    }

}
