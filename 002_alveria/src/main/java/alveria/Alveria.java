/*
 * Exposes the messaging client's operations as static native methods, so a Java caller never
 * creates an object and every call goes into native code through the go.Seq bridge. Loading the
 * class runs a static block that readies Seq, then the branovo package whose callback and listener
 * types these signatures use, and only then this package's own native setup. Most operations
 * return void and take a branovo callback plus an operationID string, while the create* builders
 * and a few getters return a value directly. Structured arguments travel as plain strings, many of
 * them named as JSON.
 */
package alveria;

import go.Seq;

/**
 * Abstract together with the private constructor below, so the class can never be instantiated or
 * usefully subclassed; every member is static and the type serves only as a namespace for native
 * entry points.
 */
@SuppressWarnings("all")
public abstract class Alveria {

	static {
		// The order of these three calls matters: _init comes last so that when it runs, both the
		// bridge and the callback package its signatures refer to have already been initialized.
		Seq.touch();
		// initialize the callback package before this one
		branovo.Branovo.touch();
		// Runs once, when the JVM initializes this class, so the first call to any static method
		// here, or to touch(), triggers it before that method executes.
		_init();
	}

	/**
	 * Private, so nothing outside can create an instance, and subclasses cannot call it either.
	 */
	private Alveria() {} // uninstantiable

	// touch is called from other bound packages to initialize this package
	public static void touch() {}

	/**
	 * Private native hook reached only from the static block, so it runs as part of class
	 * initialization and not on demand.
	 */
	private static native void _init();

	/**
	 * A callback-style operation: with a void return, its outcome can reach the caller only
	 * through the supplied branovo.Base, whose onSuccess takes a String and onError an int code
	 * plus a String message; the operationID string accompanies every such call.
	 */
	public static native void acceptFriendApplication(branovo.Base callback, String operationID, String userID);

	public static native void acceptGroupApplication(branovo.Base callback, String operationID, String groupID, String fromUserID, String toUserID);

	public static native void addBlack(branovo.Base callback, String operationID, String userID);

	public static native void addFriend(branovo.Base callback, String operationID, String userID);

	public static native void changeGroupMemberMute(branovo.Base callback, String operationID, String groupID, String userID, long mutedSeconds);

	public static native void changeGroupMute(branovo.Base callback, String operationID, String groupID, boolean mute);

	public static native void checkFriend(branovo.Base callback, String operationID, String userIDListJSON);

	/**
	 * Unlike the callback operations, this takes no callback and reports failure by throwing a
	 * checked Exception, so callers must catch or declare it.
	 */
	public static native void checkToken(String operationID, String UserID, String expectedPlatformID) throws Exception;

	/**
	 * Clear and delete operations come in local-only and FromLocalAndSvr pairs with identical
	 * parameters, so the choice between them is made only by which method name is called.
	 */
	public static native void clearC2CHistoryMessage(branovo.Base callback, String operationID, String userID);

	public static native void clearC2CHistoryMessageFromLocalAndSvr(branovo.Base callback, String operationID, String userID);

	public static native void clearGroupHistoryMessage(branovo.Base callback, String operationID, String groupID);

	public static native void clearGroupHistoryMessageFromLocalAndSvr(branovo.Base callback, String operationID, String groupID);

	public static native void clearWorkMomentsNotification(branovo.Base callback, String operationID);

	/**
	 * The create*Message builders are synchronous: they take no callback or operationID and hand
	 * back their result as a String as soon as the call returns.
	 */
	public static native String createAdvancedQuoteMessage(String text, String messageEntityList, String message, String messageEntityListJSON);

	public static native String createAdvancedTextMessage(String text, String messageEntityList, String messageEntityListJSON);

	public static native String createCardMessage(String cardJSON, String idJSON);

	public static native String createCustomMessage(String data, String extension, String description, String extJSON);

	/**
	 * Takes a String first and a long second; callers must keep that order, since Java passes
	 * native arguments strictly by position.
	 */
	public static native String createFaceMessage(String index, long data, String idJSON);

	public static native String createFileMessage(String filePath, String fileName, String uuid);

	public static native String createFileMessageByURL(String sourceJSON, String fileTypeJSON);

	public static native String createFileMessageFromFullPath(String fullFileJSON, String fileTypeJSON, String idJSON);

	public static native String createForwardMessage(String messageJSON, String idJSON);

	/**
	 * Both configuration arguments are plain strings, so a malformed value still compiles and is
	 * only noticed on the native side.
	 */
	public static native void createGroup(branovo.Base callback, String operationID, String paramsJSON, String gjsonStr);

	public static native String createImageMessage(String imagePathJSON, String idJSON);

	public static native String createImageMessageByURL(String sourcePicturJSON, String bigPicturJSON, String snapshotPicturJSON, String idJSON);

