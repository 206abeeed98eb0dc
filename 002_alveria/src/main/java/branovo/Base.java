package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface Base {
	void onError(int errCode, String errMsg);
	void onSuccess(String data);
}
