/*
 * Injects route arguments into a MoreFragment by copying the "showBackImg" boolean from its
 * arguments into isShowBack. The cast or the !! throws unless the target is a MoreFragment with a
 * non-null Bundle.
 */
package com.chaos.module_shop.more.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MoreFragment
        substitute.run {
            this.isShowBack = this.arguments!!.getBoolean("showBackImg")
        }
    }
}
