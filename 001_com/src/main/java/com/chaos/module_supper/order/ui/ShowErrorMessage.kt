/*
 * Toasts a Throwable's message; a null message is shown as the text "null" by toString.
 */
package com.chaos.module_supper.order.ui

import com.chaos.lib_common.utils.ToastUtil

/**
 * 显示错误消息函数类
 */
internal class ShowErrorMessage : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastUtil.showToast(e.message.toString())
    }
}
