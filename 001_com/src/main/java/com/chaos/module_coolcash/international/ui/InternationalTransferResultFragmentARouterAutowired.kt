/*
 * Copies the fragment's two route arguments, the channel type and the trade number, from its
 * arguments bundle into its public fields.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InternationalTransferResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the object is not this fragment, and the arguments!! below throws
        // when the fragment has no bundle.
        val target = `object` as InternationalTransferResultFragment
        // A missing key keeps the field's default.
        target.channelType = target.arguments!!.getString("coolcash_international_channel_type", target.channelType)
        target.tradeNo = target.arguments!!.getString("trade_no", target.tradeNo)
    }
}
