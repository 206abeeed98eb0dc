// Stand-in for Huawei HMS Push (com.huawei.hms.aaid, not served here): no push channel, so no token.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Never registered with a push server here. */
    public String getToken(String appId, String scope) {
        return null;
    }
}
