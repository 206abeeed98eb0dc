package com.chaos.taxi.ride.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter auto-generated class for field injection. DO NOT EDIT!
 */
class `TaxiRideFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TaxiRideFragment
        substitute.orderNo = substitute.arguments!!.getString("order_no") ?: substitute.orderNo
    }
}
