package com.chaos.module_common_business.model

/**
 * bePermitted has no default, so it must always be passed; null and false both mean the points are
 * not valid.
 */
data class PayOrderPointBean(
    //业务线
    var businessLine : String? = "",
    //是够积分有效 积分当前值是不是有效 true有效 false 无效
    var bePermitted : Boolean?,
    //积分值
    var point : String? = "",
    //积分抵扣后的金额
    var thresholdAmount : Price? = null
) {

}
