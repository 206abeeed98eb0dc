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

        var substitute: MerchantDetailFragmentZh = target as MerchantDetailFragmentZh
        substitute.mStandardcollectionSource = substitute.arguments!!.getString("standardcollection_source")

        substitute.mStandardcollectionAssociatedid = substitute.arguments!!.getString("standardcollection_associatedid")
        substitute.statisticsActionid = substitute.arguments!!.getString("statistics_actionid")
        substitute.productId = substitute.arguments!!.getString("product_id")
        substitute.productCode = substitute.arguments!!.getString("product_code")
        substitute.mStoreNo = substitute.arguments!!.getString("store_no")
        substitute.mShareCode = substitute.arguments!!.getString("store_share_code")
        substitute.mEventName = substitute.arguments!!.getString("event_name")
        substitute.mEventLabel = substitute.arguments!!.getString("event_label")
        substitute.mEventParams = substitute.arguments!!.getString("event_params")
        substitute.mOrderAgainOrderNo = substitute.arguments!!.getString("STORE_ORDER_AGAIN_NO")
        substitute.mTraceEventData = substitute.arguments!!.getString("content")
    }
}
