/*
 * Logs the app into the WOWNOWIM socket client and looks up user profiles by operator number,
 * handing results to IMCallback instances. Login parameters are saved to SharePreferenceUtils, and
 * startIMService reads them back from there, so the socket service can later be started again with
 * only a Context. Profile lookups check a list cached in memory first, then call the network
 * loader. New results are added to that list and saved as one JSON string in SharedPreferences.
 * The chat variant also uses the chat's database record, either as a fresh-enough result or as a
 * fallback when the network fails. The list is restored only when getInstance creates the
 * singleton, so IMServiceManager.mContext must be set before the first call.
 */
package im.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chaos.net_utils.net.BaseListData;
import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.RpcService;
import com.chaos.rpc.WNIMMessageLoader;
import com.chaos.rpc.bean.WNIMGroupMemberBean;
import com.chaos.rpc.bean.WNIMUserBean;
import com.fenmemex.im.callback.IMCallback;
import com.fenmemex.im.manager.UserManagerIF;
import com.fenmemex.im.model.ResponseBean;
import com.fenmemex.im.model.ResponseList;
import com.fenmemex.im.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanera.im.db.WNChat;
import com.quanera.im.tcp.WOWNOWIMClient;
import com.quanera.im.util.WNIMDBUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import top.maxim.im.common.utils.SharePreferenceUtils;

public class UserManager implements UserManagerIF {
    /**
     * User type codes are held as strings in public static fields that are not final, so any code
     * can reassign them.
     */
    public static String USER_TYPE_QUANERA = "7";
    public static String USER_TYPE_SHOP = "8";
    public static String USER_TYPE_RIDER = "9";
    public static String USER_TYPE_TAKEOUT = "10";
    public static String USER_TYPE_PLATFORM = "11";
    public static String USER_TYPE_GAME = "12";
    public static String USER_TYPE_DRIVER = "13";
    //Login OpenIM status
    public static boolean mIsLogin = false;
    //Login WOWNOWIM status
    public static boolean mIsLoginWOWNOWIM = false;
    /**
     * The single shared instance. It is created lazily by getInstance, and nothing in this class
     * resets it.
     */
    protected static UserManager mUserManager;
    /**
     * Most callbacks are posted through this handler, so they run on the main thread whatever
     * thread delivered the network or database result.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper()); // 主线程 Handler
    // WOWNOWIM User HashMap
    public HashMap<String, WNIMGroupMemberBean> mQuaneraIMUserHashMap = new HashMap<>();
    /**
     * PREF_NAME names the preferences file and KEY_WNIM_USER_LIST is the key under which the whole
     * cached user list is stored as one JSON string.
     */
    private static final String PREF_NAME = "WNIMUserBeanPrefs";
    private static final String KEY_WNIM_USER_LIST = "wnimUserBeanList";
    /**
     * This in-memory profile cache is shared by the findByOperatorNo overloads and getUserBean.
     * getInstance replaces it with the restored list, and each new network result is appended to
     * it.
     */
    private static List<WNIMUserBean> wnimUserBeanList = new ArrayList<>();

    /**
     * The restore runs only on the call that creates the instance. If IMServiceManager.mContext is
     * null at that moment, restoreListFromSharedPreferences returns an empty list and saved
     * profiles are not loaded.
     */
    public static UserManager getInstance() {
        if (mUserManager == null) {
            mUserManager = new UserManager();
            wnimUserBeanList = restoreListFromSharedPreferences(IMServiceManager.mContext);
        }
        return mUserManager;
    }

    /**
     * add openim before run
     *
     * @param userInfo
     * @param callback
     */
    public void addOpenIM(UserInfo userInfo, final IMCallback<ResponseBean<UserInfo>> callback) {
        // Reports success with an empty ResponseBean. It ignores userInfo and makes no request.
        if (callback != null) {
            ResponseBean<UserInfo> responseBean = new ResponseBean<>();
            callback.onSucc(responseBean);
        }
    }

