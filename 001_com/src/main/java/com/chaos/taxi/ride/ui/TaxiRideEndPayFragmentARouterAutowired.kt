/*
 * Fills TaxiRideEndPayFragment.orderNo from the "order_no" argument when ARouter injects it, using
 * an empty string if absent.
 */
package com.chaos.taxi.ride.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TaxiRideEndPayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TaxiRideEndPayFragment
        // arguments!! throws when the fragment has no arguments bundle.
        substitute.orderNo = substitute.arguments!!.getString("order_no") ?: ""
    }
}
