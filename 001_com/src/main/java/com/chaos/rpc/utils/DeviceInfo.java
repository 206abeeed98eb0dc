/*
 * Collects a snapshot of device, display, memory, battery, network, locale and app details into
 * one serializable object whose values are all strings, and writes it out as a single-line JSON
 * text. `create()` is the only way to get an instance. It reads the hardware, memory and locale
 * data first, then the display, battery and network values inside a guarded block, and last sets
 * the user fields from its arguments. `refreshStatus()` can be called again later on the same
 * object to refresh battery and network fields. `toJson()` then turns the fields into JSON,
 * escaping only the two user fields.
 */
package com.chaos.rpc.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public class DeviceInfo implements Serializable {
    private String brand;
    private String model;
    private String manufacturer;
    private String osVersion; // 发布版本
    /**
     * `spVersion` and `posVersion` are filled only through their setters; `create()` leaves them
     * null, so `toJson()` writes them as "null".
     */
    private String spVersion;
    private String posVersion;
    private String apiLevel;
    private String abi;
    private String supportedAbis;
    private String glesVersion;
    private String maxMemory;//(单位m)
    private String wxh;//后端接收名称：WxH
    private String density;
    private String densityDpi;
    /**
     * Latitude and longitude are never read by `create()`; they stay null until a caller sets
     * them.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String totalDisk;//磁盘容量
    private String networkBrand;
    private String networkType;
    /**
     * `UUID` and `IDFA` are likewise set only from outside this class.
     */
    private String UUID;
    private String IDFA;
    private String batteryState;
    private String batteryLevel;
    private String memory;
    private String cpuCores;
    private String language;
    private String region;
    private String appVersion;
    /**
     * `appChannel` and `deviceId` are not filled by `create()` either, although `deviceId` is the
     * first key `toJson()` writes.
     */
    private String appChannel;
    private String deviceId;
    /**
     * `uid` and `uname` come straight from the arguments of `create()`.
     */
    private String uid;
    private String uname;


    /**
     * Private, so every instance comes from `create()`.
     */
    private DeviceInfo() {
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
     * Reads and writes `osVersion`, which `toJson()` writes under the key "osVersion".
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

    public String getWxH() {
        return wxh;
    }

    public void setWxH(String wxh) {
        this.wxh = wxh;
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
     * Backed by `posVersion`, written by `toJson()` under the key "posSysVersion".
     */
    public String getPosSysVersion() {
        return posVersion;
    }

    public void setPosSysVersion(String posVersion) {
        this.posVersion = posVersion;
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
     * Values are written as-is, except that userId and userName are escaped. apiLevel, maxMemory,
     * density, densityDpi, memory and cpuCores are written without quotes, so they must stay
     * numeric text for the output to parse as JSON. The key names here are what the receiver
     * reads, e.g. "WxH", "userId" and "userName".
     */
    public String toJson() {
        // A null field is appended as the text null. Inside quotes it becomes the string "null";
        // for an unquoted key such as density it becomes a JSON null.
        StringBuffer sb = new StringBuffer();
        sb.append("{\"deviceId\":\"");
        sb.append(deviceId).append("\",\"brand\":\"");
        sb.append(brand).append("\",\"model\":\"");
        sb.append(model).append("\",\"manufacturer\":\"");
        sb.append(manufacturer).append("\",\"osVersion\":\"");
        sb.append(osVersion).append("\",\"spVersion\":\"");
        sb.append(spVersion).append("\",\"posSysVersion\":\"");
        sb.append(posVersion).append("\",\"apiLevel\":");
        sb.append(apiLevel).append(",\"abi\":\"");
        sb.append(abi).append("\",\"supportedAbis\":\"");
        sb.append(supportedAbis).append("\",\"glesVersion\":\"");
        sb.append(glesVersion).append("\",\"maxMemory\":");
        sb.append(maxMemory).append(",\"WxH\":\"");
        sb.append(wxh).append("\",\"density\":");
        sb.append(density).append(",\"densityDpi\":");
        sb.append(densityDpi).append(",\"latitude\":\"");
        sb.append(latitude).append("\",\"longitude\":\"");
        sb.append(longitude).append("\",\"totalDisk\":\"");
        sb.append(totalDisk).append("\",\"networkBrand\":\"");
        sb.append(networkBrand).append("\",\"networkType\":\"");
        sb.append(networkType).append("\",\"UUID\":\"");
        sb.append(UUID).append("\",\"IDFA\":\"");
        sb.append(IDFA).append("\",\"batteryState\":\"");
        sb.append(batteryState).append("\",\"batteryLevel\":\"");
        sb.append(batteryLevel).append("\",\"memory\":");
        sb.append(memory).append(",\"cpuCores\":");
        sb.append(cpuCores).append(",\"language\":\"");
        sb.append(language).append("\",\"region\":\"");
        sb.append(region).append("\",\"appVersion\":\"");
        sb.append(appVersion).append("\",\"appChannel\":\"");
        sb.append(appChannel).append("\",\"userId\":\"");
        sb.append(escapeJson(uid)).append("\",\"userName\":\"");
        sb.append(escapeJson(uname)).append("\"}");
        return sb.toString();
    }

    /**
     * Returns null for null input, which `toJson()` then writes as the quoted text "null".
     * Otherwise it copies the text one character at a time, adding escapes where JSON strings need
     * them.
     */
    public static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Quote and backslash get a backslash in front, so a"b becomes a\"b.
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Fills most fields from Build, ActivityManager, Runtime, the default Locale and the package
     * manager. The display, battery and network values are read inside a try block. Any exception
     * there is swallowed, so the fields not yet set stay null, while the user fields are still set
     * afterwards.
     */
    public static DeviceInfo create(Context context, String userId, String userName) {
        DeviceInfo info = new DeviceInfo();
        info.brand = android.os.Build.BRAND;
        info.model = android.os.Build.MODEL;
        info.manufacturer = android.os.Build.MANUFACTURER;
        info.osVersion = android.os.Build.VERSION.RELEASE;
        // The SDK level is kept as a decimal string; `toJson()` writes it unquoted.
        info.apiLevel = android.os.Build.VERSION.SDK_INT + "";
        info.abi = Build.CPU_ABI;
        // The ABIs are joined with commas and the trailing comma is cut off, e.g.
        // ["arm64-v8a","armeabi-v7a"] gives "arm64-v8a,armeabi-v7a".
        String[] abis = android.os.Build.SUPPORTED_ABIS;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < abis.length; i++) {
            sb.append(abis[i]).append(",");
        }
        info.supportedAbis = sb.toString().substring(0, sb.toString().length() - 1);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        int glesVersion = configurationInfo.reqGlEsVersion;
        // `reqGlEsVersion` keeps the major number in the high 16 bits and the minor in the low
        // bits, e.g. 0x00030002 gives "3.2".
        info.glesVersion = (glesVersion >> 16) + "." + (glesVersion & 0xff);
        // Heap limit in MiB: 268435456 bytes / 1024 / 1024 gives 256.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
        info.maxMemory = maxMemory + "";
        // If the division gives zero or less, the per-app memory class from ActivityManager is
        // used instead.
        if (maxMemory <= 0) {
            info.maxMemory = activityManager.getMemoryClass() + "";
        }
        // Total size of the data partition in bytes, as a decimal string.
        info.totalDisk = getRomTotalSize(context);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Total RAM in MiB, computed the same way as `maxMemory`.
        info.memory = memoryInfo.totalMem / 1024 / 1024 + "";
        info.cpuCores = Runtime.getRuntime().availableProcessors() + "";
        String language = Locale.getDefault().getLanguage();
        info.language = language;
        String country = Locale.getDefault().getCountry();
        info.region = country;
        info.appVersion = getAppVersion(context);
        // Everything from here to `refreshStatus()` shares one catch. A failure in the display
        // metrics therefore also skips the battery and network values.
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // Width and height in pixels joined with an x, e.g. 1080 and 2340 give "1080x2340".
            info.wxh = screenWidth + "x" + screenHeight;
            float density = displayMetrics.density;
            info.density = density + "";
            int densityDpi = displayMetrics.densityDpi;
            info.densityDpi = densityDpi + "";
            refreshStatus(context, info);
        } catch (Exception ignored) {
        }

        info.uid = userId;
        info.uname = userName;
        return info;
    }

    /**
     * Writes only the battery level, battery state, operator name and network type. It can be
     * called again on an existing object to bring those fields up to date. The two network values
     * come from NetUtils.
     */
    public static void refreshStatus(Context context, DeviceInfo info) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Battery capacity as a whole percentage with a percent sign appended, e.g. 85 gives
        // "85%".
        info.setBatteryLevel(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%");
        if (Build.VERSION.SDK_INT >= 26) {
            // Status values other than the five listed leave `batteryState` as it was.
            switch (batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)) {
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
        } else {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver returns the last sticky battery broadcast without
            // registering anything.
            Intent batteryStatus = context.registerReceiver(null, intentFilter);
            int batteryStatusNum = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Full counts as charging. Every other status, including the -1 default when the extra
            // is absent, is reported as DISCHARGING.
            boolean isCharging = batteryStatusNum == BatteryManager.BATTERY_STATUS_CHARGING
                    || batteryStatusNum == BatteryManager.BATTERY_STATUS_FULL;
            info.setBatteryState(isCharging ? "CHARGING" : "DISCHARGING");
        }

        info.setNetworkBrand(NetUtils.getOperatorName(context));
        info.setNetworkType(NetUtils.getNetworkState(context));
    }

    /**
     * Multiplies the block count of the data directory's file system by its block size, e.g.
     * 4096-byte blocks times 1000000 blocks gives "4096000000".
     */
    private static String getRomTotalSize(Context context) {
        // 获取数据分区目录
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        // 数据分区上BLOCK总数
        long blockCount = statFs.getBlockCount();
        // 每个block的SIZE
        long blockSize = statFs.getBlockSize();
        return String.valueOf(blockSize * blockCount);
    }

    /**
     * Maps 1 to 4 to small, normal, large and xlarge; any other value gives "undefined".
     */
    private static String getScreenSizeDesc(int screenSize) {
        String resultString = "undefined";
        switch (screenSize) {
            case 4:
                resultString = "xlarge";
                break;
            case 3:
                resultString = "large";
                break;
            case 2:
                resultString = "normal";
                break;
            case 1:
                resultString = "small";
                break;
        }
        return resultString;
    }

    /**
     * Maps 16 to "notlong" and 32 to "long"; anything else gives "undefined".
     */
    private static String getScreenAspectDesc(int screenLong) {
        String resultString = "undefined";
        switch (screenLong) {
            case 16:
                resultString = "notlong";
                break;
            case 32:
                resultString = "long";
                break;
        }
        return resultString;
    }


    /**
     * Returns the `versionName` of the running package. If the package lookup fails, it returns an
     * empty string.
     */
    private static String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                return pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }
}
