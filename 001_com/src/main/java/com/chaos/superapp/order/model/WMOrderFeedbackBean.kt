/*
 * Holds one after-sale feedback record for an order: money amounts, commodity lines, images,
 * handling state and tracks, all as read-only properties.
 */
package com.chaos.superapp.order.model

import com.chaos.superapp.user.model.AmountBean

/**
 * Only commodityInfo and postSaleTracks are non-null and have no default, so every construction
 * must pass both; all other fields default to null.
 */
data class WMOrderFeedbackBean(
    val actualRefund: AmountBean? = null,
    val commodityAmount: AmountBean? = null,
    val commodityInfo: ArrayList<WMOrderFeedbackCommodityInfo>,
    val createTime: Long? = null,
    val deliveryFee: AmountBean? = null,
    val description: String? = null,
    val handleOpinion: Any? = null,
    val handleStatus: String? = null,
    val handleTime: Long? = null,
    val id: Int? = null,
    val imagePaths: ArrayList<String>? = null,
    val orderNo: String? = null,
    val packageFee: AmountBean? = null,
    val postSaleNo: String? = null,
    val postSaleType: String? = null,
    val reason: String? = null,
    val refund: AmountBean? = null,
    val refuseReason: String? = null,
    val vat: AmountBean? = null,
    val postSaleTracks: ArrayList<PostSaleTracks>
)
