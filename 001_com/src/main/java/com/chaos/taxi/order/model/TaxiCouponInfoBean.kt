/*
 * Holds one taxi coupon's data as a plain value object, with no logic beyond what Kotlin generates
 * for a data class. Every property is nullable and defaults to null, so any subset of fields may
 * be supplied and the rest stay null. Amounts are nested PriceBean values, and the title and
 * description come in separate Zh, En and Cb variants. Most properties are read-only after
 * construction, while a few are var and can be reassigned later.
 */
package com.chaos.taxi.order.model

import java.io.Serializable

/**
 * Because the class implements Serializable, a PriceBean held in couponAmount, thresholdAmount or
 * preferLimitUsd must also be serializable, or Java serialization of this object fails at runtime.
 * The generated equals and hashCode read the var fields too, so reassigning one changes the hash
 * code of an instance already stored in a hash-based set or map.
 */
data class TaxiCouponInfoBean(
    var couponNo: String? = null,
    val couponName: String? = null,
    var couponCode: String? = null,
    val couponTitle: String? = null,
    val effectiveDate: String? = null,
    val expireDate: String? = null,
    val currencyType: String? = null,
    val couponType: Int? = null,
    val couponCategory: String? = null,
    val sceneType: Int? = null,
    val couponState: Int? = null,
    val couponDiscount: Double? = null,
    var couponAmount: PriceBean? = null,
    var thresholdAmount: PriceBean? = null,
    val couponUsageDescribe: String? = null,
    val merchantInfo: String? = null,
    val businessTypeList: List<Int>? = null,
    val useLink: String? = null,
    val h5UseLink: String? = null,
    val activityNo: String? = null,
    val activityName: String? = null,
    val couponTitleZh: String? = null,
    val couponTitleEn: String? = null,
    val couponTitleCb: String? = null,
    val descriptionZh: String? = null,
    val descriptionEn: String? = null,
    val descriptionCb: String? = null,
    val iconUrl: String? = null,
    val mobile: String? = null,
    val remainNum: Int? = null,
    val couponTimeStatus: Int? = null,
    val useTime: String? = null,
    val userNo: String? = null,
    val neteaseDeviceId: String? = null,
    val deviceId: String? = null,
    val expiredSecond: Int? = null,
    var preferRatio: Double? = null,
    val preferLimitUsd: PriceBean? = null,
    var discountType: Int? = null,
    val couponInvalidType: Int? = null,
    val couponInvalidReason: String? = null,
    val storeName: String? = null,
    val couponExpireDate: String? = null,
    val formatCouponExpireDate: String? = null,
    val showCouponEffectiveDate: String? = null,
    val showCouponExpireDate: String? = null,
    val strPreferRatio: String? = null,
    val noFormatCouponEffectiveDate: String? = null,
    val noFormatCouponExpireDate: String? = null,
    val quantity: Int? = null,
    val count: Int? = null,
    val couponTitleI18n: String? = null,
    val period: String? = null,
    var payChannel: String? = null
):Serializable
