/*
 * Error callback for a trial request: it closes loading when a UI callback exists, prints the
 * stack trace, and shows the message as a toast if there is one.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.utils.ToastUtil
import kotlin.jvm.internal.Lambda

internal class TrialErrorHandler(private val adapter: CartAdapter2) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override operator fun invoke(t: Throwable?) {
        if (adapter.uiCallback != null) {
            adapter.uiCallback!!.closeLoad()
        }
        t!!.printStackTrace()
        t.message?.let { ToastUtil.showToast(it) }
    }
}
