/*
 * Receives a scan result, closes the scanner and routes the code. A remote switch chooses between
 * FuncUtils' common scan handling and routing straight through RouteUtil.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.view.LKCodeScanActivity
import kotlin.jvm.internal.Ref

class ScanReturnHandler(
    private val requestActivity: Ref.ObjectRef<Activity>
) : LKCodeScanActivity.IScanReturn {
    override fun onCancel() {}

    override fun onResult(qrCode: String?, activityScan: LKCodeScanActivity?) {
        activityScan?.autoStop()
        activityScan?.finish()
        if (FirebaseHelper.getInstance().getValue("ScanCommonConfigSwitch").asString == "on") {
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            topActivity?.let {
                if (it is BaseActivity) {
                }
            }
            // requestActivity is read through the ObjectRef only at this point, so it holds
            // whatever activity was set after this handler was created; ScanCallBackHandler routes
            // qrCode when it is called with handle false.
            FuncUtils.handleScanResult(
                requestActivity.element,
                qrCode,
                ScanCallBackHandler(qrCode, topActivity)
            )

        } else {
            qrCode?.let {
                RouteUtil.getValidRoute(it)
            }
        }
    }
}
