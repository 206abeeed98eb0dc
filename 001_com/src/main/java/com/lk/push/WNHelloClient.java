/*
 * Every static method forwards to one shared WNHelloAppImpl created when the class loads, so all
 * callers in the process share its sign-in state, stored user id, token and listeners.
 */
package com.lk.push;

import android.app.Application;

import com.lk.push.callback.WNMessageCallBack;
import com.lk.push.callback.WNSignCallBack;
import com.lk.push.mobel.WNConnectStatus;
import com.lk.push.mobel.WNSignInStatus;

import java.util.Map;

import okhttp3.Dns;

/**
 * Static entry of the Hello push client (one WNHelloAppImpl per process). init must run first.
 */
public class WNHelloClient {

    /**
     * Created eagerly and final, so it exists before init has given it an application.
     */
    private static final WNHelloAppImpl sClient = new WNHelloAppImpl();

    /**
     * Always starts in EN_US; call changeLang afterwards to switch.
     */
    public static void init(Application application, String appId, String key, String privateKey, Dns dns) {
        sClient.init(application, appId, key, privateKey, Lang.EN_US, dns);
    }

    public static void changeLang(Lang lang) {
        sClient.changeLang(lang);
    }

    public static void setBaseUrl(String baseUrl) {
        sClient.setBaseUrl(baseUrl);
    }

    public static void setCallBackUrl(String callBackUrl) {
        sClient.setCallBackUrl(callBackUrl);
    }

    /**
     * signIn and reconnect read preferences through the application given to init, so init must
     * come first.
     */
    public static void signIn(long userId, WNSignCallBack callBack) {
        sClient.signIn(userId, callBack);
    }

    /**
     * Reuses the user id stored by the last signIn; when none is stored (0), the callback gets
     * fail and no connection is made.
     */
    public static void reconnect(WNSignCallBack callBack) {
        sClient.reconnect(callBack);
    }

    public static void signOut(long userId) {
        sClient.signOut(userId);
    }

    /**
     * Returns a new snapshot on each call; later sign-in changes do not update it.
     */
    public static WNSignInStatus signInStatus() {
        return sClient.signInStatus();
    }

    public static WNConnectStatus connectStatus() {
        return sClient.connectStatus();
    }

    /**
     * Unlike signOut, this keeps the stored user id and sign-in flag, so reconnect can sign the
     * same user in again.
     */
    public static void disConnect() {
        sClient.disConnect();
    }

    public static void addListener(String eventName, WNMessageCallBack listener) {
        sClient.addListener(eventName, listener);
    }

    public static void removeListener(String eventName, WNMessageCallBack listener) {
        sClient.removeListener(eventName, listener);
    }

    public static void updateDeviceInfo(Map<String, String> deviceInfo) {
        sClient.updateDeviceInfo(deviceInfo);
    }
}
