package com.chaos.module_common_business.model

/**
 * Every field has a default, so an empty instance is possible; string fields default to empty
 * string, while amount and rule list default to null.
 */
data class PayPromotionBean(
    /**
    活动标识
     */
    var payToolNo: String? = "",

    /**
    优惠代码
     */
    var vipayCode: String? = "",

    /**
    优惠代码名
     */
    var vipayCodeName: String? = "",

    /**
    优惠金额
     */
    var payableAmount: Price? = null,

    /**
    优惠规则
     */
    var rule: List<PayPromotionRuleBean>? = null
)
/**
{
payToolNo:String, //活动标识
vipayCode:String, //优惠代码
vipayCodeName:String, //优惠代码名
payableAmount:Price,  //优惠金额
rule:List(PayPromotionRule)  //优惠规则
}
 */
