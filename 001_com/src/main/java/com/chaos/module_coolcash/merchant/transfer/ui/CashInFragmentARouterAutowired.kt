/*
 * Copies CashInFragment's route argument "operator_no" into operatorNo, using an empty string when
 * it is absent. It also looks up ARouter's serialization service.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" name suffix
class `CashInFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CashInFragment
        // The fragment must have an arguments bundle, because the !! throws otherwise.
        substitute.operatorNo = substitute.arguments!!.getString("operator_no") ?: ""
    }
}
