package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * Coupon type codes are strings, matching the string couponType fields, while the business line
 * codes below are integers.
 */
val COUPONTYPE_CASH = "15" // 现金券
val COUPONTYPE_DISCOUNT = "13" // 折扣券
val COUPONTYPE_FULL_REDUCTION = "14" // 满减券
val COUPONTYPE_FREIGHT = "34" // 运费券
val COUPONTYPE_PAY = "37" // 支付券

val BUSINESSTYPE_THOWNOW = 14//点点送
val BUSINESSTYPE_YOMNOW = 13//准时达
val BUSINESSTYPE_PHONE = 15//话费充值
val BUSINESSTYPE_GAME = 16//游戏充值
val BUSINESSTYPE_HOTEL = 17//酒店
val BUSINESSTYPE_GROUPBUG = 18//团购
val BUSINESSTYPE_BILLPAY = 20//账单

/**
 * Coupon record for display and selection; every field has a default, so a partial payload still
 * builds an object, and amounts fall back to zero in USD rather than null.
 */
data class CouponBean(
    var activityNo:String = "",//活动订单号
    var platformAmount: AmountBean = AmountBean("USD","0", "USD", "0"),//平台优惠金额
    var discountAmount: Price = Price(),//优惠金额
    var merchantAmount: AmountBean = AmountBean("USD","0","USD","0"),//商家优惠金额
    var marketingType: String = "",//营销活动类型
    var activitySubject: String = "", //活动名称
    var discountType: DiscountTypeBean? = null , //折扣类型
    var discountRatio: String? = "",//折扣比例
    var couponAmount: AmountBean = AmountBean("USD","0", "USD", "0"), //优惠金额
    var thresholdAmount: AmountBean = AmountBean("USD","0", "USD", "0"), //使用门槛
    var thresholdMoney: AmountBean = AmountBean("USD","0", "USD", "0"), //使用门槛
    var couponTitle: String = "", //优惠券标题
    var title: String = "",//优惠券标题
    var description: String? = "",//优惠券说明
    var couponUsageDescribe: String = "",//使用描述
    var couponState: String = "", //优惠券状态
    var couponCode: String = "", //优惠券code
    var couponNo: String? = "",//优惠券编码
    var effectiveDate: String = "", //生效时间
    var expireDate: String = "", //失效时间
    var couponExpireDate: String? = "", //过期时间
    var use: String = "", //去使用
    var unavaliableReson: String? = "", //不可用原因
    var unavaliableOtherReson: LanguageBean? = null,//冲突原因
    var currencyType: String = "",//币种
    var couponType: String = "",//券类型
    var couponMoney: AmountBean = AmountBean("USD","0", "USD", "0"), //优惠金额
    var businessTypeList: List<Int> = emptyList(),//可用业务类型列表
    var useLink: String = "", //去使用链接
    var iconUrl: String = "", //展示图片链接
    var businessType:String = "",//业务类型
    var usePromoCode: Boolean = false,//是否可以使用promocode
    var useShippingCoupon:Boolean = false, //是否可以使用shippingcoupon
    var useVoucherCoupon:Boolean = false, //可以使用voucherCoupn
    var limitMarketTypes:List<Int>? = null,//冲突的营销活动类型
    var godCoupon: Boolean = false,//是否可用于神券
    var mageDiscount: Boolean = false,//是否可直接兑换成神券
    var minCouponThreshold: String? = null,//兑换神券最低可用门槛
    var maxAddDiscount: String? = null, //最高兑换金额
    var mageDiscountRemark: String? = "",//(多语言)描述备注
    var preferLimitUsd: AmountBean? = AmountBean("USD","0","USD","0") ,//优惠金额上限
    var superCouponCount: String? = ""



    ):Serializable,MultiItemEntity{

    // Always 0, so every coupon uses the same single list layout in a multi-type adapter.
    override fun getItemType(): Int {
       return 0
    }


    // State codes are Ints while couponState is a String, so comparing them needs a conversion
    // first.
    companion object{
        //优惠券状态
        val COUPONSTATE_UNIMPLEMENTED: Int = 10//未生效
        /**
         * 11 marks a coupon that is still usable, as opposed to 10, which is not yet effective.
         */
        val COUPONSTATE_NOT_USER: Int = 11//未使用
        val COUPONSTATE_USERED: Int = 12//已使用
        val COUPONSTATE_EXPIRED: Int = 13 //已过期
        /**
         * 14 is a combined code covering both used and expired coupons, for lists that show the
         * two states together.
         */
        val COUPONSTATE_USERED_AND_EXPIRED: Int = 14 //已使用和已过期
    }


}
