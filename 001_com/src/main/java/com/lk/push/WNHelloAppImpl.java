package com.lk.push;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lk.push.callback.LogCallBack;
import com.lk.push.callback.WNMessageCallBack;
import com.lk.push.callback.WNSignCallBack;
import com.lk.push.inter.WNHelloAppI;
import com.lk.push.mobel.WNConnectStatus;
import com.lk.push.mobel.WNSignInStatus;

import java.util.Map;

import okhttp3.Dns;

/**
 * The app's side of the Hello push connection, on top of WNHelloImpl: sign-in of a user (kept in
 * preferences so reconnect can sign the same user in again), the sign-in state with the device
 * token the server gave, and the message listeners.
 */
public class WNHelloAppImpl implements WNHelloAppI {

    private static final String PREFS = "wn_hello_app";
    private static final String KEY_USER_ID = "userId";

    private final WNHelloImpl mHello = new WNHelloImpl();
    private Application mApplication;
    private boolean mSignIn;
    private String mDt;

    public static void setLogCallBack(LogCallBack callBack) {
        WNHelloImpl.setLogCallBack(callBack);
    }

    @Override
    public void changeLang(Lang lang) {
        mHello.changeLang(lang);
    }

    /** The app id, key and private key of the Hello push account, as WNHelloImpl.init takes them. */
    @Override
    public void init(Application context, String appId, String key, String privateKey, Lang lang, Dns dns) {
        mApplication = context;
        mHello.init(context, appId, key, privateKey, lang, dns);
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        mHello.setBaseUrl(baseUrl);
    }

    @Override
    public void setCallBackUrl(String callBackUrl) {
        mHello.setCallBackUrl(callBackUrl);
    }

    @Override
    public void signIn(long userId, WNSignCallBack callBack) {
        prefs().edit().putLong(KEY_USER_ID, userId).apply();
        mHello.connect(userId, new WNSignCallBack() {
            @Override
            public void success(String dt) {
                mSignIn = true;
                mDt = dt;
                if (callBack != null) {
                    callBack.success(dt);
                }
            }

            @Override
            public void fail(String msg) {
                mSignIn = false;
                if (callBack != null) {
                    callBack.fail(msg);
                }
            }
        });
    }

    /** Signs the last signed-in user in again; fails when nobody is signed in. */
    @Override
    public void reconnect(WNSignCallBack callBack) {
        long userId = prefs().getLong(KEY_USER_ID, 0L);
        if (userId == 0L) {
            if (callBack != null) {
                callBack.fail("not signed in");
            }
            return;
        }
        signIn(userId, callBack);
    }

    @Override
    public void signOut(long userId) {
        // before init nothing has been signed in or stored
        if (mApplication != null) prefs().edit().remove(KEY_USER_ID).apply();
        mSignIn = false;
        mDt = null;
        mHello.disConnect();
    }

    @Override
    public WNSignInStatus signInStatus() {
        WNSignInStatus status = new WNSignInStatus();
        status.setSignIn(mSignIn);
        status.setDt(mDt);
        return status;
    }

    @Override
    public WNConnectStatus connectStatus() {
        WNConnectStatus status = new WNConnectStatus();
        status.setStatus(mHello.connectStatus());
        return status;
    }

    @Override
    public void disConnect() {
        mHello.disConnect();
    }

    @Override
    public void addListener(String eventName, WNMessageCallBack listener) {
        mHello.subscribed(eventName, listener);
    }

    @Override
    public void removeListener(String eventName, WNMessageCallBack listener) {
        mHello.unSubscribed(eventName, listener);
    }

    @Override
    public void updateDeviceInfo(Map<String, String> deviceInfo) {
        mHello.updateDeviceInfo(deviceInfo);
    }

    private SharedPreferences prefs() {
        return mApplication.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
