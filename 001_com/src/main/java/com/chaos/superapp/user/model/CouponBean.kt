/*
 * Holds one coupon's amounts, dates, state and rules as a mutable record. Every property has a
 * default, so an instance can be built with no arguments and filled in later. Amounts use Price
 * and tiered full-reduction rules use LadderRule, while availability, dates and thresholds stay as
 * strings with no parsing or checks here.
 */
package com.chaos.superapp.user.model

import com.chaos.lib_common.bean.Price
import com.chaos.module_common_business.model.LadderRule

/**
 * As a data class, its equals, hashCode and copy cover every listed property; copy shares the same
 * ladder list rather than duplicating it.
 */
data class CouponBean(
    var discountRatio: String = "",         //折扣比例
    var activityNo: String =  "",           //活动id
     var platformAmount:Price = Price(),//平台优惠金额
    var discountAmount:Price = Price(),//折扣优惠金额
    var merchantAmount :Price = Price(),//商铺优惠金额
    var marketingType: String =  "",        //营销类型
    var activitySubject: String =  "",      //活动主题
     var couponAmount :Price = Price(),//优惠券面值
    var couponTitle: String =  "",          //优惠券名称
    var title: String =  "",                //优惠券名称
    var description: String =  "",          //优惠券描述
    var couponUsageDescribe: String =  "",  //券码使用规则
    var couponState: String =  "",          //优惠券状态
    var couponCode: String =  "",           //优惠券号码
    var effectiveDate: String =  "",        //优惠券生效时间
    var expireDate: String =  "",           //优惠券失效时间
    var use: String =  "",                  //当前的优惠券是否可用
    var unavaliableReson: String =  "",     //优惠券不可用原因
    var currencyType: String =  "",         //币种类型
    var couponMoney: Price = Price(),//优惠面值
    var businessType: String =  "",        //业务划分
    var activityLadderFullReductionRespDTOList: MutableList<LadderRule> = mutableListOf(), //阶梯满减活动列表
    var unavaliableReasonI18n:  String =  "",     //优惠券不可用原因（多语言）
    var godCoupon : Boolean = false, //god券标识
    var mageDiscount : Boolean = false,
    var minCouponThreshold : String =  "",
    var maxAddDiscount : String =  "",
    var mageDiscountRemark : String =  "",
    var superCouponCount : String? =  "",
)
