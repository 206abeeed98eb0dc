/*
 * Store list item: the shared StoreCommonModel fields plus a mutable selection flag and optional
 * promotion strings.
 */
package com.chaos.module_common_business.model

data class StoreListBean(
    var checked: Boolean = false,
    // 首页店铺
    val promotions: List<String>? = null
) : StoreCommonModel()
