/*
 * Wraps either of two coupon kinds as one list item whose type number tells the adapter which to
 * show. buildCoupon sets type 0, buildSwellCoupon sets type 1 plus a threshold; the other coupon
 * field stays lateinit and throws if read.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class SuperCouponMultiBean : MultiItemEntity {
    /**
     * Stays -1 until one of the build methods runs.
     */
    private var itemType = -1
    lateinit var superCoupon: SuperCouponBean.CouponBean
    lateinit var superSwellCoupon: SuperCouponMegaBean.CouponBean
    var minCouponThreshold: String? = null //可领取的最小券门槛

    fun buildCoupon(bean: SuperCouponBean.CouponBean) {
        itemType = 0
        superCoupon = bean
    }

    fun buildSwellCoupon(bean: SuperCouponMegaBean.CouponBean, threshold: String) {
        itemType = 1
        superSwellCoupon = bean
        minCouponThreshold = threshold
    }

    override fun getItemType(): Int {
        return itemType
    }
}
