/*
 * Copies the routed "commented" flag from the fragment's arguments into MyCommentFragment when
 * ARouter runs this injector.
 */
package com.chaos.module_shop.more.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the routed arguments into [MyCommentFragment].
 */
class `MyCommentFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as MyCommentFragment
        // The arguments bundle must be present or the !! throws; a missing key reads as false.
        target.commented = target.arguments!!.getBoolean("commented")
    }
}
