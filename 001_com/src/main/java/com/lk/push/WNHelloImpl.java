/*
 * Keeps one client connection to a push server over an OkHttp WebSocket, and sends and receives
 * text frames whose leading prefix selects the action. connect builds the socket URL from the
 * user, app and device ids, and WebListener reacts to each frame. A config frame leads to a
 * sign-in frame. The server's reply to that starts a ping loop on a HandlerThread. Event frames
 * deliver a token to the sign callback, or deliver messages that are checked against a local
 * database so each message id reaches the message callback only once. Connection state lives in
 * shared fields read by the listener, the heartbeat handler and the public methods, and some
 * fields are static, so all instances share them.
 */
package com.lk.push;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.lk.push.callback.LogCallBack;
import com.lk.push.callback.WNAuthenCallBack;
import com.lk.push.callback.WNCheckCallBack;
import com.lk.push.callback.WNConnectCallBack;
import com.lk.push.callback.WNMessageCallBack;
import com.lk.push.callback.WNSignCallBack;
import com.lk.push.inter.WNHelloI;
import com.lk.push.mobel.WNConnectConfig;
import com.lk.push.mobel.WNConnectStatus;
import com.lk.push.mobel.WNMessage;
import com.lk.push.util.DeviceInfoUtils;
import com.lk.push.util.WNDeviceInfo;
import com.lk.push.util.WNHelloDBUtil;
import com.lk.push.util.QUANERASignUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class WNHelloImpl implements WNHelloI {

    /**
     * Static, so one log sink serves every instance; output forwards each logged line to it after
     * logcat.
     */
    private static LogCallBack mLogCallBack;
    private WNMessageCallBack mMessageCallBack;
    /**
     * Maps a message type to its subscribers; created on first subscribe, and callbacks are
     * matched by reference, not equals.
     */
    private HashMap<String, List<WNMessageCallBack>> callBackHashMap;
    private OkHttpClient mOkHttpClient;
    /**
     * Assigned only in onOpen, cleared in onClosed or when connect replaces it; senders check it
     * for null before writing.
     */
    private WebSocket mWebSocket;
    // The socket that connect closed to open a new one. Its late frames and close and failure
    // callbacks are ignored, so they do not reach the new socket's state or sign-in callback.
    private WebSocket mClosedWebSocket;
    private Request mRequest;
    private WebListener mWebListener;
    private Application mApplication;
    private long mUserId;
    private String mAppId;
    private String mSecretKey;
    private String mPrivateKey;
    /**
     * Starts as CON_FAIL, so the heartbeat paths and the text-frame handler do nothing until
     * onOpen sets CON_SUCCESS.
     */
    private int mConnectStatus = WNConnectStatus.CON_FAIL;
    private WNConnectConfig mWNConnectConfig;
    /**
     * Static device id, filled by init; the socket URL and the sign-in frame both embed it.
     */
    private static String mDevicesId = "";
    /**
     * JSON form of mWNDeviceInfo built with Gson; sent as the payload of the report-device-status
     * reply.
     */
    private static String mDevicesInfo = "";
    /**
     * Time the last heartbeat was armed; heartbeat() measures elapsed time against it to work out
     * how long to sleep.
     */
    private static long mHeartbeatTime;
    /**
     * Runs on its own HandlerThread; message what == 1 is the recurring ping, and startHeartbeat
     * keeps one pending at a time.
     */
    private Handler mHeartHandler;
    private WNDeviceInfo mWNDeviceInfo;

    /**
     * connect appends the query string directly, so this value must end where "userId=" can
     * follow.
     */
    private String mWsUrl = "https://hello.push.example/hello-worker/?";
    /**
     * The message id is appended as is, with no URL encoding.
     */
    private String mMessageCallBackUrl = "https://hello.push.example/hello-web/tc?messageID=";

    /**
     * A received frame starting with "0" carries a JSON object whose interval and timeout, in
     * milliseconds, fall back to these defaults when missing.
     */
    private final String WS_CONFIG_TAG = "0";
    private final String WS_CONFIG_JSON_HEARTBEAT_TIME = "pingInterval";
    private final int WS_CONFIG_HEARTBEAT_TIME_DEFAULT = 5000;
    private final String WS_CONFIG_JSON_HEARTBEAT_TIMEOUT = "pingTimeout";
    private final int WS_CONFIG_HEARTBEAT_TIMEOUT_DEFAULT = 10000;

    private final String WS_HEARTBEAT_TAG = "3";
    /**
     * Only a frame exactly equal to this text starts the ping loop.
     */
    private final String WS_HEARTBEAT_START_TAG = "40/worker/send,";
    /**
     * The ping frame sent by the handler loop, by heartbeat() and as the first reply to the start
     * frame.
     */
    private final String WS_HEARTBEAT_ACK_TAG = "2";

    /**
     * Prefix of event frames from the server, also reused as the prefix of frames this class sends
     * back.
     */
    private final String WS_MESSAGE_RECEIVE_TAG = "42/worker/send,";
    private final String WS_MESSAGE_REPORTDEVICESTATUS_TAG = "report-device-status";
    private final String WS_MESSAGE_SYSTEM_OFFLINE_TAG = "system-offline";
    private final String WS_MESSAGE_AUTHENTICATION_TAG = "sign-in";
    private final String WS_MESSAGE_ID_TAG = "messageID";

    private final String WS_MESSAGE_CONTENT_TAG = "messageContent";
    private final String WS_MESSAGE_TAG = "event-message";

    private final String WS_MESSAGE_SEND_TAG = "sm";
    private final String WS_MESSAGE_CALLBACK_ACK_TAG = "send-callback";//接收消息回调


    private final String WS_MESSAGE_DT_TAG = "token";
    private final String WS_MESSAGE_EVENT_TAG = "event";


    /**
     * Sent by disConnect just before the socket is closed.
     */
    private final String WS_DISCONNECT_TAG = "41/worker/send,";
    private Dns mDns;

    /**
     * Static cached pool shared by all instances; each heartbeat() call takes one thread that
     * sleeps until its ping is due.
     */
    private static ThreadPoolExecutor mThreadPoolExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    /**
     * True from connect until the listener's next callback; lets repeated connect calls for the
     * same user return without opening a second socket.
     */
    private boolean mIsConnecting = false;

    public WNHelloImpl() {
    }

    @Override
    public void init(Application app, String appId, String key, String privateKey, Lang lang, Dns dns) {
        mApplication = app;
        mAppId = appId;
        mSecretKey = key;
        mPrivateKey = privateKey;
        mDns = dns;
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (mDns != null) {
                builder.dns(mDns);
            }
            // 30-second connect and read timeouts apply to both the WebSocket and the message
            // callback GET.
            builder = builder.connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(30, TimeUnit.SECONDS);//设置读取超时时间
            mOkHttpClient = NBSOkHttp3Instrumentation.builderInit(builder);
        }
        if (mWebListener == null) {
            mWebListener = new WebListener();
        }
        if (mRequest == null) {
            // Only a placeholder request on the bare base URL; connect swaps in the full query URL
            // before any socket opens.
            mRequest = new Request.Builder().url(mWsUrl).build();
        }
        if (mHeartHandler == null) {
            HandlerThread ht = new HandlerThread("HeartThread");
            ht.start();
            mHeartHandler = new Handler(ht.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Each ping sends "2" and then calls startHeartbeat, which queues the next
                    // one, so the loop repeats every heartbeat interval until the socket is gone
                    // or the status is CON_FAIL.
                    if (msg.what == 1) {
                        try {
                            if (mWebSocket != null && mConnectStatus != WNConnectStatus.CON_FAIL) {
                                output(" ⬆ " + WS_HEARTBEAT_ACK_TAG);
                                mWebSocket.send(WS_HEARTBEAT_ACK_TAG);
                                startHeartbeat(mWNConnectConfig);
                            }
                        } catch (Exception x) {
                            // If sending throws, the handler reconnects as the same user with the
                            // last sign callback; a user id of 0 means connect was never called,
                            // so nothing is retried.
                            try {
                                if (mUserId != 0 && mWebListener != null && mWebListener.signCallBack != null) {
                                    connect(mUserId, mWebListener.signCallBack);
                                }
                            } catch (Exception xx) {
                            }
                        }
                    }
                    // Returning false lets the Handler fall through to its own handleMessage,
                    // which does nothing here.
                    return false;
                }
            });
        }
        // Device id and info are read once here; getDevicesInfo runs again whenever the server
        // asks for a status report.
        mDevicesId = getDevicesId();
        getDevicesInfo();
    }

    @Override
    public void updateDeviceInfo(Map<String, String> param) {
        if (param == null || param.isEmpty()) {
            return;
        }
        if (mApplication == null) {
            return;
        }
        getDevicesInfo();
        mWNDeviceInfo.setExt(param);
        mDevicesInfo = new Gson().toJson(mWNDeviceInfo);
    }

    @Override
    public void connect(long userId, WNSignCallBack back) {
        // On an open socket for the same user, the callback gets the stored token at once, with no
        // new handshake.
        if (mWebSocket != null && userId == mUserId && mConnectStatus == WNConnectStatus.CON_SUCCESS) {
            if (back != null) {
                back.success(mWNConnectConfig.getDt());
            }
            return;
        }
        if (mWNConnectConfig == null) {
            mWNConnectConfig = new WNConnectConfig();
        }
        // A different user id does not stop here, so the pending attempt is replaced by one for
        // the new user.
        if (mUserId == userId && mIsConnecting) {
            return;
        }

        mUserId = userId;
        // For example user 42, app "a1" and device "d9" give base +
        // "userId=42&appid=a1&deviceId=d9&EIO=3&transport=websocket".
        StringBuilder url = new StringBuilder(mWsUrl + "userId=" + mUserId);
        url.append("&").append("appid").append("=").append(mAppId);
        url.append("&").append("deviceId").append("=").append(mDevicesId);
        url.append("&").append("EIO").append("=").append("3");
        url.append("&").append("transport").append("=").append("websocket");
        // Locks on the class, so the check and replacement of mRequest are atomic even across
        // instances.
        synchronized (WNHelloImpl.class) {
            if (!mRequest.url().toString().equals(url.toString())) {
                mRequest = mRequest.newBuilder().url(url.toString()).build();
            } else {
                if (mIsConnecting) {
                    return;
                }
            }
        }

        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
            // Remembered so the listener can ignore the old socket's late frames and close events.
            mClosedWebSocket = mWebSocket;
            mWebSocket = null;
        }
        mIsConnecting = true;
        // Replaces the previous callback; the success or failure of this attempt goes only to the
        // newest caller.
        mWebListener.signCallBack = back;
        // Opening is asynchronous; mWebSocket stays null until onOpen delivers the new socket.
        NBSOkHttp3Instrumentation.newWebSocket(mOkHttpClient,mRequest, mWebListener);
    }

    @Override
    public void setConnectCallBack(WNConnectCallBack back) {
        mWNConnectCallBack = back;
    }

    @Override
    public void authentication(WNAuthenCallBack back) {

    }

    @Override
    public void changeLang(Lang lang) {

    }

    /**
     * For event "send-callback" and id "m1" this gives 42/worker/send,["send-callback",
     * {"messageID":"m1"}].
     */
    private String getAckMessageStr(String event, String messageId) {
        return "42/worker/send," + "[\"" + event + "\"" + ", {\"" + WS_MESSAGE_ID_TAG + "\":\"" + messageId + "\"}]";
    }

    @Override
    public String getDevicesId() {
        return DeviceInfoUtils.getDeviceId(mApplication);
    }

    @Override
    public WNDeviceInfo getDevicesInfo() {
        try {
            mWNDeviceInfo = WNDeviceInfo.create(mApplication, String.valueOf(mUserId), String.valueOf(mUserId));
            mDevicesInfo = new Gson().toJson(mWNDeviceInfo);
        } catch (Exception x) {
        }
        return mWNDeviceInfo;
    }

    @Override
    public String getSign() {
        return null;
    }

    private void startHeartbeat(WNConnectConfig config) {
        // Same guard as the handler loop; once the socket is gone or marked failed, no further
        // ping is queued.
        if (mWebSocket == null || mConnectStatus == WNConnectStatus.CON_FAIL) {
            return;
        }
        mHeartbeatTime = System.currentTimeMillis();
        // Removing any pending ping first keeps a single timer, even when both the start frame and
        // the loop call this.
        mHeartHandler.removeMessages(1);
        // Reads the interval from the shared config; the argument is not used.
        long betTime = mWNConnectConfig.getHeartbeatTime();
        mHeartHandler.sendEmptyMessageDelayed(1, betTime);
    }

    @Override
    public void heartbeat(WNConnectConfig config) {
        if (mWebSocket == null || mConnectStatus == WNConnectStatus.CON_FAIL) {
            return;
        }
        mHeartbeatTime = System.currentTimeMillis();
        // The ping runs on the static executor. The status is checked again after the sleep
        // because the socket may have closed meanwhile.
        mThreadPoolExecutor.execute(() -> {
            try {
                if (mWebSocket == null || mConnectStatus == WNConnectStatus.CON_FAIL) {
                    Log.d("heartbeat", "heartbeat return");
                    return;
                }
                // mHeartbeatTime was set just before this task was queued, so elapsed time is
                // normally near 0; with an interval of 3333 ms and 10 ms elapsed, the thread
                // sleeps 3323 ms.
                long betTime = System.currentTimeMillis() - mHeartbeatTime;
                long beatTime = mWNConnectConfig.getHeartbeatTime();
                if (betTime > beatTime) {
                    Log.d("heartbeat", "heartbeat return:" + betTime + "| betTime > beatTime |" + beatTime);
                    return;
                }
                long sleepTime = beatTime - betTime;
                Log.d("heartbeat", "heartbeat " + betTime + "| " + beatTime + "sleepTime:" + sleepTime);
                Thread.sleep(sleepTime);
                if (mWebSocket == null || mConnectStatus == WNConnectStatus.CON_FAIL) {
                    Log.d("heartbeat", "heartbeat return");
                    return;
                }
                output(" ⬆ " + WS_HEARTBEAT_ACK_TAG);
                mWebSocket.send(WS_HEARTBEAT_ACK_TAG);

            } catch (Exception x) {
                x.printStackTrace();
            }
        });
    }

    @Override
    public void receiveMessageCallBack(WNMessageCallBack back) {
        mMessageCallBack = back;
    }

    @Override
    public void receiveMessage(WNMessage message) {//接收标准消息
        if (message != null && message.getMsgId() != null && !message.getMsgId().isEmpty()) {
            filterMessage(message, exists -> {
                if (!exists) {
                    if (mMessageCallBack != null) {
                        mMessageCallBack.success(message);
                    }
                }
            });
        }
    }

    @Override
    public void filterMessage(WNMessage message, WNCheckCallBack back) {
        if (mApplication == null || message == null) {
            if (back != null) {
                back.check(false);
            }
            return;
        }
        String msgId = message.getMsgId();
        if (msgId == null || msgId.isEmpty()) {
            if (back != null) {
                back.check(false);
            }
            return;
        }
        long date = message.getDate();
        // A date of 0 counts as unset, and the receive time is stored instead.
        if (date == 0) {
            date = System.currentTimeMillis();
        }
        long finalDate = date;
        Context context = mApplication.getApplicationContext();
        WNHelloDBUtil.isExits(context, msgId, (exists) -> {
            if (context == null) {
                return;
            }
            if (back != null) {
                back.check(exists);
            }
            if (!exists) {
                // A new id is recorded with its date, so a later copy of the same message is
                // reported as existing.
                WNHelloDBUtil.addMessage(context, msgId, finalDate);
            } else {
                // A repeated id triggers a GET to the message callback URL for that id and is not
                // stored again.
                callBackMessageUrl(msgId);
            }
        });
    }

    private void callBackMessageUrl(String messageID) {
        // Before init there is no client, so no request is made.
        if (mOkHttpClient == null) {
            return;
        }
        String url = mMessageCallBackUrl + messageID;
        output(" ⬆ MessageCallBack Send:" + url);
        Request request = new Request.Builder().url(url).get().build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                output("⬇ MessageCallBack onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    ResponseBody body = response.body();
                    // The body is read only for logging; read errors are swallowed, and the
                    // finally block always closes the response to release the connection.
                    String responseStr = body.string();
                    output("⬇ MessageCallBack response: " + responseStr);
                } catch (Exception x) {
                } finally {
                    response.close();
                }
            }
        });
    }

    @Override
    public void sendReceipt(String messageId) {
        if (messageId == null || messageId.isEmpty()) {
            return;
        }
        if (mWebSocket == null) {
            return;
        }
        String str = getAckMessageStr(WS_MESSAGE_CALLBACK_ACK_TAG, messageId);
        output(" ⬆ " + str);
        mWebSocket.send(str);
    }

    @Override
    public void aesDeciphering(WNMessage msg) {
        if (msg.getContent() != null) {
            String unSign = QUANERASignUtil.unSign(msg.getContent(), mPrivateKey);
            msg.setContent(unSign);
        }
    }

    @Override
    public void subscribed(String msgType, WNMessageCallBack back) {//订阅消息
        if (callBackHashMap == null) {
            callBackHashMap = new HashMap<>();
        }
        if (callBackHashMap.containsKey(msgType)) {
            List<WNMessageCallBack> list = callBackHashMap.get(msgType);
            if (list == null) {
                list = new ArrayList<>();
                list.add(back);
                return;
            }
            // Reference comparison, so two different callback objects of the same kind can both be
            // subscribed.
            for (WNMessageCallBack callBack : list) {
                if (callBack == back) {
                    return;
                }
            }
            list.add(back);
        } else {
            List<WNMessageCallBack> list = new ArrayList<>();
            list.add(back);
            callBackHashMap.put(msgType, list);
        }
    }

    @Override
    public void unSubscribed(String msgType, WNMessageCallBack back) {
        if (callBackHashMap == null || !callBackHashMap.containsKey(msgType) || callBackHashMap.get(msgType) == null || Objects.requireNonNull(callBackHashMap.get(msgType)).isEmpty()) {
            return;
        }
        List<WNMessageCallBack> callBacks = callBackHashMap.get(msgType);
        if (callBacks == null) {
            callBackHashMap.remove(msgType);
            return;
        }
        for (WNMessageCallBack callBack : callBacks) {
            if (callBack == back) {
                // Breaking right after remove keeps the for-each loop from going on over the
                // changed list.
                callBacks.remove(callBack);
                break;
            }
        }
    }

    @Override
    public List<WNMessageCallBack> querySubscribedList(String msgType) {
        if (msgType == null || msgType.isEmpty()) {
            return null;
        }
        if (callBackHashMap == null || callBackHashMap.isEmpty()) {
            return null;
        }
        String key = null;
        for (Map.Entry<String, List<WNMessageCallBack>> entry : callBackHashMap.entrySet()) {
            try {
                if (entry.getKey().equals(msgType)) {
                    key = entry.getKey();
                    break;
                }
            } catch (Exception x) {

            }
        }
        if (key == null) {
            return null;
        }
        List<WNMessageCallBack> callBacks = callBackHashMap.get(key);
        if (callBacks == null || callBacks.isEmpty()) {
            return null;
        }
        // This is the map's own list, so changes made by the caller change the subscriptions too.
        return callBacks;
    }

    @Override
    public void disConnect() {
        mIsConnecting = false;
        if (mWebSocket != null) {
            output(" ⬆ " + WS_DISCONNECT_TAG);
            mWebSocket.send(WS_DISCONNECT_TAG);
            mWebSocket.close(1000, null);
            // Marking CON_FAIL at once stops the heartbeat paths and frame handling before the
            // close completes.
            mConnectStatus = WNConnectStatus.CON_FAIL;
        }
    }

    @Override
    public int connectStatus() {
        return mConnectStatus;
    }

    @Override
    public void setBaseUrl(String url) {
        mWsUrl = url;
    }

    @Override
    public void setCallBackUrl(String url) {
        mMessageCallBackUrl = url;
    }

    /**
     * Receives status codes from the listener: 1 open, 2 any frame, 3 closing, 4 closed, 5
     * failure, 6 forced offline.
     */
    public WNConnectCallBack mWNConnectCallBack;

    /**
     * Every frame sent or received passes through here, so the log callback sees the whole
     * exchange.
     */
    private void output(String msg) {
        Log.d("WNHelloLog", msg);
        if (mLogCallBack != null) {
            mLogCallBack.log(msg);
        }
    }

    public static void setLogCallBack(LogCallBack back) {
        mLogCallBack = back;
    }

    @NBSInstrumented
    private class WebListener extends NBSWebSocketListener {

        /**
         * Set by connect; gets the token after sign-in, or a failure message when the socket
         * closes or fails.
         */
        private WNSignCallBack signCallBack;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            mIsConnecting = false;
            mConnectStatus = WNConnectStatus.CON_SUCCESS;
            mWebSocket = webSocket;
            output("⬇ onOpen response:" + response.body());
            if (mWNConnectCallBack != null) {
                mWNConnectCallBack.connect(1);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            if (webSocket == mClosedWebSocket) {
                return;
            }
            mIsConnecting = false;
            output("⬇ " + text);
            if (mWNConnectCallBack != null) {
                // Code 2 is reported for every frame, before the status check that may drop it.
                mWNConnectCallBack.connect(2);
            }
            if (mConnectStatus == WNConnectStatus.CON_FAIL) {
                return;
            }
            if (text.startsWith(WS_CONFIG_TAG)) {
                if (mWebSocket == null) {
                    return;
                }
                try {
                    // replaceFirst with "0" removes only the leading tag character, leaving the
                    // JSON object to parse.
                    JSONObject obj = new JSONObject(text.replaceFirst(WS_CONFIG_TAG, ""));
                    // Only two thirds of the server interval is used so pings arrive early: 25000
                    // gives (25000 / 3f) * 2 = 16666 ms, and the 5000 default gives 3333 ms.
                    mWNConnectConfig.setHeartbeatTime((int) ((obj.optInt(WS_CONFIG_JSON_HEARTBEAT_TIME, WS_CONFIG_HEARTBEAT_TIME_DEFAULT) / 3f) * 2));
                    mWNConnectConfig.setHeartbeatTimeout(obj.optInt(WS_CONFIG_JSON_HEARTBEAT_TIMEOUT, WS_CONFIG_HEARTBEAT_TIMEOUT_DEFAULT));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The sign-in frame is sent even if the config did not parse, in which case the
                // interval keeps its earlier value.
                String str = "40/worker/send?userId=" + mUserId;
                str += "&appid=" + mAppId;
                str += "&deviceId=" + mDevicesId;
                str += ",";
                output(" ⬆ " + str);

                mWebSocket.send(str);
            } else if (text.equals(WS_HEARTBEAT_START_TAG)) {
                if (mWebSocket == null) {
                    return;
                }
                output(" ⬆ " + WS_HEARTBEAT_ACK_TAG + "--开启心跳");
                mWebSocket.send(WS_HEARTBEAT_ACK_TAG);
                // The server's reply to sign-in starts the ping loop: one ping now, then one every
                // interval.
                startHeartbeat(mWNConnectConfig);
            } else if (text.startsWith(WS_MESSAGE_RECEIVE_TAG)) {
                // Removes every copy of the prefix, leaving the JSON array of event name and
                // payload.
                String message = text.replace(WS_MESSAGE_RECEIVE_TAG, "");
                if (message.contains(WS_MESSAGE_SYSTEM_OFFLINE_TAG)) {
                    output("⬇ 踢下线: " + text);
                    if (mWNConnectCallBack != null) {
                        // With a connect callback set, the app decides how to react; without one
                        // the socket is closed here.
                        mWNConnectCallBack.connect(6);
                    } else {
                        disConnect();
                    }
                } else if (message.contains(WS_MESSAGE_REPORTDEVICESTATUS_TAG)) {
                    getDevicesInfo();
                    // Refreshes the device info, then replies with the event name and the device
                    // JSON, for example 42/worker/send, ["report-device-status", {...}].
                    String statusMsg = WS_MESSAGE_RECEIVE_TAG + " [\"" + WS_MESSAGE_REPORTDEVICESTATUS_TAG + "\", " + mDevicesInfo + "]";
                    output(" ⬆ " + statusMsg);
                    mWebSocket.send(statusMsg);
                } else {
                    JSONArray arr = null;
                    try {
                        arr = new JSONArray(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (arr == null) {
                        return;
                    }
                    JSONObject obj = null;
                    try {
                        // The payload is expected as the object at index 1; any other shape ends
                        // handling here.
                        obj = arr.getJSONObject(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj == null) {
                        return;
                    }
                    String messageId = obj.optString(WS_MESSAGE_ID_TAG, "");
                    // A receipt is attempted for every event that reaches this point, before its
                    // kind is known; an empty id sends none.
                    sendReceipt(messageId);
                    // Only the event name at index 0 of the array is compared with "sign-in", so
                    // the word inside a content string does not take this branch.
                    if (WS_MESSAGE_AUTHENTICATION_TAG.equals(arr.optString(0)) && obj.has(WS_MESSAGE_CONTENT_TAG)) {
                        JSONObject contentObj = null;
                        try {
                            contentObj = obj.getJSONObject(WS_MESSAGE_CONTENT_TAG);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (contentObj == null) {
                            return;
                        }
                        String dt = contentObj.optString(WS_MESSAGE_DT_TAG, "");
                        if (dt.isEmpty()) {
                            return;
                        }
                        // The token is kept in the config, so later connect calls for the same
                        // connected user can return it at once.
                        mWNConnectConfig.setDt(dt);
                        if (signCallBack != null) {
                            signCallBack.success(mWNConnectConfig.getDt());
                        }
                    } else if (text.contains(WS_MESSAGE_TAG)) {
                        String content = obj.optString(WS_MESSAGE_CONTENT_TAG, "");
                        String msgType = obj.optString(WS_MESSAGE_EVENT_TAG, "");
                        WNMessage msg = new WNMessage();
                        msg.setMsgId(messageId);
                        msg.setMsgType(msgType);
                        msg.setContent(content);
                        msg.setDate(System.currentTimeMillis());
                        // receiveMessage passes the message through the database check, so a
                        // repeated id is not delivered twice.
                        receiveMessage(msg);
                    }
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            mIsConnecting = false;
            output("⬇ onMessage byteString: " + bytes);
            if (mWNConnectCallBack != null) {
                mWNConnectCallBack.connect(2);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            if (webSocket == mClosedWebSocket) {
                return;
            }
            mIsConnecting = false;
            webSocket.close(1000, null);
            output("⬇ onClosing code reason: " + code + "/" + reason);
            if (mWNConnectCallBack != null) {
                mWNConnectCallBack.connect(3);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            if (webSocket == mClosedWebSocket) {
                return;
            }
            mIsConnecting = false;
            mWebSocket = null;
            mConnectStatus = WNConnectStatus.CON_FAIL;
            if (signCallBack != null) {
                signCallBack.fail("onClosed: " + code + "/" + reason);
            }
            output("⬇ onClosed code reason: " + code + "/" + reason);
            if (mWNConnectCallBack != null) {
                mWNConnectCallBack.connect(4);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            if (webSocket == mClosedWebSocket) {
                return;
            }
            mIsConnecting = false;
            mConnectStatus = WNConnectStatus.CON_FAIL;
            String resp = "";
            if (response != null && response.body() != null) {
                resp = response.body().toString();
            }
            output("⬇ onFailure throwable response: " + t.getMessage() + "/" + resp);
            if (signCallBack != null) {
                signCallBack.fail("onFailure: " + t.getMessage());
            }
            if (mWNConnectCallBack != null) {
                mWNConnectCallBack.connect(5);
            }
        }
    }

}