	public static native String createImageMessageFromFullPath(String imagePathJSON, String idJSON);

	/**
	 * The coordinates arrive as two doubles after two strings; swapping the two doubles still
	 * compiles, so their order has to be checked by hand at each call site.
	 */
	public static native String createLocationMessage(String description, String longitude, double latitude, double longitude2);

	public static native String createMergerMessage(String messageList, String title, String summaryList, String messageJSON);

	public static native String createQuoteMessage(String text, String quoteJSON, String messageKeyInfoJSON);

	public static native String createSoundMessage(String soundPathJSON, String uuid, long duration);

	public static native String createSoundMessageByURL(String soundBaseInfoJSON, String returnMsgJSON);

	public static native String createSoundMessageFromFullPath(String soundPathJSON, String uuid, long duration);

	public static native String createTextAtMessage(String text, String atUerIDList, String atUserInfoList, String message, String messageKeyInfoJSON);

	public static native String createTextMessage(String text, String idJSON);

	public static native String createVideoMessage(String videoPathJSON, String videoUUIDJSON, String snapshotPathJSON, long videoType, String snapshotUUIDJSON);

	public static native String createVideoMessageByURL(String sourceJSON, String returnMsgJSON);

	public static native String createVideoMessageFromFullPath(String videoPathJSON, String videoTypeJSON, String snapshotPathJSON, long duration, String messageKeyInfoJSON);

	public static native void deleteAllConversationFromLocal(branovo.Base callback, String operationID);

	public static native void deleteAllMsgFromLocal(branovo.Base callback, String operationID);

	public static native void deleteAllMsgFromLocalAndSvr(branovo.Base callback, String operationID);

	public static native void deleteConversation(branovo.Base callback, String operationID, String conversationID);

	public static native void deleteConversationFromLocalAndSvr(branovo.Base callback, String operationID, String conversationID);

	public static native void deleteFriend(branovo.Base callback, String operationID, String userID);

	public static native void deleteMessageFromLocalAndSvr(branovo.Base callback, String operationID, String messageJSON);

	public static native void deleteMessageFromLocalStorage(branovo.Base callback, String operationID, String messageJSON);

	public static native void dismissGroup(branovo.Base callback, String operationID, String groupID);

	public static native void findMessageList(branovo.Base callback, String operationID, String findMessageListParamJSON);

	public static native void getAdvancedHistoryMessageList(branovo.Base callback, String operationID, String getMessageOptionsJSON);

	public static native void getAllConversationList(branovo.Base callback, String operationID);

	public static native String getAtAllTag();

	public static native void getBlackList(branovo.Base callback, String operationID);

	/**
	 * Computed synchronously from sourceID and sessionType, with no callback, so its result can be
	 * used inline wherever a conversationID string is needed, such as deleteConversation or
	 * pinConversation.
	 */
	public static native String getConversationIDBySessionType(String sourceID, long sessionType);

	/**
	 * Paged query with offset and count passed as long, as in the other paged department,
	 * organization and work-moments queries.
	 */
	public static native void getConversationListSplit(branovo.Base callback, String operationID, long offset, long count);

	public static native void getConversationRecvMessageOpt(branovo.Base callback, String operationID, String conversationIDListJSON);

	public static native void getDepartmentInfo(branovo.Base callback, String operationID, String departmentID);

	public static native void getDepartmentMember(branovo.Base callback, String operationID, String departmentID, long offset, long count);

	public static native void getDepartmentMemberAndSubDepartment(branovo.Base callback, String operationID, String departmentID);

	public static native void getDesignatedFriendsInfo(branovo.Base callback, String operationID, String userIDListJSON);

	public static native void getFriendList(branovo.Base callback, String operationID);

	/**
	 * Takes filter, offset and count as int rather than long, unlike most paged calls here, so a
	 * value above Integer.MAX_VALUE cannot be passed.
	 */
	public static native void getGroupMemberList(branovo.Base callback, String operationID, String groupID, int filter, int offset, int count);

	/**
	 * Mixes int paging with a long join-time range and a user-list string; with eight positional
	 * arguments of repeating types, care is needed to keep each value in its slot.
	 */
	public static native void getGroupMemberListByJoinTimeFilter(branovo.Base callback, String operationID, String groupID, int offset, int count, long joinTimeBegin, long joinTimeEnd, String userIDListJSON);

	public static native void getGroupMemberOwnerAndAdmin(branovo.Base callback, String operationID, String groupID);

	public static native void getGroupMembersInfo(branovo.Base callback, String operationID, String groupID, String userList);

	public static native void getGroupsInfo(branovo.Base callback, String operationID, String groupIDList);

	public static native void getHistoryMessageList(branovo.Base callback, String operationID, String getMessageOptionsJSON);

