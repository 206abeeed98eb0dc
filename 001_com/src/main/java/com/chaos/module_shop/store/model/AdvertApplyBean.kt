/*
 * Groups a list of AdverBean entries under a single advId string.
 */
package com.chaos.module_shop.store.model

data class AdvertApplyBean(
    val advId: String,
    val advList: List<AdverBean>
)
