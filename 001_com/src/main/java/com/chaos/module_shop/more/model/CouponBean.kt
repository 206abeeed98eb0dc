package com.chaos.module_shop.more.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * Coupon data shared by list and detail screens. Every field has a default, so a partial payload
 * still builds an instance. Serializable lets it pass between screens in a Bundle, which requires
 * Price to be serializable too. useLink alone is nullable and read-only.
 */
data class CouponBean(
    var platformAmount: Price = Price(),//用于平台优惠金额
    var discountAmount: Price = Price(),//用于商家下用户使用该优惠卷对应该商家优惠的金额
    var merchantAmount: Price = Price(),//用于商家优惠后价格
    var marketingType: String = "",//优惠卷类型
    var activitySubject: String = "",//活动展示名称
    var couponAmount: Price = Price(),//优惠价格
    var couponTitle: String = "",//优惠卷标题 *列表、详情
    var title: String = "",
    var description: String = "",//优惠叙述 *列表、详情
    var couponUsageDescribe: String = "",//适用范围描述 *列表、详情
    var couponState: String = "",//优惠券状态 *列表、详情
    var couponCode: String = "",//优惠券短码 *详情
    var effectiveDate: String = "",//优惠券最近有效日期 *列表、详情
    var expireDate: String = "",//优惠券过期日期 *列表、详情
    var use: String = "",//可用优惠券 *列表、详情 5可使用，6已使用，7已过期
    var unavaliableReson: String = "",//不可用优惠券 *详情
    var currencyType: String = "",//币种类型
    var couponType: String = "",//优惠券类型（13折扣 14满减 15现金）
    var couponMoney: Price = Price(),//优惠券
    var businessTypeList: List<String> = arrayListOf(),//适用范围列表
    var businessType: String = "",// 使用范围-独有
    val useLink: String? = "", //立即使用

) : Serializable
