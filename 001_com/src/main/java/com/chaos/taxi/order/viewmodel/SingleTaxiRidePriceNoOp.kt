/*
 * A shared no-argument callback that does nothing.
 */
package com.chaos.taxi.order.viewmodel

/** singleTaxiRidePrice 使用的空回调。 */
internal object SingleTaxiRidePriceNoOp : () -> Unit {
    /**
     * Returns Unit with no side effects.
     */
    override fun invoke() = Unit
}