    /**
     * add mTop before run
     *
     * @param userInfo
     * @param callback
     */
    public void addMTop(UserInfo userInfo, final IMCallback<ResponseBean<UserInfo>> callback) {

    }

    /**
     * 添加用户
     *
     * @param userInfo 参数
     * @param callback 回调
     */
    @Override
    public void add(UserInfo userInfo, final IMCallback<ResponseBean<UserInfo>> callback) {
        // The route is chosen only by the IMServiceManager.mIsOpenIm flag.
        if (IMServiceManager.mIsOpenIm) {
            addOpenIM(userInfo, callback);
        } else {
            addMTop(userInfo, callback);
        }
    }

    /**
     * 申请好友
     *
     * @param userInfo 参数
     * @param callback 回调
     */
    @Override
    public void apply(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback) {
    }

    /**
     * 拒绝好友申请
     *
     * @param userInfo
     * @param callback
     */
    @Override
    public void reject(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback) {
    }

    /**
     * 查询是否是自己的好友
     */
    @Override
    public void isExit(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback) {
    }

    /**
     * 查询好友列表
     *
     * @param pageSize  每页条数
     * @param pageIndex 页码
     * @param userInfo
     * @param callback  回调
     */
    @Override
    public void friendList(int pageSize, int pageIndex, UserInfo userInfo, IMCallback<ResponseList<UserInfo>> callback) {
    }

    /**
     * 删除好友或退出会话带
     *
     * @param userInfo
     * @param callback
     */
    @Override
    public void delete(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback) {
    }

    /**
     * 通过账号查询用户信息
     *
     * @param userInfo
     * @param callback
     */
    @Override
    public void search(UserInfo userInfo, IMCallback<ResponseList<UserInfo>> callback) {
    }


    /**
     * Uses the login values held in IMServiceManager's static fields. If any of them is null, the
     * full overload posts onError instead of connecting.
     */
    public void loginWOWNOWIM(final IMCallback<? super ResponseBean<UserInfo>> callback) {
        loginWOWNOWIM(IMServiceManager.mAccessToken, IMServiceManager.mLoginName, IMServiceManager.mOperatorNo, IMServiceManager.mDeviceId, IMServiceManager.mProject, callback);
    }


