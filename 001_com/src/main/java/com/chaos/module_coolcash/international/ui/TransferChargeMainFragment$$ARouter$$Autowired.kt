/*
 * Injects routed arguments into a TransferChargeMainFragment by copying the
 * "coolcash_international_channel_type" string from its arguments into channelType.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `TransferChargeMainFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a TransferChargeMainFragment with non-null arguments, otherwise the
        // cast or the !! throws.
        val substitute = target as TransferChargeMainFragment
        // A missing key keeps the field's default.
        substitute.channelType = substitute.arguments!!.getString("coolcash_international_channel_type", substitute.channelType)
    }
}