	public static native void getHistoryMessageListReverse(branovo.Base callback, String operationID, String getMessageOptionsJSON);

	public static native void getJoinedGroupList(branovo.Base callback, String operationID);

	/**
	 * A synchronous read with no callback, returning the status as a plain int; getLoginUser next
	 * to it likewise returns its String directly.
	 */
	public static native int getLoginStatus();

	public static native String getLoginUser();

	public static native void getMultipleConversation(branovo.Base callback, String operationID, String conversationIDList);

	public static native void getOneConversation(branovo.Base callback, String operationID, long sessionType, String sourceID);

	public static native void getParentDepartmentList(branovo.Base callback, String operationID, String departmentID);

	public static native void getRecvFriendApplicationList(branovo.Base callback, String operationID);

	public static native void getRecvGroupApplicationList(branovo.Base callback, String operationID);

	public static native void getSelfUserInfo(branovo.Base callback, String operationID);

	public static native void getSendFriendApplicationList(branovo.Base callback, String operationID);

	public static native void getSendGroupApplicationList(branovo.Base callback, String operationID);

	public static native void getSubDepartment(branovo.Base callback, String operationID, String departmentID, long offset, long count);

	public static native void getTotalUnreadMsgCount(branovo.Base callback, String operationID);

	public static native void getUserInDepartment(branovo.Base callback, String operationID, String userID);

	public static native void getUsersInfo(branovo.Base callback, String operationID, String userIDList);

	public static native void getWorkMomentsNotification(branovo.Base callback, String operationID, long offset, long count);

	public static native void getWorkMomentsUnReadCount(branovo.Base callback, String operationID);

	/**
	 * Takes an OnConnListener instead of a Base callback and returns a boolean directly; the
	 * listener's methods cover connecting, success, failure, being kicked offline and token
	 * expiry.
	 */
	public static native boolean initSDK(branovo.OnConnListener listener, String operationID, String config);

	/**
	 * Note the differing argument order of the two insert methods: the group variant puts
	 * messageJSON last, while the single variant puts it first, ahead of receiverID and senderID.
	 */
	public static native void insertGroupMessageToLocalStorage(branovo.Base callback, String operationID, String groupID, String sendID, String messageJSON);

	public static native void insertSingleMessageToLocalStorage(branovo.Base callback, String operationID, String messageJSON, String receiverID, String senderID);

	public static native void inviteUserToGroup(branovo.Base callback, String operationID, String groupID, String reason, String userList);

	public static native void joinGroup(branovo.Base callback, String operationID, String groupID, String reqMsg, int joinSource);

	public static native void kickGroupMember(branovo.Base callback, String operationID, String groupID, String reason, String userIDListJSON);

	public static native void login(branovo.Base callback, String operationID, String uid, String token);

	public static native void logout(branovo.Base callback, String operationID);

	/**
	 * Read-marking calls identify messages by a list string alongside the peer, group or
	 * conversation ID, while markGroupMessageHasRead takes only the groupID.
	 */
	public static native void markC2CMessageAsRead(branovo.Base callback, String operationID, String userID, String messageIDListJSON);

	public static native void markGroupMessageAsRead(branovo.Base callback, String operationID, String groupID, String messageIDListJSON);

	public static native void markGroupMessageHasRead(branovo.Base callback, String operationID, String groupID);

	public static native void markMessageAsReadByConID(branovo.Base callback, String operationID, String conversationID, String messageIDListJSON);

	public static native void newRevokeMessage(branovo.Base callback, String operationID, String messageJSON);

	public static native void pinConversation(branovo.Base callback, String operationID, String conversationID, boolean isPinned);

	public static native void quitGroup(branovo.Base callback, String operationID, String groupID);

	public static native void refuseFriendApplication(branovo.Base callback, String operationID, String userID);

	public static native void refuseGroupApplication(branovo.Base callback, String operationID, String groupID, String fromUserID, String toUserID);

	public static native void removeBlack(branovo.Base callback, String operationID, String userID);

	public static native void resetConversationGroupAtType(branovo.Base callback, String operationID, String conversationID);

	public static native void revokeMessage(branovo.Base callback, String operationID, String messageJSON);

	public static native String sdkVersion();

	public static native void searchFriends(branovo.Base callback, String operationID, String searchParamJSON);

	public static native void searchGroupMembers(branovo.Base callback, String operationID, String searchParamJSON);

	public static native void searchGroups(branovo.Base callback, String operationID, String searchParamJSON);

	public static native void searchLocalMessages(branovo.Base callback, String operationID, String searchParamJSON);

	public static native void searchOrganization(branovo.Base callback, String operationID, String key, long offset, long count);

