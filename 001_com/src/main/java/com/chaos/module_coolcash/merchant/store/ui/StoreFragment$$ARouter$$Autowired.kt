/*
 * Copies the Serializable under "store_bean" from a StoreFragment's arguments into its storeBean
 * field. A missing key gives null, but a target of another type or one without arguments throws.
 */
package com.chaos.module_coolcash.merchant.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.store.model.StoreBean

class `StoreFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as StoreFragment
        target.storeBean = target.arguments!!.getSerializable("store_bean") as StoreBean?
    }
}
