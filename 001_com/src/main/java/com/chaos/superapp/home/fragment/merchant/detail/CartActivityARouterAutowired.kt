/*
 * Fills CartActivity.cartType from the "cart_type" intent extra when ARouter injects it. The
 * argument is cast to CartActivity, so passing any other type throws ClassCastException.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the "$$ARouter$$Autowired" class name suffix
class `CartActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CartActivity
        substitute.cartType = substitute.intent.getStringExtra("cart_type")
    }
}
