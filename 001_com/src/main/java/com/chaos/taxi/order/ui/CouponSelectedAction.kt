/*
 * Clears the fragment's status and redraws the adapter's current car row.
 */
package com.chaos.taxi.order.ui

class CouponSelectedAction(
    private val fragment: TaxiOrderFragment
): () -> Unit {
    override fun invoke() {
        fragment.clearStatus()
        fragment.carAdapter?.run {
            // A position of -1 skips the redraw.
            takeIf { it.carAdapterPosition != -1 }
                ?.notifyItemChanged(carAdapterPosition)
        }
    }
}
