package com.chaos.module_common_business.util

import com.chaos.lib_common.utils.ToastUtil

/**
 * Toasts for the business pages; an empty or null message shows nothing.
 */
object CommonToastUtil {

    @JvmStatic
    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        ToastUtil.showToast(message)
    }

    @JvmStatic
    fun toast(message: String?) {
        show(message)
    }
}
