/*
 * When ARouter injects OrderShopFragment, this sets its isShowBack from the "showBackImg"
 * argument. The `!!` throws if the fragment has no arguments, and a bundle without that key yields
 * false.
 */
package com.chaos.module_shop.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderShopFragment$$ARouter$$Autowired`() : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderShopFragment
        substitute.isShowBack = substitute.arguments?.getBoolean("showBackImg")!!
    }

}
