/*
 * Handles the update popup's buttons: confirming routes the package link, while cancel and dismiss
 * do nothing.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.rpc.bean.AppUpdateBean

class AppUpdateListener(
    private val data: AppUpdateBean,
    private val activity: Activity?
) : AppUpdatePopupView.OnListener {
    override fun onUpdate() {
        // With a null packageLink, pressing update does nothing.
        data.packageLink?.let { RouteUtil.getValidRoute(it, activity) }
    }

    override fun onCancel() {

    }

    override fun onDismiss() {

    }

}
