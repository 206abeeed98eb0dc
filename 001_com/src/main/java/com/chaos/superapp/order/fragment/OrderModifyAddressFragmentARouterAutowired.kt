/*
 * Copies the route arguments into the fragment: "type" sets modify, "orderNo" sets orderNo (empty
 * when absent), and the serializable "content" sets orderDetailRsp.
 */
package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.superapp.order.model.ModifyOrderDetailBean

// ARouter looks this injector up by the fragment's class name
class `OrderModifyAddressFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as OrderModifyAddressFragment
    // getBoolean returns false for a missing "type", which means record mode; arguments!! throws
    // if the fragment has no arguments.
    substitute.modify = substitute.arguments!!.getBoolean("type")
    substitute.orderNo = substitute.arguments!!.getString("orderNo") ?: ""
    substitute.orderDetailRsp = substitute.arguments!!.getSerializable("content") as ModifyOrderDetailBean?
  }
}
