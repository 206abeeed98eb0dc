package com.fenmemex.share.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat API of the app: share requests go out through mApi; the result WeChat sends back to
 * the WXEntry activity is handed to the callback set last.
 */
public class WeChatHelper {

    /** The app's WeChat app id (the same placeholder the application registers). */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WeChatHelper sInstance;

    public final IWXAPI mApi;
    private CallBackOnReq mCallBackOnReq;

    public interface CallBackOnReq {
        /** errType is WeChat's BaseResp.ErrCode, error its text. */
        void onSuc(int errType, String error);

        void onError(String error);

        void onCancel();
    }

    private WeChatHelper(Context context) {
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
    }

    public static synchronized WeChatHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeChatHelper(context);
        }
        return sInstance;
    }

    /** The instance made by getInstance(Context); getInstance must have run first. */
    public static WeChatHelper getInstanceAfterInit() {
        return sInstance;
    }

    public void registerApp() {
        mApi.registerApp(APP_ID);
    }

    public void setCallBackOnReq(CallBackOnReq callBackOnReq) {
        this.mCallBackOnReq = callBackOnReq;
    }

    /** Hands WeChat's result to the callback once, then forgets the callback. */
    void onResp(int errCode, String errStr) {
        CallBackOnReq callBack = mCallBackOnReq;
        mCallBackOnReq = null;
        if (callBack != null) {
            callBack.onSuc(errCode, errStr);
        }
    }
}
