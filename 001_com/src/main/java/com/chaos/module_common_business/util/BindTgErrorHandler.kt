/*
 * Handles a failed bind request: it clears the loading state of the top activity and shows the
 * error message as an error-level toast.
 */
package com.chaos.module_common_business.util

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.ToastUtil
import kotlin.jvm.functions.Function1

object BindTgErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        val topActivity = ActivityUtils.getTopActivity()
        // When the remote flag is on, the clear is posted 500 ms later on the loading view and is
        // skipped if the view is gone by then; with no loading view, nothing is posted.
        if (topActivity is BaseActivity) {
            //region loading 是否需要取消的开关
            if (FirebaseHelper.getInstance().getValue("fix_open_im_not_close").asString == "on") {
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
            // ShopWebActivity is matched by its simple class name, and its clearStatus is called
            // by reflection; any failure is ignored.
            try {
                topActivity.javaClass.getMethod("clearStatus")
                    .invoke(topActivity)
            } catch (_: Exception) {
            }
        }
        it.message?.let { error -> ToastUtil.showToast(ToastUtil.LEVEL_E, error) }
    }
}
