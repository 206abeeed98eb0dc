/*
 * Holds one row of a profit or settlement detail list. Every field is nullable and has a default,
 * so a partly filled record still builds. It implements MultiItemEntity, so a multi-type adapter
 * from that library asks getItemType which view type the row uses, and that answer comes from the
 * mutable itemtype.
 */
package com.chaos.module_shop.store.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price

/**
 * Money values come in two forms: plain Strings such as amount, and Price objects such as
 * totalAmount and actualIncome. status defaults to "-1", not to an empty string.
 */
data class ProfitDetailBean(
    val name: String? = "",
    val dec: String? = "",
    var itemtype: Int = 0,//分类状态
    val list: List<String>?=null,
    val status: String? = "-1",//订单结算状态
    val amount: String? = "",
    val settlementType: String? = "",
    var cashType: String? = "",
    val bank: String? = "",
    val account: String? = "",
    val accountHolder: String? = "",
    val voucher: String? = "",
    val memo: String? = "",

    val orderShops: List<OrderShops>?=null,
    val totalAmount: Price?=null,//	订单总金额  原价
    val commissionAmount: Price?=null,//	结算佣金 总    分佣总金额
    val commissionAmountMoney: Price?=null,//	结算佣金 总    分佣总金额
    val actualIncome: Price?=null,//	实际收入     (结算佣金)
    val actualIncomeMoney: Price?=null,//	实际收入     (结算佣金)
    val platformServiceFee: Price?=null,//	平台服务费(店铺收费)    系统抽成费、手续费
    val completeTime:String? = "",//完成时间
    val orderCreateTime:String? = "",//下单时间

//    收益详情
    val nickname: String?="",
    val shopName: String?="",
    val amountMoney: Price?=null,//	金额
    val type: Int?=null,
    val commissionType: Int?=null,
    val remark: String?=null,//	备注
    val settleStatus: Int?=null,
    val settleStatusStr: String?=null,
    val orderStatusStr: String?=null,
    val orderStatus: String?=null,
    val cashInTime: String?=null,

    val textColor: Int?=null,

    ) : MultiItemEntity {
    /**
     * Returns whatever itemtype holds at call time, which is 0 unless it was set, so reassigning
     * itemtype changes the view type reported for this row.
     */
    override fun getItemType(): Int {
        return itemtype
    }
}
