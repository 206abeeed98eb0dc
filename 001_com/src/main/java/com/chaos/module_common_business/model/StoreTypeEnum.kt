/*
 * Maps store list kinds to integer codes: NEARBY is 1, OTHER 2.
 */
package com.chaos.module_common_business.model

/**
 * 商铺列表类型
 */
enum class StoreTypeEnum(val type:Int) {
    NEARBY(1),
    OTHER(2)
}
