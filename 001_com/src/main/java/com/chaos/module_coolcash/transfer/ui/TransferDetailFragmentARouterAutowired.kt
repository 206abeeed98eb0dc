package com.chaos.module_coolcash.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferDetailFragment$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if injected into any other type.
        target as TransferDetailFragment
        // Requires fragment arguments; a fragment created without them crashes here. A missing
        // "transfer_trade_type" yields zero.
        target.tradeNo =  target.arguments!!.getString("transfer_id")
        target.tradeType = target.arguments!!.getInt("transfer_trade_type")
    }
}
