/*
 * Handles a search click by passing the fragment's cart products, per-SKU counts, base sale counts
 * and trace data to the title layout. It posts no click trace.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.databinding.MerchantDetailFragmentZhBinding

internal class MerchantDetailFragmentZhTitleSearchClick(
    private val binding: MerchantDetailFragmentZhBinding,
    private val fragment: MerchantDetailFragmentZh,
) : () -> Unit {
    override fun invoke(): Unit {
        binding.layoutTitle.handleSearchClick(
            fragment.cartProducts,
            fragment.mapCountOfSKU,
            fragment.mapBaseSaleCountOfSKU,
            fragment.mTraceEventData
        )
    }
}
