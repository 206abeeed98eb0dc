/*
 * A non-empty token is stored as the HMS id and registered with RpcService under "huawei". A null
 * or empty token instead reports a huaweiTdError event labelled empty, carrying the login name and
 * time, and refreshes JPush data only if no HMS id was stored earlier.
 */
package com.chaos.module_supper.main.ui

import android.text.TextUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.rpc.RpcService

internal class HuaweiTokenResultRunnable(
    private val token: String?,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        if (!TextUtils.isEmpty(token)) {
            GlobalVarUtils.setHmsId(token!!)
            RpcService.getInstance().setPush("huawei", token)
        } else {
            val variables =
                StatisticsUtils.getStaticParams("loginName", com.chaos.rpc.utils.GlobalVarUtils.getLoginName())
            variables["time"] = System.currentTimeMillis().toString()
            StatisticsUtils.onClickAction(
                activity,
                "huaweiTdError",
                "empty",
                variables
            )
            if (GlobalVarUtils.getHmsId().isNullOrEmpty()) {
                activity.refreshJPushData()
            }
        }
    }
}
