/*
 * Restores the ServiceAgreementListBean passed as a Serializable under service_agreement_list_bean
 * into the fragment's field when inject runs. A missing key leaves the field null, and a value of
 * another type makes the cast throw. A null arguments bundle throws at the non-null assertion.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementListBean

class `ServiceAgreementListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ServiceAgreementListFragment
        substitute.serviceAgreementListBean =
            substitute.arguments!!.getSerializable("service_agreement_list_bean") as ServiceAgreementListBean?
    }
}
