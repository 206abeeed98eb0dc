/*
 * Holds one rule text line; every instance reports item type 0 to the adapter.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

// 优惠券使用规则的每条子内容
data class CouponRuleBean(var desc: String) : MultiItemEntity {
    override fun getItemType(): Int {
        return 0
    }
}
