/*
 * Copies string route arguments from the fragment's Bundle into MerchantDetailFragmentZh fields
 * when inject is called with that fragment. Each field is read by its own key, and the field's
 * current value is the fallback. For that reason inject must run after the arguments are attached
 * and after the field defaults are set. Otherwise the defaults would overwrite nothing and missing
 * keys would yield whatever the fields held.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's route arguments; ARouter finds this class by its name.
 */
class `MerchantDetailFragmentZh$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService?=null

    override fun inject(target: Any?) {
        serializationService= ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException for any other target type, and
        // NullPointerException-style failure for null, so only this fragment can be injected.
        val substitute: MerchantDetailFragmentZh = target as MerchantDetailFragmentZh
        // A missing argument leaves its field at its default.
        val arguments = substitute.arguments!!
        substitute.mStandardcollectionSource = arguments.getString("standardcollection_source", substitute.mStandardcollectionSource)
        substitute.mStandardcollectionAssociatedid = arguments.getString("standardcollection_associatedid", substitute.mStandardcollectionAssociatedid)
        substitute.statisticsActionid = arguments.getString("statistics_actionid", substitute.statisticsActionid)
        substitute.productId = arguments.getString("product_id", substitute.productId)
        substitute.productCode = arguments.getString("product_code", substitute.productCode)
        substitute.mStoreNo = arguments.getString("store_no", substitute.mStoreNo)
        substitute.mShareCode = arguments.getString("store_share_code", substitute.mShareCode)
        substitute.mEventName = arguments.getString("event_name", substitute.mEventName)
        substitute.mEventLabel = arguments.getString("event_label", substitute.mEventLabel)
        substitute.mEventParams = arguments.getString("event_params", substitute.mEventParams)
        // This key is upper case, unlike the others, so the caller must put the reorder number
        // under exactly this spelling.
        substitute.mOrderAgainOrderNo = arguments.getString("STORE_ORDER_AGAIN_NO", substitute.mOrderAgainOrderNo)
        // The trace data arrives under the generic key content.
        substitute.mTraceEventData = arguments.getString("content", substitute.mTraceEventData)
    }
}
