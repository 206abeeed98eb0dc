/*
 * Injects the route argument into PacketSendFragment: "packet_type" sets packetType, and the
 * current value is kept when the key is absent.
 */
package com.chaos.module_coolcash.packet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PacketSendFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        val substitute = target as PacketSendFragment
        substitute.packetType = substitute.arguments!!.getString("packet_type", substitute.packetType)
    }
}
