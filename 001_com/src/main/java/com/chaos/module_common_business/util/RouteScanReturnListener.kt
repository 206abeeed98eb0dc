/*
 * Scan callback that stops and closes the scanner, then routes a non-null QR code through
 * RouteUtil; cancelling does nothing.
 */
package com.chaos.module_common_business.util

import com.chaos.module_common_business.view.LKCodeScanActivity

class RouteScanReturnListener : LKCodeScanActivity.IScanReturn {
    override fun onCancel() {}

    override fun onResult(qrCode: String?, activity: LKCodeScanActivity?) {
        activity?.autoStop()
        activity?.finish()
        qrCode?.let {
            RouteUtil.getValidRoute(it)
        }
    }
}
