/*
 * Copies the orderNo and tradeNo string arguments of an OrderDetailFragment into its fields when
 * inject is called. A fragment without an arguments bundle throws at the !! access.
 */
package com.chaos.module_bill_payment.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as OrderDetailFragment
    substitute.orderNo = substitute.arguments!!.getString("orderNo")
    substitute.tradeNo = substitute.arguments!!.getString("tradeNo")
  }
}
