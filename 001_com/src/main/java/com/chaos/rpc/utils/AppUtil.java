/*
 * Static helpers for package metadata, downloading an update APK, launching its installer and
 * hashing files. In downloadFileApk, the URL and listener go into static fields and a busy flag is
 * set. The response is then streamed through a lazily built OkHttp client into one fixed file.
 * Each start, progress, success or failure event is posted to the UI thread through the given
 * Activity. The flag, the single DownloadCallBack and the client are process-wide, so each later
 * call to setDownloadingCallBack or downloadFileApk replaces the listener that events reach.
 */
package com.chaos.rpc.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@NBSInstrumented
public enum AppUtil {
    /**
     * The sole constant; every public member is static, so callers go through the type name rather
     * than INSTANCE.
     */
    INSTANCE;

    private static OkHttpClient mOkHttpClient;
    /**
     * Set before the request is enqueued and cleared when it ends in failure, a non-200 status,
     * success or a streaming exception, so a download call made meanwhile returns early.
     */
    public static boolean mIsDownLoading = false;//是否下载
    /**
     * Each posted runnable reads this field at the moment it runs, so replacing it mid-download
     * redirects the remaining events.
     */
    private static DownloadCallBack mCallBack;
    /**
     * Updated on every download call, including one that is rejected because a download is already
     * running.
     */
    public static String mDownloadUrl  ;

