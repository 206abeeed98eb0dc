// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a revoked message.
package io.openim.android.sdk.models;

public class RevokedInfo {
    private String clientMsgID;

    public String getClientMsgID() {
        return clientMsgID;
    }
}
