/*
 * Copies the route arguments into SellerCashOutDetailFragment's public fields when it is called to
 * inject that fragment.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SellerCashOutDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService ?= null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as SellerCashOutDetailFragment
        // This throws if the arguments bundle or the string is missing.
        target.objId = target.getArguments()!!.getString("settlement_income_id")!!
        // getInt yields 0 when the key is absent, so the field is never null after injection.
        target.commissionLogType = target.getArguments()!!.getInt("commission_log_type")
    }

}
