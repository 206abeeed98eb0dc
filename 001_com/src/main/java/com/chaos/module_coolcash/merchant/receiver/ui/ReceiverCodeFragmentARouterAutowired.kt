/*
 * Copies the fragment's arguments into ReceiverCodeFragment's fields when ARouter injects it.
 */
package com.chaos.module_coolcash.merchant.receiver.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.store.model.SalesclerkBean
import com.chaos.module_coolcash.merchant.store.model.StoreBean

class `ReceiverCodeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
      ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ReceiverCodeFragment
    // arguments!! throws if the fragment has no arguments bundle. A missing "receiver_code_type"
    // keeps the current codeType, and missing bean keys are stored as null.
    substitute.salesclerkBean = substitute.arguments!!.getSerializable("salesclerk_bean")
        as SalesclerkBean?
    substitute.codeType = substitute.arguments!!.getString("receiver_code_type", substitute.codeType)
    substitute.storeBean =
      substitute.arguments!!.getSerializable("store_bean") as StoreBean?
  }
}
