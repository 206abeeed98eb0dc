/*
 * Fills `CashInResultFragment`'s public fields from its argument bundle through ARouter's
 * `ISyringe` hook. "pay_result" becomes `payResult` and "trade_no" becomes `tradeNo`, which the
 * fragment later reads to load and lay out the bill.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CashInResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CashInResultFragment
        // `getBoolean` yields false when the key is absent. `arguments!!` throws if the fragment
        // has no bundle.
        substitute.payResult = substitute.arguments!!.getBoolean("pay_result")
        // Passing the current field as the default keeps the empty string when "trade_no" is
        // missing.
        substitute.tradeNo = substitute.arguments!!.getString("trade_no", substitute.tradeNo)

    }
}
