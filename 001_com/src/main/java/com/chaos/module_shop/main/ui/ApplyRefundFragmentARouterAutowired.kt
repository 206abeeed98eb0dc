/*
 * Copies the orderNo and operatorNo navigation arguments into an ApplyRefundFragment, using an
 * empty string when either is absent.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ApplyRefundFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ApplyRefundFragment
        // Both reads require the arguments Bundle to be set; a null Bundle throws here.
        substitute.orderNo = substitute.arguments!!.getString("orderNo") ?: ""
        substitute.operatorNo = substitute.arguments!!.getString("operatorNo") ?: ""
    }
}
