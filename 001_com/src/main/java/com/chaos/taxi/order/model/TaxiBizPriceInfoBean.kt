/*
 * Holds one business line's fare quote: prices, coupon and platform-discount fields, upgrade
 * options, disable tips and route data. Set mOpenUpgrade and mHasDropOffPoint before reading
 * getHasUseCoupon or getUsePlatformDiscount, because both go through upgradeConflictCoupon and
 * report no discount when an opened upgrade conflicts with the coupon.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.RouteResultBean

/**
 * Most fields are nullable and default to null, so absent values stay null; the var fields can be
 * changed after construction.
 */
data class TaxiBizPriceInfoBean(
    //业务线id
    val bizId: Long? = null,
    //businessLine
    val bizName: String? = null,
    //业务线icon
    val bizIconUrl: String? = null,
    val desc: String? = null,
    //促销标签
    val saleLabel: String? = null,
    val descDetail: String? = null,
    //原价
    val price: String? = null,
    //售价
    val salePrice: String? = null,
    // 优惠券id,没有优惠时返回空
    val couponId: String? = null,
    // 优惠券code,没有优惠时返回空
    val couponCode: String? = null,
    //优惠类型(1：折扣，2：减免)
    val discountType: Int? = null,
    // 优惠折扣，同discountType配合使用
    val discount: Double? = null,
    //优惠券抵扣金额
    val reduceAmount: Float? = null,
    // 平台折扣率，大于0有效
    val platformDiscountRate: String? = null,
    // 平台优惠上限金额，大于0有效
    val platformReduceLimit: Float? = null,
    val platformDiscountRateMax: String? = null,
    val platformReduceLimitMax: Float? = null,
    // 是否使用优惠卷 0（默认）无优惠 1优惠卷最优 2平台最优
    val useCoupon: Int = 0,
    // -优惠券是否与平台优惠冲突 true，表示平台补贴与优惠券低价冲突；false,表示平台补贴与优惠券低价不冲突
    val platformIsConflictCoupon: Boolean = false,
    // 是否使用平台优惠
    val isUsePlatformDiscount: Boolean = false,
    // 是否支持升舱 0不支持 1立即叫车升舱 2调用路线规划接口升舱
    val supportUpType: Int = 0,
    val thresholdAmount: Double? = null,
    //-优惠券是否与升舱冲突 true，表示升舱后失效；false,表示升舱后该券未失效
    var upgradeIsConflictCoupon: Boolean = false,
    //是否disable不可下单
    var isDisable: Boolean = false,
    var disableBottomTip: String? = null,
    var disablePopupTip: String? = null,
    // disable tip for switch channel
    var disableSwitchTip: String? = null,
    var couponPayChannel: String? = null,

    // 升舱信息
    val upgradePrice: String? = null,
    val upgradeText: String? = null,

    // 路线信息
    var distance: Long? = null,
    var segments: List<RouteResultBean>? = null,

    /**
     * 这个字段为了把"动态计价"前面那个问号感叹号独立出去
     */
    var showDynamicPriceIcon: Int? = null,

    var mOpenUpgrade: Boolean = false,
    var mHasDropOffPoint: Boolean = false,

    var mRefreshCoupon: Boolean = true,
){

    /**
     * Returns 0 instead of useCoupon when upgradeConflictCoupon is true; for example, useCoupon 1
     * with an opened, conflicting upgrade yields 0.
     */
    fun getHasUseCoupon(): Int {
        return if (upgradeConflictCoupon()) {
            0
        } else {
            useCoupon
        }
    }

    /**
     * Uses the same check as getHasUseCoupon, so the platform discount reads false whenever the
     * upgrade conflict applies.
     */
    fun getUsePlatformDiscount(): Boolean {
        return if (upgradeConflictCoupon()) {
            false
        } else {
            isUsePlatformDiscount
        }
    }

    // 升舱后优惠券是否失效
    fun upgradeConflictCoupon(): Boolean {
        // There is no conflict if the upgrade is not opened, if supportUpType is 0, or if it is 2
        // with no drop-off point; otherwise, type 1 included, upgradeIsConflictCoupon decides.
        if (!mOpenUpgrade) {
            return false
        } else if (supportUpType == 0) {
            // 不支持升舱
            return false
        } else if (supportUpType == 2) {
            // 路线规划接口升舱，没有目的地时不冲突
            if (!mHasDropOffPoint) {
                return false
            }
        }
        return upgradeIsConflictCoupon
    }


}
