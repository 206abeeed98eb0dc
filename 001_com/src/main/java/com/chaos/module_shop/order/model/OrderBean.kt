/*
 * Describes one order with its store, line items, amount and status texts. It implements the
 * multi-item entity interface of the adapter library so that list adapters can pick a layout per
 * order, and it keeps a few mutable fields for extra display data.
 */
package com.chaos.module_shop.order.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price

data class OrderBean(
    val amount: Price,
    val createTime: String,
    val isReviewed: Boolean,
    val operationList: List<String>,
    val orderItems: List<OrderItem>,
    val quantity: Int,
    val refundStatus: Int,
    val refundStatusDes: String,
    val status: String,
    val statusDes: String,
    val storeInfo: StoreInfo,
    val type: String,
    val unifiedOrderNo: String,
    var itemtype: Int = 0,//多条目类型
    var businessString: String = "",
    var deliveryTime: String? = null,
    var payChannelCode: String? = null,
    ) : MultiItemEntity {
    /**
     * The adapter calls this to pick a layout; it returns 0 unless itemtype is set.
     */
    override fun getItemType(): Int = itemtype

}
