/*
 * Handles the title bar's favourite click. It first posts a store click trace tagged collectIcon,
 * then hands the click to the title layout with the fragment's view, store number and shop info.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.databinding.MerchantDetailFragmentZhBinding
import com.chaos.superapp.zcommon.util.TraceUtils

internal class MerchantDetailFragmentZhTitleFavClick(
    private val fragment: MerchantDetailFragmentZh,
    private val binding: MerchantDetailFragmentZhBinding,
) : () -> Unit {
    override fun invoke(): Unit {
        TraceUtils.postStoreClickTraceData(fragment, fragment.mStoreNo, "collectIcon")
        binding.layoutTitle.handlerFavClick(
            fragment.mView,
            fragment.mStoreNo, fragment.mShopInfo,fragment
        )
    }
}
