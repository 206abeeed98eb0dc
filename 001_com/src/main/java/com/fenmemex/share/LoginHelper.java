package com.fenmemex.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;

/**
 * Third-party sign-in (Facebook, WeChat): the platform's sign-in service is stood in by
 * standin.signin.PlatformSignIn, whose account (or cancel) is reported to the platform's callback
 * after the caller has had the chance to register it.
 */
public class LoginHelper {

    public enum Platform {
        FACEBOOK,
        WEIXIN
    }

    /**
     * Set by the newer login screens before they create the helper, to choose the V2 callback path.
     */
    public static boolean setCallBackV2 = false;

    /**
     * Sign-in result: onSuc with the account, onCancel when the user (or the missing SDK) gives
     * up, onError with a reason.
     */
    public interface CallBack {

        void onSuc(UserInfo userInfo);

        default void onCancel() {
        }

        default void onError(String message) {
        }
    }

    /**
     * The account a platform signs in with.
     */
    public static class UserInfo {

        public String userId;

        public String token;

        /** WeChat authorisation code. */
        public String code;

        public FacebookInfoBean facebookInfoBean;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getCode() {
            return code;
        }

        public FacebookInfoBean getFacebookInfoBean() {
            return facebookInfoBean;
        }
    }

    /**
     * The Facebook profile read after sign-in.
     */
    public static class FacebookInfoBean {

        public String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A platform's sign-in token.
     */
    public static class LoginResult {

        public String userId;

        public String accessToken;

        public String getUserId() {
            return userId;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }

    private final Context mContext;

    private final Map<Platform, CallBack> mCallBacks = new EnumMap<>(Platform.class);

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LoginHelper(Context context) {
        mContext = context;
    }

    public void setLoginCallBack(Platform platform, CallBack callBack) {
        mCallBacks.put(platform, callBack);
    }

    /**
     * Starts a sign-in at the platform's service (standin.signin.PlatformSignIn): the account it hands back goes to
     * the platform's callback, on the main thread, once the caller's code has run; none: the sign-in was cancelled.
     */
    public void logInWithReadPermissions(Context context, Platform platform) {
        mHandler.post(() -> {
            CallBack callBack = mCallBacks.get(platform);
            if (callBack == null) {
                return;
            }
            standin.signin.PlatformSignIn.Account account = standin.signin.PlatformSignIn.signIn(platform.name());
            if (account == null) {
                callBack.onCancel();
                return;
            }
            UserInfo userInfo = new UserInfo();
            userInfo.userId = account.userId;
            userInfo.token = account.token;
            userInfo.code = account.code;
            userInfo.facebookInfoBean = new FacebookInfoBean();
            userInfo.facebookInfoBean.name = account.name;
            callBack.onSuc(userInfo);
        });
    }

    /**
     * Results of a sign-in screen; no platform screen is opened, so there is nothing to read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
