/*
 * Copies route arguments into ValidateCouponFragment's fields: the "bean_param" parcelable to
 * mBean, "addressNo" to mAddressNo and "id" to mSelectCouponNo. A field is set only when its key
 * is present, so a missing key leaves it uninitialized. A null arguments bundle throws at the
 * first !!.
 */
package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.superapp.order.model.ValidateCouponBean

class `ValidateCouponFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ValidateCouponFragment
        //赋值
        substitute.arguments!!.getParcelable<ValidateCouponBean>("bean_param")?.let { substitute.mBean = it }
        substitute.arguments!!.getString("addressNo")?.let { substitute.mAddressNo = it }
        substitute.arguments!!.getString("id")?.let { substitute.mSelectCouponNo = it }

    }
}
