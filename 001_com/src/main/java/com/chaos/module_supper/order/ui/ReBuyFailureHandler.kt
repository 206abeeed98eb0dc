/*
 * Re-buy failure handler: resets fragment status, toasts the error message if non-null, and prints
 * the stack trace.
 */
package com.chaos.module_supper.order.ui

import com.chaos.lib_common.utils.ToastUtil

internal class ReBuyFailureHandler(private val fragment: SpSubOrderCommonFragment) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        it.message?.let { message -> ToastUtil.showToast(message) }
        it.printStackTrace()
    }

}
