/*
 * Copies the fragment's "currency" argument into its currency field, keeping the field's current
 * value when the key is absent.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WalletAccountDetailListFragment$$ARouter$$Autowired` : ISyringe {

    //------------------------UseService------------------------
    private var serializationService: SerializationService? = null

    /**
     * arguments!! throws if the fragment has no arguments. This must run before initData for the
     * currency to reach the first request.
     */
    override fun inject(target: Any) {
        //------------------------InitServices------------------------
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as WalletAccountDetailListFragment

        //------------------------InjectIParams------------------------
        substitute.currency = substitute.arguments!!.getString("currency", substitute.currency)
    }
}
