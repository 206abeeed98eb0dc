/*
 * Fills the fragment's orderNo from its arguments when injected, and looks up a
 * SerializationService first.
 */
package com.chaos.module_groupon.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupOrderCancelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        var substitute = target as GroupOrderCancelFragment
        // The `!!` throws if the fragment has no arguments bundle, while a missing "orderNo" key
        // leaves an empty string.
        substitute.orderNo = substitute.arguments!!.getString("orderNo") ?: ""
    }
}
