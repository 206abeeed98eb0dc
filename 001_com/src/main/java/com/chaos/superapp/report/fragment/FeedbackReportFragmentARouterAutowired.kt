/*
 * Copies the fragment's arguments into its public fields. "orderNo" and "type" overwrite the
 * defaults only when present, while "hasPost" is always written and becomes false when absent. It
 * throws if the fragment has no arguments bundle.
 */
package com.chaos.superapp.report.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedbackReportFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FeedbackReportFragment
    substitute.arguments!!.getString("orderNo")?.let { substitute.orderNo = it }
    substitute.arguments!!.getString("type")?.let { substitute.feedbackType = it }
    substitute.hasPost = substitute.arguments!!.getBoolean("hasPost")
  }
}
