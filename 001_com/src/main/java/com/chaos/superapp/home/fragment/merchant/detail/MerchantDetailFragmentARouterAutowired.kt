package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name, so it keeps the generated name.
class `MerchantDetailFragment$$ARouter$$Autowired`: ISyringe {
    /**
     * Looked up on every inject call; nothing in this method reads it afterwards.
     */
    private var serializationService : SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if ARouter hands in anything other than a
        // MerchantDetailFragment.
        val target = `object`as MerchantDetailFragment
        // Requires arguments to be set; with no Bundle every line here throws. A missing key
        // keeps the field's own value where the field takes no null, and yields null elsewhere.
        target.mStandardcollectionSource  = target.arguments!!.getString("standardcollection_source", target.mStandardcollectionSource);
        target.mStandardcollectionAssociatedid  = target.arguments!!.getString("standardcollection_associatedid", target.mStandardcollectionAssociatedid);
        target.statisticsActionid  = target.arguments!!.getString("statistics_actionid", target.statisticsActionid);
        target.productId  = target.arguments!!.getString("product_id");
        target.productCode  = target.arguments!!.getString("product_code");
        target.mStoreNo  = target.arguments!!.getString("store_no");
        target.mShareCode  = target.arguments!!.getString("store_share_code", target.mShareCode);
        target.mEventName  = target.arguments!!.getString("event_name", target.mEventName);
        target.mEventLabel  = target.arguments!!.getString("event_label", target.mEventLabel);
        target.mEventParams  = target.arguments!!.getString("event_params");
        // The key is upper case here, unlike the other keys, and must match exactly.
        target.mOrderAgainOrderNo  = target.arguments!!.getString("STORE_ORDER_AGAIN_NO", target.mOrderAgainOrderNo);
        target.mTraceEventData  = target.arguments!!.getString("content", target.mTraceEventData);
    }
}
