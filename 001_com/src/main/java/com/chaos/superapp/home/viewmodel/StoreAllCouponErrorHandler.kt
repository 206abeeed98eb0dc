package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the store's all-coupon request; prints the stack trace.
 */
private object StoreAllCouponErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
