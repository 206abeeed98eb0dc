package com.chaos.module_common_business.model

/**
 * @Description 门店商品列表搜
 */
data class SearchStoreProductListBean(val promotions: List<String>? = null, val appLink: String? = null) : StoreCommonModel()
