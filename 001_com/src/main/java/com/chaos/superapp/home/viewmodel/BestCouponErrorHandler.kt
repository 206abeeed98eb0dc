/*
 * Error callback for the best-coupon request that just prints the stack trace.
 */
package com.chaos.superapp.home.viewmodel

private object BestCouponErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
