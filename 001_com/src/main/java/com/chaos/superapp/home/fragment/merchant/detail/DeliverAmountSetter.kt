/*
 * Serves as a (String) -> Unit callback that copies each amount into the fragment's
 * currentDeliverAmount.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal class DeliverAmountSetter(private val fragment: MerchantDetailFragmentZh):Function1<String, Unit> {
    override fun invoke(amount: String) {
        fragment.currentDeliverAmount = amount
    }
}
