/*
 * Holds one coupon or discount activity for the cart as a mutable record, with every field
 * defaulting to an empty string, a default Price or an empty list, so it can be built with no
 * arguments and filled in afterwards.
 */
package com.chaos.module_shop.cart.model

import com.chaos.lib_common.bean.Price

/**
 * Being a data class, equality and copy() cover all these properties; copy() reuses the same
 * ladder rule list, so changing that list through one copy changes it for both.
 */
data class CouponBean(
        var discountRatio: String = "",	// 折扣比例
        var activityNo: String = "",	// 活动编号
        var platformAmount: Price = Price(),	// 平台优惠金额
        var discountAmount: Price = Price(),	// 优惠金额
        var merchantAmount: Price = Price(),	// 商家优惠金额
        var marketingType: String = "",	// 营销类型
        var activitySubject: String = "",	// 活动主体
        var couponAmount: Price = Price(),	// 优惠劵金额
        var couponTitle: String = "",	// 优惠卷标题
        var title: String = "",	// 优惠卷标题
        var description: String = "", //优惠卷描述
        var couponUsageDescribe: String = "",	// 优惠卷使用描述
        var couponState: String = "",	// 优惠卷使用状态
        var couponCode: String = "",	// 优惠卷编号
        var effectiveDate: String = "",	// 生效时间
        var expireDate: String = "",	// 失效时间
        var use: String = "",	// 是否使用
        var unavaliableReson: String = "",	// 无法使用原因
        var currencyType: String = "",	// 币种类型
        var couponMoney: Price = Price(),	// 优惠卷金额
        var businessType: String = "", //优惠券的业务类型
        var activityLadderFullReductionRespDTOList: MutableList<LadderRule> = arrayListOf() //阶梯规则
)
