package com.chaos.module_common_business.model

/**订单查询类*/
data class OrderSearchOptionBean(
    var orderListType: String? = "10",
    var businessLine: String? = "SuperApp",
    var timeRange: String? = "0",//时间范围
    var startTime: String? = "",
    var endTime: String? = ""
)
