/*
 * A shared no-argument callback that does nothing.
 */
package com.chaos.taxi.order.viewmodel

/** singleTaxiRidePriceAgain 使用的空回调。 */
internal object SingleTaxiRidePriceAgainNoOp : () -> Unit {
    /**
     * Returns Unit with no side effects.
     */
    override fun invoke() = Unit
}
