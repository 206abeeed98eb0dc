/*
 * Copies the currentCity and onlyCity strings from a SearchCityFragment's arguments bundle into
 * its matching fields.
 */
package com.chaos.superapp.home.fragment.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchCityFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchCityFragment
        // The !! throws if the fragment has no arguments bundle. A missing key leaves the field
        // null.
        substitute.currentCityString = substitute.arguments!!.getString("currentCity")
        substitute.onlyCity = substitute.arguments!!.getString("onlyCity")
    }
}
