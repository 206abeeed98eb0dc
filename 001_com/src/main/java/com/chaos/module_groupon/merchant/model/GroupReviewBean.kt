/*
 * Carries one customer's product review with its replies; serializing it also needs ProductInfo
 * and ReplyBean to be serializable.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

/**
 * No property has a default, so every one must be passed, even if null.
 */
data class GroupReviewBean(
    var customerLogin: String?,
    var customerHeadPhoto: String?,
    var createTime: String?,
    var customerName: String?,
    var customerNo: String?,
    var id: String?,
    var orderNo: String?,
    var productCode: String?,
    var productInfo: ProductInfo?,
    var reply: MutableList<ReplyBean>?,
    var reviewContent: String?,
    var reviewPhoto: String?,
    var reviewScore: String?,
    var storeNo: String?
) : Serializable
