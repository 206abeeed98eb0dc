/*
 * Generated ARouter injector that fills the fragment's orderNo from its arguments bundle under the
 * key "orderNo".
 */
package com.chaos.superapp.order.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderFeedBackDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as OrderFeedBackDetailFragment
        // The `!!` throws if the fragment has no arguments bundle. A missing or null "orderNo"
        // value becomes an empty string.
        substitute.orderNo = substitute.arguments!!.getString("orderNo") ?: ""
    }
}
