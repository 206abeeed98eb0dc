/*
 * Fills MerchantServiceHomeFragment's route-argument fields from its arguments bundle, keeping
 * each field's current value when a key is missing; inject expects that fragment as target.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MerchantServiceHomeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as MerchantServiceHomeFragment
        // The field's current value is the default passed to getString, so a missing "notice_txt"
        // key keeps null and a missing "merchant_no" keeps "".
        substitute.noticeTxt =
            substitute.getArguments()!!.getString("notice_txt", substitute.noticeTxt)
        substitute.merchantNo =
            substitute.getArguments()!!.getString("merchant_no", substitute.merchantNo)
    }
}
