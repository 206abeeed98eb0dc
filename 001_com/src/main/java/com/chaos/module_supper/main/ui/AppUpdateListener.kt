/*
 * Reacts to the update popup's buttons: only the update action does anything, handing the bean's
 * package link to RouteUtil along with the main activity.
 */
package com.chaos.module_supper.main.ui

import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.bean.AppUpdateBean

class AppUpdateListener(
    private val data: AppUpdateBean,
    private val activity: MainActivity
) : AppUpdatePopupView.OnListener {
    override fun onCancel() {}

    override fun onUpdate() {
        RouteUtil.getValidRoute(data.packageLink, activity)
    }

    override fun onDismiss() {}
}
