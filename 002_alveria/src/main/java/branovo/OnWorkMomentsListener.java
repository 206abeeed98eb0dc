package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface OnWorkMomentsListener {
	void onRecvNewNotification();
}
