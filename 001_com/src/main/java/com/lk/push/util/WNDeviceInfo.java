/*
 * Collects a snapshot of device, screen, memory, storage, locale, battery, audio and network
 * details into one serializable object. The constructor is private, so instances come only from
 * create. create fills most fields from Build, Runtime, Locale and Android system services, then
 * calls refreshStatus for battery and network values. refreshStatus is public and can be run again
 * on an existing object to update those values. toJson turns a fixed subset of the fields into a
 * JSON string by concatenation, and the setters let callers fill the fields that create leaves
 * unset.
 */
package com.lk.push.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import com.chaos.rpc.utils.NetUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

import static com.chaos.rpc.utils.DeviceInfo.escapeJson;

/**
 * Plain holder whose fields are all strings except audio and ext, so numbers such as API level or
 * memory size are stored already formatted.
 */
public class WNDeviceInfo implements Serializable {

    /**
     * create never assigns this field; only setDeviceId does.
     */
    private String deviceId;
    private String brand;           // 品牌
    private String model;
    private String manufacturer;
    private String osVersion;
    /**
     * spVersion and posVersion are not filled by create and stay null unless set through their
     * setters.
     */
    private String spVersion;
    private String posVersion;
    private String apiLevel;
    private String abi;
    private String supportedAbis;
    private String glesVersion;
    /**
     * Heap limit of this app's VM in megabytes, or the memory class when that rounds down to zero.
     */
    private String maxMemory;
    /**
     * Screen size in pixels written as width x height, e.g. "1080x2340".
     */
    private String wxh;
    private String density;
    private String densityDpi;

    /**
     * create leaves latitude and longitude unset; they hold only what setLatitude and setLongitude
     * store.
     */
    private String latitude;
    private String longitude;
    /**
     * Size of the data partition in bytes, as a decimal string.
     */
    private String totalDisk;
    private String batteryState;
    /**
     * Battery capacity percent with a "%" suffix, e.g. "85%".
     */
    private String batteryLevel;

    /**
     * Total device RAM in megabytes.
     */
    private String memory;
    private String cpuCores;
    private String language;
    private String region;

    private String appVersion;
    private String appChannel;
    private String uid;
    private String uname;
    /**
     * Filled by create with one "max,current" pair per audio stream; stays null if reading the
     * streams throws.
     */
    private Audio audio;

    /**
     * Holds "1" or "0"; the "0" default remains when the notification check throws.
     */
    private String isNotificationEnable = "0";

    private String networkBrand;            //移动联通电信
    private String networkBrandName;        // 中国移动全球通
    private String networkType;

    /**
     * UUID and IDFA are never filled by create and are set only through their setters.
     */
    private String UUID;
    private String IDFA;

    /**
     * Extra key-value pairs set only through setExt.
     */
    private Map<String, String> ext;


