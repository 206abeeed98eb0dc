/*
 * Does the same search handoff to the title layout as MerchantDetailFragmentZhTitleSearchClick.
 * Before that, it posts a store click trace tagged searchIcon for the current store number.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.databinding.MerchantDetailFragmentZhBinding
import com.chaos.superapp.zcommon.util.TraceUtils

internal class MerchantDetailFragmentZhTitleSearchTrackClick(
    private val fragment: MerchantDetailFragmentZh,
    private val binding: MerchantDetailFragmentZhBinding,
) : () -> Unit {
    override fun invoke(): Unit {
        TraceUtils.postStoreClickTraceData(fragment, fragment.mStoreNo, "searchIcon")
        binding.layoutTitle.handleSearchClick(
            fragment.cartProducts,
            fragment.mapCountOfSKU, fragment.mapBaseSaleCountOfSKU, fragment.mTraceEventData
        )
    }
}
