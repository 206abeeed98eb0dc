package com.chaos.module_supper.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * WARNING !!!
 * This class is generate by ARouter, do not edit!
 */
open class `PhoneChargeDetailFragment$$ARouter$$Autowired`: ISyringe {
  private var serializationService : SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: PhoneChargeDetailFragment = target as PhoneChargeDetailFragment
    substitute.orderNo= substitute.arguments!!.getString("orderNo") ?: ""
  }
}
