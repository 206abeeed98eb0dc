// Stand-in for the RRTX PayMerchant SDK (com.rrtx.mobile.paymerchant, not served here): the bank's pay-out flow is
// absent, so nothing is opened and the order stays unpaid.
package com.rrtx.mobile.paymerchant;

import android.app.Activity;
import android.util.Log;

public class PbSdkManager {
    private static final PbSdkManager INSTANCE = new PbSdkManager();

    private PbSdkManager() {
    }

    public static PbSdkManager getInstance() {
        return INSTANCE;
    }

    public void OpenPrinceMerPayOutSdk(Activity activity, RequestBean request) {
        Log.w("PbSdkManager", "pay-out SDK not available; order " + (request == null ? null : request.orderNo) + " not paid");
    }
}
