/*
 * Holds one row of a cash-out detail list: label text, payee account data, per-shop orders, and
 * amounts both as strings and as Price values. Through MultiItemEntity, a multi-type list adapter
 * reads the row's type from itemtype.
 */
package com.chaos.module_shop.store.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price

/**
 * Every property has a default, so an instance can be built with no arguments; status then starts
 * as "-1" and itemtype as 0.
 */
data class CashOutDetailBean(
    val name: String? = "",
    val dec: String? = "",
    var itemtype: Int = 0,

    val list: List<String>? = null,
    val status: String? = "-1",

    //应结算金额
    val amount: String? = "",
    val settlementType: String? = "",
    var cashType: String? = "",
    val bank: String? = "",
    val account: String? = "",
    val accountHolder: String? = "",
    val voucher: String? = "",
    val memo: String? = "",
    val orderShops: List<OrderShops>? = null,
    val totalAmount: String? = "",
    val commissionAmount: String? = "",
    val commissionAmountMoney: Price? = null,
    val actualIncome: String? = "",
    val actualIncomeMoney: Price? = null,
    val platformServiceFee: String? = "",
    // 审核时间
    val completeTime: String? = "",

    // 申请人
    val nickname: String? = "",

    //申请公司
    val shopName: String? = "",

    //申请金额
    val amountMoney: Price? = null,
    val type: Int? = null,

    val commissionType: Int? = null,

    // 备注
    val remark: String? = null,

    ) : MultiItemEntity {

    /**
     * Returns the mutable itemtype, so reassigning it after construction changes the type the
     * adapter reads for this row.
     */
    override fun getItemType(): Int = itemtype

}
