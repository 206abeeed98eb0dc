/*
 * Implements ISyringe for InternationalTransferDetailFragment. inject casts the target and copies
 * the "transfer_id" string from its arguments into mOrderNo, keeping the current value when the
 * key is absent. A different target type or null arguments throws.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InternationalTransferDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * initData reads mOrderNo, so this must run before it for the lookup to use the passed order
     * number.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: InternationalTransferDetailFragment =
            target as InternationalTransferDetailFragment
        // 注入mOrderNo属性
        substitute.mOrderNo = substitute.arguments!!.getString("transfer_id", substitute.mOrderNo)
    }
}
