/*
 * Fills WalletTradeDetailFragment.accountSerialNo from its "trade_no" argument when ARouter
 * injects it, keeping the current value as the default when that key is absent.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WalletTradeDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WalletTradeDetailFragment
        // Injection expects the fragment to have arguments; the !! throws when getArguments()
        // returns null.
        substitute.accountSerialNo = substitute.getArguments()!!.getString("trade_no", substitute.accountSerialNo);
    }
}
