/*
 * Singleton hub between the IM sources and the screens. init installs one push callback on the
 * socket client, and that callback copies each push to every registered push callback. The
 * onNewConversation, onConversationChanged and onTotalUnreadMessageCountChanged methods relay to
 * the conversation listeners. Every delivery goes through runOnMain, so listener code runs on the
 * main thread. The static helpers build ConversationInfo rows from stored chats.
 */
package com.fenmemex.im.common;

import android.os.Handler;
import android.os.Looper;

import com.fenmemex.im.model.ConversationInfo;
import com.fenmemex.im.model.IMMessage;
import com.fenmemex.im.model.UserInfo;
import com.quanera.im.db.WNChat;
import com.quanera.im.db.WNIMMessage;
import com.quanera.im.listener.OnConversationListener;
import com.quanera.im.tcp.WOWNOWIMClient;
import com.quanera.im.util.WNIMDBUtil;

import io.openim.android.sdk.listener.OnAdvanceMsgListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fans the IM events out to every registered listener: the socket's pushed messages (the client
 * holds one callback, init points it here), conversation changes and the total unread count.
 * Listeners are called on the main thread.
 */
public class IMEvent {

    private static final IMEvent sInstance = new IMEvent();

    /**
     * Copy-on-write lists let listeners add or remove themselves during a dispatch loop; the loop
     * walks a snapshot, so a listener removed mid-loop still gets that event.
     */
    private final List<WOWNOWIMClient.PushMessageCallback> mPushMessageCallbacks = new CopyOnWriteArrayList<>();
    private final List<OnConversationListener> mConversationListeners = new CopyOnWriteArrayList<>();
    private final List<OnAdvanceMsgListener> mAdvanceMsgListeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread
     * delivered the event.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static IMEvent getInstance() {
        return sInstance;
    }

    private IMEvent() {
    }

    /** Routes the socket client's pushed messages to every added push callback. */
    public void init() {
        WOWNOWIMClient.INSTANCE.setPushMessageCallback((bizType, body) -> {
            for (WOWNOWIMClient.PushMessageCallback callback : mPushMessageCallbacks) {
                // Each callback gets its own dispatch; off the main thread the calls are posted
                // and run in registration order.
                runOnMain(() -> callback.pushMessageCallback(bizType, body));
            }
        });
    }

    public void addPushMessageCallbacks(WOWNOWIMClient.PushMessageCallback callback) {
        // A second add of the same callback is ignored, so one removal is enough to stop it; null
        // is ignored too.
        if (callback != null && !mPushMessageCallbacks.contains(callback)) {
            mPushMessageCallbacks.add(callback);
        }
    }

    public void removePushMessageCallbacks(WOWNOWIMClient.PushMessageCallback callback) {
        mPushMessageCallbacks.remove(callback);
    }

    /** Listeners of the OpenIM message stream (used only while the OpenIM path is on). */
    public void addAdvanceMsgListener(OnAdvanceMsgListener listener) {
        if (listener != null && !mAdvanceMsgListeners.contains(listener)) {
            mAdvanceMsgListeners.add(listener);
        }
    }

    public void removeAdvanceMsgListener(OnAdvanceMsgListener listener) {
        mAdvanceMsgListeners.remove(listener);
    }

    /**
     * Returns the live list itself, so changes made through it affect later dispatch.
     */
    public List<OnAdvanceMsgListener> getAdvanceMsgListeners() {
        return mAdvanceMsgListeners;
    }

    public void addWNConversationListener(OnConversationListener listener) {
        if (listener != null && !mConversationListeners.contains(listener)) {
            mConversationListeners.add(listener);
        }
    }

    public void removeWNConversationListener(OnConversationListener listener) {
        mConversationListeners.remove(listener);
    }

    public void onNewConversation(List<ConversationInfo> conversationInfos) {
        for (OnConversationListener listener : mConversationListeners) {
            runOnMain(() -> listener.onNewConversation(conversationInfos));
        }
    }

    public void onConversationChanged(List<ConversationInfo> conversationInfos) {
        for (OnConversationListener listener : mConversationListeners) {
            runOnMain(() -> listener.onConversationChanged(conversationInfos));
        }
    }

    /** Sums the unread counts of the stored chats and hands the total to every listener. */
    public void onTotalUnreadMessageCountChanged() {
        // Skips the database query when no listener would hear the result; no event is sent then.
        if (mConversationListeners.isEmpty() || WNIMDBUtil.mThreadPoolExecutor == null) {
            return;
        }
        WNIMDBUtil.findIMChatList(new WNIMDBUtil.GetCallBack() {
            @Override
            public void result(Object object) {
                int total = 0;
                if (object instanceof List) {
                    for (Object o : (List<?>) object) {
                        if (o instanceof WNChat) {
                            // Chats with 2, 3 and 0 unread give 5; a result that is not a list, or
                            // items that are not WNChat, add 0.
                            total += ((WNChat) o).unReadCount;
                        }
                    }
                }
                final int count = total;
                for (OnConversationListener listener : mConversationListeners) {
                    runOnMain(() -> listener.onTotalUnreadMessageCountChanged(count));
                }
            }

            // On a query error no count is sent, so listeners keep the last total they received.
            @Override
            public void error(String msg) {
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the listener runs at once, finishing before the notifying call
        // returns; elsewhere it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /** The stored chat as a one-element conversation list. */
    public static List<ConversationInfo> chatDBToList(WNChat wnChat) {
        List<ConversationInfo> list = new ArrayList<>();
        if (wnChat != null) {
            // A null chat gives an empty list instead of null, so the result can be passed on
            // without a check.
            list.add(chatDBToInfo(wnChat, null));
        }
        return list;
    }

    /**
     * A stored chat as a conversation row: id is the chat id, the peer is the sender of the row's
     * message (its app id is the user type), lastMessage (may be null) gives text and time.
     */
    public static ConversationInfo chatDBToInfo(WNChat wnChat, WNIMMessage lastMessage) {
        ConversationInfo info = new ConversationInfo();
        info.setId(wnChat.chatId);
        // Chat type 2 marks a group; any other value is treated as a single chat.
        info.setType(wnChat.type == 2 ? ConversationInfo.Type.GROUP : ConversationInfo.Type.SINGLE);
        info.setName(wnChat.nickname);
        info.setIcon(wnChat.avatar);
        // Stored as text: an unread count of 3 becomes "3".
        info.setUnreadNumber(String.valueOf(wnChat.unReadCount));
        info.setEx(wnChat.userInfo);
        UserInfo from = new UserInfo();
        from.operatorNo = wnChat.peerId;
        from.name = wnChat.nickname;
        from.avatarUrl = wnChat.avatar;
        from.phone = wnChat.userMobile;
        from.type = wnChat.userAppId;
        IMMessage imMessage = new IMMessage();
        // Prefers the given last message's id and falls back to the chat's lastMessageId; with
        // neither, the id stays null.
        imMessage.setId(lastMessage != null && lastMessage.messageId != null ? String.valueOf(lastMessage.messageId)
                : (wnChat.lastMessageId == null ? null : String.valueOf(wnChat.lastMessageId)));
        imMessage.setUserInfoFrom(from);
        IMMessage.Content content = new IMMessage.Content();
        // Starts empty so a row without lastMessage shows no text; its time then stays unset.
        content.setText("");
        if (lastMessage != null) {
            content.setText(lastMessage.content);
            content.setTime(lastMessage.timestamp == null ? null : String.valueOf(lastMessage.timestamp));
        }
        imMessage.setContent(content);
        info.setImMessage(imMessage);
        return info;
    }
}
