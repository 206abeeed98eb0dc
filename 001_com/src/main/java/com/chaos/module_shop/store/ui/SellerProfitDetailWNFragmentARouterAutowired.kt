/*
 * Copies the fragment's route arguments into its fields: "settlement_income_id" goes into objId
 * and "settlement_queryMode" goes into mQuerymode.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SellerProfitDetailWNFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SellerProfitDetailWNFragment
        substitute.objId = substitute.arguments!!.getString("settlement_income_id")!!
        // Bundle.getInt returns 0 for a missing key, so mQuerymode is never null after this runs.
        substitute.mQuerymode = substitute.arguments!!.getInt("settlement_queryMode")
    }
}
