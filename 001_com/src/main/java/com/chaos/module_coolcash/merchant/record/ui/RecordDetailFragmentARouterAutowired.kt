/*
 * Fills RecordDetailFragment's tradeNo and tradeType from its arguments under the keys trade_no
 * and trade_type, and keeps each field's current value when its key is missing. The target must be
 * a RecordDetailFragment that has arguments, or the cast or !! throws.
 */
package com.chaos.module_coolcash.merchant.record.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecordDetailFragment$$ARouter$$Autowired` : ISyringe {

    /**
     * ARouter serialization service
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RecordDetailFragment
        // Field tradeNo
        substitute.tradeNo = substitute.arguments!!.getString("trade_no", substitute.tradeNo)
        // Field tradeType
        substitute.tradeType = substitute.arguments!!.getString("trade_type", substitute.tradeType)
    }
}
