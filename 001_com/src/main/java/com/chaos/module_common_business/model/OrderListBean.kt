package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Most fields default to "" rather than null, so an absent value and an empty string look the
 * same.
 */
data class OrderListBean(
    val actualPayAmount: Price = Price(),
    val businessOrderState: String? = "",
    val businessOrderStateEnum: String? = "",
    val commentOrderState: String? = "",
    val currency: String? = "",
    val orderNo: String = "",
    val businessOrderNo: String? = "",
    val orderTime: String? = "",
    val refundOrderState: String? = "",
    val storeNo: String = "",
    val storeLogo: String? = "",
    var storeName: Map<String, String>? = null,
    val storeNameZh: String? = "",
    val storeNameKm: String? = "",
    var counts: String? = "",
    var amount: String? = "",
    var remark: Map<String, String>? = emptyMap(),
    var showUrl: String? = "",
    var payType: String? = "",
    var expireTime: String? = "",
    var operationList: ArrayList<String>? = arrayListOf(),
    var businessLine: String? = "",
    var outPayOrderNo: String? = "",
    var deliverType: String? = "",
    var businessContent: BusinessContent? = null,
    var orderDetailUrl: String? = "",
    var merchantNo: String? = "",
    var isSale: String? = "",
    var merchantLogo: String? = "",
    var merchantUrl: String? = "",
    var goodsInfoList: ArrayList<GoodsInfo>? = arrayListOf(),
    var goodsInfo: String? = null,
    var goodsNum: String? = "",

    // 聚合订单字段
    var aggregateOrderFinalState: String? = "",
    var payState: String? = "",//	支付状态
    var aggregateOrderState: String? = "",
    var serviceType: String? = "",
    var pickupCode: String? = "",
    var prepareMealState: String? = ""
) : MultiItemEntity {
    companion object {
        /**********  聚合订单 **********/
        const val refundOrderState_refunded = "11"//已退款状态
        /**
         * Shares the code "11" with refundOrderState_refunded and
         * aggregateOrderFinalState_complete, so a value means something only together with the
         * field it was read from.
         */
        const val payState_wait = "11"//未付款状态
        //订单完成状态，屏蔽状态
        const val aggregateOrderFinalState_complete = "11"//完成状态
        /**
         * Cancel "12" and closed "13" follow complete "11"; aggregateOrderState_payed is "14" but
         * belongs to a different field.
         */
        const val aggregateOrderFinalState_cancel = "12"//取消状态
        const val aggregateOrderFinalState_closed = "13"//关闭/屏蔽状态
        //付款状态
        const val aggregateOrderState_payed = "14"//已付款状态
        /**********  旧业务 **********/
        const val payType_cashOnDelivery = "10"//货到付款
        /**
         * View types returned by getItemType; each needs a matching layout in the adapter.
         */
        const val item_old = 1
        const val item_new = 2
        const val item_new_more_pic = 3
        // 是否在售
        const val isSale_yes = "1"
    }

    // Zero or one goods entry renders with item_old, two or more with item_new_more_pic; item_new
    // is never returned here. A null list counts as empty, so the size check runs only on a
    // non-null list.
    override fun getItemType() = if (goodsInfoList.isNullOrEmpty() || goodsInfoList?.size == 1) {
        item_old
    } else {
        item_new_more_pic
    }
}
