/*
 * Injects the route argument into EstimateIncomeFragment by reading the serializable
 * commission_balance value into amount.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.Price

class `EstimateIncomeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as EstimateIncomeFragment

        // When the key is absent, amount stays null, and initData then fetches the balance itself.
        target.amount = target.arguments!!.getSerializable("commission_balance") as Price?
    }
}
