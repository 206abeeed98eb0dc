/*
 * Failure path for re-buy requests: clears the page status, toasts the message when there is one,
 * and prints the stack trace.
 */
package com.chaos.module_supper.order.ui

import com.chaos.lib_common.utils.ToastUtil

/**
 * 再次购买错误处理函数类
 */
internal class ReBuyErrorHandler(
    private val fragment: OrderSearchFragment
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.clearStatus()
        e.message?.let { 
            ToastUtil.showToast(it) 
        }
        e.printStackTrace()
    }
}
