/*
 * Holds a single response record with goods, price, expiry, counts, status and per-user help
 * details as one Serializable value object, with no behavior of its own.
 */
package com.chaos.module_shop.help.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor field; the var
 * fields can be reassigned after construction. Java serialization also needs the nested
 * BargainDetail, BargainDetailsCount, Price and UserTaskInfoVO values to be serializable, or
 * writing the object fails.
 */
data class HelpIngResponse(
     val activityId: String,
     val bargainDetailList: List<BargainDetail>,
     val bargainDetailsCount: BargainDetailsCount,
     val expiredTime: String,
     val expiredTimeMillis: String,
     val goodsId: String,
     val goodsStockId: String,
     val goodsName: String,
     val goodsPrice: String?,
     val goodsSpec: String?,
     val id: String,
     val images: String,
     val lowestPrice: Number?,
     val requiredUsers: String,
     val shopName: String,
     val stockNumber: String?,
     val taskStatus: String,
     val goodsPriceMoney: Price?,
     val lowestPriceMoney: Price?,
     val orderNo: String?,
     val userTaskInfoVO: UserTaskInfoVO?,
     var newClientMsg: String,
     var isVerifyNewMember: Int,
     var isOpenBargainExponent: Int,
     var downloadMsg: String,
     var isHelpedBargain: Int,
     var operatorHelpedPriceMoney: Price?,
     var helpedPriceMoney: Price?,
     var canHelpePriceMoney: Price?,
     var helpCopywriting: String?,
     var helpCopywritingV2: String?,
     var bargainType: Int,
     var userMsg: String?,
     var buttonMsg: String?,
     var userMsgPrice: Price?,
     var taskPrecent: String?//进度百分比
) : Serializable {

}
