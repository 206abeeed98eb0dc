/*
 * Fills ReceiverFragment's fields from its arguments bundle when ARouter injects it. is_select
 * becomes isSelect, defaulting to false, and coolcash_international_channel_type becomes
 * channelType, keeping the current value when absent. Both reads need non-null arguments, or !!
 * throws.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ReceiverFragment$$ARouter$$Autowired` : ISyringe {
    private  var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ReceiverFragment = target as ReceiverFragment
        substitute.isSelect = substitute.getArguments()!!.getBoolean("is_select")
        substitute.channelType = substitute.getArguments()!!.getString("coolcash_international_channel_type", substitute.channelType)
    }
}
