/*
 * No-argument callback that clears the order fragment's status when invoked.
 */
package com.chaos.taxi.order.ui

class CouponClearStatusAction(
    private val fragment: TaxiOrderFragment
): () -> Unit {
    override fun invoke() {
        fragment.clearStatus()
    }
}
