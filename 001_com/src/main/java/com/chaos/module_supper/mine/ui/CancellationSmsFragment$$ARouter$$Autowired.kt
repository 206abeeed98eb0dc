/*
 * Copies the two cancellation reason strings from CancellationSmsFragment's arguments bundle into
 * its fields when ARouter injects the fragment.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CancellationSmsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CancellationSmsFragment
        // Throws if arguments is null; a missing key yields null, which is later submitted as an
        // empty string.
        substitute.cancellationReason = substitute.arguments!!.getString("cancellationReason")
        substitute.otherReason = substitute.arguments!!.getString("otherReason")
    }
}