	/**
	 * Uses SendMsgCallBack, which adds onProgress(long) to the success and error pair; it takes
	 * both a recipientID and a groupID string plus an offlineJSON string.
	 */
	public static native void sendMessage(branovo.SendMsgCallBack callback, String operationID, String messageJSON, String recipientID, String groupID, String offlineJSON);

	/**
	 * Has exactly the same signature as sendMessage, so replacing one with the other compiles
	 * without any change at the call site.
	 */
	public static native void sendMessageNotOss(branovo.SendMsgCallBack callback, String operationID, String messageJSON, String recipientID, String groupID, String offlineJSON);

	/**
	 * Listener setters take no callback or operationID and return nothing; the object given is
	 * passed to the native side through the bridge.
	 */
	public static native void setAdvancedMsgListener(branovo.OnAdvancedMsgListener listener);

	/**
	 * Unlike the other callback operations, operationID comes last here, after the int unread
	 * count, so copying argument order from a neighbouring call will not fit.
	 */
	public static native void setAppBadge(branovo.Base callback, int appUnreadCount, String operationID);

	public static native void setBatchMsgListener(branovo.OnBatchMsgListener listener);

	public static native void setConversationDraft(branovo.Base callback, String operationID, String conversationID, String draftText);

	public static native void setConversationListener(branovo.OnConversationListener listener);

	/**
	 * The receive option is a bare long; the Java side applies no range check, so any value
	 * reaches native code unchanged.
	 */
	public static native void setConversationRecvMessageOpt(branovo.Base callback, String operationID, String conversationIDListJSON, long opt);

	public static native void setFriendListener(branovo.OnFriendshipListener listener);

	public static native void setFriendRemark(branovo.Base callback, String operationID, String paramsJSON);

	public static native void setGlobalRecvMessageOpt(branovo.Base callback, String operationID, long opt);

	public static native void setGroupApplyMemberFriend(branovo.Base callback, String operationID, String groupID, int rule);

	public static native void setGroupInfo(branovo.Base callback, String operationID, String groupID, String groupInfoJSON);

	public static native void setGroupListener(branovo.OnGroupListener listener);

	public static native void setGroupLookMemberInfo(branovo.Base callback, String operationID, String groupID, int rule);

	public static native void setGroupMemberNickname(branovo.Base callback, String operationID, String groupID, String userID, String GroupMemberNickname);

	public static native void setGroupMemberRoleLevel(branovo.Base callback, String operationID, String groupID, String userID, long roleLevel);

	public static native void setGroupVerification(branovo.Base callback, String operationID, String groupID, int verification);

	/**
	 * Takes a bare long with neither callback nor return value, so nothing reports back whether
	 * the interval was applied.
	 */
	public static native void setHeartbeatInterval(long heartbeatInterval);

	public static native void setOneConversationPrivateChat(branovo.Base callback, String operationID, String conversationID, boolean isPrivate);

	public static native void setOneConversationRecvMessageOpt(branovo.Base callback, String operationID, String conversationIDJSON, long opt);

	public static native void setOrganizationListener(branovo.OnOrganizationListener listener);

	public static native void setSelfInfo(branovo.Base callback, String operationID, String userInfo);

	public static native void setSignalingListener(branovo.OnSignalingListener listener);

	public static native void setSignalingListenerForService(branovo.OnSignalingListener listener);

	public static native void setUserListener(branovo.OnUserListener callback);

	public static native void setWorkMomentsListener(branovo.OnWorkMomentsListener callback);

	public static native void signalingAccept(branovo.Base callback, String operationID, String paramJSON);

	public static native void signalingCancel(branovo.Base callback, String operationID, String paramJSON);

	public static native void signalingHungUp(branovo.Base callback, String operationID, String paramJSON);

	public static native void signalingInvite(branovo.Base callback, String operationID, String paramJSON);

	public static native void signalingInviteInGroup(branovo.Base callback, String operationID, String paramJSON);

	public static native void signalingReject(branovo.Base callback, String operationID, String paramJSON);

	public static native void transferGroupOwner(branovo.Base callback, String operationID, String groupID, String newOwnerUserID);

	public static native void typingStatusUpdate(branovo.Base callback, String operationID, String recvID, String msgTip);

	public static native void updateFcmToken(branovo.Base callback, String operationID, String fcmToken);

	/**
	 * Uses SendMsgCallBack rather than Base, so onProgress(long) is available to native code
	 * during the upload.
	 */
	public static native void uploadFile(branovo.SendMsgCallBack callback, String operationID, String fileJSON);

	/**
	 * The only method that both takes a callback and returns a String, so data can reach the
	 * caller two ways: the returned value at once, and whatever the callback later receives.
	 */
	public static native String uploadImage(branovo.Base callback, String operationID, String filePath, String token, String obj);

	public static native void wakeUp(branovo.Base callback, String operationID);
}
