package com.chaos.module_common_business.event

/**
 * H5关闭事件
 */
data class CloseH5Event(
    var orderNo: String = "",
    var resultCode: Int = 241
)
