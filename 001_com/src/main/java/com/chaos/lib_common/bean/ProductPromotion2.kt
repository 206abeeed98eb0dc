package com.chaos.lib_common.bean

import java.io.Serializable

/**
 * @Description     : 商品促销信息
 */
data class ProductPromotion2(
    var activityNo: String = "",
    var limitType: String = "",
    var discountMode: String = "",
    var value: String = "",
    var limitValue: String? = "",
    var stock: String? = ""
) : Serializable
