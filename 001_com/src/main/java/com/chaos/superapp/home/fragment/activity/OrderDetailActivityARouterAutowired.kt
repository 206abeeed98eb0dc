/*
 * ARouter injector that copies the orderNo intent extra into OrderDetailActivity.orderNo.
 */
package com.chaos.superapp.home.fragment.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the routed fields of OrderDetailActivity from its intent extras.
class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is not an OrderDetailActivity.
    val substitute = target as OrderDetailActivity
    // A missing extra sets orderNo to null, which replaces the field's initial value.
    substitute.orderNo = substitute.intent.getStringExtra("orderNo")
  }
}
