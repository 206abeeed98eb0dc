/*
 * Holds a product's promotion terms as plain strings that default to empty; only stock may also be
 * null.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class ProductPromotion(
    var limitType: String = "",
    var limitValue: String = "",
    var discountMode: String = "",
    var value: String = "",
    var stock: String? = "",
    var activityNo: String = "",
    var activityType: String = ""
) : Serializable
