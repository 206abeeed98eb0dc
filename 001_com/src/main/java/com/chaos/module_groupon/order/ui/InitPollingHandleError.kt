/*
 * Counts polling failures in a shared counter and stops the fragment's polling once six have
 * accumulated.
 */
package com.chaos.module_groupon.order.ui

import kotlin.jvm.internal.Ref

internal class InitPollingHandleError(
    private val errorCount: Ref.IntRef,
    private val fragment: GroupOrderDetailFragment
) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        // InitPollingHandleResponse resets this counter, so only consecutive failures reach the
        // limit.
        errorCount.element++
        if (errorCount.element >= 6) {
            fragment.cancelPolling()
        }
        err.printStackTrace()
    }
}
