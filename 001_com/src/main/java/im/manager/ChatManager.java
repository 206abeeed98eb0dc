package im.manager;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.chaos.net_utils.net.BaseListData;
import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.WNIMMessageLoader;
import com.chaos.rpc.bean.DriverOrderStatusBean;
import com.chaos.rpc.bean.GroupFindBean;
import com.chaos.rpc.bean.WNIMChatBean;
import com.chaos.rpc.bean.WNIMChatCreateBean;
import com.chaos.rpc.bean.WNIMCreateGroupChatBean;
import com.chaos.rpc.bean.WNIMOfflineMsgBean;
import com.fenmemex.im.callback.IMCallback;
import com.fenmemex.im.common.IMConfig;
import com.fenmemex.im.common.IMEvent;
import com.fenmemex.im.manager.ChatManagerIF;
import com.fenmemex.im.model.ConversationInfo;
import com.fenmemex.im.model.IMMessage;
import com.fenmemex.im.model.ResponseBean;
import com.fenmemex.im.model.ResponseList;
import com.quanera.im.db.WNChat;
import com.quanera.im.tcp.MessageRequest;
import com.quanera.im.util.ImPopupManager;
import com.quanera.im.util.WNIMDBUtil;
import com.quanera.voidecall.Config;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

import top.maxim.im.common.utils.SharePreferenceUtils;
import top.maxim.im.message.view.ChatBaseActivity;

/**
 * The app's entry to the IM: conversation list and unread counts, opening chats, the listeners
 * the app installs (cards, orders, stores, calls), IM push notifications and voice call signals.
 * Messages themselves go out through top.maxim.im.bmxmanager.ChatManager over the socket.
 */
public class ChatManager implements ChatManagerIF {

    private static final String TAG = "IMChatManager";
    private static final ChatManager sInstance = new ChatManager();

    /** Intent extras of an IM notification (read back by handleNotificationMessage). */
    public static final String EXTRA_IM_NOTIFICATION = "imNotification";
    public static final String EXTRA_CHAT_ID = "chatId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_TO_OPERATOR_NO = "toOperatorNo";
    public static final String EXTRA_FROM_OPERATOR_NO = "fromOperatorNo";
    public static final String EXTRA_NICKNAME = "nickname";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_CALL_TYPE = "callType";
    private static final String NOTIFICATION_CHANNEL_ID = "im_message";

    /** Conversations idle longer than this many days are hidden when the switch is on. */
    public static int DELETE_CONVERSATION_LIST_DAY = 30;
    public static boolean DELETE_CONVERSATION_LIST_SWITCH = false;

    /** Language of the IM texts: "en-US", "zh-CN" or "km-KH". */
    public String lang = "en-US";

    public VoiceCallCallBack mVoiceCallCallBack;
    /** Supplies the current location to the chat screens; null: they ask the LocationManager. */
    public MessageLocationListener mMessageLocationListener;
    public PhoneCallListener mPhoneCallListener;
    /** Opens the store with the given store number. */
    public Function1<String, Unit> mStoreClick;
    /** Opens the order with the given order number. */
    public Function1<String, Unit> mOrderDetailClick;
    /** Incoming phone call: (context, type, users, channel, token, groupId, isCalled). */
    public Function7<Context, PhoneCallType, List<QUANERAUser>, String, String, String, Boolean, Unit> phoneCallInListener;

    private ChatListener mChatListener;
    private RightTitleListener mRightTitleListener;
    private OrderCallBack mOrderCallBack;
    private final List<Object> mOrderList = new ArrayList<>();
    private boolean mOrderListHasMore;
    private MessageCardListener mMessageCardListener;
    private Context mNotificationContext;
    private Class<?> mNotificationActivity;
    private final List<Disposable> mDisposables = new ArrayList<>();

    public static ChatManager getInstance() {
        return sInstance;
    }

    private ChatManager() {
    }

    // ---------------------------------------------------------------- types

    /** Voice call signals (the "type" sent in a signal message). */
    public enum CallType {
        CALL,
        CALL_REPEAT,
        REJECT,
        CANCEL,
        TIMEOUT,
    }

    public enum PhoneCallType {
        voice,
        video
    }

    /** Business line a chat belongs to. */
    public enum Businessline {
        GoNow,
        YumNow
    }

    /** Where a push came from. */
    public enum PushNotification {
        FCM_FRONT,
        FCM_BACKSTAGE,
        HELLO
    }

