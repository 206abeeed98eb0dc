/*
 * Copies the Serializable argument under commission_balance into CashOutFragment.amount, cast to
 * Price.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.Price

class `CashOutFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = (target as CashOutFragment)
        // The !! throws if arguments are unset. A missing key leaves amount null.
        substitute.amount = substitute.arguments!!.getSerializable("commission_balance") as Price?

    }
}