    public static String getAppVersionName(Context context) {
        // Yields an empty string when the name is missing or the package lookup throws.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception" + e.getMessage());
        }
        return versionName;
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
            if (versionCode == 0) {
                return 0;
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception" + e.getMessage());
        }
        return versionCode;
    }

    /**
     * 判断是否是 debug 版本
     */
    public static boolean isApkDebugable(Context context) {
        try {
            // Debuggable means the FLAG_DEBUGGABLE bit of the application flags is set; any
            // exception counts as not debuggable.
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return false;
    }
    /**
     * Linear scan over every installed package, comparing names case-insensitively; true on the
     * first match.
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //逐一比对包名
        for (int i = 0; i < packageInfos.size(); i++) {
            String packName = packageInfos.get(i).packageName;
            if (packName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**判断App是否是显示状态
     */
    public static boolean isForeground(Context context) {
            // Asks for only the most recent task and reports true when its top activity belongs to
            // this app's package; an empty list means false.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            if (!list.isEmpty()) {
                ActivityManager.RunningTaskInfo info = list.get(0);
                if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        return false;
    }

    public static void setDownloadingCallBack(DownloadCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 异步下载文件
     *
     * @param remoteFilePath url
     */
    public static void downloadFileApk(final String remoteFilePath, final Activity activity, DownloadCallBack callBack) {
        // Starts an asynchronous download of remoteFilePath into the fixed update path. The URL
        // and listener are stored before the busy check, so a call rejected during a running
        // download still replaces that download's listener. onStart is posted only when callBack
        // is non-null.
        mDownloadUrl = remoteFilePath;
        mCallBack = callBack;
        if (mIsDownLoading) {
            return;
        } else if (null != callBack) {
            activity.runOnUiThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    mCallBack.onStart();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
        mIsDownLoading = true;
        Request request = new Request.Builder()
                    .url(remoteFilePath)
                    .build();
            // Built once from the instrumentation's client with a 20-second connect timeout, then
            // wrapped again by builderInit.
            if (mOkHttpClient == null) {
                OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.init().newBuilder()
                        .connectTimeout(20, TimeUnit.SECONDS);
                mOkHttpClient = NBSOkHttp3Instrumentation.builderInit(builder);
            }
            // OkHttp runs both callbacks on its own background thread, which is why every listener
            // call is posted with runOnUiThread.
            mOkHttpClient.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, final IOException e) {
                    // A failed request deletes whatever file sits at the fixed save path.
                    String savePath = createPath(activity, remoteFilePath);
                    // 下载失败
                    try {
                        File apk = new File(savePath);
                        apk.delete();

                    } catch (Exception e2) {
                    }
                    activity.runOnUiThread(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            mCallBack.onFail(e.toString());
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                    mIsDownLoading = false;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // values, reaches onFail as the number's text, and the response is closed.
                    if (response.code() != 200) {
                        activity.runOnUiThread(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                mCallBack.onFail(response.code() + "");
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                        mIsDownLoading = false;
                        response.close();
                        return;
                    }
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    String savePath = createPath(activity, remoteFilePath);
                    try {
                        File apk = new File(savePath);
                        // The previous update.apk is removed before the new body is written to the
                        // same path.
                        apk.delete();
                    } catch (Exception e2) {

                    }
                    Log.w("downLoadApk", "存储下载目录：" + savePath);
                    try {
                        long total = 0;

                        is = response.body().byteStream();
                        // contentLength is -1 when the server sends no length, which keeps every
                        // progress value at 0.
                        long sum = response.body().contentLength();
                        File file = new File(savePath);
                        Log.w("downLoadApk", "最终路径：" + file);
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            total += len;
                            // Percentage of bytes written so far, truncated; e.g. 1,048,576 of
                            // 4,194,304 bytes gives 0.25 * 100 = 25. One UI runnable is posted for
                            // each chunk of up to 2048 bytes read.
                            final int progress = sum > 0 ? (int) (total * 1.0f / sum * 100) : 0;

                            // 下载中
                            activity.runOnUiThread(new Runnable() {
                                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                @Override
                                public void run() {
                                    NBSRunnableInstrumentation.preRunMethod(this);
                                    mCallBack.onDownloading(progress);
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                }
                            });
                        }
                        fos.flush();
                        // 下载完成
                        activity.runOnUiThread(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                mCallBack.onSuc(file.getPath());
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                        mIsDownLoading = false;
                    } catch (final Exception e) {
                        // Any exception while streaming or writing, including one from a null
                        // body, is reported with its toString text.
                        activity.runOnUiThread(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                mCallBack.onFail(e.toString());
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                        mIsDownLoading = false;
                    } finally {
                        // The flag is cleared again here so it drops even if posting a runnable
                        // throws; both streams are then closed, ignoring close errors.
                        mIsDownLoading = false;
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            });
    }

    /**
     * 创建路径
     *
     * @param remoteFilePath
     * @return
     */
    private static String createPath(Context context, String remoteFilePath) {
        // Save path is down/update.apk under the internal cache dir from API 24, and under the
        // external files dir before that, matching installApk's FileProvider and plain-file split.
        // The name is fixed, so every download and install uses the same file.
        String savePath = "";
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            savePath = StorageHelper.getInternalCacheDir(context).getPath() + "/down/";
        } else {
            savePath = StorageHelper.getExternalFilesDir(context).getPath() + "/down/";
        }
        File dir = new File(savePath);
        dir.mkdirs();
        String fileNmae = "update.apk";
        savePath = savePath + fileNmae;
        return savePath;
    }

    /**
     * 检查是否本地有安装包
     *
     * @param url
     * @return
     */
    public static String checkApkIsHave(Context context, String url) {
        String apkPath = createPath(context, url);
        if (new File(apkPath).exists()) {
            // TODO: 可以判断文件大小 现在没写
            new File(apkPath).length();
        }
        return "";
    }

    /**
     * 开始安装
     *
     * @param context
     * @param filePath
     */
    public static void startInstall(Context context, String filePath) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(Uri.parse("file://" + filePath),
                "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * From API 24 the URI comes from FileProvider with authority processName + ".provider". That
     * authority must match a declared provider whose paths cover the file, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static void installApk(Activity activity, String apkPath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(apkPath);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationInfo().processName + ".provider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Lets the installer read the content URI it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            try {
                //Android 7.0之前
                file.setReadable(true, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    /**
     * 获取Md5
     *
     * @param filePath
     * @return
     */
    public static String getMd5ByFile(final String filePath) {
        // Streams the file in 1024-byte chunks through MD5 and returns 32 lowercase hex digits; if
        // opening or reading fails, the exception is printed and an empty string comes back.
        String value = "";
        InputStream fis = null;
        try {

            fis = new FileInputStream(filePath);
            byte[] bytes = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            int numRead = 0;
            while ((numRead = fis.read(bytes)) > 0) {
                digest.update(bytes, 0, numRead);
            }
            byte[] md5 = digest.digest();
            for (int i = 0; i < md5.length; i++) {
                // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero: byte
                // 0x0a gives 10 + 256 = 266, "10a", then "0a".
                value += Integer.toString((md5[i] & 0xff) + 0x100, 16).substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 下载 下载进度
     */
    public interface DownloadCallBack {
        /**
         * downloadFileApk posts onStart, onDownloading, onSuc and onFail on the UI thread;
         * onDownloading receives a truncated 0–100 percentage.
         */
        void onDownloading(int progress);

        void isExits(String filePath);

        void onError(String message);

        void onStart();

        void onSuc(String filePath);

        /**
         * errorMessage is either an exception's toString text or an HTTP status code such as
         * "404".
         */
        void onFail(String errorMessage);
    }
}
