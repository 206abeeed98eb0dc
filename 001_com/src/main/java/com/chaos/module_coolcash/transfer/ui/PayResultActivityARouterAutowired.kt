/*
 * Copies PayResultActivity's intent extras onto its public fields when ARouter calls inject with
 * that activity. String fields take the extra as it is. Boolean fields keep their current value
 * when the extra is absent.
 */
package com.chaos.module_coolcash.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the "<activity>$$ARouter$$Autowired" class name
class `PayResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(instance: Any?) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any instance that is not a PayResultActivity throws ClassCastException here.
        val target: PayResultActivity = instance as PayResultActivity
        target.isFromCashier = target.getIntent().getBooleanExtra("cashier", target.isFromCashier!!)
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // default.
        target.tradeNo = target.getIntent().getStringExtra("trade_no")
        target.tradeType = target.getIntent().getStringExtra("trade_type")
        target.transferType = target.getIntent().getStringExtra("transfer_type")
        target.chaoHome = target.getIntent().getBooleanExtra("chao_home", target.chaoHome)
        target.channelType = target.getIntent().getStringExtra("coolcash_international_channel_type")
        target.orderNum = target.getIntent().getStringExtra("order_num")
    }

}
