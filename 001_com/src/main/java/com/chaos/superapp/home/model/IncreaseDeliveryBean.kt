/*
 * Describes delivery changes: added time, paused ordering until an end time, and an added fee,
 * each with a Boolean flag, plus multilingual time and fee remarks.
 */
package com.chaos.superapp.home.model

import com.chaos.module_common_business.model.LanguageBean

import java.io.Serializable

data class IncreaseDeliveryBean(
    var increaseTimeFlag: Boolean,//增加配送时间标识
    var increaseDeliveryTime: String?,//增加配送时长
    var timeRemark: LanguageBean?,//时间显示语言多语
    var stopFlag: Boolean,//停止接单标识
    var effectTime: String?,//暂停接单结束时间
    var increaseFeeFlag: Boolean,//增加配送费标识
    var increaseDeliveryFee: String?,//增加配送费金额
    var feeRemark: LanguageBean?,//费用显示语言多语
) : Serializable
