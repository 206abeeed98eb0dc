/*
 * Handles a successful bind: it posts TgBindEvent(true) on the default EventBus, clears the top
 * activity's loading state and shows a success toast.
 */
package com.chaos.module_common_business.util

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.event.TgBindEvent
import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.functions.Function1
import org.greenrobot.eventbus.EventBus

object BindTgSuccessHandler : Function1<BaseResponse<String>, Unit> {
    override fun invoke(it: BaseResponse<String>) {
        // The event is sent before any loading state is touched, and it is posted even when no
        // activity is on top.
        EventBus.getDefault().post(TgBindEvent(true))
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is BaseActivity) {
            //region loading 是否需要取消的开关
            if (FirebaseHelper.getInstance().getValue("fix_open_im_not_close").asString == "on") {
                // With the flag on, clearing waits 500 ms on the loading view; if loadingView is
                // null, nothing is posted and the loading state is not cleared.
                topActivity.loadingView?.postDelayed({
                    if (topActivity.loadingView != null) {
                        topActivity.clearStatus()
                    }
                }, 500)
            } else {
                topActivity.clearStatus()
            }
            //endregion
        } else if (topActivity != null && topActivity.javaClass.simpleName.equals("ShopWebActivity")) {
            try {
                topActivity.javaClass.getMethod("clearStatus")
                    .invoke(topActivity)
            } catch (_: Exception) {
            }
        }
        // The text comes from the top activity, or from the application when no activity is on
        // top.
        ToastUtil.showToast((topActivity ?: Utils.getApp()).getString(R.string.bind_tg_success))
    }
}
