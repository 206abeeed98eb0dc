/*
 * Fills HomeShopCartFragment's routed fields from its arguments. buyType keeps its current value
 * when "buy_type" is absent, while isShowBack becomes false when "showBackImg" is missing. Null
 * arguments or a null target make this throw.
 */
package com.chaos.module_shop.cart.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeShopCartFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HomeShopCartFragment?
        substitute!!.buyType = substitute!!.arguments!!.getString("buy_type", substitute!!.buyType)
        substitute!!.isShowBack = substitute!!.arguments!!.getBoolean("showBackImg")
    }
}
