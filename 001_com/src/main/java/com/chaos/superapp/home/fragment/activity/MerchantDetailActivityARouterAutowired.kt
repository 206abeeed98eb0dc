/*
 * ARouter injector that copies the store_no intent extra into MerchantDetailActivity.mStoreNo.
 */
package com.chaos.superapp.home.fragment.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the routed fields of MerchantDetailActivity from its intent extras.
class `MerchantDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is not a MerchantDetailActivity.
    val substitute = target as MerchantDetailActivity
    // A missing extra sets mStoreNo to null, which replaces the field's initial value.
    substitute.mStoreNo = substitute.intent.getStringExtra("store_no")
  }
}
