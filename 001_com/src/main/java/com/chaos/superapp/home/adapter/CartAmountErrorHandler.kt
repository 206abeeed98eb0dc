/*
 * Prints the throwable's stack trace and, when it has a message, shows that message as a toast.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.utils.ToastUtil
import kotlin.jvm.internal.Lambda

object CartAmountErrorHandler : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        p1.message?.let { ToastUtil.showToast(it) }
    }
}
