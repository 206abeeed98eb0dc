/*
 * Copies the route arguments selectted_lati and selectted_longt into AddressSelectFragment's
 * selectedLat and selectedLnt, which initData uses to centre the map; it has to run before
 * initData.
 */
package com.chaos.module_coolcash.merchant.open.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddressSelectFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw, and arguments!! throws when the fragment
        // has no arguments.
        val substitute = target as AddressSelectFragment
        // A missing key keeps the field's default.
        substitute.selectedLat = substitute.arguments!!.getString("selectted_lati", substitute.selectedLat)
        substitute.selectedLnt = substitute.arguments!!.getString("selectted_longt", substitute.selectedLnt)
    }
}
