/*
 * Copies route arguments from the fragment's arguments Bundle into its fields when ARouter calls
 * inject on this class.
 */
package com.chaos.taxi.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by name: fragment class name + "$$ARouter$$Autowired"
class `TaxiAddressSelectFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not a TaxiAddressSelectFragment.
        val substitute = target as TaxiAddressSelectFragment
        // The !! throws when the fragment has no arguments Bundle; a missing key gives 0 here and
        // for the long, and null for order_no.
        substitute.poiAdsorbDistance = substitute.arguments!!.getInt("poi_distance")
        substitute.addressAdsorbDistance = substitute.arguments!!.getInt("address_distance")
        substitute.carTypeId = substitute.arguments!!.getLong("car_type")
        substitute.orderNo = substitute.arguments!!.getString("order_no")
    }
}
