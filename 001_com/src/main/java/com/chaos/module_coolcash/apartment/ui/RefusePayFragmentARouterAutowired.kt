package com.chaos.module_coolcash.apartment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route arguments into [RefusePayFragment]; ARouter finds this class by its name.
 */
class `RefusePayFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Throws if the fragment has no arguments bundle; a missing "id" becomes an empty string.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RefusePayFragment
    // Fields
    substitute.paymentId = substitute.arguments!!.getString("id") ?: ""
  }
}
