package com.chaos.module_shop.store.model

import java.io.Serializable

/**
 * - 新的促销实体
 */
data class ProductPromotion2(
    var activityNo: String = "",        // 活动编码
    var limitType: String = "",         // 限购规则
    var discountMode: String = "",      // 促销类型
    var value: String = "",             // 折扣值
    var limitValue: String? = "",        // 限购值
    var stock: String? = ""             // 活动商品库存
) : Serializable
