/*
 * Plain data holders describing a theme: a title, a link and type, plus optional lists of brands,
 * products and stores, where each store can carry promotions with gifts and ladder rules. The
 * classes have no behaviour of their own and only nest, so data flows in one direction from theme
 * down to ladder rule.
 */
package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StatusBean

/**
 * Every field is nullable, so callers must handle null for each one; createTime is the only
 * property that cannot be reassigned.
 */
data class ThemeItem(
    var brand: List<Brand>?,
    var link: String?,
    var product: List<Product>?,
    var store: List<Store>?,
    var themeNo: String?,
    var title: String?,
    var type: StatusBean?,
    val createTime: Long?
) {
    data class Brand(
        var images: String?,
        var link: String?,
        var name: String?
    )

    /**
     * Both prices are kept as strings, so any comparison or arithmetic needs parsing outside this
     * class.
     */
    data class Product(
        var images: String?,
        var logo: String?,
        var name: String?,
        /**
         * 原价
         */
        var originalPrice: String?,
        /**
         * 折后价
         */
        var price: String?,
        var productId: String?,
        var storeNo: String?,

        ) {
    }

    /**
     * isNew is a nullable Boolean, so it has three states: true, false and unknown.
     */
    data class Store(
        var images: String?,
        var logo: String?,
        var promotions: List<Promotion>?,
        var promotionsV2: List<String>?,
        var storeName: String?,
        var reviewScore: String?,   //评分
        var storeNo: String?,

        var isNew: Boolean?         // 是否新店
    ){
        /**
         * Only names, which defaults to an empty list, and storeCouponActivitys, which defaults to
         * null, may be left out when constructing; every other argument must be passed.
         */
        data class Promotion(
            var activityContentResps: List<ActivityContentResp>?,
            var activityNo: String?,
            var deliveryFeeReduceAmount: Price?,
            var description: String?,
            var discountAmount: Price?,
            var discountRatio: String?,
            var effectiveDate: String?,
            var expireDate: String?,
            var firstOrderReductionAmount: Price?,
            var ladderRules: List<LadderRule>?,
            var marketingType: String?,
            var maxDiscountAmount: Price?,
            var openingTimes: String?,
            var openingWeekdays: String?,
            var storeNo: String?,
            var names: ArrayList<String>? = arrayListOf(),
            var title: String?,

            val storeCouponActivitys : WMCouponsBean? = null
        ) {
            /**
             * amount and quantity are strings, so they must be parsed before any counting.
             */
            data class ActivityContentResp(
                var amount: String?,
                var giftId: String?,
                var giftName: String?,
                var quantity: String?
            )

            /**
             * preferentialRatio is the only non-nullable field in all these classes, so it must
             * always be supplied.
             */
            data class LadderRule(
                var currencyType: String?,
                var discountAmt: Price?,
                var ladderRuleNo: String?,
                var thresholdAmt: Price?,
                val preferentialRatio: Int
            )
        }
    }
}