    /**
     * 登录 WOWNOWIM 并启动 Socket 服务
     *
     * @param accessToken
     * @param loginName
     * @param operatorNo
     * @param deviceId
     * @param project
     * @param callback
     */
    public void loginWOWNOWIM(String accessToken, String loginName, String operatorNo, String deviceId, RpcService.Project project, final IMCallback<? super ResponseBean<UserInfo>> callback) {
        // All five arguments must be non-null. Otherwise only an onError is posted, and no
        // listener, preference or service is touched.
        if (accessToken != null && loginName != null && operatorNo != null && deviceId != null && project != null) {
            // Server URLs, channel, language and user number are saved before the
            // already-connected check, so they are refreshed even when no new connection is made.
            SharePreferenceUtils.getInstance().putRpcBaseApiUrl(RpcService.getInstance().getmBaseServerUrl());
            SharePreferenceUtils.getInstance().putRpcBaseOpenUrl(RpcService.getInstance().getmBaseOpenWebServerUrl());
            SharePreferenceUtils.getInstance().putRpcBaseFirServerUrl(RpcService.getInstance().getmBaseFileServerUrl());
            SharePreferenceUtils.getInstance().putRpcServiceChannel(RpcService.mChannel.name());
            SharePreferenceUtils.getInstance().putLang(ChatManager.getInstance().lang);
            SharePreferenceUtils.getInstance().putUserNo(operatorNo);
            // When the socket is already connected for this same operator number, success is
            // posted at once. No listeners are registered and the service is not restarted.
            if (WOWNOWIMClient.INSTANCE.getMConnectionSuccess() && WOWNOWIMClient.INSTANCE.getMOperatorNo().equals(operatorNo)) {
                if (callback != null) {
                    mainHandler.post(() -> {
                        ResponseBean<UserInfo> res = new ResponseBean<>();
                        callback.onSucc(res);
                    });
                }
                if (IMServiceManager.mIsWOWNOWIMDebug)
                    Log.d("WOWNOWIMClient", "loginWOWNOWIM-WOWNOWIMClient already login");
                return;
            }
            // The callback fires only when the reported state differs from mIsLoginWOWNOWIM.
            // Starting from false, a true report posts onSucc. A second true report posts nothing.
            // A later false report posts onFail. A first false report, while the flag is still
            // false, posts nothing. The flag is then updated to the reported value.
            WOWNOWIMClient.INSTANCE.setConnectionSuccessListener(OnConnectionSuccessListener -> {
                if (OnConnectionSuccessListener) {
                    if (mIsLoginWOWNOWIM != OnConnectionSuccessListener) {
                        SharePreferenceUtils.getInstance().putUserNo(operatorNo);
                        if (callback != null) {
                            mainHandler.post(() -> {
                                ResponseBean<UserInfo> res = new ResponseBean<>();
                                callback.onSucc(res);
                            });
                        }
                        if (IMServiceManager.mIsWOWNOWIMDebug)
                            Log.d("WOWNOWIMClient", "loginWOWNOWIM-setConnectionSuccessListener-WOWNOWIMClient connect success");
                    }
                } else {
                    if (mIsLoginWOWNOWIM != OnConnectionSuccessListener) {
                        if (callback != null) {
                            mainHandler.post(() -> {
                                callback.onFail("WOWNOWIMClient connect fail");
                            });
                        }
                        if (IMServiceManager.mIsWOWNOWIMDebug)
                            Log.d("WOWNOWIMClient", "loginWOWNOWIM-setConnectionSuccessListener-WOWNOWIMClient connect fail");
                    }
                }
                mIsLoginWOWNOWIM = OnConnectionSuccessListener;
            });
            // A connection failure always posts onError with the client's message. It also clears
            // the flag, so the next successful connection report counts as a change and reaches
            // onSucc.
            WOWNOWIMClient.INSTANCE.setConFailListener(ConFailMsgListener -> {
                if (callback != null) {
                    mainHandler.post(() -> {
                        callback.onError(ConFailMsgListener);
                    });
                }
                mIsLoginWOWNOWIM = false;
            });
            // Integer.parseInt below throws NumberFormatException if the app number is not a
            // decimal integer. That exception propagates out of this method after the listeners
            // are set but before the service starts.
            String mAppId = RpcService.getAppId(project);
            String mAppNo = RpcService.getAppNo(project);
            // These values are persisted because startIMService takes them from
            // SharePreferenceUtils, not from arguments.
            SharePreferenceUtils.getInstance().putIpWN(IMServiceManager.QUANERA_TCP_IP);
            SharePreferenceUtils.getInstance().putPortWN(IMServiceManager.QUANERA_TCP_PORT);
            SharePreferenceUtils.getInstance().putTokenWN(accessToken);
            SharePreferenceUtils.getInstance().putLoginNameWN(loginName);
            SharePreferenceUtils.getInstance().putOperatorNoWN(operatorNo);
            SharePreferenceUtils.getInstance().putDeviceIdWN(deviceId);
            SharePreferenceUtils.getInstance().putAppIdWN(mAppId);
            SharePreferenceUtils.getInstance().putAppNoWN(Integer.parseInt(mAppNo));
            // The login flag is set last, right before startIMService, which refuses to start the
            // service while it is false.
            SharePreferenceUtils.getInstance().putIsLoginWOWNOWIM(true);
            startIMService(IMServiceManager.mContext);
        } else {
            //params is null
            if (callback != null) {
                mainHandler.post(() -> {
                    callback.onError("loginWOWNOWIM params is null");
                });
            }
        }
    }

