/*
 * Fills CancellationWarningFragment's two reason fields from its arguments bundle, using the same
 * keys that the page later forwards to the handling route.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CancellationWarningFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CancellationWarningFragment

        // The !! throws if the fragment has no arguments bundle. A missing key gives null.
        substitute.cancellationReason = substitute.arguments!!.getString("cancellationReason")
        substitute.otherReason = substitute.arguments!!.getString("otherReason")
    }
}
