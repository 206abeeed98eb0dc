/*
 * Assigns CustomerCodeInputFragment's recentPaymentBean and billerBean from the serializable
 * "recent_payment" and "biller_bean" arguments.
 */
package com.chaos.module_bill_payment.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_bill_payment.main.model.BillerBean
import com.chaos.module_bill_payment.main.model.RecentPaymentBean

class `CustomerCodeInputFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target must be that fragment and have non-null arguments, or the cast or !! throws; a
     * missing key leaves the field null.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CustomerCodeInputFragment
        substitute.recentPaymentBean = substitute.arguments!!.getSerializable("recent_payment") as RecentPaymentBean?
        substitute.billerBean = substitute.arguments!!.getSerializable("biller_bean") as BillerBean?
    }
}
