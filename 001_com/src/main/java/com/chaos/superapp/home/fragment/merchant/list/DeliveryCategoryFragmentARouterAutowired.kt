/*
 * Fills DeliveryCategoryFragment's lat and lon from its arguments under the keys "lat" and "lon".
 */
package com.chaos.superapp.home.fragment.merchant.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeliveryCategoryFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or arguments bundle throws. A missing key sets the field to null and
        // replaces its empty-string default.
        val substitute = target as DeliveryCategoryFragment?
            substitute!!.lat = substitute.arguments!!.getString("lat")
        substitute!!.lon = substitute.arguments!!.getString("lon")
    }
}
