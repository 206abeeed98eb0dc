/*
 * Copies the fragment's route arguments into its fields: "Order_Amount" into amt and "currency"
 * into currency, each becoming an empty string when absent.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawBankListFragment$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {

        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // Target must be a WithdrawBankListFragment with arguments set, or this throws.
        val substitute = target as WithdrawBankListFragment?
        substitute!!.amt = substitute.arguments!!.getString("Order_Amount") ?: ""
        substitute.currency = substitute.arguments!!.getString("currency") ?: ""
    }

}
