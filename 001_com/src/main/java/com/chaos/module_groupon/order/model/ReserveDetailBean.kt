/*
 * Holds an order's reservation details: store, time, number of people and contact.
 */
package com.chaos.module_groupon.order.model

import java.io.Serializable

data class ReserveDetailBean(
    var orderNo: String?,
    var storeNo: String?,
    var reservationTime: Long,
    var reservationNum: Int,
    var reservationUser: String,
    var reservationPhone: String
) : Serializable
