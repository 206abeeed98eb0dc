/*
 * Copies the fragment's string arguments into its four annotated fields when ARouter injects it.
 * For each key it reads getString(key, current value), so a missing key keeps the field's default.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SmallStoreHomePageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SmallStoreHomePageFragment
        // arguments!! throws if the fragment was created without an arguments Bundle, so it must
        // have one before inject runs.
        substitute.mStoreNo = substitute.arguments!!.getString("store_no", substitute.mStoreNo)
        substitute.actionTag = substitute.arguments!!.getString("action_tag", substitute.actionTag)
        substitute.storeType = substitute.arguments!!.getString("store_type", substitute.storeType)
        substitute.supplierId = substitute.arguments!!.getString("supplier_id", substitute.supplierId)
    }
}
