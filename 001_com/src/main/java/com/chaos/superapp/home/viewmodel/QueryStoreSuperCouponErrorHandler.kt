/*
 * Ignores the throwable, so a failed super coupon query leaves the state unchanged.
 */
package com.chaos.superapp.home.viewmodel

internal object QueryStoreSuperCouponErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }

}
