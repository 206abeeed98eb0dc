/*
 * Pairs an order commodity ID with a quantity, which default to empty and zero.
 */
package com.chaos.superapp.report.model

data class RefundableCommodityInfoModel(
    var orderCommodityId: String = "", //订单商品ID
    var quantity: Int = 0 //数量
)
