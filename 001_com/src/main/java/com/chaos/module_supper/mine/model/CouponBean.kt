/*
 * Holds one coupon-list entry with its amounts, threshold, state, validity dates, button text and
 * jump link, plus shared code constants. It implements MultiItemEntity so that a multi-type list
 * adapter can place it.
 */
package com.chaos.module_supper.mine.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.AmountBean

/**
 * Business codes are Ints, matched against the elements of businessTypeList.
 */
val BUSINESSTYPE_YOMNOW = 13
val BUSINESSTYPE_THOWNOW = 14
val BUSINESSTYPE_PHONE = 15
val BUSINESSTYPE_GAME = 16
val BUSINESSTYPE_HOTEL = 17

/**
 * Coupon-type codes are Strings, not numbers, so they are compared with couponType as text.
 */
val COUPONTYPE_FREIGHT = "34"        //"34"-包邮券
val COUPONTYPE_DISCOUNT = "13"         //"13"-折扣券
val COUPONTYPE_FULL_REDUCTION = "14"   //"14"-满减券
val COUPONTYPE_CASH = "15"         //"15"-现金券


data class CouponBean(//优惠券列表项
        var activityNo: String,
        var platformAmount: String,
        var discountAmount: String,
        var merchantAmount: String,
        var marketingType: String,//营销类型
        var activitySubject: String,//活动名称
        var couponAmount: AmountBean,//优惠券金额
        var thresholdAmount: AmountBean,//优惠券门槛
        var couponTitle: String,//优惠券名称
        var title: String,//优惠券名称
        var description: String,//优惠券描述
        var couponUsageDescribe: String,//优惠券使用描述
        var couponState: String,//优惠券状态代码
        var couponCode: String,//券编号
        var effectiveDate: String,//生效时间
        var expireDate: String,//失效时间
        var use: String,//使用按钮上的文字
        var unavaliableReson: String,//不可用的原因
        var currencyType: String,//币种
        var couponType: String,        //优惠卷类型，见 COUPONTYPE_*
        var couponMoney: String,       //券的结算金额
        var businessTypeList: List<Int>,//适用业务类型集合，见 BUSINESSTYPE_*
        var useLink: String,           //使用按钮跳转链接
        var iconUrl: String
) : MultiItemEntity {
    /**
     * Every coupon reports the same view type, 0, so all entries share one layout; a second coupon
     * layout would need differing values here.
     */
    override fun getItemType(): Int {
        return 0
    }
}
