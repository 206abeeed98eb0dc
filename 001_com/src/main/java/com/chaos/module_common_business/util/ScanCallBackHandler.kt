/*
 * Fallback for a scan result: when the scan was not handled, it routes the original qrCode through
 * RouteUtil.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import com.chaos.lib_common.mvvm.view.BaseActivity

class ScanCallBackHandler(
    private val qrCode: String?,
    private val topActivity: Activity?
) : FuncUtils.ScanCallBack {
    override fun handle(handle: Boolean, scanResult: String?): Boolean? {
        if (!handle) {
            if (qrCode != null) {
                RouteUtil.getValidRoute(qrCode)
            }
        }
        if (topActivity != null && topActivity is BaseActivity) {
        }
        // Returns false whatever handle and scanResult are.
        return false
    }
}
