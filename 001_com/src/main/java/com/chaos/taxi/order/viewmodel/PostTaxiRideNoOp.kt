/*
 * A shared no-argument callback that does nothing.
 */
package com.chaos.taxi.order.viewmodel

/** postTaxiRide 内使用的空回调。 */
internal object PostTaxiRideNoOp : () -> Unit {
    /**
     * Returns Unit with no side effects.
     */
    override fun invoke() = Unit
}
