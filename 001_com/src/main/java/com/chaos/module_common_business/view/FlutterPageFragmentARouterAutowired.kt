/*
 * Fills FlutterPageFragment's route URL field from the "routeurl" string in its arguments bundle.
 */
package com.chaos.module_common_business.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FlutterPageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FlutterPageFragment
        // Throws if the fragment has no arguments; a missing key leaves the field null.
        substitute.mRouteUrl = substitute.arguments!!.getString("routeurl");
    }
}
