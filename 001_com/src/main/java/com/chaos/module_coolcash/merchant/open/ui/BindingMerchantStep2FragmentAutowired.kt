/*
 * ARouter injector for the binding step-2 fragment: `inject` casts its argument to that fragment
 * and fills `merInfo` from the Serializable argument stored under `merchant_info`.
 */
package com.chaos.module_coolcash.merchant.open.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.open.model.MerchantInfoResBean

class `BindingMerchantStep2Fragment$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as BindingMerchantStep2Fragment
        // The `!!` requires the fragment to have arguments, while a missing key simply leaves
        // `merInfo` null.
        substitute.merInfo = substitute.getArguments()!!.getSerializable("merchant_info") as MerchantInfoResBean?
    }
}
