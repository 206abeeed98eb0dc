package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `OrderDetailFragment$$ARouter$$Autowired` : ISyringe{
    private var serializationService:SerializationService?= null
    override fun inject(target: Any?) {
        serializationService=ARouter.getInstance().navigation(
                SerializationService::class.java)
        // The cast throws ClassCastException if the target is not an OrderDetailFragment.
        target as OrderDetailFragment
        // Arguments must be set before injection; each key missing from the bundle leaves its
        // field's default.
        target.mStandardcollectionSource = target.getArguments()!!.getString("standardcollection_source") ?: target.mStandardcollectionSource
        target.mStandardcollectionAssociatedid = target.getArguments()!!.getString("standardcollection_associatedid") ?: target.mStandardcollectionAssociatedid
        target.mTraceEventData = target.getArguments()!!.getString("content") ?: target.mTraceEventData
        target.orderNo = target.getArguments()!!.getString("orderNo") ?: target.orderNo
    }

}
