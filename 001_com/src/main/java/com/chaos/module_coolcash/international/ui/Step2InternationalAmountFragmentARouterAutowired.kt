/*
 * Copies route arguments into a Step2InternationalAmountFragment: the receiver under
 * coolcash_international_receiver_info and the channel type under
 * coolcash_international_channel_type.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.international.model.ReceiverBean

class `Step2InternationalAmountFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: Step2InternationalAmountFragment = target as Step2InternationalAmountFragment

        // arguments!! throws if the fragment has no arguments bundle; a missing channel type
        // becomes an empty string.
        substitute.mReceiverBean = substitute.arguments!!.getSerializable("coolcash_international_receiver_info") as ReceiverBean?
        substitute.channelType = substitute.arguments!!.getString("coolcash_international_channel_type") ?: ""


    }
}
