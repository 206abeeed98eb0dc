/*
 * Maps each limit type to its string code, which its name ends with.
 */
package com.chaos.module_common_business.model

enum class LimitTypeEnum(val type:String) {

    DAY_15("15"),
    ACTIVITY_16("16"),
    ORDER_14("14"),
    ORDER_17("17"),
}
