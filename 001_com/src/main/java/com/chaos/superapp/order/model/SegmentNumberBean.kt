/*
 * Is Serializable, so it can go through Java serialization; all five text fields are nullable and
 * start empty.
 */
package com.chaos.superapp.order.model

import java.io.Serializable

data class SegmentNumberBean(
    val county: String? = "",
    val countryCode: String? = "",
    val iconLink: String? = "",
    val showText: String? = "",
    val rule: String? = "",
): Serializable
