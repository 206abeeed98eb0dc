package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface OnAdvancedMsgListener {
	void onNewRecvMessageRevoked(String messageRevoked);
	void onRecvC2CReadReceipt(String msgReceiptList);
	void onRecvGroupReadReceipt(String groupMsgReceiptList);
	void onRecvMessageRevoked(String msgID);
	void onRecvNewMessage(String message);
}
