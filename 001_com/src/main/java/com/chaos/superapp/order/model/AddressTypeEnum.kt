package com.chaos.superapp.order.model

/**
 * Each entry carries a fixed Int in type, so matching on type keeps working if the entries are
 * reordered.
 */
enum class AddressTypeEnum (val type: Int){
    CURRENT(0),//当前地址
    CAN_BE_CHANGE(1),//可切换的地址
    BEYOND(2),//超出范围
    TITLE(3),//标题
    RECORD(4),//地址记录
}
