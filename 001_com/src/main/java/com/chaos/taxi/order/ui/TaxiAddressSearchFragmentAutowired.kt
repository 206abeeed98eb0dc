/*
 * When inject runs, copies the search fragment's arguments into its fields: two adsorb distances,
 * car type, end point count and order number.
 */
package com.chaos.taxi.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TaxiAddressSearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TaxiAddressSearchFragment
        // Arguments must be present; missing int or long keys read as zero, while a missing order
        // number keeps the field's current value.
        substitute . poiAdsorbDistance = substitute . arguments !! . getInt ("poi_distance" )
        substitute . addressAdsorbDistance = substitute . arguments !! . getInt ("address_distance" )
        substitute . carTypeId = substitute . arguments !! . getLong ("car_type" )
        substitute . orderNo = substitute . arguments !! . getString ("order_no", substitute . orderNo )
        substitute . endPointSize = substitute . arguments !! . getInt ("end_point_size" )
    }
}
