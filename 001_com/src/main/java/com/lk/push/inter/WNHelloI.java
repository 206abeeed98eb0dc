/*
 * Declares the lower-level push contract. Its calls connect a user, produce a sign string and run
 * authentication through a callback. They also report the device id and device info, and send
 * receipts by message id. Incoming messages can be filtered through a check callback,
 * AES-deciphered and then received. Heartbeats take a WNConnectConfig, and listeners are kept in
 * per-event subscription lists that can be queried.
 */
package com.lk.push.inter;

import android.app.Application;

import com.lk.push.Lang;
import com.lk.push.callback.WNAuthenCallBack;
import com.lk.push.callback.WNCheckCallBack;
import com.lk.push.callback.WNConnectCallBack;
import com.lk.push.callback.WNMessageCallBack;
import com.lk.push.callback.WNSignCallBack;
import com.lk.push.mobel.WNConnectConfig;
import com.lk.push.mobel.WNMessage;
import com.lk.push.util.WNDeviceInfo;

import java.util.List;
import java.util.Map;

import okhttp3.Dns;

public interface WNHelloI {

    void changeLang(Lang lang);

    void init(Application context, String baseUrl, String appK, String appId,Lang lang,Dns dns);

    void setBaseUrl(String baseUrl);

    void setCallBackUrl(String callBackUrl);

    void connect(long userId,WNSignCallBack callBack);

    void disConnect();

    void sendReceipt(String messageId);

    String getSign();

    void authentication(WNAuthenCallBack callBack);

    String getDevicesId();

    WNDeviceInfo getDevicesInfo();

    void receiveMessage(WNMessage wnMessage);

    /**
     * The filter verdict is reported through checkCallBack, not returned.
     */
    void filterMessage(WNMessage wnMessage,WNCheckCallBack checkCallBack);

    void aesDeciphering(WNMessage wnMessage);

    void heartbeat(WNConnectConfig config);

    void subscribed(String eventName, WNMessageCallBack listener);

    void unSubscribed(String eventName, WNMessageCallBack listener);

    List<WNMessageCallBack> querySubscribedList(String eventName);


    void updateDeviceInfo(Map<String,String> deviceInfo);

    /**
     * Returns the status as a plain int, unlike the object returned by WNHelloAppI.connectStatus.
     */
    int connectStatus();

    void receiveMessageCallBack(WNMessageCallBack callBack);

    void setConnectCallBack(WNConnectCallBack callBack);


}
