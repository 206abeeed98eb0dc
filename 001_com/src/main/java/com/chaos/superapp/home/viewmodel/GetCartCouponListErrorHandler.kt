/*
 * Stateless singleton error callback that only prints the stack trace.
 */
package com.chaos.superapp.home.viewmodel

internal object GetCartCouponListErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