    /**
     * Starts or keeps the socket service using only saved values. After loginOutWOWNOWIM has
     * cleared the flag, this only logs and does nothing.
     */
    public void startIMService(Context context) {
        if (SharePreferenceUtils.getInstance().getIsLoginWOWNOWIM()) {
            WOWNOWIMClient.INSTANCE.ensureSocketServiceRunning(context, SharePreferenceUtils.getInstance().getIpWN(),
                    SharePreferenceUtils.getInstance().getPortWN(), SharePreferenceUtils.getInstance().getTokenWN(),
                    SharePreferenceUtils.getInstance().getLoginNameWN(), SharePreferenceUtils.getInstance().getOperatorNoWN(),
                    SharePreferenceUtils.getInstance().getDeviceIdWN(), SharePreferenceUtils.getInstance().getAppIdWN(),
                    SharePreferenceUtils.getInstance().getAppNoWN(), IMServiceManager.mIsForegroundService);
        } else {
            if (IMServiceManager.mIsWOWNOWIMDebug)
                Log.d("UserManager", "startIMService-WOWNOWIMClient not login");
        }
    }


    /**
     * The saved login flag is cleared first, so a later startIMService call will not bring the
     * service back. The token and other saved connection values stay in preferences.
     */
    public void loginOutWOWNOWIM() {
        SharePreferenceUtils.getInstance().putIsLoginWOWNOWIM(false);
        WOWNOWIMClient.INSTANCE.disconnect(false);
        mIsLoginWOWNOWIM = false;
        WOWNOWIMClient.INSTANCE.setMLoginName("");
        WOWNOWIMClient.INSTANCE.stopSocketServiceRunning(IMServiceManager.mContext);
    }


