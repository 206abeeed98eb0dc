/*
 * Serializable coupon business type with an id, a name and a map of names keyed by string.
 */
package com.chaos.taxi.order.model

import java.io.Serializable

data class CouponBizTypeBean(
        val bizId: Long? = null,
        val bizName: String? = null,
        val bizNameMap: Map<String, String>? = null
): Serializable
