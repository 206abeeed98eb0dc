/*
 * Describes one step by status name, time and description; none has a default.
 */
package com.chaos.superapp.order.model

data class RefundProgressBean(
    var statusName: String,
    var time: String,
    var des: String,

    )
