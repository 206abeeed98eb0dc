/*
 * Copies the "orderNo" and "businessLine" strings from a RefundDetailFragment's arguments into its
 * fields. The arguments bundle must already be set, or the non-null assertion throws.
 */
package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RefundDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RefundDetailFragment
    substitute.orderNo = substitute.arguments!!.getString("orderNo")

    substitute.businessLine = substitute.arguments!!.getString("businessLine")

  }
}
