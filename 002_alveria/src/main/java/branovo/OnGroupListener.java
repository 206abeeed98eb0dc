/*
 * Receives group events from the native core: join applications and how they end, changes to a
 * group or its members, and groups the user joins or leaves. Each method gets one String
 * describing the affected item.
 */
package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface OnGroupListener {
	void onGroupApplicationAccepted(String groupApplication);
	void onGroupApplicationAdded(String groupApplication);
	void onGroupApplicationDeleted(String groupApplication);
	void onGroupApplicationRejected(String groupApplication);
	void onGroupInfoChanged(String groupInfo);
	void onGroupMemberAdded(String groupMemberInfo);
	void onGroupMemberDeleted(String groupMemberInfo);
	void onGroupMemberInfoChanged(String groupMemberInfo);
	void onJoinedGroupAdded(String groupInfo);
	void onJoinedGroupDeleted(String groupInfo);
}
