/*
 * Sets a FriendSearchFragment's packetNum from its "packet_num" argument when ARouter injects it.
 */
package com.chaos.module_coolcash.packet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FriendSearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: FriendSearchFragment = target as FriendSearchFragment
        // Throws if the fragment has no arguments. A missing key yields 0, not null.
        substitute.packetNum = substitute.arguments!!.getInt("packet_num")
    }
}
