/*
 * Fills a RefundCommonDetailFragment from its arguments through ARouter's ISyringe hook: orderNo
 * comes from the "orderNo" string, falling back to an empty string when the arguments or the key
 * are missing, and partialRefundBean comes from the serializable under "list_data", left null when
 * absent.
 */
package com.chaos.module_common_business.refund

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.PartialRefundBean

class `RefundCommonDetailFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RefundCommonDetailFragment
        substitute.orderNo = substitute.arguments?.getString("orderNo") ?: ""
        substitute.partialRefundBean = substitute.arguments?.getSerializable("list_data") as PartialRefundBean?
    }
}
