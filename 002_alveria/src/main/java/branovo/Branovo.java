/*
 * Supplies the Java proxies that let native code hand its own objects to Java as implementations
 * of this package's callback and listener interfaces. Each proxy holds only an int reference
 * number: its constructor registers that number with Seq, and incRefnum adds a reference whenever
 * the proxy is passed back across the bridge. Every interface method is native, so calling it
 * forwards the arguments to the object that number identifies. The static block readies Seq before
 * this package's native setup, and other packages call touch() to force that setup first.
 */
package branovo;

import go.Seq;

/**
 * Abstract with a private constructor, so it only hosts the static initialization and the nested
 * proxy classes.
 */
@SuppressWarnings("all")
public abstract class Branovo {

	static {
		// Seq goes first because _init and every proxy method below depend on the bridge being
		// loaded.
		Seq.touch();
		_init();
	}

	private Branovo() {} // uninstantiable

	// touch is called from other bound packages to initialize this package
	public static void touch() {}

	private static native void _init();

	/**
	 * Proxy for Base, the success and error callback pair most alveria operations take; it is
	 * private and final, so instances are built only through its int constructor.
	 */
	private static final class proxyBase implements Seq.Proxy, Base {
		/**
		 * Reference number naming the native object this proxy stands for; final, so one proxy
		 * always refers to the same object.
		 */
		private final int refnum;

		@Override
		public final int incRefnum() {
	            // Adds a reference for the native object before handing its number out, so the
	            // object stays held while the number is in use across the bridge; returning refnum
	            // without this call would leave the count one short.
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		/**
		 * Registers this wrapper with Seq under refnum, tying the native object to this Java
		 * instance.
		 */
		proxyBase(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		/**
		 * Forwards the code and message straight to the native object behind refnum; no Java logic
		 * runs in between.
		 */
		@Override
		public native void onError(int errCode, String errMsg);

		@Override
		public native void onSuccess(String data);

	}


	/**
	 * Same refnum pattern, for new messages, revocations and read receipts, each passed as a
	 * single String.
	 */
	private static final class proxyOnAdvancedMsgListener implements Seq.Proxy, OnAdvancedMsgListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnAdvancedMsgListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onNewRecvMessageRevoked(String messageRevoked);

		@Override
		public native void onRecvC2CReadReceipt(String msgReceiptList);

		@Override
		public native void onRecvGroupReadReceipt(String groupMsgReceiptList);

		@Override
		public native void onRecvMessageRevoked(String msgID);

		@Override
		public native void onRecvNewMessage(String message);

	}


	/**
	 * Delivers a batch of new messages as one String rather than one call per message.
	 */
	private static final class proxyOnBatchMsgListener implements Seq.Proxy, OnBatchMsgListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnBatchMsgListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onRecvNewMessages(String messageList);

	}


	/**
	 * Connection listener: onConnectFailed carries an int code and a String message, and the other
	 * four methods take no arguments.
	 */
	private static final class proxyOnConnListener implements Seq.Proxy, OnConnListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnConnListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onConnectFailed(int errCode, String errMsg);

		@Override
		public native void onConnectSuccess();

		@Override
		public native void onConnecting();

		@Override
		public native void onKickedOffline();

