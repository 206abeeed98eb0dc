/*
 * Copies the "store_no" and "content" argument strings into `ShipInfoFragment`'s `storeId` and
 * `shipDes`, keeping their current values when a key is absent. It throws if the fragment has no
 * arguments bundle.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * autowired help class, generate for aRoute
 */
class `ShipInfoFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ShipInfoFragment
        substitute.storeId = substitute.arguments!!.getString("store_no", substitute.storeId)
        substitute.shipDes = substitute.arguments!!.getString("content", substitute.shipDes)


    }
}
