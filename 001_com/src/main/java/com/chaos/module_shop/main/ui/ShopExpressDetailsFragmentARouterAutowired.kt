/*
 * Fills ShopExpressDetailsFragment.orderId from the "shopOrderId" argument through ARouter's
 * ISyringe injection.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopExpressDetailsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ShopExpressDetailsFragment
        // arguments!! throws when the fragment has no Bundle, and a missing key gives an empty
        // string.
        substitute.orderId = substitute.arguments!!.getString("shopOrderId") ?: ""
    }
}
