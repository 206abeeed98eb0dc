/*
 * Swallows any Throwable passed to it, doing nothing with the error.
 */
package com.chaos.module_supper.order.ui

internal object NearbyBuyErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        //ignore
    }
}
