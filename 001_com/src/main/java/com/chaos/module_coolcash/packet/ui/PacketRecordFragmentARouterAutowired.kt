package com.chaos.module_coolcash.packet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" name suffix
class `PacketRecordFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        // The serialization service is fetched but this injector reads only one plain string.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target = `object` as PacketRecordFragment
        // A missing key keeps the field's default.
        target.currentTab = target.getArguments()!!.getString("current_tab", target.currentTab)
    }
}
