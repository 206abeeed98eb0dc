/*
 * Coupon list row holding just an activity number.
 */
package com.chaos.module_supper.mine.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/*
 *Function: 我的优惠券列表使用
 */
data class CouponBeanNew(
    //活动
    var activityNo: String
) : MultiItemEntity {
    /**
     * Always type 0, so every row uses one layout.
     */
    override fun getItemType(): Int = 0

}
