/*
 * Injects OrderEvaluateFragment.orderBean by parsing the "ORDER_TRANSFER_OBJECT" string argument
 * with the SerializationService that ARouter provides; without such a service it only logs, and
 * the fragment keeps its default empty bean.
 */
package com.chaos.superapp.order.fragment

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.OrderListBean

public class `OrderEvaluateFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  @Suppress("UNCHECKED_CAST")
  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // arguments!! throws when the fragment was created without arguments; TypeWrapper supplies the
    // OrderListBean type for parsing.
    val substitute = target as OrderEvaluateFragment
    val service = serializationService
    if (service != null) {
      substitute.orderBean =
          service.parseObject(substitute.arguments!!.getString("ORDER_TRANSFER_OBJECT"),
          object : TypeWrapper<OrderListBean>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orderBean' in class 'OrderEvaluateFragment' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
