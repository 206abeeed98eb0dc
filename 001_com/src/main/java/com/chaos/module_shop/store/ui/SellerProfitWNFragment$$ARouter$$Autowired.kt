/*
 * Copies the fragment's launch argument into its currentProfitType field so that the right profit
 * tab opens first.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the fragment's arguments
class `SellerProfitWNFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SellerProfitWNFragment
        // A missing key reads as 0, which matches neither ProfitType value.
        substitute.currentProfitType = substitute.arguments!!.getInt("go_seller_estimated_earnings")
    }
}
