package com.chaos.superapp.home.fragment.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the routed fields of ActivityFragment from its arguments.
class `ActivityFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service is looked up on every inject call, but none of the fields below use it; they are
    // all plain strings.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ActivityFragment
    // Each read uses arguments!!, so injecting into a fragment with no arguments bundle throws. A
    // missing key leaves that field at its default.
    val arguments = substitute.arguments!!
    substitute.mActivityNo = arguments.getString("activityNo", substitute.mActivityNo)
    substitute.mEventName = arguments.getString("event_name", substitute.mEventName)
    substitute.mEventLabel = arguments.getString("event_label", substitute.mEventLabel)
    substitute.mEventParams = arguments.getString("event_params", substitute.mEventParams)
    substitute.mTraceData = arguments.getString("content", substitute.mTraceData)
    substitute.mStandardcollectionSource = arguments.getString("standardcollection_source", substitute.mStandardcollectionSource)
    substitute.mStandardcollectionAssociatedid = arguments.getString("standardcollection_associatedid", substitute.mStandardcollectionAssociatedid)
  }
}
