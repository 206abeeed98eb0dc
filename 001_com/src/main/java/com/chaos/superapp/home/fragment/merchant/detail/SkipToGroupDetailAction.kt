/*
 * Opens the group merchant detail for the number given at construction, on each Unit event.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal class SkipToGroupDetailAction(
    private val fragment: MerchantDetailFragment,
    private val no: String
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.skipToGroupMerchantDetail(no)
    }
}
