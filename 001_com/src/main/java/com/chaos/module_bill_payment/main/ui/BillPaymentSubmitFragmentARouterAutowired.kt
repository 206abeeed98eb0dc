/*
 * Fills the fragment's four route fields from its arguments bundle by key, reading bill_info as a
 * serialized BillResponse; inject throws if arguments is null.
 */
package com.chaos.module_bill_payment.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_bill_payment.main.model.BillResponse

class `BillPaymentSubmitFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as BillPaymentSubmitFragment
        // A missing key leaves its field null. For bill_info that makes initData return without
        // filling anything.
        substitute.phoneNum = substitute.arguments!!.getString("phone_number")
        substitute.notes = substitute.arguments!!.getString("notes")
        substitute.paymentCategory = substitute.arguments!!.getString("payment_category")
        substitute.billInfoBean = substitute.arguments!!.getSerializable("bill_info") as BillResponse?
    }
}
