/*
 * Immutable record of available times, payment method names, and optional address, lat/lon and
 * city code, all stored as strings.
 */
package com.chaos.superapp.home.model

data class OrderInfoBean
constructor(val availableTime: List<AvailableTime>, val paymentMethods: List<String>, val address: String? = null, val lat: String? = null, val lon: String? = null, val cityCode: String? = null)
