package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface OnConversationListener {
	void onConversationChanged(String conversationList);
	void onNewConversation(String conversationList);
	void onSyncServerFailed();
	void onSyncServerFinish();
	void onSyncServerStart();
	void onTotalUnreadMessageCountChanged(int totalUnreadCount);
}
