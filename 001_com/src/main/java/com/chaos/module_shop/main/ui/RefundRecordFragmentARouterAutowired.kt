/*
 * Fills RefundRecordFragment's orderNo from its arguments bundle under the key "orderNo", keeping
 * the current value when the key is missing; the fragment must have arguments, as a null bundle
 * makes !! throw.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RefundRecordFragment$$ARouter$$Autowired`:ISyringe{
    private var serializationService:SerializationService? = null
    override fun inject(target: Any?){
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RefundRecordFragment
        substitute.orderNo  = substitute.arguments!!.getString("orderNo") ?: substitute.orderNo
    }
}
