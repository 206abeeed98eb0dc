/*
 * Wraps one row of the store coupon list: each builder sets type (which getItemType reports),
 * stores its argument in one lateinit field, and returns this for chaining.
 */
package com.chaos.superapp.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean

class StoreCouponMultiBean : MultiItemEntity {

    var type = 0 //0 优惠券 1标题 2购物车马上优惠

    /**
     * Only the field matching the builder that was called is initialized; reading the others
     * throws.
     */
    lateinit var mStoreCouponBean: WMStoreCouponCustomerBean

    lateinit var mStoreCartCouponBean: CouponBean

    lateinit var mCouponTitle: String

    fun storeCartCoupon(bean: CouponBean): StoreCouponMultiBean {
        type = 2
        mStoreCartCouponBean = bean
        return this
    }

    fun storeCouponTitle(bean: String): StoreCouponMultiBean {
        type = 1
        mCouponTitle = bean
        return this
    }

    fun storeCouponsItem(bean: WMStoreCouponCustomerBean): StoreCouponMultiBean {
        type = 0
        mStoreCouponBean = bean
        return this
    }

    override fun getItemType(): Int {
        return type
    }
}
