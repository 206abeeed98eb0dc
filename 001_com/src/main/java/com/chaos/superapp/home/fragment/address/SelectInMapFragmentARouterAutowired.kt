/*
 * Fills a SelectInMapFragment's fields from its arguments bundle when ARouter injects the page, as
 * an ISyringe that ARouter calls with the target typed as Any.
 */
package com.chaos.superapp.home.fragment.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectInMapFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    // an argument the route does not carry leaves its field as the page set it
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is another type, and each arguments!! below throws if the
        // fragment has no arguments bundle.
        val substitute = target as SelectInMapFragment
        substitute.selectedAddress =
            substitute.arguments!!.getString("positoin", substitute.selectedAddress)
        substitute.mCms = substitute.arguments!!.getString("cms", substitute.mCms)
        substitute.selectedLat =
            substitute.arguments!!.getString("selectted_lati", substitute.selectedLat)
        substitute.selectedLont =
            substitute.arguments!!.getString("selectted_longt", substitute.selectedLont)
        // For type and store_no, a missing or null string leaves the field unchanged.
        substitute.arguments!!.getString("type")?.let { substitute.mType = it }
        substitute.arguments!!.getString("store_no")?.let { substitute.mStroreNo = it }
        // getInt with no default yields 0 when the bundle lacks mapStyle, so mStyle is overwritten
        // on every inject.
        substitute.mStyle = substitute.arguments!!.getInt("mapStyle")
        substitute.mButtonTitle = substitute.arguments!!.getString("buttonTitle", substitute.mButtonTitle)
    }
}
