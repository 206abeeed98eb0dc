// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a conversation and its latest message (as JSON).
package io.openim.android.sdk.models;

public class ConversationInfo {
    private String conversationID;
    private int unreadCount;
    private String latestMsg;

    public String getConversationID() {
        return conversationID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getLatestMsg() {
        return latestMsg;
    }
}
