/*
 * Coupon usage rule row holding one description text.
 */
package com.chaos.module_supper.mine.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/*
 *Function: 我的优惠券使用规则
 */
data class CouponRuleBean(
    //说明
    var desc: String) : MultiItemEntity {
    /**
     * Always type 0, so one layout.
     */
    override fun getItemType(): Int = 0

}
