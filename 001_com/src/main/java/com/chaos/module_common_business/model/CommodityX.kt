package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * One item of an order's commodity list (Commodity.commodityList, PartialRefundBean.commodityList).
 * Serializable, since PartialRefundBean carries it.
 */
data class CommodityX(
    val commodityId: String? = "",
    val commodityName: String? = "",
    val commodityPictureIds: List<String>? = null,
    val commoditySnapshootId: String? = "",
    val commoditySpecificationId: String? = "",
    /** "10" marks an item the order detail leaves out of its goods list */
    val commodityType: String? = "",
    val specificationName: String? = "",
    val propertyList: List<Property>? = null,
    val quantity: Int? = 0,
    val originalPrice: Price? = null,
    val packageFee: Price? = null,
    val afterDiscountTotalPrice: Price? = null,
    val commodityActualPrice: Price? = null,
    /** refunded part, for the out-of-stock refund list */
    val refundQuantity: Int? = 0,
    val refundAmount: Price? = null
) : Serializable
