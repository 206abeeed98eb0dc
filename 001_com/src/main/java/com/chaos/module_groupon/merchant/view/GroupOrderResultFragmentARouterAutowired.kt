/*
 * Copies the order-result route arguments into the fragment's fields: "orderNo" into orderNo,
 * "status" into payStatus, and "isOnlinePayment" into isOnlinePayment. The arguments bundle must
 * be non-null, or !! throws NullPointerException.
 */
package com.chaos.module_groupon.merchant.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动生成工具类，请勿修改
 */
public class `GroupOrderResultFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GroupOrderResultFragment
    substitute.orderNo = substitute.arguments!!.getString("orderNo")
    // The key is "status", not "payStatus". A missing key reads as 0, which skips the immediate
    // redirect. A missing "isOnlinePayment" reads as false.
    substitute.payStatus = substitute.arguments!!.getInt("status")
    substitute.isOnlinePayment = substitute.arguments!!.getBoolean("isOnlinePayment")
  }
}