    /** Voice call screen of the app. */
    public interface VoiceCallCallBack {
        void call(String myOperatorNo, String otherOperatorNo, String channelName, boolean isCalled, boolean isShowFloatingWindow, String callId, Long chatId, int chatType);

        void rejected(String myOperatorNo, String otherOperatorNo, String callId);

        Activity getVoiceActivity();

        Boolean checkVoiceCallFloatingShowing();

        /** The incoming call was not answered in time. */
        default void timeOut() {
            Activity activity = getVoiceActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public interface MessageLocationListener {
        Location getLocation(Context context);
    }

    public interface PhoneCallListener {
        void onClick(Context context, PhoneCallType type, List<QUANERAUser> users, String groupId);
    }

    /** Click on the chat title's right button. */
    public interface RightTitleListener {
        void onClick(Context context, String orderNo, String orderType);
    }

    /** Order list paging of the "send an order" panel. */
    public interface OrderCallBack {
        void onRefresh();

        void loadMore();
    }

    /** Click on a card message: its link and its card extension JSON. */
    public interface MessageCardListener {
        void onClick(String link, String content);
    }

    /** Actions of a notification the app was opened from. */
    public interface DriverTypeJumpCallBack {
        default Activity getCurrentActivity() {
            return null;
        }

        default void onAction(DriverOrderStatusBean data) {
        }

        default void login() {
        }

        default void kick() {
        }

        default void call() {
        }

        default void onChatCount(int count) {
        }
    }

    // ---------------------------------------------------------------- listeners the app sets

    public void setChatListener(ChatListener listener) {
        this.mChatListener = listener;
    }

    public ChatListener getChatListener() {
        return mChatListener;
    }

    public void setRightTitleListener(RightTitleListener listener) {
        this.mRightTitleListener = listener;
    }

    public RightTitleListener getRightTitleListener() {
        return mRightTitleListener;
    }

    public void setOrderCallBack(OrderCallBack callBack) {
        this.mOrderCallBack = callBack;
    }

    public OrderCallBack getOrderCallBack() {
        return mOrderCallBack;
    }

    /**
     * A page of the "send an order" panel's orders, as the OrderCallBack loaded it: a refresh
     * replaces the list, a further page is appended; hasMore tells whether another page exists.
     */
    public void setOrderList(List<?> orders, boolean refresh, boolean hasMore) {
        if (refresh) {
            mOrderList.clear();
        }
        if (orders != null) {
            mOrderList.addAll(orders);
        }
        mOrderListHasMore = hasMore;
    }

    public List<Object> getOrderList() {
        return mOrderList;
    }

    public boolean isOrderListHasMore() {
        return mOrderListHasMore;
    }

    public void setMessageCard(MessageCardListener listener) {
        this.mMessageCardListener = listener;
    }

    public void onClickMesageCard(String link, String cardExtension) {
        if (mMessageCardListener != null) {
            mMessageCardListener.onClick(link, cardExtension == null ? "" : cardExtension);
        }
    }

    // ---------------------------------------------------------------- conversations

    private static String myOperatorNo() {
        String op = IMServiceManager.mOperatorNo;
        if (TextUtils.isEmpty(op)) {
            op = SharePreferenceUtils.getInstance().getOperatorNoWN();
        }
        return op == null ? "" : op;
    }

    private static String myDeviceId() {
        String id = IMServiceManager.mDeviceId;
        if (TextUtils.isEmpty(id)) {
            id = SharePreferenceUtils.getInstance().getDeviceIdWN();
        }
        return id == null ? "" : id;
    }

    /**
     * Syncs page pageIndex of the server's chat list into the store, then answers with the stored
     * conversations (the stored ones also when the server fails).
     */
    public void conversationList(int pageSize, int pageIndex, IMCallback<ResponseList<ConversationInfo>> callback) {
        WNIMMessageLoader.Companion.getInstance().chatList(myOperatorNo(), pageIndex, pageSize)
                .subscribe(new Observer<BaseResponse<BaseListData<WNIMChatBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseListData<WNIMChatBean>> response) {
                        List<WNIMChatBean> page = new ArrayList<>();
                        if (response.getData() != null && response.getData().getList() != null) {
                            for (WNIMChatBean bean : response.getData().getList()) {
                                if (bean != null && bean.getId() != null) {
                                    page.add(bean);
                                }
                            }
                        }
                        // the store's tasks run side by side: the stored chats are read once this page's are in
                        WNIMDBUtil.addIMChats(page, () -> answerStoredConversations(pageSize, callback));
                    }

                    @Override
                    public void onError(Throwable e) {
                        answerStoredConversations(pageSize, callback);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The stored chats are read on the database's threads; their answers update views, on the main thread. */
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    private void answerStoredConversations(int pageSize, IMCallback<ResponseList<ConversationInfo>> callback) {
        WNIMDBUtil.findIMChatList(new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object object) {
                List<ConversationInfo> list = new ArrayList<>();
                if (object instanceof List) {
                    for (Object o : (List<?>) object) {
                        if (o instanceof WNChat && ((WNChat) o).chatId != null) {
                            WNChat chat = (WNChat) o;
                            // the chat's last message, its text read from the stored JSON; another kind's, the words the
                            // message popup gives it (PopupMessageCallBack)
                            com.quanera.im.db.WNIMMessage last = chat.lastMessageId == null ? null : com.quanera.im.db.RoomDBHelper.getDatabaseInstance(WNIMDBUtil.mContext)
                                    .getWNIMMessageDto().findMessageById(Long.parseLong(chat.chatId), chat.lastMessageId);
                            if (last != null && last.category != MessageRequest.Category.TEXT.getValue()) {
                                last.content = last.category == MessageRequest.Category.IMAGE.getValue() ? "[图片]"
                                        : last.category == MessageRequest.Category.VIDEO.getValue() ? "[视频]"
                                        : last.category == MessageRequest.Category.LOCATION.getValue() ? "[位置]" : "发来一条消息";
                            } else if (last != null && last.content != null && last.content.startsWith("{")) {
                                try { last.content = new JSONObject(last.content).optString("text"); } catch (org.json.JSONException ignored) { }
                            }
                            list.add(IMEvent.chatDBToInfo(chat, last));
                        }
                        if (pageSize > 0 && list.size() >= pageSize) {
                            break;
                        }
                    }
                }
                if (callback != null) {
                    MAIN.post(() -> callback.onSucc(new ResponseList<>(list)));
                }
            }

            @Override
            public void error(String msg) {
                if (callback != null) {
                    MAIN.post(() -> callback.onError(msg));
                }
            }
        });
    }

    /** Total unread count of the stored chats, as the unread number of one conversation row. */
    public void conversationUnReadCount(IMCallback<ResponseBean<ConversationInfo>> callback) {
        WNIMDBUtil.findIMChatList(new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object object) {
                int total = 0;
                if (object instanceof List) {
                    for (Object o : (List<?>) object) {
                        if (o instanceof WNChat) {
                            total += ((WNChat) o).unReadCount;
                        }
                    }
                }
                ConversationInfo info = new ConversationInfo();
                info.setUnreadNumber(String.valueOf(total));
                if (callback != null) {
                    MAIN.post(() -> callback.onSucc(new ResponseBean<>(info)));
                }
            }

            @Override
            public void error(String msg) {
                if (callback != null) {
                    MAIN.post(() -> callback.onError(msg));
                }
            }
        });
    }

