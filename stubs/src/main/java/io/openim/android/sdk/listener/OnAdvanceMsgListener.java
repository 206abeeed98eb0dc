// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): message events.
package io.openim.android.sdk.listener;

import java.util.List;

import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.ReadReceiptInfo;
import io.openim.android.sdk.models.RevokedInfo;

public interface OnAdvanceMsgListener {
    void onRecvNewMessage(Message message);

    void onRecvC2CReadReceipt(List<ReadReceiptInfo> list);

    void onRecvGroupMessageReadReceipt(List<ReadReceiptInfo> list);

    void onRecvMessageRevoked(String msgId);

    void onRecvMessageRevokedV2(RevokedInfo info);
}
