package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface OnSignalingListener {
	void onHangUp(String hangUpInfo);
	void onInvitationCancelled(String invitationInfo);
	void onInvitationTimeout(String invitationInfo);
	void onInviteeAccepted(String invitationInfo);
	void onInviteeAcceptedByOtherDevice(String invitationInfo);
	void onInviteeRejected(String invitationInfo);
	void onInviteeRejectedByOtherDevice(String invitationInfo);
	void onReceiveNewInvitation(String invitationInfo);
}
