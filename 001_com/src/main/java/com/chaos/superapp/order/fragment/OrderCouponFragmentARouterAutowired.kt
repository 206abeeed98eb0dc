/*
 * Copies the route's argument Bundle into the lateinit fields of an OrderCouponFragment, key by
 * key. It must run before the fragment's initView, which reads those fields.
 */
package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.superapp.order.model.ValidateCouponBean

/**
 * Injects the route arguments into [OrderCouponFragment].
 */
class `OrderCouponFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(fragment: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target, and each arguments!! throws if the
        // fragment has no arguments.
        val substitute = fragment as OrderCouponFragment
        // A missing argument leaves the property uninitialized
        substitute.arguments!!.getParcelable<ValidateCouponBean>("bean_param")?.let { substitute.mBean = it }
        substitute.arguments!!.getString("addressNo")?.let { substitute.mAddressNo = it }
        (substitute.arguments!!.getSerializable("activityNo") as ArrayList<String>?)?.let { substitute.mActivityNo = it }
        substitute.arguments!!.getString("id")?.let { substitute.mSelectCouponNo = it }
        substitute.arguments!!.getString("voucher_coupon_no")?.let { substitute.mVoucherCouponNo = it }
    }
}
