/*
 * Holds one payment way's code, message and optional marketing text list.
 */
package com.chaos.module_common_business.model

data class PayWayBean(
    var code: String? = "",
    var message: String? = "",
    /**
     * 营销
     */
    var marketing: ArrayList<String>? = null
)
