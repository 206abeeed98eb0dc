/*
 * Copies the integer "BusinessType" from an AddressSelectFragment's arguments into its
 * businessType field when ARouter injects it, after storing ARouter's SerializationService lookup
 * in a field.
 */
package com.chaos.superapp.home.fragment.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddressSelectFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = `object` as AddressSelectFragment

        substitute.businessType = substitute.arguments!!.getInt("BusinessType")
    }
}
