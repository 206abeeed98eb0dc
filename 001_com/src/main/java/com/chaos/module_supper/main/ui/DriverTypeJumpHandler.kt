/*
 * Bridges ChatManager's driver jump callback to routing. It supplies the top activity on request,
 * and turns a driver order status into navigation to a ride page keyed by order number.
 */
package com.chaos.module_supper.main.ui

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.rpc.bean.DriverOrderStatusBean
import im.manager.ChatManager

internal class DriverTypeJumpHandler :
    ChatManager.DriverTypeJumpCallBack {
    override fun getCurrentActivity(): Activity? {
        return ActivityUtils.getTopActivity()
    }

    override fun onAction(rideInfoBean: DriverOrderStatusBean?) {
        // A null status bean causes no navigation at all.
        if (rideInfoBean == null) return
        // The status picks the target route. For example, rideStatus "12" opens
        // /taxi/ride/end/pay, while "11" or null opens /taxi/ride. Both routes receive orderNo as
        // the "order_no" extra.
        if ("10" == rideInfoBean.rideStatus
            || "12" == rideInfoBean.rideStatus
        ) {
            val activity = ARouter.getInstance()
                .build("/taxi/ride/end/pay")
                .withString("order_no", rideInfoBean.orderNo)
            RouterUtil.navigateTo(activity)
        } else {
            val activity = ARouter.getInstance().build("/taxi/ride")
                .withString("order_no", rideInfoBean.orderNo)
            RouterUtil.navigateTo(activity)
        }
    }
}
