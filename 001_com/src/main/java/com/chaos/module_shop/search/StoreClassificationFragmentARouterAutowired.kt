/*
 * Injects router arguments into StoreClassificationFragment by reading "store_no" and "role_type"
 * from its arguments. When a key is absent, the field keeps its current value. It also fetches the
 * router's serialization service.
 */
package com.chaos.module_shop.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StoreClassificationFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StoreClassificationFragment
        substitute.mStoreNo = substitute.arguments!!.getString("store_no", substitute.mStoreNo)
        substitute.roleType = substitute.arguments!!.getString("role_type", substitute.roleType)
    }
}
