/*
 * Fills PaySuccFragment's fields from its route arguments. inject casts the target and copies the
 * "orderNo", "Order_Amount" and "content" strings into mOrderNo, mAmount and mTraceEventData.
 */
package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route arguments into the fields of [PaySuccFragment].
 */
open class `PaySuccFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PaySuccFragment
        // arguments!! throws if the fragment has no arguments Bundle; a missing key gives null.
        substitute.mOrderNo = substitute.arguments!!.getString("orderNo")
        substitute.mAmount = substitute.arguments!!.getString("Order_Amount")
        substitute.mTraceEventData = substitute.arguments!!.getString("content")
    }
}
