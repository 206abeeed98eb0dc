/*
 * Forwards paging requests from the similar-stores popup to the view model, using the current
 * store number.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.home.view.SimiliarStorePopView

/**
 * 相似商家的分页回调
 */
class SimiliarStoreLoadMoreListener(
    private val fragment: MerchantDetailFragment
) : SimiliarStorePopView.OnSimiliarRefreshLoadMoreListener {
    override fun onLoadMore(pageNum: Int) {
        // A null store number is sent as "".
        fragment.mViewModel.getSimiliarStore(fragment.mStoreNo ?: "", pageNum)
    }
}
