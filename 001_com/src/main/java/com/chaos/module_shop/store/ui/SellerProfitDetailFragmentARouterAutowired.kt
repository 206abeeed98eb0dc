/*
 * Fills a SellerProfitDetailFragment from its arguments bundle, and throws if there is none. objId
 * comes from "settlement_income_id" and keeps its current value when that key is absent.
 */
package com.chaos.module_shop.store.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SellerProfitDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SellerProfitDetailFragment
    substitute.objId = substitute.arguments!!.getString("settlement_income_id", substitute.objId)
    // getInt returns 0 for a missing key, so this never sets null.
    substitute.commissionLogType = substitute.arguments!!.getInt("commission_log_type")
  }
}
