/*
 * Copies the fragment's route arguments into its fields: "bill_amount" as a Price and "bill_no" as
 * a string. The target must be an AmountModifiedFragment with a non-null arguments bundle, or the
 * cast or !! throws.
 */
package com.chaos.module_bill_payment.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.Price

class `AmountModifiedFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AmountModifiedFragment
        substitute.billAmount =
            substitute.arguments!!.getSerializable("bill_amount") as Price?
        substitute.billNo = substitute.arguments!!.getString("bill_no")
    }
}
