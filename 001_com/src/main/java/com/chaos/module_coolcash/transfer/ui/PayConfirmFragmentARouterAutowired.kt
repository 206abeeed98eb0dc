/*
 * Copies route arguments into a PayConfirmFragment's fields when ARouter injects it. Boolean keys
 * and the channel type are read with no fallback, so missing ones become false or null. The other
 * strings keep the field's current value when their key is absent.
 */
package com.chaos.module_coolcash.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired".
class `PayConfirmFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PayConfirmFragment
        // If the fragment was created without an arguments bundle, the non-null assertion throws.
        substitute.chaoHome = substitute.arguments!!.getBoolean("chao_home")
        substitute.isFromCashier = substitute.arguments!!.getBoolean("cashier")
        substitute.tradeNo = substitute.arguments!!.getString("trade_no", substitute.tradeNo)
        substitute.transferType = substitute.arguments!!.getString("transfer_type", substitute.transferType)
        substitute.qrData = substitute.arguments!!.getString("qr_code", substitute.qrData)
        substitute.channelType =
            substitute.arguments!!.getString("coolcash_international_channel_type")
        substitute.orderNum = substitute.arguments!!.getString("order_num", substitute.orderNum)
    }
}
