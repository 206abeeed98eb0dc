/*
 * Describes a driver: profile and contact strings, a LocationBean position and rating figures;
 * every field has a default, so partial data still builds an instance.
 */
package com.chaos.taxi.ride.model

import com.chaos.taxi.common.model.LocationBean

data class DriverUserInfoBean(
    val name: String? = null,
    val userGender: String? = null,
    val userIconUrl: String? = null,
    val userPhone: String? = null,
    val locationDTO: LocationBean? = null,
    val operatorNo: String? = null,
    val driverType: Int? = null,
    val showStarCommentScore: Int = 0,
    val showDriverStarScoreInfo: Int = 0,
    val starCommentScore: Double? = null,
    val fiveStarCommentCount: Int? = null
)
