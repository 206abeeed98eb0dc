/*
 * Copies the "notice_txt" route argument into BillPaymentHomeFragment.noticeTxt. The target must
 * be that fragment type with a non-null arguments bundle; otherwise the cast or !! throws.
 */
package com.chaos.module_bill_payment.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BillPaymentHomeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BillPaymentHomeFragment
        substitute.noticeTxt = substitute.arguments!!.getString("notice_txt")
    }
}