    /** Unread count (an Integer) of the single chat with the given operator. */
    public void conversationUnReadCountWNIM(String peerOperatorNo, IMCallback<Object> callback) {
        WNIMDBUtil.findChatByPeerId(peerOperatorNo, new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object bean) {
                if (callback != null) {
                    callback.onSucc(bean instanceof WNChat ? ((WNChat) bean).unReadCount : 0);
                }
            }

            @Override
            public void error(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /** Removes the conversation from the store. */
    public void conversationDel(ConversationInfo conversationInfo, IMCallback<ResponseBean<ConversationInfo>> callback) {
        if (conversationInfo == null || conversationInfo.getId() == null || WNIMDBUtil.mThreadPoolExecutor == null) {
            if (callback != null) {
                callback.onFail("no conversation");
            }
            return;
        }
        WNIMDBUtil.mThreadPoolExecutor.execute(() -> {
            com.quanera.im.db.RoomDBHelper.getDatabaseInstance(WNIMDBUtil.mContext).getWNChatDto().deleteChatById(conversationInfo.getId());
            IMEvent.getInstance().onTotalUnreadMessageCountChanged();
            if (callback != null) {
                callback.onSucc(new ResponseBean<>(conversationInfo));
            }
        });
    }

    /** Sets every stored conversation's unread count to 0; the callback hears it on the main thread. */
    public void hasReadAll(HasReadAllCallBack callBack) {
        if (WNIMDBUtil.mThreadPoolExecutor == null) {
            if (callBack != null) {
                callBack.onError(-1, "IM not started");
                callBack.onComplete();
            }
            return;
        }
        WNIMDBUtil.mThreadPoolExecutor.execute(() -> {
            com.quanera.im.db.WNIMChatDto dto = com.quanera.im.db.RoomDBHelper.getDatabaseInstance(WNIMDBUtil.mContext).getWNChatDto();
            List<WNChat> changed = new ArrayList<>();
            for (WNChat chat : dto.findChatList()) {
                if (chat.unReadCount != 0) {
                    chat.unReadCount = 0;
                    dto.insertChat(chat);
                    changed.add(chat);
                }
            }
            for (WNChat chat : changed) {
                IMEvent.getInstance().onConversationChanged(IMEvent.chatDBToList(chat));
            }
            IMEvent.getInstance().onTotalUnreadMessageCountChanged();
            if (callBack != null) {
                // its callers refresh their lists, on the main thread
                MAIN.post(() -> {
                    callBack.onSuccess(String.valueOf(changed.size()));
                    callBack.onComplete();
                });
            }
        });
    }

    /** Messages of a chat between two sequence numbers, from the server. */
    public void fetchOfflineMessages(int chatType, Long chatId, Long startSequence, Long stopSequence, IMCallback<ResponseList<WNIMOfflineMsgBean>> callback) {
        WNIMMessageLoader loader = WNIMMessageLoader.Companion.getInstance();
        long id = chatId == null ? 0L : chatId;
        io.reactivex.Observable<BaseResponse<BaseListData<WNIMOfflineMsgBean>>> observable =
                chatType == MessageRequest.ChatType.GROUP.getValue()
                        ? loader.c2gOfflineMsgSequence(id, startSequence, stopSequence, myOperatorNo(), myDeviceId(), 1, 100, WNIMMessageLoader.Sort.ASC)
                        : loader.c2cOfflineMsgSequence(id, startSequence, stopSequence, myOperatorNo(), myDeviceId(), 1, 100, WNIMMessageLoader.Sort.ASC);
        observable.subscribe(new Observer<BaseResponse<BaseListData<WNIMOfflineMsgBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(BaseResponse<BaseListData<WNIMOfflineMsgBean>> response) {
                List<WNIMOfflineMsgBean> list = response.getData() == null || response.getData().getList() == null
                        ? Collections.emptyList() : response.getData().getList();
                if (callback != null) {
                    callback.onSucc(new ResponseList<>(list));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // ---------------------------------------------------------------- opening chats

    /** Creates (or finds) the single chat with otherOperatorNo and opens it. */
    public void createMessageSingle(Activity activity, String myOperatorNo, String otherOperatorNo, Businessline businessline,
                                    String orderNo, String phone, IMCallback<ResponseBean<ConversationInfo>> callback) {
        JSONObject ex = new JSONObject();
        try {
            ex.put("businessLine", businessline == null ? "" : businessline.name());
            ex.put(IMConfig.GROUP_EX_ORDER_NO, orderNo == null ? "" : orderNo);
            ex.put("phone", phone == null ? "" : phone);
        } catch (Exception ignored) {
        }
        WNIMMessageLoader.Companion.getInstance().chatCreate(WNIMMessageLoader.ChatType.SINGLE_CHAT, myOperatorNo, otherOperatorNo, ex.toString())
                .subscribe(new Observer<BaseResponse<WNIMChatCreateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<WNIMChatCreateBean> response) {
                        WNIMChatCreateBean bean = response.getData();
                        if (bean == null || bean.getChatId() == null) {
                            if (callback != null) {
                                callback.onFail(response.getMessage());
                            }
                            return;
                        }
                        ConversationInfo info = new ConversationInfo();
                        info.setId(String.valueOf(bean.getChatId()));
                        info.setType(ConversationInfo.Type.SINGLE);
                        info.setName(bean.getNickname());
                        info.setIcon(bean.getAvatar());
                        info.setEx(bean.getEx());
                        WNChat chat = new WNChat();
                        chat.type = MessageRequest.ChatType.SINGLE.getValue();
                        chat.chatId = info.getId();
                        chat.peerId = otherOperatorNo;
                        chat.nickname = bean.getNickname();
                        chat.avatar = bean.getAvatar();
                        chat.userMobile = phone;
                        chat.delMessageId = "-1";
                        WNIMDBUtil.findIMChat(info.getId(), new WNIMDBUtil.GetCallBack() {
                            @Override
                            public void result(Object stored) {
                                if (!(stored instanceof WNChat)) {
                                    WNIMDBUtil.addChat(chat);
                                }
                            }

                            @Override
                            public void error(String msg) {
                            }
                        });
                        ChatBaseActivity.startChat(activity, bean.getChatId(), MessageRequest.ChatType.SINGLE.getValue(),
                                otherOperatorNo, null, bean.getNickname(), bean.getAvatar());
                        if (callback != null) {
                            callback.onSucc(new ResponseBean<>(info));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Creates the order's group chat with the given members; the group name is carried in the
     * three languages in the group's ex (IMConfig keys).
     */
    public void createGroupChat(int bizType, String orderNo, String nameZh, String nameEn, String nameKm, String avatar,
                                String nickname, List<String> memberIds, String operatorNo, String deviceId,
                                IMCallback<ResponseBean<WNIMCreateGroupChatBean>> callback) {
        JSONObject ex = new JSONObject();
        try {
            ex.put(IMConfig.GROUP_EX_BIZ_TYPE, bizType);
            ex.put(IMConfig.GROUP_EX_ORDER_NO, orderNo == null ? "" : orderNo);
            JSONObject name = new JSONObject();
            name.put(IMConfig.GROUP_EX_NAME_JSON_CN, nameZh == null ? "" : nameZh);
            name.put(IMConfig.GROUP_EX_NAME_JSON_EN, nameEn == null ? "" : nameEn);
            name.put(IMConfig.GROUP_EX_NAME_JSON_KH, nameKm == null ? "" : nameKm);
            ex.put(IMConfig.GROUP_EX_NAME_JSON, name.toString());
        } catch (Exception ignored) {
        }
        List<String> members = new ArrayList<>();
        if (memberIds != null) {
            for (String id : memberIds) {
                if (id != null) {
                    members.add(id);
                }
            }
        }
        WNIMMessageLoader.Companion.getInstance().createGroupChat(operatorNo == null ? "" : operatorNo, avatar == null ? "" : avatar,
                        nickname == null ? "" : nickname, members, deviceId == null ? "" : deviceId, ex.toString())
                .subscribe(new Observer<BaseResponse<WNIMCreateGroupChatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<WNIMCreateGroupChatBean> response) {
                        if (callback == null) {
                            return;
                        }
                        if (response.getData() == null) {
                            callback.onFail(response.getMessage());
                        } else {
                            callback.onSucc(new ResponseBean<>(response.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Finds the order's user, rider, store and service group chat
     * and opens it when openChat is true.
     */
    public void createGroupChatWithMerchantUserRider(String orderNo, String operatorNo, String deviceId, boolean openChat,
                                                     IMCallback<ResponseBean<WNIMCreateGroupChatBean>> callback) {
        WNIMMessageLoader.Companion.getInstance().chatQueryByOrderNo(operatorNo == null ? "" : operatorNo, orderNo == null ? "" : orderNo, IMConfig.GROUP_EX_BIZ_TYPE_USER_RIDER_STORE_CUSTOMER)
                .subscribe(new Observer<BaseResponse<WNIMCreateGroupChatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<WNIMCreateGroupChatBean> response) {
                        WNIMCreateGroupChatBean bean = response.getData();
                        if (bean == null) {
                            if (callback != null) {
                                callback.onFail(response.getMessage());
                            }
                            return;
                        }
                        if (openChat && bean.getChatId() != null) {
                            ChatBaseActivity.startChat(IMServiceManager.mContext, bean.getChatId(), MessageRequest.ChatType.GROUP.getValue(),
                                    null, bean.getPeerId(), bean.getNickname(), bean.getAvatar());
                        }
                        if (callback != null) {
                            callback.onSucc(new ResponseBean<>(bean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opens the group chat of groupId. Without a chat id the group is looked up first, which also
     * gives its name and face when title and avatar are empty.
     */
    public static void openMessageGroupWOWNOWIM(Context context, String groupId, String chatId, String title, String avatar,
                                                Object ex, IMCallback<ResponseBean<ConversationInfo>> callback) {
        long id = parseLong(chatId);
        if (id != 0 && !TextUtils.isEmpty(title)) {
            openGroup(context, id, groupId, title, avatar, callback);
            return;
        }
        WNIMMessageLoader.Companion.getInstance().groupFind(groupId == null ? "" : groupId)
                .subscribe(new Observer<BaseResponse<GroupFindBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<GroupFindBean> response) {
                        GroupFindBean group = response.getData();
                        long groupChatId = id != 0 ? id : (group == null ? 0 : parseLong(group.getChatId()));
                        if (groupChatId == 0) {
                            if (callback != null) {
                                callback.onFail(response.getMessage());
                            }
                            return;
                        }
                        openGroup(context, groupChatId, groupId,
                                TextUtils.isEmpty(title) && group != null ? group.getName() : title,
                                TextUtils.isEmpty(avatar) && group != null ? group.getFaceUrl() : avatar, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void openGroup(Context context, long chatId, String groupId, String title, String avatar,
                                  IMCallback<ResponseBean<ConversationInfo>> callback) {
        ConversationInfo info = new ConversationInfo();
        info.setId(String.valueOf(chatId));
        info.setType(ConversationInfo.Type.GROUP);
        info.setName(title);
        info.setIcon(avatar);
        ChatBaseActivity.startChat(context, chatId, MessageRequest.ChatType.GROUP.getValue(), null, groupId, title, avatar);
        if (callback != null) {
            callback.onSucc(new ResponseBean<>(info));
        }
    }

    /** Opens the conversation of the list row. */
    public static void openMessageNormal(Context context, ConversationInfo conversationInfo, String myHeadIcon, int defaultAvatar,
                                         String toUserHeadIcon, String moreClickMenuText, String title, String ex,
                                         IMCallback<ResponseBean<IMMessage>> callback) {
        openConversation(context, conversationInfo, TextUtils.isEmpty(title) ? null : title,
                TextUtils.isEmpty(toUserHeadIcon) ? null : toUserHeadIcon, callback);
    }

    /** Opens the conversation with the shop's or service's name and icon shown in the title. */
    public static void openMessageCustomize(Activity activity, ConversationInfo conversationInfo, String myHeadIcon, int defaultAvatar,
                                            String storeIcon, String storeNo, String orderNo, String phone, String title,
                                            String orderType, String businessLine, String ex1, String ex2,
                                            IMCallback<ResponseBean<IMMessage>> callback) {
        openConversation(activity, conversationInfo, TextUtils.isEmpty(title) ? null : title,
                TextUtils.isEmpty(storeIcon) ? null : storeIcon, callback);
    }

    private static void openConversation(Context context, ConversationInfo info, String title, String icon,
                                         IMCallback<ResponseBean<IMMessage>> callback) {
        if (info == null || parseLong(info.getId()) == 0) {
            if (callback != null) {
                callback.onFail("no conversation");
            }
            return;
        }
        boolean group = info.getType() == ConversationInfo.Type.GROUP;
        String peer = info.getImMessage() != null && info.getImMessage().getUserInfoFrom() != null
                ? info.getImMessage().getUserInfoFrom().getOperatorNo() : null;
        ChatBaseActivity.startChat(context, parseLong(info.getId()),
                group ? MessageRequest.ChatType.GROUP.getValue() : MessageRequest.ChatType.SINGLE.getValue(),
                group ? null : peer, group ? peer : null,
                title != null ? title : info.getName(), icon != null ? icon : info.getIcon());
        if (callback != null) {
            callback.onSucc(new ResponseBean<>(info.getImMessage()));
        }
    }

    private static long parseLong(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- voice call signals

    public void sendMessageWithVoiceCall(String myOp, String otherOp, String channelName, CallType callType,
                                         IMCallback<MessageRequest> callback) {
        top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageWithVoiceCall(myOp, otherOp, channelName,
                top.maxim.im.bmxmanager.ChatManager.CallType.valueOf(callType.name()), callback);
    }

    public void sendMessageWithVoiceCall(String myOp, String otherOp, String channelName, CallType callType, long chatId,
                                         int chatType, IMCallback<MessageRequest> callback) {
        top.maxim.im.bmxmanager.ChatManager.getInstance().sendMessageWithVoiceCall(myOp, otherOp, channelName,
                top.maxim.im.bmxmanager.ChatManager.CallType.valueOf(callType.name()), chatId, chatType, callback);
    }

    /** The caller hung up before an answer: the ringing and the incoming call popup stop. */
    public void sendMessageWithVoiceCallCancel() {
        ImPopupManager.INSTANCE.disShowVoiceCall();
        if (IMServiceManager.mContext != null) {
            ImPopupManager.INSTANCE.stopSystemRingtoneLooping(IMServiceManager.mContext);
        }
    }

    /** Remembers the context the voice call notifications are built with. */
    public void setNotificationVoiceCallConfig(Context context) {
        if (mNotificationContext == null) {
            mNotificationContext = context.getApplicationContext();
        }
    }

    /**
     * An incoming call that arrived by push while the app was in the background (kept by
     * handlePushVoiceCallNotification) is shown once an activity is resumed.
     */
    public void checkSpPushMessageVoiceCall(Activity activity) {
        Bundle pending = mPendingVoiceCall;
        mPendingVoiceCall = null;
        if (pending == null) {
            return;
        }
        ImPopupManager.INSTANCE.showVoiceCallWithData(activity, pending.getString("avatar"), pending.getString(EXTRA_NICKNAME),
                pending.getString(EXTRA_TO_OPERATOR_NO), pending.getString(EXTRA_FROM_OPERATOR_NO),
                pending.getString(Config.INTENT_EXTRA_NAME_CHANNEL_NAME), parseLong(pending.getString(EXTRA_CHAT_ID)));
    }

    private Bundle mPendingVoiceCall;

    // ---------------------------------------------------------------- push and notifications

    /** The activity IM notifications open (and the context they are built with). */
    public void setNotificationSetting(Context context, Class<?> activity) {
        this.mNotificationContext = context.getApplicationContext();
        this.mNotificationActivity = activity;
    }

    private static String value(Intent intent, Map<String, String> data, String key) {
        if (data != null && data.get(key) != null) {
            return data.get(key);
        }
        if (intent != null && intent.getExtras() != null && intent.getExtras().get(key) != null) {
            return String.valueOf(intent.getExtras().get(key));
        }
        return null;
    }

    /**
     * A push that carries an IM message (chatId, chatType, fromOperatorNo) is shown as an IM
     * notification; answers true when the push was an IM message.
     */
    public boolean handlePushIMNotification(PushNotification from, Context context, Intent intent, Map<String, String> data,
                                            Object extra, Class<?> activity) {
        String chatId = value(intent, data, EXTRA_CHAT_ID);
        String chatType = value(intent, data, EXTRA_CHAT_TYPE);
        String fromOp = value(intent, data, EXTRA_FROM_OPERATOR_NO);
        if (TextUtils.isEmpty(chatId) || TextUtils.isEmpty(chatType) || TextUtils.isEmpty(fromOp)) {
            return false;
        }
        int type = (int) parseLong(chatType);
        String title = value(intent, data, "msgTitle");
        showMessageNotification(context, activity, chatId, type, value(intent, data, EXTRA_TO_OPERATOR_NO), fromOp, title,
                title, value(intent, data, "originContent"), value(intent, data, EXTRA_CALL_TYPE), value(intent, data, EXTRA_GROUP_ID));
        return true;
    }

    /**
     * A voice call push (callType "voiceCall" with a channel) starts ringing: shown at once when an
     * activity is on screen, else kept until checkSpPushMessageVoiceCall.
     */
    public void handlePushVoiceCallNotification(PushNotification from, Context context, Intent intent, Map<String, String> data,
                                                Object extra, Class<?> activity) {
        String callType = value(intent, data, EXTRA_CALL_TYPE);
        String channelName = value(intent, data, Config.INTENT_EXTRA_NAME_CHANNEL_NAME);
        if (!"voiceCall".equals(callType) || TextUtils.isEmpty(channelName)) {
            return;
        }
        Bundle call = new Bundle();
        call.putString(EXTRA_CHAT_ID, value(intent, data, EXTRA_CHAT_ID));
        call.putString(EXTRA_TO_OPERATOR_NO, value(intent, data, EXTRA_TO_OPERATOR_NO));
        call.putString(EXTRA_FROM_OPERATOR_NO, value(intent, data, EXTRA_FROM_OPERATOR_NO));
        call.putString(EXTRA_NICKNAME, value(intent, data, "msgTitle"));
        call.putString("avatar", value(intent, data, "avatar"));
        call.putString(Config.INTENT_EXTRA_NAME_CHANNEL_NAME, channelName);
        Activity top = IMServiceManager.mImPopupManagerActivity == null ? null : IMServiceManager.mImPopupManagerActivity.get();
        if (top != null && !top.isFinishing()) {
            mPendingVoiceCall = call;
            checkSpPushMessageVoiceCall(top);
        } else {
            mPendingVoiceCall = call;
        }
    }

    /** IM notification with the notification activity set by setNotificationSetting. */
    public void showMessageNotification(String chatId, int chatType, String toOperatorNo, String fromOperatorNo, String nickname,
                                        String title, String content, String callType, String groupId) {
        Context context = mNotificationContext != null ? mNotificationContext : IMServiceManager.mContext;
        if (context == null || mNotificationActivity == null) {
            return;
        }
        showMessageNotification(context, mNotificationActivity, chatId, chatType, toOperatorNo, fromOperatorNo, nickname, title,
                content, callType, groupId);
    }

    /** Posts the IM notification; tapping it opens activity with the chat in the extras. */
    public void showMessageNotification(Context context, Class<?> activity, String chatId, int chatType, String toOperatorNo,
                                        String fromOperatorNo, String nickname, String title, String content, String callType,
                                        String groupId) {
        if (context == null || activity == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "IM", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_IM_NOTIFICATION, true);
        intent.putExtra(EXTRA_CHAT_ID, chatId);
        intent.putExtra(EXTRA_CHAT_TYPE, chatType);
        intent.putExtra(EXTRA_TO_OPERATOR_NO, toOperatorNo);
        intent.putExtra(EXTRA_FROM_OPERATOR_NO, fromOperatorNo);
        intent.putExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_CALL_TYPE, callType);
        int requestCode = (int) (parseLong(chatId) & 0x7fffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(Config.INSTANCE.getNotificationSmallIcon())
                .setContentTitle(TextUtils.isEmpty(title) ? nickname : title)
                .setContentText(content)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }

    /**
     * A tap on an in-app message popup: opens the group chat (chatType 2, groupId) or the single
     * chat with fromOperatorNo (by chatId, else the stored chat with that peer).
     */
    public void handleNotificationMessage(Context context, String chatId, String toOperatorNo, String fromOperatorNo, int chatType,
                                          String nickname, String avatar, String content, String groupId) {
        if (chatType == MessageRequest.ChatType.GROUP.getValue()) {
            openMessageGroupWOWNOWIM(context, groupId, chatId, nickname, avatar, null, null);
            return;
        }
        long id = parseLong(chatId);
        if (id != 0) {
            ChatBaseActivity.startChat(context, id, chatType, fromOperatorNo, null, nickname, avatar);
            return;
        }
        WNIMDBUtil.findChatByPeerId(fromOperatorNo, new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object bean) {
                if (bean instanceof WNChat) {
                    WNChat chat = (WNChat) bean;
                    ChatBaseActivity.startChat(context, parseLong(chat.chatId), chat.type, chat.peerId, null,
                            TextUtils.isEmpty(nickname) ? chat.nickname : nickname, TextUtils.isEmpty(avatar) ? chat.avatar : avatar);
                }
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    /**
     * The activity was opened from an IM notification: the chat in its extras is opened and the
     * extras are removed so a recreation does not open it again.
     */
    public void handleNotificationMessage(Activity activity, Intent intent, DriverTypeJumpCallBack callBack) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_IM_NOTIFICATION, false)) {
            return;
        }
        long chatId = parseLong(intent.getStringExtra(EXTRA_CHAT_ID));
        int chatType = intent.getIntExtra(EXTRA_CHAT_TYPE, MessageRequest.ChatType.SINGLE.getValue());
        String fromOp = intent.getStringExtra(EXTRA_FROM_OPERATOR_NO);
        String groupId = intent.getStringExtra(EXTRA_GROUP_ID);
        String nickname = intent.getStringExtra(EXTRA_NICKNAME);
        intent.removeExtra(EXTRA_IM_NOTIFICATION);
        if (chatId == 0) {
            return;
        }
        if (IMServiceManager.mIsWOWNOWIMDebug) {
            Log.d(TAG, "handleNotificationMessage chatId:" + chatId + ", chatType:" + chatType);
        }
        if (chatType == MessageRequest.ChatType.GROUP.getValue()) {
            openMessageGroupWOWNOWIM(activity, groupId, String.valueOf(chatId), nickname, null, null, null);
        } else {
            ChatBaseActivity.startChat(activity, chatId, chatType, fromOp, null, nickname, null);
        }
    }
}
