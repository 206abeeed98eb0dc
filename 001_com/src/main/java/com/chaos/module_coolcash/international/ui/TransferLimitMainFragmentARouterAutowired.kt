/*
 * Copies the fragment argument coolcash_international_channel_type into
 * TransferLimitMainFragment.channelType when ARouter injects that fragment.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名查找此注入类
class `TransferLimitMainFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The cast and the !! on arguments throw when the target is another type or was created
     * without an arguments bundle.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TransferLimitMainFragment
        // A missing key keeps the field's default.
        substitute.channelType = substitute.arguments!!.getString("coolcash_international_channel_type", substitute.channelType)
    }
}
