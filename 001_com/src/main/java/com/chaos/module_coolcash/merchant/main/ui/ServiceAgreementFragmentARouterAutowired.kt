/*
 * Copies the "service_agreement_url" string from the target fragment's arguments into its
 * serviceAgreementUrl field whenever inject is called with a ServiceAgreementFragment.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceAgreementFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type fails this cast, and a fragment without an arguments bundle
        // throws on the next line.
        val substitute = target as ServiceAgreementFragment
        // A missing key keeps the field's default.
        substitute.serviceAgreementUrl = substitute.arguments!!.getString("service_agreement_url", substitute.serviceAgreementUrl)
    }
}
