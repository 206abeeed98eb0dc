package com.chaos.module_coolcash.packet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PacketDetailFragment$$ARouter$$Autowired`: ISyringe {
    private  var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as PacketDetailFragment
        // Both extras are read from the fragment arguments. If the fragment was created without
        // arguments, the non-null assertion throws.
        target.currentTab = target.arguments!!.getString("current_tab")
        target.packetId = target.arguments!!.getString("packet_id")
    }
}
