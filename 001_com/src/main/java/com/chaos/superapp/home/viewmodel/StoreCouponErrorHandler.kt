package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the store coupon request; prints the stack trace.
 */
private object StoreCouponErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
