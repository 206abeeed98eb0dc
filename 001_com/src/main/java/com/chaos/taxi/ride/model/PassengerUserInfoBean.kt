/*
 * Passenger profile fields, all nullable strings that default to null.
 */
package com.chaos.taxi.ride.model

data class PassengerUserInfoBean(
    val nickname: String? = null,
    val userPhone: String? = null,
    val userGender: String? = null,
    val userIconUrl: String? = null
)
