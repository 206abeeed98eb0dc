/*
 * Wraps a search result as a multi-layout list item: productListItem marks it as type 1 and stores
 * the product bean, and getItemType reports that type to the adapter.
 */
package com.chaos.module_supper.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.SearchStoreProductListBean

/**
 * 描述：搜索的多布局bean
 * *
 */
class SearchMultiBean : MultiItemEntity {
    override fun getItemType(): Int {
        return searchType
    }

    var searchType: Int = 0
    /**
     * Reading this is valid only after productListItem has run; an item left at type 0 never sets
     * it and would throw.
     */
    lateinit var mProductListBean: SearchStoreProductListBean

    /** type = 1 支持的商品bean */
    fun productListItem(bean: SearchStoreProductListBean): SearchMultiBean {
        searchType = 1
        mProductListBean = bean
        return this
    }
}
