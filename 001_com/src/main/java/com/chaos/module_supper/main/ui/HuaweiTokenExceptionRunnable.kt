/*
 * Reports a huaweiTdError event labelled exception, carrying the login name and the current time
 * in milliseconds. It then calls activity.refreshJPushData, but only when no HMS id is stored.
 */
package com.chaos.module_supper.main.ui

import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.rpc.utils.GlobalVarUtils

internal class HuaweiTokenExceptionRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        val variables =
            StatisticsUtils.getStaticParams("loginName", GlobalVarUtils.getLoginName())
        variables["time"] = System.currentTimeMillis().toString()

        StatisticsUtils.onClickAction(
            activity, "huaweiTdError", "exception", variables
        )
        // The login name comes from the rpc GlobalVarUtils, while the HMS id is read from the
        // lib_common one.
        if (com.chaos.lib_common.utils.GlobalVarUtils.getHmsId().isNullOrEmpty()) {
            activity.refreshJPushData()
        }
    }
}
