/*
 * Copies navigation arguments into Step4InternationalSubmitFragment. The channel type keeps its
 * current value if the key is absent, and a missing order bean leaves orderInfo null. The !! on
 * arguments throws when the fragment has none.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.international.model.InternationOrderCreateBean

// ARouter resolves this injector by its class name
class `Step4InternationalSubmitFragment$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as Step4InternationalSubmitFragment
    substitute.channelType = substitute.arguments!!.getString("coolcash_international_channel_type", substitute.channelType)
    substitute.orderInfo = substitute.arguments!!.getSerializable("coolcash_international_order_info") as InternationOrderCreateBean?
  }
}
