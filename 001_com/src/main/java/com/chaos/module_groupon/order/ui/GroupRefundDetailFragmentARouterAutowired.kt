/*
 * Copies the three route arguments from the fragment's Bundle into its fields under the same keys
 * its @Autowired annotations name. It must run after arguments are set, since each !! on
 * getArguments() throws when the Bundle is null.
 */
package com.chaos.module_groupon.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupRefundDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupRefundDetailFragment
        substitute.orderNo = substitute.getArguments()!!.getString("GROUP_ORDER_NO")
        substitute.aggregateOrderNo = substitute.getArguments()!!.getString("GROUP_ARRREGATEORDER_NO")
        substitute.cancelStateCode = substitute.getArguments()!!.getString("GROUP_CANCEL_STATUS_NO")
    }
}
