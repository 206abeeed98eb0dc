/*
 * Copies the fragment's navigation arguments into its lateinit fields: "bean_param" into mBean,
 * and "deliveryAmt", "addressNo" and "id" into deliveryAmt, mAddressNo and mSelectCouponNo.
 */
package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.superapp.order.model.ValidateCouponBean

class `ValidateDeliveryCouponFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val t: ValidateDeliveryCouponFragment = target as ValidateDeliveryCouponFragment
        // A missing key leaves the field unset because of the let, while null arguments make the
        // !! throw.
        t.arguments!!.getParcelable<ValidateCouponBean>("bean_param")?.let { t.mBean = it }
        t.arguments!!.getString("deliveryAmt")?.let { t.deliveryAmt = it }
        t.arguments!!.getString("addressNo")?.let { t.mAddressNo = it }
        t.arguments!!.getString("id")?.let { t.mSelectCouponNo = it }
    }
}
