/*
 * Loads another page of similar stores by asking the view model for that page for the fragment's
 * current store number.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.home.view.SimiliarStorePopView

class MerchantDetailFragmentZhSimilarStoreLoadMore(
    private val fragment: MerchantDetailFragmentZh,
) : SimiliarStorePopView.OnSimiliarRefreshLoadMoreListener {
    override fun onLoadMore(page: Int): Unit {
        fragment.mViewModel.getSimiliarStore(fragment.mStoreNo, page)
    }
}
