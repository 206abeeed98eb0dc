/*
 * Click handler that ignores its Unit input and opens a bottom explanation popup with the notice
 * title and delivery-fee increase text, using the context held by the CartSubmitFragmentApollo.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ExplainBottomPopView

internal class DeliveryFeeExplainClick(
    private val apollo: CartSubmitFragmentApollo,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ExplainBottomPopView.show(apollo.context, R.string.notice,
            R.string.delivery_increase_delivery_fee)
    }
}
