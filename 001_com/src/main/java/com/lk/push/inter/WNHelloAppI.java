/*
 * Declares the push API that the app calls. The app sets it up with init, giving the application,
 * base URL, app keys, language and an OkHttp Dns resolver. It then signs users in or out,
 * reconnects, and adds or removes message listeners per event name.
 */
package com.lk.push.inter;

import android.app.Application;

import com.lk.push.Lang;
import com.lk.push.callback.WNMessageCallBack;
import com.lk.push.callback.WNSignCallBack;
import com.lk.push.mobel.WNConnectStatus;
import com.lk.push.mobel.WNSignInStatus;

import java.util.Map;

import okhttp3.Dns;

public interface WNHelloAppI {

    void changeLang(Lang lang);

    void init(Application context, String baseUrl, String appK, String appId, Lang lang, Dns dns);

    void setBaseUrl(String baseUrl);

    void setCallBackUrl(String callBackUrl);

    void signIn(long userId,WNSignCallBack callBack);

    void reconnect(WNSignCallBack callBack);

    void signOut(long userId);
    /**
     * Returns the state as an object, not a raw int.
     */
    WNSignInStatus signInStatus();

    WNConnectStatus connectStatus();

    void disConnect();

    void addListener(String eventName, WNMessageCallBack listener);

    void removeListener(String eventName, WNMessageCallBack listener);

    void updateDeviceInfo(Map<String,String> deviceInfo);


}
