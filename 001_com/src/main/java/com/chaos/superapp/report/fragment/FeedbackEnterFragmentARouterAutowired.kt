/*
 * Copies the fragment's argument bundle into its four public fields by key. The target must be a
 * `FeedbackEnterFragment` with non-null arguments, or the cast or `!!` throws.
 */
package com.chaos.superapp.report.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedbackEnterFragment$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService=ARouter.getInstance().navigation(SerializationService::class.java)
    target as FeedbackEnterFragment
    target.orderNo= target.arguments!!.getString("orderNo")
    // An absent key yields 0, which hides exchange.
    target.serviceTime= target.arguments!!.getLong("serviceTime")
    target.finishTime= target.arguments!!.getLong("finishTime")
    target.hasPost= target.arguments!!.getBoolean("hasPost")
  }
}
