/*
 * Fills EditReceiverInfoForWechatFragment.receiverBean with the Serializable found in its
 * arguments under "/cc/open_international_receiver". ARouter calls this during autowiring, and the
 * cast requires that exact fragment type.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.international.model.ReceiverBean

class `EditReceiverInfoForWechatFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as EditReceiverInfoForWechatFragment
        // The fragment must have arguments set; a missing key yields null, which leaves the
        // fragment in add mode.
        substitute.receiverBean = substitute.getArguments()!!
            .getSerializable("/cc/open_international_receiver" ) as ReceiverBean?
    }
}
