package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface OnConnListener {
	void onConnectFailed(int errCode, String errMsg);
	void onConnectSuccess();
	void onConnecting();
	void onKickedOffline();
	void onUserTokenExpired();
}
