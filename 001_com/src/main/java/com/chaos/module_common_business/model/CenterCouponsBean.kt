/*
 * Holds coupon data: a coupon list plus popup settings, with title, content and image URL each
 * given in three suffixed variants, alongside totals, currency and activity identifiers.
 */
package com.chaos.module_common_business.model

/**
 * Every property is nullable with a default, so an instance can be built from any subset of
 * fields. Absent strings start as empty, not null.
 */
data class CenterCouponsBean(
    val couponList: List<CouponBean>? = emptyList(),
    val popupDisplay: CodeMessageBean? = null,
    val titleZh: String? = "",
    val titleEn: String? = "",
    val titleCb: String? = "",
    val contentZh: String? = "",
    val contentEn: String? = "",
    val contentCb: String? = "",
    val popupImgUrlZh: String? = "",
    val popupImgUrlEn: String? = "",
    val popupImgUrlKh: String? = "",
    val popupUrl: String? = "",
    val couponCountAmt: String? = "",
    val currencyType: String? = "",
    val allAcceptedButtonUrl: String? = "",
    val activityNo: String? = "",
    val taskNo: String? = "",
    val collectionType: String? = ""
) {
    /**
     * This code/message pair is used both for popupDisplay and for a coupon's discountType.
     */
    data class CodeMessageBean(val code: String? = "", val message: String? = "")
    /**
     * Unlike the outer class, properties are var, so a coupon can be changed after construction.
     * Threshold and reduction amounts are strings, paired as USD and KHR.
     */
    data class CouponBean(
        var couponNo: String? = "",  // 优惠券编号
        var couponType: String? = "",  // 客户优惠券类型
        var currencyType: String? = "",
        var couponName: String? = "",  // 优惠劵名称
        var thresholdAmountUsd: String? = "",  // 使用此券门槛金额(美金)
        var thresholdAmountKhr: String? = "",  // 使用此券门槛金额(瑞尔)
        var reduceAmountUsd: String? = "",  // 优惠金额(美金)
        var reduceAmountKhr: String? = "",  // 优惠金额(瑞尔)
        var businessTypeList: List<Int>? = emptyList(),  // 业务类型列表
        var endDateTime: String? = "",  // 过期时间
        var useLink: String? = "",  // 立即使用（跳转链接）
        var preferRatio: String? = "",
        var discountType: CodeMessageBean? = null, // 优惠券折扣类型
    )

}
