package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface OnFriendshipListener {
	void onBlackAdded(String blackInfo);
	void onBlackDeleted(String blackInfo);
	void onFriendAdded(String friendInfo);
	void onFriendApplicationAccepted(String friendApplication);
	void onFriendApplicationAdded(String friendApplication);
	void onFriendApplicationDeleted(String friendApplication);
	void onFriendApplicationRejected(String friendApplication);
	void onFriendDeleted(String friendInfo);
	void onFriendInfoChanged(String friendInfo);
}
