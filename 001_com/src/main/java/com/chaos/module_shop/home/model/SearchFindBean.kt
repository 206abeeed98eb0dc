package com.chaos.module_shop.home.model

/**
 * 无结果推荐
 */
data class SearchFindBean(
    var keyWord: String? = null, //搜索关键词
    var pageLink: String? = null, //H5链接
    var pageLinkApp: String? = null //APP链接
)
