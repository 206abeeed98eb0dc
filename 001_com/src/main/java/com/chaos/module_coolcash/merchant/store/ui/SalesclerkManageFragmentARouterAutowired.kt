/*
 * Implements ARouter's ISyringe for SalesclerkManageFragment. inject copies the "store_bean"
 * argument into the fragment's storeBean field.
 */
package com.chaos.module_coolcash.merchant.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.store.model.StoreBean

class `SalesclerkManageFragment$$ARouter$$Autowired` constructor(): ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SalesclerkManageFragment
        // Throws if the fragment has no arguments bundle. If the key is missing, storeBean becomes
        // null.
        substitute.storeBean = substitute.arguments!!.getSerializable("store_bean") as StoreBean?
    }

}
