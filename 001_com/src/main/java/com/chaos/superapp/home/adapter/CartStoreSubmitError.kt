/*
 * Prints the error's stack trace, then shows its message as a toast if it has one.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.utils.ToastUtil
import kotlin.jvm.internal.Lambda

object CartStoreSubmitError : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        p1.message?.apply {
            ToastUtil.showToast(this)
        }
    }
}
