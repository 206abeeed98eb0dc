/*
 * Gathers hardware, OS, display, memory, storage, battery, network and locale details into a
 * Serializable bean and writes it out as a JSON text. The private constructor means instances come
 * only from create(). create() reads the static device facts, then calls refreshStatus() for
 * battery and network values, and finally stores the user id and name passed in. refreshStatus()
 * can be called again on the same instance to update those changing fields. create() never fills
 * the location, UUID, IDFA, device id, sp/pos versions, terminal type or channel fields; they get
 * values only through their setters.
 */
package com.fenmemex.app.android.commons.entity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.fenmemex.app.android.commons.util.NetUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

import static com.chaos.rpc.utils.DeviceInfo.escapeJson;

/**
 * 获取硬件设备信息
 */
public class DeviceInfo implements Serializable {
    /***
     *  品牌 例子:HUAWEI
     */
    private String brand;

    /**
     * 型号 例子: HUAWEI RIO-AL00
     */
     private String model;

    /**
     * 开发商 例子 HUAWEI
     */
    private String manufacturer;

    /**
     * 系统版本
     */
    private String osVersion;

    /**
     * Not filled by create(); toJson() writes it under the key "spVersion".
     */
    private String spVersion;

    /**
     * PosSysVersion
     */
    private String posVersion;

    /**
     * Android 版本API级别
     */
     private int apiLevel;

    /**
     * 例子:armeabi-v7a
     */
    private String abi;

    /**
     * 例子：armeabi-v7a,armeabi
     */
    private String supportedAbis;

    /**
     * GL版本
     */
    private String glesVersion;

    /**
     * 最大可使用内存
     */
    private int maxMemory;

    /**
     * 例如:1920x1080
     */
    private String wxh;

    /**
     * 屏幕密度
     */
    private float density;

    /**
     * 密度dpi
     */
    private int densityDpi;

    /**
     * 例如:39.93634
     */
    private String latitude;

    /**
     * 例如:116.317255
     */
    private String longitude;

    /**
     * 总磁盘空间
     */
    private String totalDisk;

    /**
     * 网络品牌
     */
    private String networkBrand;

    /**
     * 网络类型
     */
    private String networkType;

    /**
     * UUID 例如:550e8400-e1b-d1b-d42-446655440000
     */
    private String UUID;

    /**
     * IDFA 例如:486a9ca6-d51b-428b-120-a2c3294d57e6
     */
    private String IDFA;

    /**
     * 电池状态 例如:CHARGING
     */
    private String batteryState;

    /**
     * 电池电量 例如:50%
     */
    private String batteryLevel;

    /**
     * 内存
     */
    private long memory;

    /**
     * CPU核心数
     */
    private int cpuCores;

    /**
     * Set only through setDeviceld(); toJson() writes it under the key "deviceId".
     */
    private String deviceld;
    /**
     * Holds the app's own versionName from getAppVersion(), not the OS release. It is written as
     * "appVersion".
     */
    private String version;
    /**
     * Set only through its setter and left out of toJson().
     */
    private String termType;
    /**
     * Language and country codes of the default Locale at the time of create(); written as
     * "language" and "region".
     */
    private String lang;
    private String region;
    /**
     * Set only through setAppChannel(); create() leaves it null.
     */
    private String appChannel;
    /**
     * uid and uname are copied from the create() arguments and written as "userId" and "userName".
     */
    private String uid;
    private String uname;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getWxh() {
        return wxh;
    }

