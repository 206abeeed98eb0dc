/*
 * Serializable payment channel record with a number, a name and an icon URL, all nullable.
 */
package com.chaos.taxi.order.model

import java.io.Serializable

data class PayChannelInfoBean(
        val payChannelNo: String? = null,
        val payChannelName: String? = null,
        val iconUrl: String? = null
): Serializable
