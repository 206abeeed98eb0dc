package com.chaos.module_coolcash.apartment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route arguments into [UploadResultFragment]; ARouter finds this class by its name.
 */
class `UploadResultFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Throws if the fragment has no arguments bundle; a missing "type" reads as 0, which is
   * UPLOAD_VOUCHER.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as UploadResultFragment
    // Fields
    substitute.type = substitute.arguments!!.getInt("type")
  }
}
