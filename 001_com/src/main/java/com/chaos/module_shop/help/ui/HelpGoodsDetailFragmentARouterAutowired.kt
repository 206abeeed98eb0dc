/*
 * Fills HelpGoodsDetailFragment's routing fields from its arguments bundle. The key "id" goes to
 * activityId, "help_id" to helpId, "market_price" to marketPrice and "is_invite" to isInvite.
 */
package com.chaos.module_shop.help.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HelpGoodsDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as HelpGoodsDetailFragment
    // Each string key falls back to the field's current value when it is missing, and arguments!!
    // throws when there is no bundle.
    substitute.activityId = substitute.arguments!!.getString("id", substitute.activityId)
    substitute.helpId = substitute.arguments!!.getString("help_id", substitute.helpId)
    substitute.marketPrice = substitute.arguments!!.getString("market_price", substitute.marketPrice)
    // This getBoolean has no fallback, so a missing "is_invite" sets isInvite to false.
    substitute.isInvite = substitute.arguments!!.getBoolean("is_invite")
  }
}
