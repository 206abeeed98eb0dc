/*
 * Describes one commodity line within a feedback record; every property is nullable and defaults
 * to null.
 */
package com.chaos.superapp.order.model

data class WMOrderFeedbackCommodityInfo(
    val commodityName: String? = null,
    val commodityPictureIds: List<String>? = null,
    val orderCommodityId: Long? = null,
    val propertyList: List<Property>? = null,
    val quantity: Int? = null,
    val specificationName: String? = null
)
