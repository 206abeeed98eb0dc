/*
 * Carries one groupon product's prices, image, store and purchase-restriction values as nullable
 * strings; Java serialization of it succeeds only if StoreName and StatusBean are serializable
 * too.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

/**
 * Callers must pass the first ten properties; the last four have defaults.
 */
data class GroupProductTopicBean(
    var originalPrice: String?,
    var price: String?,
    var code: String?,
    var imagePath: String?,
    var name: StoreName?,
    var storeLogo: String?,
    var storeName: StoreName?,
    var storeNo: String?,
    var storeScore: String?,
    var ordered: String?,
    var type: StatusBean? = null,
    var homePurchaseRestrictions: String? = "",                         //购买条件
    var consumptionOrderCodeNum: String? = "",                         //达到次数
    var whetherHomePurchaseRestrictions: String? = ""                 //是否达到条件

) : Serializable
