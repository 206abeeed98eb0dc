/*
 * Describes a partial refund: the refunded items, the refund total, package fee and VAT, and the
 * refund payment order and method.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * Java serialization also writes CommodityX, Price and the list contents, so each of them must be
 * serializable too.
 */
data class PartialRefundBean(
    val commodityList: List<CommodityX>?,
    val totalRefundAmount: Price?,
    val refundTotalPackageFee: Price?,
    val refundVat: Price?,
    val refundPayOrderNo: String?,
    var paymentMethod: String?
):Serializable
