/*
 * Keeps the IM settings as key-value pairs in one private SharedPreferences file behind a lazily
 * created singleton. Every getter and setter goes through sp(), which opens that file from
 * AppContextUtils' application on first use, so AppContextUtils.initApp must run before any call
 * here. Each key holds one type: strings for most values, ints for the port and app number,
 * booleans for the two flags and a long for the user id.
 */
package top.maxim.im.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM part's stored settings: the socket login (ip, port, token, names, device, app), the
 * login flag, the language and the RPC addresses, kept in one SharedPreferences file of the
 * application set through AppContextUtils.
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "im_share_preference";

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NO = "user_no";
    private static final String KEY_LANG = "lang";
    private static final String KEY_IS_LOGIN_WN = "is_login_wn";
    private static final String KEY_IS_CHECK_DISCONNECT_TIME = "is_check_disconnect_time";
    private static final String KEY_IP_WN = "ip_wn";
    private static final String KEY_PORT_WN = "port_wn";
    private static final String KEY_TOKEN_WN = "token_wn";
    private static final String KEY_LOGIN_NAME_WN = "login_name_wn";
    private static final String KEY_OPERATOR_NO_WN = "operator_no_wn";
    private static final String KEY_DEVICE_ID_WN = "device_id_wn";
    private static final String KEY_APP_ID_WN = "app_id_wn";
    private static final String KEY_APP_NO_WN = "app_no_wn";
    private static final String KEY_RPC_BASE_API_URL = "rpc_base_api_url";
    private static final String KEY_RPC_BASE_OPEN_URL = "rpc_base_open_url";
    private static final String KEY_RPC_BASE_FIR_SERVER_URL = "rpc_base_fir_server_url";
    private static final String KEY_RPC_SERVICE_CHANNEL = "rpc_service_channel";

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SharePreferenceUtils sInstance;

    private SharedPreferences mPreferences;

    public static SharePreferenceUtils getInstance() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (sInstance == null) {
            synchronized (SharePreferenceUtils.class) {
                if (sInstance == null) {
                    sInstance = new SharePreferenceUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Cached after the first call; before AppContextUtils.initApp has run, the application is null
     * and this throws a NullPointerException.
     */
    private SharedPreferences sp() {
        if (mPreferences == null) {
            mPreferences = AppContextUtils.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    /**
     * apply() updates the in-memory copy at once and saves to disk in the background, so there is
     * no result to check and reads see the new value immediately.
     */
    private void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * An unset key reads as the empty string, not null; putting a null string removes the key,
     * which then also reads back as "".
     */
    private String getString(String key) {
        return sp().getString(key, "");
    }

    /**
     * Read as a long; a value of another type stored under this key makes getLong throw a
     * ClassCastException.
     */
    public long getUserId() {
        return sp().getLong(KEY_USER_ID, 0L);
    }

    public void putUserNo(String userNo) {
        putString(KEY_USER_NO, userNo);
    }

    public String getUserNo() {
        return getString(KEY_USER_NO);
    }

    public void putLang(String lang) {
        putString(KEY_LANG, lang);
    }

    public String getLang() {
        return getString(KEY_LANG);
    }

    /**
     * Before any put the flag reads false.
     */
    public void putIsLoginWOWNOWIM(boolean isLogin) {
        sp().edit().putBoolean(KEY_IS_LOGIN_WN, isLogin).apply();
    }

    public boolean getIsLoginWOWNOWIM() {
        return sp().getBoolean(KEY_IS_LOGIN_WN, false);
    }

    public void putIsCheckDisConnectTime(boolean check) {
        sp().edit().putBoolean(KEY_IS_CHECK_DISCONNECT_TIME, check).apply();
    }

    public void putIpWN(String ip) {
        putString(KEY_IP_WN, ip);
    }

    public String getIpWN() {
        return getString(KEY_IP_WN);
    }

    /**
     * Stored as an int; when no port was stored, 0 comes back.
     */
    public void putPortWN(int port) {
        sp().edit().putInt(KEY_PORT_WN, port).apply();
    }

    public int getPortWN() {
        return sp().getInt(KEY_PORT_WN, 0);
    }

    public void putTokenWN(String token) {
        putString(KEY_TOKEN_WN, token);
    }

    public String getTokenWN() {
        return getString(KEY_TOKEN_WN);
    }

    public void putLoginNameWN(String loginName) {
        putString(KEY_LOGIN_NAME_WN, loginName);
    }

    public String getLoginNameWN() {
        return getString(KEY_LOGIN_NAME_WN);
    }

    public void putOperatorNoWN(String operatorNo) {
        putString(KEY_OPERATOR_NO_WN, operatorNo);
    }

    public String getOperatorNoWN() {
        return getString(KEY_OPERATOR_NO_WN);
    }

    public void putDeviceIdWN(String deviceId) {
        putString(KEY_DEVICE_ID_WN, deviceId);
    }

    public String getDeviceIdWN() {
        return getString(KEY_DEVICE_ID_WN);
    }

    public void putAppIdWN(String appId) {
        putString(KEY_APP_ID_WN, appId);
    }

    public String getAppIdWN() {
        return getString(KEY_APP_ID_WN);
    }

    /**
     * The app number is an int while the app id is a string; when unset they read as 0 and "".
     */
    public void putAppNoWN(int appNo) {
        sp().edit().putInt(KEY_APP_NO_WN, appNo).apply();
    }

    public int getAppNoWN() {
        return sp().getInt(KEY_APP_NO_WN, 0);
    }

    public void putRpcBaseApiUrl(String url) {
        putString(KEY_RPC_BASE_API_URL, url);
    }

    public String getRpcBaseApiUrl() {
        return getString(KEY_RPC_BASE_API_URL);
    }

    public void putRpcBaseOpenUrl(String url) {
        putString(KEY_RPC_BASE_OPEN_URL, url);
    }

    public String getRpcBaseOpenUrl() {
        return getString(KEY_RPC_BASE_OPEN_URL);
    }

    public void putRpcBaseFirServerUrl(String url) {
        putString(KEY_RPC_BASE_FIR_SERVER_URL, url);
    }

    public String getRpcBaseFirServerUrl() {
        return getString(KEY_RPC_BASE_FIR_SERVER_URL);
    }

    public void putRpcServiceChannel(String channel) {
        putString(KEY_RPC_SERVICE_CHANNEL, channel);
    }

    public String getRpcServiceChannel() {
        return getString(KEY_RPC_SERVICE_CHANNEL);
    }
}
