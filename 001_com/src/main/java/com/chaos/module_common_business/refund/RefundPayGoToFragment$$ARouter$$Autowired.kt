package com.chaos.module_common_business.refund

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.OfflineRefundOrderDetail

class `RefundPayGoToFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RefundPayGoToFragment
        // The "refundOfflineInfo" argument must be an OfflineRefundOrderDetail or absent; any
        // other type throws ClassCastException.
        substitute.mRefundCommonBean = substitute.arguments?.getSerializable("refundOfflineInfo") as OfflineRefundOrderDetail?
    }
}
