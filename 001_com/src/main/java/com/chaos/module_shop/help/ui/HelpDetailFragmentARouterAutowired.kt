/*
 * Copies the routing argument "id" from HelpDetailFragment's arguments bundle into its helpId
 * field during injection. If the key is absent, helpId keeps its current value.
 */
package com.chaos.module_shop.help.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HelpDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as HelpDetailFragment
    // arguments!! throws when the fragment was created without an arguments bundle.
    substitute.helpId = substitute.arguments!!.getString("id", substitute.helpId)

  }
}
