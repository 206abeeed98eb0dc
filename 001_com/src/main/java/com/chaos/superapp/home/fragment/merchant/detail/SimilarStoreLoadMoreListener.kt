/*
 * When the similar store popup asks for another page, requests that page of similar stores for the
 * current product's store from the view model.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.superapp.home.view.SimiliarStorePopView

/**
 * 相似商家列表加载更多回调
 */
class SimilarStoreLoadMoreListener(private val fragment: ProductDetailFragment) : SimiliarStorePopView.OnSimiliarRefreshLoadMoreListener {
    override fun onLoadMore(pageNum: Int) {
        // 相似商家数据
        fragment.mViewModel.getSimiliarStore(
            fragment.mProductInfo.storeNo,
            pageNum
        )
    }
}
