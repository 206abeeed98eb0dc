/*
 * Copies the "orderNo", "pay_price" and "pay_type" string arguments into NoteFragment's orderNo,
 * tatalAmountWithFee and payMethod properties, fetching the router's SerializationService first.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NoteFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target other than a NoteFragment, and each !! throws when the
        // fragment has no arguments bundle.
        val substitute = target as NoteFragment
        // a missing argument leaves the property uninitialized
        substitute.arguments!!.getString("orderNo")?.let { substitute.orderNo = it }
        substitute.arguments!!.getString("pay_price")?.let { substitute.tatalAmountWithFee = it }
        substitute.arguments!!.getString("pay_type")?.let { substitute.payMethod = it }
    }
}
