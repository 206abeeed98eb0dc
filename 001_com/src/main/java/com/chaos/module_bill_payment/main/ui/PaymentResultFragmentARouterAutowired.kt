package com.chaos.module_bill_payment.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the routed fields from the fragment's arguments. Missing arguments throw
 * NullPointerException; a missing orderNo (a wallet payment's result, routed with its tradeNo)
 * keeps the field's default; tradeNo may be null.
 */
class `PaymentResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PaymentResultFragment
        substitute.orderNo = substitute.arguments!!.getString("orderNo", substitute.orderNo)
        substitute.tradeNo = substitute.arguments!!.getString("tradeNo")
    }
}
