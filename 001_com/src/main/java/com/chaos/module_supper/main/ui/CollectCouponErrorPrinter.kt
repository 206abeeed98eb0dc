/*
 * Error callback that prints the throwable's stack trace and does nothing more.
 */
package com.chaos.module_supper.main.ui

internal object CollectCouponErrorPrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
