/*
 * Error callback that prints the stack trace of any Throwable.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal object DeliveryCouponErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = p1.printStackTrace()
}
