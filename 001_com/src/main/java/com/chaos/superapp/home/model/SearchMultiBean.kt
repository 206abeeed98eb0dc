/*
 * Wraps one row of a multi-type search list: each builder sets searchType (which getItemType
 * reports), sets storeOrProductType, stores its argument in one bean field, then returns this for
 * chaining.
 */
package com.chaos.superapp.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.ActivityProductBean
import com.chaos.module_common_business.model.ActivityStoreBean
import com.chaos.module_common_business.model.SearchStoreProductListBean

class SearchMultiBean : MultiItemEntity {

    var storeOrProductType = 1 //1：店铺，2：商品

    var searchType = 0 //0：店铺推荐列表 1：商品推荐列表 2：店铺推荐 - 商品列表 3： 商品推荐 - 商品列表

    /**
     * Only the lateinit field set by the builder that was called is initialized; reading any other
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mStoreListBean: SearchStoreProductListBean

    lateinit var mProductListBean: SearchStoreProductListBean

    lateinit var mStoreTopicListBean: ActivityStoreBean

    lateinit var mProductTopicListBean: ActivityProductBean


    fun storeListItem(bean: SearchStoreProductListBean): SearchMultiBean {
        searchType = 0
        mStoreListBean = bean
        storeOrProductType = 1
        return this
    }

    fun productListItem(bean: SearchStoreProductListBean): SearchMultiBean {
        searchType = 1
        mProductListBean = bean
        storeOrProductType = 2
        return this
    }

    fun storeTopicListItem(bean: ActivityStoreBean): SearchMultiBean {
        searchType = 2
        mStoreTopicListBean = bean
        storeOrProductType = 1
        return this
    }

    fun productTopicListItem(bean: ActivityProductBean): SearchMultiBean {
        searchType = 3
        mProductTopicListBean = bean
        storeOrProductType = 2
        return this
    }

    /**
     * Returns searchType (0–3), not storeOrProductType, so a store-topic row reports 2 even though
     * its storeOrProductType is 1.
     */
    override fun getItemType(): Int {
        return searchType
    }
}
