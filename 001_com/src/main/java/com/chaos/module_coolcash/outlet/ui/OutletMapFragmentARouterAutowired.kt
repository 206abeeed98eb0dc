/*
 * Injects the fragment's route arguments. inject fetches ARouter's SerializationService, casts the
 * target to OutletMapFragment and copies the "notice_txt" argument string into noticeTxt.
 */
package com.chaos.module_coolcash.outlet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OutletMapFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OutletMapFragment
    // A missing key keeps the field's default.
    substitute.noticeTxt = substitute.arguments!!.getString("notice_txt", substitute.noticeTxt)
  }
}
