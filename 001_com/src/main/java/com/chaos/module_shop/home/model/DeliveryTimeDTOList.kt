/*
 * Serializable model for one group of delivery slots, holding the group's real-time and full
 * flags, scheduling texts and a mutable nested slot list.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

data class DeliveryTimeDTOList(
        //此属性用来表示该列表可实时配送
        val status: Boolean?,

        //如果该列表不可实时配送，排期时间描述文案
        val appointmentTime: String?,

        val deliveryDays: String?,

        val date: String?,

        var full: Boolean? = false,

        var deliveryTimeList: ArrayList<DeliveryTimeList>?,

        //预约配送类型 2: 改列表选中属性 默认 无选中  1;改列表可选中，实时配送时间
        var appointmentType: Int = 2,

        var immediateDeliveryResp: ImmediateDeliveryResp? = null,
) : Serializable
