/*
 * Serializable value for one promotion's terms: discount amount or ratio, ladder rules, opening
 * schedule, price thresholds, and coupon and delivery-fee reduction beans.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * Every parameter has a default, so it builds with no arguments; discountAmount is typed Any and
 * defaults to an empty string.
 */
data class Promotion(
    val discountAmount: Any = "",
    val discountRatio: String = "",
    val nextLadder: LadderRule? = LadderRule(),
    var marketingType: String = "",
    val openingTimes: String = "",
    var title: String = "",
    val openingWeekdays: String = "",
    var firstOrderReductionAmount: Price = Price(),
    val ladderRules: List<LadderRule> = ArrayList(),
    var names: ArrayList<String>? = ArrayList(),
    var activityNo: String? = "",
    var requiredPrice: Price = Price(),
    var activityContentResps: List<ThemeItem.Store.Promotion.ActivityContentResp>? = emptyList(),
    val storeCouponActivitys: WMCouponsBean? = null,
    val deliveryFeeReduceAmount: AmountBean? = null
):Serializable{

}
