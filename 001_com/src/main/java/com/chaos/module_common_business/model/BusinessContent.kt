/*
 * Serializable delivery and store attributes; speedDelivery and businessType default to null,
 * while the other three fields must be passed, even if null.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class BusinessContent(
    var speedDelivery: Boolean? = null,
    val deliveryStatus: Int?,
    val type: String?,
    val storeType: String?,
    val businessType: String? = null,
): Serializable
