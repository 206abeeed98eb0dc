/*
 * Injects MerchantInfoFragment's mMerchantInfo from its arguments bundle under key "data",
 * implementing ARouter's ISyringe contract.
 */
package com.chaos.module_groupon.merchant.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail

class `MerchantInfoFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MerchantInfoFragment
        (substitute.arguments!!.getSerializable("data") as GroupMerchantDetail?)?.let {
            substitute.mMerchantInfo = it
        }
    }
}
