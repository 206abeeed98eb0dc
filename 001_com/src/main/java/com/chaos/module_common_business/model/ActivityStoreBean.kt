/*
 * Adds an optional list of store promotion texts to the fields inherited from StoreCommonModel.
 */
package com.chaos.module_common_business.model

data class ActivityStoreBean(
    val promotions: List<String>? = null // 店铺优惠信息
): StoreCommonModel()
