/*
 * Serializable model for one delivery time slot, where server fields are read-only vals and the
 * selection state, formatted text and ordering value are mutable vars.
 */
package com.chaos.module_shop.home.model

import com.chaos.module_shop.store.model.Price

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can be built with no arguments at all.
 */
data class DeliveryTimeList(
        val status: Boolean? = false,
        val date: String? = "",
        val startTime: String? = "",
        val endTime: String? = "",
        val amount: Double? = 0.00,
        val appointmentTime: String? = "",
        val deliveryDays: String? = "",
        val freight: Price? = null,

        var isSelect: Boolean = false,

        var deliveryTime: String? = "",

        //时间的格式化文本
        var timeStr: String? = null,
        //确认下单时传的配送时间值
        var soonDelivery: String? = null,

        var deliveryTimeBody: String? = "",

        //如果改列表满单为 true，此列表里面所有的配送时间都不能选中
        var full: Boolean? = false,

        var additionalFreight: Price? = null,

        //用来标识该条pos的的具体pos类型 1可预约 2实时配送
        var appointmentType: Int = 2,
        var message: String? = "",

) : Serializable
