package branovo;

/** Callback from the native IM core; its methods get JSON text. */
public interface SendMsgCallBack {
	void onError(int errCode, String errMsg);
	void onProgress(long progress);
	void onSuccess(String data);
}
