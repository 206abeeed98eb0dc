/*
 * Fills StoreAddFragment's storeDetailBean from the Serializable stored under "store_detail_bean"
 * in the fragment arguments when ARouter autowiring calls inject. The target must be a
 * StoreAddFragment with non-null arguments, or the cast or the !! throws.
 */
package com.chaos.module_coolcash.merchant.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.store.model.StoreDetailBean

class `StoreAddFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StoreAddFragment
        substitute.storeDetailBean =
            substitute.arguments!!.getSerializable("store_detail_bean") as StoreDetailBean?
    }
}
