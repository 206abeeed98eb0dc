/*
 * Copies the fragment's argument Bundle values into TransferDetailFragment's tradeNo and
 * tradeType. inject must run after the arguments are set.
 */
package com.chaos.module_coolcash.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferDetailFragment$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target type other than TransferDetailFragment throws ClassCastException here.
        target as TransferDetailFragment
        // A missing key keeps the field's default.
        target.tradeNo = target.arguments!!.getString("transfer_id", target.tradeNo)
        // No default is given, so a missing key yields 0.
        target.tradeType = target.arguments!!.getInt("transfer_trade_type")
    }
}
