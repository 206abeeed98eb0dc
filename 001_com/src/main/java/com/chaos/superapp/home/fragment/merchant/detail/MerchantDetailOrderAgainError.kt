/*
 * Failure handler for "order again" that logs the stack trace and, when the error has a message,
 * shows it as a toast.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.ToastUtil

/**
 * 再来一单出错处理
 */
internal object MerchantDetailOrderAgainError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        p1.message?.let { ToastUtil.showToast(it) }
    }
}
