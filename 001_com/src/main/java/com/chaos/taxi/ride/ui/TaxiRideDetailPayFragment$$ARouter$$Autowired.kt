/*
 * Copies the "order_no" string argument of a TaxiRideDetailPayFragment into its orderNo field when
 * inject is called, keeping the field's current value if that argument is absent, and fetches
 * ARouter's SerializationService first.
 */
package com.chaos.taxi.ride.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注入路由参数 order_no
 */
public class `TaxiRideDetailPayFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: TaxiRideDetailPayFragment = target as TaxiRideDetailPayFragment
    substitute.orderNo = substitute.getArguments()!!.getString("order_no") ?: substitute.orderNo
  }
}
