/*
 * Carries one help task record: goods, shop, prices, expiry, stock, required users, task status
 * and bargain details, marked Serializable.
 */
package com.chaos.module_shop.help.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

data class HelpRecordBean(
    val id: String?,
    val activityId: String?,
    val goodsId: String?,
    val images: String?,
    val expiredTime: String?,
    val expiredTimeMillis: String,
    val goodsSpec: String?,
    val stockNumber: Int,
    val requiredUsers: Int,
    val taskStatus: String,
    val goodsName: String?,
    val shopName: String?,
    val goodsPrice: Price?,
    val goodsPriceMoney: Price?,
    val lowestPrice: Price?,
    val lowestPriceMoney: Price?,
    val orderNo: String?,
    val bargainDetailList: List<BargainDetail>,
    val bargainDetailsCount: BargainDetailsCount,
    var isVerifyNewMember: Int,
    var bargainType: Int,
    var userMsg: String?,
):Serializable
