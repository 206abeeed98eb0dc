/*
 * Passes the scan screen's outcome back to the web container's scan callback, which may be null,
 * in which case nothing is reported.
 */
package com.chaos.module_supper.main.ui

import android.app.Activity
import com.chaos.module_common_business.view.LKCodeScanActivity
import com.hd.webcontainer.datamodel.IDataModelScan

class ScanReturnListener(
    private val callbackResult: IDataModelScan.ScanCallback?,
    private val hostActivity: Activity
) : LKCodeScanActivity.IScanReturn {
    override fun onResult(qrCode: String?, activity: LKCodeScanActivity?) {
        // The scan activity is stopped and finished before the callback gets the code and that
        // activity; a cancel reports the host activity instead.
        activity?.autoStop()
        activity?.finish()
        callbackResult?.onResult(qrCode, activity)
    }

    override fun onCancel() {
        callbackResult?.onCancel(hostActivity)
    }
}
