/*
 * Carries a success flag, false by default, with an optional amount and currency that default to
 * null.
 */
package com.chaos.taxi.ride.model

data class CancelCouponBean(
    val success: Boolean = false,
    val amount: Float? = null,
    val currency: String? = null,
)
