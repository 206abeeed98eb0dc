/*
 * Carries one applied promotion: the three amounts default to null and the three text fields to
 * empty strings, all nullable and serializable.
 */
package com.chaos.module_groupon.merchant.model

import com.chaos.module_common_business.model.AmountBean
import java.io.Serializable

data class PromoCodeBean(
    var amt:AmountBean? = null,
    var discountAmount:AmountBean? = null,
    var platformAmount:AmountBean? = null,
    var promotionCode:String? = "",
    var marketingType:String? = "",
    var activityNo:String? = ""
) : Serializable
