/*
 * Pairs a shop order detail with shared order info as one multi-type list entry, with an optional
 * businessString alongside.
 */
package com.chaos.module_shop.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.OrderDetailBean

/**
 * description: 对两个类型的订单信息进行封装
 */
data class CommonOrderDetailBean(
    var orderDetail: ShopOrderDetailBean?,
    /**
     * orderNo : 262994387671546
     * orderStatus : 0
     * payType : 0
     * placeOrdersTime : 1586932889000
     * realPrice : 66.0
     * statusStr : 未支付
     * totalPrice : 66.0
     * type : 0
     */
    val orderInfo:OrderDetailBean.OrderInfo?,
    var businessString: String? = null,
    var itemtype : Int = 0
):MultiItemEntity{
    /**
     * Reports the mutable itemtype field, which defaults to 0, so assigning it later changes this
     * entry's view type.
     */
    override fun getItemType(): Int {
        return itemtype
    }
}
