/*
 * Holds one payment promotion rule with its threshold and discount amounts, date range, fulfilment
 * code and unavailable reason, and picks its list row type from whether activityNo is set.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PayPromotionRuleBean(
    var trialId:String? = "",
    var thresholdAmt:Price? = null,//最低消费
    var discountAmt:Price? = null,//优惠金额
    /**
     * 该方案活动的标题,单个
     */
    var title:String? = "",
    var effectiveDate:String? = "",//最早的
    var expireDate:String? = "",//最晚的

    /**
     * 描述
     */
    var desc:String? = "",

    /**
     * 是否已达成
     */
    var fulfill:String? = FULFILL_ENALBE,//10：已达成; 11：未达成
    var marketingType: MarketingTypeBean? = null,

    var activityNo:String? = "",
    var notSelectVipayCode:String? = "",
    var ruleNo:String? = "",
    var unavailableReason:String? = ""//不适用原因
):MultiItemEntity {
    companion object {
        val ITEM_TYPE_SELECT = 0
        val ITEM_TYPE_NOT_USE = 1
        val FULFILL_ENALBE = "10"
        val FULFILL_NOT = "11"
    }

    /**
     * Returns ITEM_TYPE_SELECT when activityNo has text, else ITEM_TYPE_NOT_USE; for example, a
     * rule whose activityNo is null or "" lands in the not-use row type.
     */
    override fun getItemType(): Int {
        return if(activityNo.isNullOrEmpty()){
            ITEM_TYPE_NOT_USE
        }else{
            ITEM_TYPE_SELECT
        }
    }
}
