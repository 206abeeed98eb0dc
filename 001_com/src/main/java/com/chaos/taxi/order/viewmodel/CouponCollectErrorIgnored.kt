/*
 * Failure callback for coupon collection that does nothing.
 */
package com.chaos.taxi.order.viewmodel

/** 领券失败：静默忽略。 */
internal object CouponCollectErrorIgnored : (Throwable) -> Unit {
    /**
     * The error is swallowed, with no toast and no state change.
     */
    override fun invoke(e: Throwable) = Unit
}
