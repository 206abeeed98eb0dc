/*
 * Copies the "notice_txt" string from the fragment's arguments into noticeTxt, keeping the
 * existing value when the key is absent; it throws if the fragment has no arguments bundle.
 */
package com.chaos.module_coolcash.packet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PacketHomeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as PacketHomeFragment
    substitute.noticeTxt = substitute.arguments!!.getString("notice_txt", substitute.noticeTxt)
  }
}
