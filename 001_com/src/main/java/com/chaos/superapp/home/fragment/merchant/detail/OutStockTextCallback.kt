/*
 * Sets the out-of-stock text from the given code: 10 picks refund_out_of_stock_other_delivered,
 * and any other value picks entire_order_cancellation. Without a binding, nothing changes.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.R

internal class OutStockTextCallback(private val fragment: CartSubmitFragmentApollo) :
    (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i == 10) {
            fragment.mBinding?.outStockContent?.text = fragment.getString(R.string.refund_out_of_stock_other_delivered)
        } else {
            fragment.mBinding?.outStockContent?.text = fragment.getString(R.string.entire_order_cancellation)
        }

    }
}
