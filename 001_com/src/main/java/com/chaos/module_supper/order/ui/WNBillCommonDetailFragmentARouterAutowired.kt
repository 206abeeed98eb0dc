/*
 * Copies the "orderNo" argument into WNBillCommonDetailFragment.orderNo when ARouter injects its
 * fields.
 */
package com.chaos.module_supper.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WNBillCommonDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WNBillCommonDetailFragment
        // Throws if the fragment has no arguments; a missing key gives "".
        substitute.orderNo = substitute.arguments!!.getString("orderNo") ?: ""
    }
}
