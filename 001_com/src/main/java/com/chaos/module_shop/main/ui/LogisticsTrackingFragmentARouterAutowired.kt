/*
 * Injects the route parameters of LogisticsTrackingFragment by copying the "shopOrderId" string
 * argument into orderId. The !! requires that argument to be present.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LogisticsTrackingFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as LogisticsTrackingFragment
        substitute.orderId = substitute.arguments?.getString("shopOrderId")!!

    }
}
