/*
 * Fills the launch fields of a CartSubmitFragmentApollo from its arguments Bundle when ARouter
 * injects it. Every read asserts that the Bundle is non-null, so the arguments must be set before
 * inject runs. An absent string key gives null, and an absent "delivery_promo" gives false.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartBean

class `CartSubmitFragmentApollo$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Fetched from ARouter on each inject call, replacing any earlier instance.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CartSubmitFragmentApollo
        substitute.statisticsActionid = substitute.arguments!!.getString("statistics_actionid")
        // The cast is to a nullable type, so an absent "cart_bean" leaves cartBean as it is instead
        // of failing the cast.
        (substitute.arguments!!.getSerializable("cart_bean") as CartBean?)?.let { substitute.cartBean = it }
        substitute.deliveryProm = substitute.arguments!!.getBoolean("delivery_promo")
        substitute.mEventName = substitute.arguments!!.getString("event_name")
        substitute.mEventLabel = substitute.arguments!!.getString("event_label")
        substitute.mEventParams = substitute.arguments!!.getString("event_params")
        substitute.mStandardcollectionSource =
            substitute.arguments!!.getString("standardcollection_source")
        substitute.mStandardcollectionAssociatedid =
            substitute.arguments!!.getString("standardcollection_associatedid")
        // The trace data is read from the key "content", not from a key named after the field.
        substitute.mTraceEventData =
            substitute.arguments!!.getString("content")
    }
}
