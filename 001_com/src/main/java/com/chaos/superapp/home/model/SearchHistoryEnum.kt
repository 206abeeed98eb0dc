package com.chaos.superapp.home.model

/**
 * What a search suggestion row stands for ([SearchHistoryBean.iconType]): a plain keyword (no icon),
 * a keyword from the search history, a store or a product. A store or product row opens that
 * store or product instead of searching.
 */
enum class SearchHistoryEnum(val type: Int) {
    NORMAL(0),
    HISTORY(1),
    STORE(2),
    PRODUCT(3)
}
