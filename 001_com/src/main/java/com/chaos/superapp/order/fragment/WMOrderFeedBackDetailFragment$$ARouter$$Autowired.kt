/*
 * Copies the "orderNo" argument into a WMOrderFeedBackDetailFragment and uses an empty string when
 * that entry is missing. The fragment's arguments must be set before inject runs, because the !!
 * throws on null.
 */
package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `WMOrderFeedBackDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WMOrderFeedBackDetailFragment
    substitute.orderNo = substitute.arguments!!.getString("orderNo") ?: ""
  }
}