    /**
     * 获取用户信息
     *
     * @param op       应用账号
     * @param callback 回调
     */
    public void findByOperatorNo(String op, IMCallback<ResponseBean<WNIMUserBean>> callback) {
        // The cache is scanned linearly and the first entry with an equal operator number wins. A
        // hit posts onSucc and makes no request. A null op never matches, so it always goes to the
        // network.
        if (!wnimUserBeanList.isEmpty())
            for (WNIMUserBean wnimUserBean : wnimUserBeanList)
                if (wnimUserBean.getOperatorNo() != null && wnimUserBean.getOperatorNo().equals(op)) {
                    mainHandler.post(() -> {
                        ResponseBean<WNIMUserBean> responseBean = new ResponseBean<>();
                        responseBean.setData(wnimUserBean);
                        if (IMServiceManager.mIsWOWNOWIMDebug)
                            Log.d("UserManager", "findByOperatorNo from cache" + wnimUserBean.getAvatar());
                        callback.onSucc(responseBean);
                    });
                    return;
                }
        // Results are posted to the main thread, so it does not matter which thread the loader
        // emits on.
        WNIMMessageLoader.Companion.getInstance().findByOperatorNo(op).
                subscribe(new Observer<BaseResponse<WNIMUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<WNIMUserBean> wnimUserBeanBaseResponse) {
                        // Null data is not cached but is still delivered as onSucc with null data.
                        // Callers such as getWOWNOWIMUser therefore treat null data as a user not
                        // found.
                        WNIMUserBean wnimUserBean = wnimUserBeanBaseResponse.getData();
                        if (IMServiceManager.mIsWOWNOWIMDebug)
                            Log.d("UserManager", "findByOperatorNo onNext" + (wnimUserBean == null ? null : wnimUserBean.getAvatar()));
                        // Every non-null network result is appended without checking for an existing entry,
                        // and the whole list is re-saved each time. Lookups above stop at the
                        // first match, so a later duplicate is never returned.
                        if (wnimUserBean != null) {
                            wnimUserBeanList.add(wnimUserBean);
                            saveListToSharedPreferences(IMServiceManager.mContext, wnimUserBeanList);
                        }
                        mainHandler.post(() -> {
                            ResponseBean<WNIMUserBean> responseBean = new ResponseBean<>();
                            responseBean.setData(wnimUserBean);
                            callback.onSucc(responseBean);
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network failure posts onError with the throwable's message, which may be
                        // null. Nothing is cached.
                        if (IMServiceManager.mIsWOWNOWIMDebug)
                            Log.d("UserManager", "findByOperatorNo onError");
                        mainHandler.post(() -> {
                            callback.onError(throwable.getMessage());
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 保存 WNIMUserBean 列表到 SharedPreferences
     *
     * @param context      应用上下文
     * @param userBeanList WNIMUserBean 列表
     */
    public static void saveListToSharedPreferences(Context context, List<WNIMUserBean> userBeanList) {
        // A null context or list returns silently and saves nothing.
        if (context == null || userBeanList == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // 将列表转换为JSON字符串
        Gson gson = new Gson();
        // The whole list is serialized on every save, so each write grows with the number of
        // cached users, duplicates included.
        String json = gson.toJson(userBeanList);
        // 保存到 SharedPreferences
        editor.putString(KEY_WNIM_USER_LIST, json);
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background.
        editor.apply();
    }

    /**
     * 从 SharedPreferences 恢复 WNIMUserBean 列表
     *
     * @param context 应用上下文
     * @return 恢复的 WNIMUserBean 列表
     */
    public static List<WNIMUserBean> restoreListFromSharedPreferences(Context context) {
        // With no context there is nothing to read, so a fresh empty list is returned.
        if (context == null) {
            return new ArrayList<>();
        }
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // 从 SharedPreferences 获取 JSON 字符串
        String json = preferences.getString(KEY_WNIM_USER_LIST, null);
        // 将 JSON 字符串转换回列表
        if (json != null) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds WNIMUserBean objects
            // rather than generic maps.
            Type listType = new TypeToken<List<WNIMUserBean>>() {
            }.getType();
            // If the stored JSON is malformed, Gson throws a JsonSyntaxException, which would
            // surface from getInstance.
            return gson.fromJson(json, listType);
        }
        // 如果没有数据，返回空列表
        return new ArrayList<>();
    }

    /**
     * 获取用户信息
     *
     * @param op       应用账号
     * @param chatId   会话ID
     * @param callback 回调
     */
    public void findByOperatorNo(String op, String chatId, IMCallback<ResponseBean<WNChat>> callback) {
        // A null or empty op returns without calling the callback at all, so a caller waiting for
        // a result gets none.
        if (op == null || op.isEmpty()) {
            if (IMServiceManager.mIsWOWNOWIMDebug)
                Log.d("UserManager", "findByOperatorNo op is null");
            return;
        }
        // 本地已有用户信息的会话，请求失败时作为兜底返回
        final AtomicReference<WNChat> wnChatDb = new AtomicReference<>();
        WNIMDBUtil.findIMChat(chatId, new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object bean) {
                if (bean instanceof WNChat) {
                    WNChat db = (WNChat) bean;
                    if (db.userInfo != null && !db.userInfo.isEmpty()) {
                        wnChatDb.set(db);
                    }
                }
                if (bean instanceof WNChat) {
                    WNChat db = (WNChat) bean;
                    // The cached chat is returned only when its timestamp is set, non-zero and
                    // within the window. For example, with a window of 3,600,000 ms, a chat
                    // updated 1,800,000 ms ago is returned as it is, while one updated 4,000,000
                    // ms ago is fetched again. This path does not check that userInfo is
                    // non-empty.
                    if (db.userInfoUpdateTime != null && db.userInfoUpdateTime != 0 && (System.currentTimeMillis() - db.userInfoUpdateTime <= IMServiceManager.mTimeMillisUpdateUserInfo)) {
                        if (IMServiceManager.mIsWOWNOWIMDebug)
                            Log.d("UserManager", "findByOperatorNo userInfoUpdateTime <= System.currentTimeMillis() - 1000 * 60 * 60 * 24");
                        mainHandler.post(() -> {
                            ResponseBean<WNChat> responseBean = new ResponseBean<>();
                            responseBean.setData((WNChat) bean);
                            callback.onSucc(responseBean);
                        });
                        return;
                    }
                }
                // The network is used when there is no chat record, no timestamp, or the record is
                // stale. The fetch still runs when the database returned something other than a
                // WNChat.
                WNIMMessageLoader.Companion.getInstance().findByOperatorNo(op).
                        subscribe(new Observer<BaseResponse<WNIMUserBean>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseResponse<WNIMUserBean> wnimUserBeanBaseResponse) {
                                if (IMServiceManager.mIsWOWNOWIMDebug)
                                    Log.d("UserManager", "findByOperatorNo onNext");
                                WNIMUserBean wnimUserBean = wnimUserBeanBaseResponse.getData();
                                // The chat is read again from the database, not reused from the
                                // first read. It is stamped with the current time, given the
                                // fetched userInfo, appId and mobile, and saved. If this second
                                // read yields no WNChat, neither onSucc nor onError is posted.
                                WNIMDBUtil.findIMChat(chatId, new WNIMDBUtil.GetCallBack() {
                                    @Override
                                    public void result(Object bean) {
                                        if (bean instanceof WNChat) {
                                            WNChat wnChat = (WNChat) bean;
                                            wnChat.userInfoUpdateTime = System.currentTimeMillis();
                                            wnChat.userInfo = wnimUserBean.getUserInfo();
                                            wnChat.userAppId = wnimUserBean.getAppId();
                                            wnChat.userMobile = wnimUserBean.getMobile();
                                            WNIMDBUtil.addChat(wnChat);
                                            mainHandler.post(() -> {
                                                ResponseBean<WNChat> responseBean = new ResponseBean<>();
                                                responseBean.setData((WNChat) bean);
                                                callback.onSucc(responseBean);
                                            });
                                        }
                                    }

                                    @Override
                                    public void error(String msg) {
                                        mainHandler.post(() -> {
                                            callback.onError(msg);
                                        });
                                    }
                                });

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (IMServiceManager.mIsWOWNOWIMDebug)
                                    Log.d("UserManager", "findByOperatorNo onError");
                                // On network failure, a database chat with non-empty userInfo is
                                // returned as a success even if it is stale. Only when there is
                                // none does the caller get onError.
                                if (wnChatDb.get() != null) {
                                    mainHandler.post(() -> {
                                        ResponseBean<WNChat> responseBean = new ResponseBean<>();
                                        responseBean.setData(wnChatDb.get());
                                        callback.onSucc(responseBean);
                                    });
                                } else {
                                    mainHandler.post(() -> {
                                        callback.onError(throwable.getMessage());
                                    });
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void error(String msg) {
                // A database error on the first read posts onError and no network request is made.
                mainHandler.post(() -> {
                    callback.onError(msg);
                });
            }
        });


    }

    /**
     * Get group members
     *
     * @param checkUserId
     * @param callback
     */
    public void getWOWNOWIMUser(long groupId, String checkUserId, IMCallback<List<WNIMGroupMemberBean>> callback) {
        // A memory hit calls the callback synchronously on the caller's thread, not through
        // mainHandler, and returns a one-element list.
        if (callback != null && checkUserId != null && mQuaneraIMUserHashMap.containsKey(checkUserId)) {
            List<WNIMGroupMemberBean> groupMemberBeanList = new ArrayList<>();
            groupMemberBeanList.add(mQuaneraIMUserHashMap.get(checkUserId));
            callback.onSucc(groupMemberBeanList);
            return;
        }
        // The loader is called with the fixed arguments 1 and 10 for every group. Only the members
        // it returns are cached here.
        WNIMMessageLoader.Companion.getInstance().groupMember(1, 10, groupId).
                subscribe(new Observer<BaseResponse<BaseListData<WNIMGroupMemberBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<BaseListData<WNIMGroupMemberBean>> response) {
                        // An empty member list posts onFail and returns before the profile lookup,
                        // even when checkUserId is given.
                        List<WNIMGroupMemberBean> data = response.getData().getList();
                        if (data.isEmpty()) {
                            if (callback != null) {
                                callback.onFail("Group members not found");
                            }
                            return;
                        }
                        // Members are keyed only by memberId in a map shared across groups. A
                        // later entry with the same id replaces the earlier one, and a user cached
                        // from one group is returned for any groupId.
                        for (WNIMGroupMemberBean user : data) {
                            mQuaneraIMUserHashMap.put(user.getMemberId(), user);
                        }
                        if (callback != null) {
                            if (checkUserId != null) {
                                if (mQuaneraIMUserHashMap.containsKey(checkUserId)) {
                                    List<WNIMGroupMemberBean> groupMemberBeanList = new ArrayList<>();
                                    groupMemberBeanList.add(mQuaneraIMUserHashMap.get(checkUserId));
                                    callback.onSucc(groupMemberBeanList);
                                } else {
                                    // When checkUserId is not among the fetched members, a member
                                    // bean is built from the user's profile, with checkUserId
                                    // passed as both the first and third constructor arguments.
                                    // Results on this path arrive on the main thread, because
                                    // findByOperatorNo posts them there.
                                    findByOperatorNo(checkUserId, new IMCallback<ResponseBean<WNIMUserBean>>() {
                                        @Override
                                        public void onSucc(ResponseBean<WNIMUserBean> data) {
                                            // A user with a null or empty nickname is reported
                                            // as a failure.
                                            if (data.getData() != null && data.getData().getNickname() != null && !data.getData().getNickname().isEmpty()) {
                                                WNIMGroupMemberBean groupMemberBean = new WNIMGroupMemberBean(checkUserId,
                                                        String.valueOf(groupId), checkUserId,
                                                        data.getData().getNickname(),
                                                        data.getData().getAvatar(), data.getData().getAppId());
                                                // An entry stored in the meantime is kept, but the
                                                // newly built bean is still the one returned.
                                                if (!mQuaneraIMUserHashMap.containsKey(checkUserId)) {
                                                    mQuaneraIMUserHashMap.put(checkUserId, groupMemberBean);
                                                }
                                                List<WNIMGroupMemberBean> groupMemberBeanList = new ArrayList<>();
                                                groupMemberBeanList.add(groupMemberBean);
                                                callback.onSucc(groupMemberBeanList);
                                            } else {
                                                callback.onFail("User not found in group");
                                            }
                                        }

                                        // A failure from the profile lookup is passed on as
                                        // onError, not onFail.
                                        @Override
                                        public void onFail(String message) {
                                            callback.onError(message);
                                        }

                                        @Override
                                        public void onError(String message) {
                                            callback.onError(message);
                                        }
                                    });
                                }
                            } else {
                                // Without checkUserId, the full fetched member list is returned.
                                callback.onSucc(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors reach onError only when a callback was given. The member
                        // map is left as it was.
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /** The user with operator number op, or null when it cannot be found. */
    public void findByOperatorNo(String op, UserBeanCallBack callBack) {
        // Failures and errors both become null, as does null data, so callers cannot tell a
        // network error from a missing user. The result arrives on the main thread.
        findByOperatorNo(op, new IMCallback<ResponseBean<WNIMUserBean>>() {
            @Override
            public void onSucc(ResponseBean<WNIMUserBean> bean) {
                callBack.result(bean == null ? null : bean.getData());
            }

            @Override
            public void onFail(String message) {
                callBack.result(null);
            }

            @Override
            public void onError(String message) {
                callBack.result(null);
            }
        });
    }

    /** The logged-in IM user: the cached user of the login's operator number, else one made from the login. */
    public WNIMUserBean getUserBean() {
        // Reads only the in-memory cache and never calls the network. A cache miss builds a new
        // bean each time without adding it to the cache, and a null login name becomes an empty
        // string.
        String op = IMServiceManager.mOperatorNo;
        for (WNIMUserBean bean : wnimUserBeanList) {
            if (bean.getOperatorNo() != null && bean.getOperatorNo().equals(op)) {
                return bean;
            }
        }
        return new WNIMUserBean(op, IMServiceManager.mLoginName == null ? "" : IMServiceManager.mLoginName, "", "", "", "");
    }

    /**
     * Single-method callback used by the adapter overload of findByOperatorNo, which passes the
     * found user or null.
     */
    public interface UserBeanCallBack {
        void result(WNIMUserBean bean);
    }

    public interface UpdateUserCallBack {
        void update(QUANERAUser userInfo);

        void start();

        void onError(String msg);

        void onComplete();
    }


}
