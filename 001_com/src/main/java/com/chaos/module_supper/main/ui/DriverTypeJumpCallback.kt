/*
 * Routes a driver order-status notice from the chat manager to a taxi ride screen through ARouter,
 * passing the order number as order_no.
 */
package com.chaos.module_supper.main.ui

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.rpc.bean.DriverOrderStatusBean
import im.manager.ChatManager

class DriverTypeJumpCallback : ChatManager.DriverTypeJumpCallBack {
    override fun onAction(d: DriverOrderStatusBean?) {
        // A null bean does nothing.
        d?.let {
            // Status 10 or 12 opens the end-of-ride payment page; any other status, including
            // null, opens the ride page.
            if (it.rideStatus == "10" || it.rideStatus == "12") {
                val postcard = ARouter.getInstance().build("/taxi/ride/end/pay")
                    .withString("order_no", it.orderNo)
                RouterUtil.navigateTo(postcard)
            } else {
                val postcard = ARouter.getInstance().build("/taxi/ride")
                    .withString("order_no", it.orderNo)
                RouterUtil.navigateTo(postcard)
            }
        }
    }

    override fun getCurrentActivity(): Activity? {
        return ActivityUtils.getTopActivity()
    }
}
