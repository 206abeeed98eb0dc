/*
 * Carries the payment bulletin strings, with null when no list is set.
 */
package com.chaos.module_common_business.model

data class PayPromotionNoticeBean(
    var bulletinList: List<String>? = null
) {

}
//公告全部列表
/**
 * body {
 *     "bulletinList":[]
 * }
 */
