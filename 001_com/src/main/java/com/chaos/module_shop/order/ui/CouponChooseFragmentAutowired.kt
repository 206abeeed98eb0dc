/*
 * Fills CouponChooseFragment's routed fields from its arguments Bundle: inject looks up the
 * SerializationService, then substitute copies the values.
 */
package com.chaos.module_shop.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_shop.order.model.InitCouponParam

/**
 * 将路由参数注入 CouponChooseFragment
 */
class `CouponChooseFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        substitute(target as CouponChooseFragment)
    }

    private fun substitute(instance: CouponChooseFragment) {
        val bundle = instance.arguments
        // Arguments must be non-null or this throws. A missing string key keeps the field's
        // current value, "" by default, while a missing coupon_bean or coupon_sku_list key sets
        // the field to null.
        instance.merchantNo = bundle!!.getString("merchant_id", instance.merchantNo)
        instance.storeNo = bundle!!.getString("store_no", instance.storeNo)
        instance.amount = bundle!!.getString("Order_Amount", instance.amount)
        instance.selectedCoupon = bundle.getSerializable("coupon_bean") as CouponBean?
        instance.couponParamList = bundle.getSerializable("coupon_sku_list") as ArrayList<InitCouponParam>?
    }

    /**
     * Service autowired helper
     */
    private var serializationService: SerializationService? = null
}
