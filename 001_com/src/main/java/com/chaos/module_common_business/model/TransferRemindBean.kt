/*
 * Serializable reminder record whose fields all default to empty strings or false, so it can be
 * built with no arguments.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class TransferRemindBean(
    var addressKey: String = "", // 地址标签，如"家"
    var serviceType: String = "", // 服务类型，如"排水和化粪池服务"
    var checkedRemind: Boolean = false, // 是否提示过了
    var building: String = "", // 具体楼盘号
    var floor: String = "", // 具体楼层号
    var room: String = "" // 具体房号
) : Serializable
