/*
 * Holds a marketing type code and message, plus the code constant for the full-payment type.
 */
package com.chaos.module_common_business.model

data class MarketingTypeBean (
    var code: String? = "",
    var message: String? = ""
){
    companion object {
        val MARKETINGTYPE_FULL_PAYMENT = "36"
    }
}
