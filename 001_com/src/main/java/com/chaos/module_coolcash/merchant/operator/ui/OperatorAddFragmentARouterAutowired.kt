/*
 * Fills OperatorAddFragment's routed argument. inject casts the target, reads the Serializable
 * stored under "operator_bean" in its arguments and assigns it to operatorBean. operatorBean stays
 * null, meaning add mode, when no such argument was passed.
 */
package com.chaos.module_coolcash.merchant.operator.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.operator.model.OperatorBean

class `OperatorAddFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OperatorAddFragment
        substitute.operatorBean = substitute.arguments!!.getSerializable("operator_bean") as com.chaos.module_coolcash.merchant.operator.model.OperatorBean?
    }
}
