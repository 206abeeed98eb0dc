/*
 * Holds one goods record with its prices, stock, time window and participation limits as a mutable
 * data class. Text and price fields may be null, while the counters and the remaining strings must
 * always be supplied.
 */
package com.chaos.module_shop.help.model

import com.chaos.module_shop.store.model.Price
import java.io.Serializable

/**
 * Implementing Serializable lets the record be written as one Java object, but writing fails if a
 * non-null Price is not itself Serializable.
 */
data class HelpGoodsBean(
    var id: String?,
    var locale: String?,
    var images: String?,
    var goodsId: String?,
    var goodsName: String?,
    var shopName: String?,
    var goodsSpec: String?,
    var stockNumber: Int,
    var bargainWay: String,
    var goodsPriceMoney: Price?,
    var lowestPriceMoney: Price?,
    var status: String,
    var startTime: String,
    var endTime: String,
    var expiryHour: Int,
    var limitTimes: Int,
    var requiredUsers: Int,
    var limitPurchasing: Int,
    var sortNo: Int,
    var bargainLimit: String,
    var favourableTerms: String,
    var remark: String,
    var newClientMsg: String,
    var isVerifyNewMember: Int,
    var fixtureNum: Int
) : Serializable
