/*
 * Copies the "supplier_id" argument into MyMicroStoreFragment.supplierId when inject is called
 * with that fragment. If the bundle lacks the key, the field keeps its current value. The fragment
 * must already have its arguments set.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `MyMicroStoreFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyMicroStoreFragment
        substitute.supplierId = substitute.arguments!!.getString("supplier_id", substitute.supplierId)
    }
}