    public void setWxh(String wxh) {
        this.wxh = wxh;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public String getPosVersion() {
        return posVersion;
    }

    public void setPosVersion(String posVersion) {
        this.posVersion = posVersion;
    }

    public String getDeviceld() {
        return deviceld;
    }

    public void setDeviceld(String deviceld) {
        this.deviceld = deviceld;
    }

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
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
     * Same field as getOsVersion(), so setting through either pair changes what both getters
     * return.
     */
    public String getPlatformVersion() {
        return osVersion;
    }

    public void setPlatformVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(int apiLevel) {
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

    public int getMaxMemory() {
        return maxMemory;
    }

    public void setMaxMemory(int maxMemory) {
        this.maxMemory = maxMemory;
    }

    /**
     * Differs from getWxh() only in letter case; both read and write the same wxh field.
     */
    public String getWxH() {
        return wxh;
    }

    public void setWxH(String wxh) {
        this.wxh = wxh;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    public void setDensityDpi(int densityDpi) {
        this.densityDpi = densityDpi;
    }

    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public int getCpuCores() {
        return cpuCores;
    }

    public void setCpuCores(int cpuCores) {
        this.cpuCores = cpuCores;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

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

    public String getSpVersion() {
        return spVersion;
    }

    public void setSpVersion(String spVersion) {
        this.spVersion = spVersion;
    }

    /**
     * Same posVersion field as getPosVersion()/setPosVersion(); toJson() writes it under the key
     * "posSysVersion".
     */
    public String getPosSysVersion() {
        return posVersion;
    }

    public void setPosSysVersion(String posVersion) {
        this.posVersion = posVersion;
    }

    /**
     * Private, so create() is the only way to build an instance.
     */
    private DeviceInfo() {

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
     * This is concatenated by hand; string values are escaped with escapeJson(). A null string is
     * written as the text "null" inside quotes.
     */
    public String toJson() {
        // Keys follow a fixed order. apiLevel, maxMemory, density, densityDpi, memory and cpuCores
        // are written unquoted as numbers. Every other value is quoted. The final userName pair
        // has no trailing comma, so a new key added at the end needs a comma placed before it.
        StringBuffer jsonBuffer = new StringBuffer();
        jsonBuffer.append("{")
                .append("\"deviceId\"").append(":").append("\"").append(escapeJson(deviceld)).append("\"").append(",")
                .append("\"brand\"").append(":").append("\"").append(escapeJson(brand)).append("\"").append(",")
                .append("\"model\"").append(":").append("\"").append(escapeJson(model)).append("\"").append(",")
                .append("\"manufacturer\"").append(":").append("\"").append(escapeJson(manufacturer)).append("\"").append(",")
                .append("\"osVersion\"").append(":").append("\"").append(escapeJson(osVersion)).append("\"").append(",")
                .append("\"spVersion\"").append(":").append("\"").append(escapeJson(spVersion)).append("\"").append(",")
                .append("\"posSysVersion\"").append(":").append("\"").append(escapeJson(posVersion)).append("\"").append(",")
                .append("\"apiLevel\"").append(":").append(apiLevel).append(",")
                .append("\"abi\"").append(":").append("\"").append(escapeJson(abi)).append("\"").append(",")
                .append("\"supportedAbis\"").append(":").append("\"").append(escapeJson(supportedAbis)).append("\"").append(",")
                .append("\"glesVersion\"").append(":").append("\"").append(escapeJson(glesVersion)).append("\"").append(",")
                .append("\"maxMemory\"").append(":").append(maxMemory).append(",")
                .append("\"WxH\"").append(":").append("\"").append(escapeJson(wxh)).append("\"").append(",")
                .append("\"density\"").append(":").append(density).append(",")
                .append("\"densityDpi\"").append(":").append(densityDpi).append(",")

                .append("\"latitude\"").append(":").append("\"").append(escapeJson(latitude)).append("\"").append(",")
                .append("\"longitude\"").append(":").append("\"").append(escapeJson(longitude)).append("\"").append(",")
                .append("\"totalDisk\"").append(":").append("\"").append(escapeJson(totalDisk)).append("\"").append(",")
                .append("\"networkBrand\"").append(":").append("\"").append(escapeJson(networkBrand)).append("\"").append(",")
                .append("\"networkType\"").append(":").append("\"").append(escapeJson(networkType)).append("\"").append(",")
                .append("\"UUID\"").append(":").append("\"").append(escapeJson(UUID)).append("\"").append(",")
                .append("\"IDFA\"").append(":").append("\"").append(escapeJson(IDFA)).append("\"").append(",")
                .append("\"batteryState\"").append(":").append("\"").append(escapeJson(batteryState)).append("\"").append(",")
                .append("\"batteryLevel\"").append(":").append("\"").append(escapeJson(batteryLevel)).append("\"").append(",")
                .append("\"memory\"").append(":").append(memory).append(",")
                .append("\"cpuCores\"").append(":").append(cpuCores).append(",")

                .append("\"language\"").append(":").append("\"").append(escapeJson(lang)).append("\"").append(",")
                .append("\"region\"").append(":").append("\"").append(escapeJson(region)).append("\"").append(",")
                .append("\"appVersion\"").append(":").append("\"").append(escapeJson(version)).append("\"").append(",")
                .append("\"appChannel\"").append(":").append("\"").append(escapeJson(appChannel)).append("\"").append(",")
                .append("\"userId\"").append(":").append("\"").append(escapeJson(uid)).append("\"").append(",")
                .append("\"userName\"").append(":").append("\"").append(escapeJson(uname)).append("\"")
                .append("}");


        return jsonBuffer.toString();
    }

    /**
     * Reads Build, ActivityManager, Runtime, the default Locale and the package info directly.
     * Display metrics and refreshStatus() run inside a try block, and the user fields are assigned
     * after it.
     */
    public static DeviceInfo create(Context context,String uid,String uname) {
        DeviceInfo deviceInfo = new DeviceInfo();

        deviceInfo.brand = Build.BRAND;
        deviceInfo.model = Build.MODEL;
        deviceInfo.manufacturer = Build.MANUFACTURER;
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        deviceInfo.apiLevel = Build.VERSION.SDK_INT;
        deviceInfo.abi = Build.CPU_ABI;
        // Each ABI is appended with a trailing comma, and the last character is then cut off; for
        // example ["arm64-v8a","armeabi-v7a"] becomes "arm64-v8a,armeabi-v7a". At least one ABI is
        // expected here.
        String[] abis = Build.SUPPORTED_ABIS;

        StringBuffer abiSb = new StringBuffer();
        for (int i = 0; i < abis.length; i++) {
            String abi = abis[i];
            abiSb.append(abi).append(",");
        }
        String abiAll = abiSb.toString();
        deviceInfo.supportedAbis = abiAll.substring(0,abiAll.length()-1);
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        int version = activityManager.getDeviceConfigurationInfo().reqGlEsVersion;
        // Splits reqGlEsVersion into its high 16 bits and its low byte; for example 0x30002 gives
        // 3 and 2, so the result is "3.2".
        deviceInfo.glesVersion = (version >> 16) + "." + (version & 0xff);
        // Converts the JVM heap limit from bytes to MiB, so 268435456 becomes 256. If that comes
        // out 0 or less, the per-app memory class from ActivityManager is used instead.
        deviceInfo.maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
        if (deviceInfo.maxMemory <= 0) {
            deviceInfo.maxMemory = activityManager.getMemoryClass();
        }
        deviceInfo.totalDisk = getRomTotalSize(context);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // Total device RAM reported by MemoryInfo, converted from bytes to MiB.
        deviceInfo.memory = info.totalMem / 1024 / 1024;
        deviceInfo.cpuCores =  Runtime.getRuntime().availableProcessors();

        deviceInfo.lang = Locale.getDefault().getLanguage();
        deviceInfo.region = Locale.getDefault().getCountry();
        // Returns "" when the package lookup fails.
        deviceInfo.version = getAppVersion(context);
        // Any exception here is swallowed. A failure while reading the display leaves wxh null and
        // density/densityDpi 0, and skips refreshStatus(). A failure inside refreshStatus() keeps
        // the display values but may leave the battery or network fields unset.
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            deviceInfo.wxh = widthPixels + "x" + heightPixels;
            deviceInfo.density = metrics.density;
            deviceInfo.densityDpi = metrics.densityDpi;

            refreshStatus(context,deviceInfo);

        } catch (Exception e) {
            // Do nothing.
        }
        // Assigned after the try block, so the user fields are set even when the display or status
        // reads throw.
        deviceInfo.uid = uid;
        deviceInfo.uname = uname;
        return deviceInfo;
    }

    /**
     * Overwrites the battery level and network fields every time. The battery state is overwritten
     * only when the status maps to a known label.
     */
    public static void refreshStatus(Context context,DeviceInfo deviceInfo){
        BatteryManager mBatteryManager = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);
        // The capacity percentage gets a percent sign appended, so 50 becomes "50%".
        int level = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);//电池电量百分比

       deviceInfo.setBatteryLevel(level + "%");

        int batteryState = 1;
        // On API 26 and above, statuses 1 to 5 map to their names. Any other value leaves
        // batteryState as it was, which is null on a fresh instance.
        if (Build.VERSION.SDK_INT >= 26){
            batteryState = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
            switch (batteryState){
                case 1 : deviceInfo.setBatteryState("UNKNOWN");break;
                case 2 : deviceInfo.setBatteryState("CHARGING");break;
                case 3 : deviceInfo.setBatteryState("DISCHARGING");break;
                case 4 : deviceInfo.setBatteryState("NOT_CHARGING");break;
                case 5 : deviceInfo.setBatteryState("FULL");break;
            }
        }else {
            // A null receiver makes registerReceiver() return the last sticky
            // ACTION_BATTERY_CHANGED intent without registering anything. Here FULL counts as
            // charging, so the text "FULL" only appears on API 26 and above, and every other
            // status becomes "DISCHARGING".
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.registerReceiver(null, intentFilter);
            batteryState = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = batteryState == BatteryManager.BATTERY_STATUS_CHARGING ||
                    batteryState == BatteryManager.BATTERY_STATUS_FULL;
            batteryState = isCharging ? 2 : 3;
            deviceInfo.setBatteryState(batteryState == 2 ? "CHARGING" : "DISCHARGING");
        }

        // Operator name and network state come from NetUtils and are stored as-is.
        deviceInfo.setNetworkBrand(NetUtils.getOperatorName(context));
        deviceInfo.setNetworkType(NetUtils.getNetworkState(context));
    }



    /**
     * Total capacity of the data partition, block size times block count, formatted by Formatter
     * as a human-readable size for the context's locale.
     */
    private static String getRomTotalSize(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return Formatter.formatFileSize(context, blockSize * totalBlocks);
    }

    /**
     * Maps a Configuration screen-layout size constant to a lowercase label; any value other than
     * the four known sizes gives "undefined".
     */
    private static String getScreenSizeDesc(int screenSize){
        String screen = "";
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screen = "small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screen = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screen = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screen = "xlarge";
                break;
            default:
                screen = "undefined";
                break;
        }
        return screen.toString();
    }

    /**
     * Maps a Configuration screen-layout long constant to "long" or "notlong"; anything else gives
     * "undefined".
     */
    private static String getScreenAspectDesc(int screenAspect){
        String aspect = null;
        switch (screenAspect) {
            case Configuration.SCREENLAYOUT_LONG_YES:
                aspect = "long";
                break;
            case Configuration.SCREENLAYOUT_LONG_NO:
                aspect = "notlong";
                break;
            default:
                aspect = "undefined";
                break;
        }
        return aspect;
    }

    /**
     * Returns the versionName of this app's own package. It returns "" if the package is not found
     * or no PackageInfo is returned.
     */
    private static String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        if (null != packageInfo) {
            return packageInfo.versionName;
        }
        return "";
    }

}
