/*
 * Wraps one row of a multi-type home list. Each builder method sets homeType, fills the matching
 * payload field and returns the same object, so a call can be chained straight after construction.
 * getItemType returns homeType, which lets the list adapter choose a layout for each row.
 */
package com.chaos.module_groupon.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean

class GroupHomeMultiBean : MultiItemEntity {
    /**
     * Row kind set by the builders: 0 for a recommendation, 1 for an ad, 2 for a spacer, 3 for an
     * empty row, 5 for a product and 6 for an article.
     */
    var homeType = 0
    var mHomeBean: RecommendDataBean? = null
    var mAdvBean: AdContentBean? = null
    /**
     * Set only by WrapContentItem; the other builders leave it at its last value.
     */
    var wrapContentHeight = 0
    var mProductBean: GroupProductInfoBean? = null
        
    var mArticleBean: ArticleListInfoBean? = null
    
    /**
     * Builders change only their own fields, so reusing an instance keeps earlier payloads next to
     * the new type.
     */
    fun HomeItem(homeBean: RecommendDataBean): GroupHomeMultiBean {
        homeType = 0
        mHomeBean = homeBean
        return this
    }

    fun HomeAdItem(homeAdBean: AdContentBean): GroupHomeMultiBean {
        homeType = 1
        mAdvBean = homeAdBean
        return this
    }

    fun EmptyItem(): GroupHomeMultiBean {
        homeType = 3
        return this
    }

    fun WrapContentItem(differ: Int): GroupHomeMultiBean {
        homeType = 2
        wrapContentHeight = differ
        return this
    }

    /**
     * Lets the caller choose the type. For example, HomeItem(bean, 4) stores bean in mHomeBean
     * under type 4 instead of 0.
     */
    fun HomeItem(homeBean: RecommendDataBean, type: Int): GroupHomeMultiBean {
        homeType = type
        mHomeBean = homeBean
        return this
    }

    fun HomeItem(homeBean: GroupProductInfoBean): GroupHomeMultiBean {
        homeType = 5
        mProductBean = homeBean
        return this
    }

    fun HomeItem(articleBean: ArticleListInfoBean): GroupHomeMultiBean {
        homeType = 6
        mArticleBean = articleBean
        return this
    }
    
    override fun getItemType(): Int = homeType
}
