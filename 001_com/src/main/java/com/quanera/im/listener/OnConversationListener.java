/*
 * Callbacks for conversation sync with a server, reporting start, finish with an unread count, or
 * failure, plus unread-total changes and lists of new or changed conversations.
 */
package com.quanera.im.listener;

import com.fenmemex.im.model.ConversationInfo;

import java.util.List;

public interface OnConversationListener {


    public void onSyncServerStart();

    public void onSyncServerFinish(int unreadcount);

    public void onTotalUnreadMessageCountChanged(int totalUnreadCount);

    public void onSyncServerFailed();

    public void onNewConversation(List<ConversationInfo> conversationInfos);

    public void onConversationChanged(List<ConversationInfo> conversationInfos);

}
