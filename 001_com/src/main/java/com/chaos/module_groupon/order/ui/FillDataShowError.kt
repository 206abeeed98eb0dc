/*
 * Shows the error message as a toast when one exists, then prints the stack trace.
 */
package com.chaos.module_groupon.order.ui

import com.chaos.lib_common.utils.ToastUtil

internal object FillDataShowError : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        err.message?.let { ToastUtil.showToast(it) }
        err.printStackTrace()
    }
}
