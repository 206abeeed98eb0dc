/*
 * Copies a CartSubmitFragment's route arguments into its fields when ARouter injects it. inject
 * casts the target, then reads each bundle key by name and assigns it to the matching property, so
 * keys and value types must match what the caller put in the route.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartBean

// ARouter resolves this class by its generated name
class `CartSubmitFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CartSubmitFragment
        // arguments!! throws when the fragment has no argument bundle; a missing string key just
        // yields null.
        substitute.statisticsActionid = substitute.arguments!!.getString("statistics_actionid")
        var tmp: Any? = substitute.arguments!!.getSerializable("cart_bean")
        // A missing or null cart_bean entry makes this cast to the non-null CartBean fail, so the
        // route must always carry it.
        substitute.cartBean = tmp as CartBean
        substitute.marketType = substitute.arguments!!.getString("market_type")
        // getBoolean yields false when delivery_promo is absent.
        substitute.deliveryProm = substitute.arguments!!.getBoolean("delivery_promo")
        substitute.mEventName = substitute.arguments!!.getString("event_name")
        substitute.mEventLabel = substitute.arguments!!.getString("event_label")
        substitute.mEventParams = substitute.arguments!!.getString("event_params")
    }
}
