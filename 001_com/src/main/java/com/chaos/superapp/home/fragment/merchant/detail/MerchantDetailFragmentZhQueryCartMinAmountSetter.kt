/*
 * Callback that ignores its string argument and copies the fragment's deliverAmount into
 * currentDeliverAmount.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal class MerchantDetailFragmentZhQueryCartMinAmountSetter(
    private val fragment: MerchantDetailFragmentZh,
) : (String) -> Unit {
    override fun invoke(it: String): Unit {
        fragment.currentDeliverAmount = fragment.deliverAmount
    }
}