		@Override
		public native void onUserTokenExpired();

	}


	/**
	 * Conversation events; onTotalUnreadMessageCountChanged alone takes an int, the rest pass a
	 * String or, for sync start, finish and failure, nothing.
	 */
	private static final class proxyOnConversationListener implements Seq.Proxy, OnConversationListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnConversationListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onConversationChanged(String conversationList);

		@Override
		public native void onNewConversation(String conversationList);

		@Override
		public native void onSyncServerFailed();

		@Override
		public native void onSyncServerFinish();

		@Override
		public native void onSyncServerStart();

		@Override
		public native void onTotalUnreadMessageCountChanged(int totalUnreadCount);

	}


	/**
	 * Covers friends, friend applications and the blacklist, and every method takes exactly one
	 * String.
	 */
	private static final class proxyOnFriendshipListener implements Seq.Proxy, OnFriendshipListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnFriendshipListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onBlackAdded(String blackInfo);

		@Override
		public native void onBlackDeleted(String blackInfo);

		@Override
		public native void onFriendAdded(String friendInfo);

		@Override
		public native void onFriendApplicationAccepted(String friendApplication);

		@Override
		public native void onFriendApplicationAdded(String friendApplication);

		@Override
		public native void onFriendApplicationDeleted(String friendApplication);

		@Override
		public native void onFriendApplicationRejected(String friendApplication);

		@Override
		public native void onFriendDeleted(String friendInfo);

		@Override
		public native void onFriendInfoChanged(String friendInfo);

	}


	/**
	 * Group events, each carrying one String about the group, member or application involved.
	 */
	private static final class proxyOnGroupListener implements Seq.Proxy, OnGroupListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnGroupListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onGroupApplicationAccepted(String groupApplication);

		@Override
		public native void onGroupApplicationAdded(String groupApplication);

		@Override
		public native void onGroupApplicationDeleted(String groupApplication);

		@Override
		public native void onGroupApplicationRejected(String groupApplication);

		@Override
		public native void onGroupInfoChanged(String groupInfo);

		@Override
		public native void onGroupMemberAdded(String groupMemberInfo);

		@Override
		public native void onGroupMemberDeleted(String groupMemberInfo);

		@Override
		public native void onGroupMemberInfoChanged(String groupMemberInfo);

		@Override
		public native void onJoinedGroupAdded(String groupInfo);

		@Override
		public native void onJoinedGroupDeleted(String groupInfo);

	}


	/**
	 * Its single method takes no argument, so it signals only that an update happened, not what
	 * changed.
	 */
	private static final class proxyOnOrganizationListener implements Seq.Proxy, OnOrganizationListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnOrganizationListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onOrganizationUpdated();

	}


	/**
	 * Signaling events; every method takes one String describing the invitation or hang-up.
	 */
	private static final class proxyOnSignalingListener implements Seq.Proxy, OnSignalingListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnSignalingListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onHangUp(String hangUpInfo);

		@Override
		public native void onInvitationCancelled(String invitationInfo);

		@Override
		public native void onInvitationTimeout(String invitationInfo);

		@Override
		public native void onInviteeAccepted(String invitationInfo);

		@Override
		public native void onInviteeAcceptedByOtherDevice(String invitationInfo);

		@Override
		public native void onInviteeRejected(String invitationInfo);

		@Override
		public native void onInviteeRejectedByOtherDevice(String invitationInfo);

		@Override
		public native void onReceiveNewInvitation(String invitationInfo);

	}


	/**
	 * Its single method receives the updated self info as one String.
	 */
	private static final class proxyOnUserListener implements Seq.Proxy, OnUserListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnUserListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onSelfInfoUpdated(String userInfo);

	}


	/**
	 * Its single method takes no argument and only signals that a notification arrived.
	 */
	private static final class proxyOnWorkMomentsListener implements Seq.Proxy, OnWorkMomentsListener {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxyOnWorkMomentsListener(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onRecvNewNotification();

	}


	/**
	 * Base's success and error pair plus onProgress, for alveria operations such as sendMessage
	 * and uploadFile that accept this type.
	 */
	private static final class proxySendMsgCallBack implements Seq.Proxy, SendMsgCallBack {
		private final int refnum;

		@Override
		public final int incRefnum() {
	            Seq.incGoRef(refnum, this);
	            return refnum;
		}

		proxySendMsgCallBack(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

		@Override
		public native void onError(int errCode, String errMsg);

		/**
		 * The progress value is forwarded as a long with no Java-side clamping or checking.
		 */
		@Override
		public native void onProgress(long progress);

		@Override
		public native void onSuccess(String data);

	}


}
