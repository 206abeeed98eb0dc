/*
 * Reads the "current_tab" and "packet_id" string arguments into PacketDetailFragment's currentTab
 * and packetId fields. inject must run after the fragment's arguments are set and before either
 * field is read.
 */
package com.chaos.module_coolcash.packet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PacketDetailFragment$$ARouter$$Autowired`: ISyringe {
    private  var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a PacketDetailFragment throws ClassCastException here.
        target as PacketDetailFragment
        // A missing key keeps the field's default.
        target.currentTab = target.arguments!!.getString("current_tab", target.currentTab)
        target.packetId = target.arguments!!.getString("packet_id", target.packetId)
    }
}