    /**
     * Private, so create is the only way to build a populated instance.
     */
    private WNDeviceInfo() {
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Reads and writes the osVersion field, which toJson writes under the key "osVersion".
     */
    public String getPlatformVersion() {
        return osVersion;
    }

    public void setPlatformVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(String apiLevel) {
        this.apiLevel = apiLevel;
    }

    public String getAbi() {
        return abi;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public String getSupportedAbis() {
        return supportedAbis;
    }

    public void setSupportedAbis(String supportedAbis) {
        this.supportedAbis = supportedAbis;
    }

    public String getGlesVersion() {
        return glesVersion;
    }

    public void setGlesVersion(String glesVersion) {
        this.glesVersion = glesVersion;
    }

    public String getMaxMemory() {
        return maxMemory;
    }

    public void setMaxMemory(String maxMemory) {
        this.maxMemory = maxMemory;
    }

    /**
     * Backed by the wxh field, which toJson writes under the key "WxH".
     */
    public String getWxH() {
        return wxh;
    }

    public void setWxH(String wxH) {
        this.wxh = wxH;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public String getDensityDpi() {
        return densityDpi;
    }

    public void setDensityDpi(String densityDpi) {
        this.densityDpi = densityDpi;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getCpuCores() {
        return cpuCores;
    }

    public void setCpuCores(String cpuCores) {
        this.cpuCores = cpuCores;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    /**
     * toJson writes this value under the key "userId", and uname under "userName".
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSpVersion() {
        return spVersion;
    }

    public void setSpVersion(String spVersion) {
        this.spVersion = spVersion;
    }

    /**
     * Backed by the posVersion field, which toJson writes under the key "posSysVersion".
     */
    public String getPosSysVersion() {
        return posVersion;
    }

    public void setPosSysVersion(String posSysVersion) {
        this.posVersion = posSysVersion;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTotalDisk() {
        return totalDisk;
    }

    public void setTotalDisk(String totalDisk) {
        this.totalDisk = totalDisk;
    }

    public String getNetworkBrandName() {
        return networkBrandName;
    }

    public void setNetworkBrandName(String networkBrandName) {
        this.networkBrandName = networkBrandName;
    }

    public String getNetworkBrand() {
        return networkBrand;
    }

    public void setNetworkBrand(String networkBrand) {
        this.networkBrand = networkBrand;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getIDFA() {
        return IDFA;
    }

    public void setIDFA(String IDFA) {
        this.IDFA = IDFA;
    }

    public String getBatteryState() {
        return batteryState;
    }

    public void setBatteryState(String batteryState) {
        this.batteryState = batteryState;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Keys come out in a fixed order. Four keys differ from field names: posVersion becomes
     * "posSysVersion", wxh becomes "WxH", uid becomes "userId" and uname becomes "userName".
     */
    public String toJson() {

        // Quoted values are escaped with escapeJson(). apiLevel, maxMemory, density, densityDpi,
        // memory and cpuCores are
        // written unquoted as numbers. A field that was never set prints as a bare null inside
        // quotes ("null") or as a JSON null when unquoted. ext, audio, networkBrandName and
        // isNotificationEnable are not emitted.
        return "{\"deviceId\":\"" + escapeJson(deviceId) + "\"" +
                ",\"brand\":\"" + escapeJson(brand) + "\"" +
                ",\"model\":\"" + escapeJson(model) + "\"" +
                ",\"manufacturer\":\"" + escapeJson(manufacturer) + "\"" +
                ",\"osVersion\":\"" + escapeJson(osVersion) + "\"" +
                ",\"spVersion\":\"" + escapeJson(spVersion) + "\"" +
                ",\"posSysVersion\":\"" + escapeJson(posVersion) + "\"" +
                ",\"apiLevel\":" + apiLevel + "" +
                ",\"abi\":\"" + escapeJson(abi) + "\"" +
                ",\"supportedAbis\":\"" + escapeJson(supportedAbis) + "\"" +
                ",\"glesVersion\":\"" + escapeJson(glesVersion) + "\"" +
                ",\"maxMemory\":" + maxMemory + "" +
                ",\"WxH\":\"" + escapeJson(wxh) + "\"" +
                ",\"density\":" + density + "" +
                ",\"densityDpi\":" + densityDpi + "" +
                ",\"latitude\":\"" + escapeJson(latitude) + "\"" +
                ",\"longitude\":\"" + escapeJson(longitude) + "\"" +

                ",\"totalDisk\":\"" + escapeJson(totalDisk) + "\"" +
                ",\"networkBrand\":\"" + escapeJson(networkBrand) + "\"" +
                ",\"networkType\":\"" + escapeJson(networkType) + "\"" +
                ",\"UUID\":\"" + escapeJson(UUID) + "\"" +
                ",\"IDFA\":\"" + escapeJson(IDFA) + "\"" +
                ",\"batteryState\":\"" + escapeJson(batteryState) + "\"" +
                ",\"batteryLevel\":\"" + escapeJson(batteryLevel) + "\"" +
                ",\"memory\":" + memory + "" +
                ",\"cpuCores\":" + cpuCores + "" +
                ",\"language\":\"" + escapeJson(language) + "\"" +
                ",\"region\":\"" + escapeJson(region) + "\"" +
                ",\"appVersion\":\"" + escapeJson(appVersion) + "\"" +
                ",\"appChannel\":\"" + escapeJson(appChannel) + "\"" +
                ",\"userId\":\"" + escapeJson(uid) + "\"" +
                ",\"userName\":\"" + escapeJson(uname) + "\"" +
                "}";
    }

    // 每项为 "最大音量,当前音量"
    // 0 通话音量
    // 1 系统音量
    // 2 铃声音量
    // 3 音乐音量
    // 4 闹钟音量
    private static class Audio implements Serializable {
        private String voiceCall;
        private String system;
        private String ring;
        private String music;
        private String alarm;

        /**
         * create passes each argument as max + "," + current for its stream, e.g. "15,7" when the
         * maximum is 15 and the current level is 7.
         */
        public Audio(String voiceCall, String system, String ring, String music, String alarm) {
            this.voiceCall = voiceCall;
            this.system = system;
            this.ring = ring;
            this.music = music;
            this.alarm = alarm;
        }

        public String getVoiceCall() {
            return voiceCall;
        }

        public void setVoiceCall(String voiceCall) {
            this.voiceCall = voiceCall;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getRing() {
            return ring;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public String getMusic() {
            return music;
        }

        public void setMusic(String music) {
            this.music = music;
        }

        public String getAlarm() {
            return alarm;
        }

        public void setAlarm(String alarm) {
            this.alarm = alarm;
        }
    }

    /**
     * Steps outside a try block, such as the ActivityManager, StatFs and package lookups, let any
     * exception escape to the caller. Screen, status, audio and notification steps each sit in
     * their own try block, so a failure there leaves only those fields unset. uid and uname are
     * stored exactly as passed.
     */
    public static WNDeviceInfo create(Context context, String uid, String uname) {
        WNDeviceInfo info = new WNDeviceInfo();

        // Read once and stored as text.
        int apiLevel = Build.VERSION.SDK_INT;

        info.brand = Build.BRAND;
        // 设备型号
        info.model = Build.MODEL;
        // 设备厂商
        info.manufacturer = Build.MANUFACTURER;
        // 操作系统版本
        info.osVersion = Build.VERSION.RELEASE;
        // Android API level
        info.apiLevel = apiLevel + "";
        // 最匹配的 ABI
        info.abi = Build.CPU_ABI;
        // 列出所有支持的 ABI 列表
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        // Joins every supported ABI with a trailing comma after each, e.g.
        // ["arm64-v8a","armeabi-v7a"] gives "arm64-v8a,armeabi-v7a,".
        StringBuffer supportedAbiStr = new StringBuffer();
        for (int i = 0; i < supportedAbis.length; i++) {
            supportedAbiStr.append(supportedAbis[i]).append(",");
        }
        String result = supportedAbiStr.toString();
        // Drops the last trailing comma. This assumes the array has at least one entry, since an
        // empty result would make the end index -1.
        info.supportedAbis = result.substring(0, result.length() - 1);

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取 OpenGL 版本
        ConfigurationInfo cfgInfo = am.getDeviceConfigurationInfo();
        // reqGlEsVersion packs the major version in the upper 16 bits and the minor version in the
        // lower bits.
        int glVersion = cfgInfo.reqGlEsVersion;
        // e.g. 0x00030002 gives 3 from the shift and 2 from the mask, so "3.2"; the mask keeps
        // only the low 8 bits of the minor part.
        info.glesVersion = (glVersion >> 16) + "." + (glVersion & 0xff);

        // 应用可用的内存大小(虚拟机的内存)
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
        // Runtime.maxMemory is in bytes, so dividing twice by 1024 gives megabytes, e.g. 268435456
        // becomes "256".
        info.maxMemory = maxMemory + "";
        // 应用可用的内存大小
        if (maxMemory <= 0) {
            // Used when the heap limit rounds down to 0 MB or less; getMemoryClass already reports
            // megabytes.
            info.maxMemory = am.getMemoryClass() + "";
        }

        // 总存储空间
        info.totalDisk = getRomTotalSize(context);

        // 总内存
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so totalMem is read only after this
        // call.
        am.getMemoryInfo(memoryInfo);
        // Bytes to megabytes, e.g. 8589934592 becomes "8192".
        info.memory = memoryInfo.totalMem / 1024 / 1024 + "";

        //cpu 核心数
        info.cpuCores = Runtime.getRuntime().availableProcessors() + "";
        // 获取到语言部分
        info.language = Locale.getDefault().getLanguage();
        // Language and country codes of the default locale, e.g. "en" and "US"; the country is
        // empty when the locale has none.
        info.region = Locale.getDefault().getCountry();
        // Falls back to "" when the package lookup fails.
        info.appVersion = getAppVersion(context);

        // Screen values are set before refreshStatus, so they survive if refreshStatus throws.
        // Battery and network values set after a failing step stay null, because the exception is
        // swallowed.
        try {
            DisplayMetrics d = context.getResources().getDisplayMetrics();
            // 屏幕分辨率以及 dpi 大小
            info.wxh = d.widthPixels + "x" + d.heightPixels;

            // density is the scale factor, e.g. "2.75", and densityDpi the dots per inch, e.g.
            // "440".
            info.density = d.density + "";
            info.densityDpi = d.densityDpi + "";
            refreshStatus(context, info);
        } catch (Exception e) {
        }
        // Assigned after the guarded block, so the user values are set even when screen or status
        // reading failed.
        info.uid = uid;
        info.uname = uname;
        try {
            // Reads the maximum and current level of five streams; any failure leaves audio null.
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int maxVoiceCall = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            int currentVoiceCall = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

            int maxSystem = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            int currentSystem = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);

            int maxRing = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
            int currentRing = audioManager.getStreamVolume(AudioManager.STREAM_RING);

            int maxMusic = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentMusic = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            int maxAlarm = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            int currentAlarm = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);

            info.audio = new Audio(maxVoiceCall + "," + currentVoiceCall, maxSystem + "," + currentSystem, maxRing + "," + currentRing, maxMusic + "," + currentMusic, maxAlarm + "," + currentAlarm);

        } catch (Exception e) {
        }
        try {
            // isNotificationEnable already catches its own errors; this outer guard keeps the "0"
            // default if anything else throws.
            info.isNotificationEnable = isNotificationEnable(context) ? "1" : "0";
        } catch (Exception e) {
        }
        return info;
    }


    /**
     * Returns false when the check throws, after printing the stack trace.
     */
    public static boolean isNotificationEnable(Context context) {
        boolean isNotificationEnable = false;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            isNotificationEnable = manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNotificationEnable;
    }

    /**
     * Overwrites the battery and network fields of the given object. There is no guard here, so an
     * exception from a service call reaches the caller; create catches it.
     */
    public static void refreshStatus(Context context, WNDeviceInfo info) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);

        //电池电量
        {
            //此种方式获取到的是 整数，代表百分比。 int
            int BatteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // The capacity property is an integer percent, e.g. 85 becomes "85%".
            info.setBatteryLevel(BatteryLevel + "%");
        }

        //充电状态   UNKNOWN、CHARGING、DISCHARGING、NOT_CHARGING、FULL  共5种状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //方式一
            // 此种方法可以更详细的获取到 电池的充电状态。该值是 int类型。 IntDef 的数据类型
            {
                // On API 26 and above the status property gives one of five states. A value
                // matching none of the cases leaves batteryState as it was.
                int status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        info.setBatteryState("CHARGING");
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        info.setBatteryState("DISCHARGING");
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        info.setBatteryState("FULL");
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        info.setBatteryState("NOT_CHARGING");
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        info.setBatteryState("UNKNOWN");
                        break;
                }
            }
        } else {
            //方式二
            //此种方式 (需要用到广播) 可以获取到 电池是否在 充电状态中，两种结果 true/false
            {
                // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
                // without registering anything.
                Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery counts as charging here, so on this path the state is only ever
                // "CHARGING" or "DISCHARGING".
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                info.setBatteryState(isCharging ? "CHARGING" : "DISCHARGING");
            }

        }

        // 网络
        info.setNetworkBrandName(getOperatorNameDetail(context));
        // networkBrand and networkType come from NetUtils, while networkBrandName comes from the
        // SIM operator name.
        info.setNetworkBrand(NetUtils.getOperatorName(context));
        info.setNetworkType(NetUtils.getNetworkState(context));
    }

    public static String getOperatorNameDetail(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns the name TelephonyManager reports for the SIM's operator.
        return telephonyManager.getSimOperatorName();
    }

    private static String getRomTotalSize(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Total bytes are the block size times the block count, e.g. 4096 * 30000000 gives
        // "122880000000".
        return String.valueOf((blockSize * totalBlocks));
    }

    /**
     * Compares the whole int against the size constants, so the caller must pass screenLayout
     * already masked with SCREENLAYOUT_SIZE_MASK. Anything else gives "undefined".
     */
    private static String getScreenSizeDesc(int size) {
        String desc = "undefined";

        switch (size) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                desc = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                desc = "small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                desc = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                desc = "xlarge";
                break;

            default:
                desc = "undefined";
                break;
        }

        return desc;
    }

    /**
     * Expects screenLayout masked with SCREENLAYOUT_LONG_MASK. The empty initial value is always
     * replaced, and unmatched input gives "undefined".
     */
    private static String getScreenAspectDesc(int aspect) {
        String desc = "";

        switch (aspect) {
            case Configuration.SCREENLAYOUT_LONG_YES:
                desc = "long";
                break;
            case Configuration.SCREENLAYOUT_LONG_NO:
                desc = "notlong";
                break;

            default:
                desc = "undefined";
                break;

        }
        return desc;
    }

    /***
     * 获取应用版本
     */
    private static String getAppVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            // Flags 0 asks only for basic package info, which includes versionName.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
