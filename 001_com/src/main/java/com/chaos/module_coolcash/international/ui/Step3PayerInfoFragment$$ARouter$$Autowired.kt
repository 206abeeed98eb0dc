/*
 * Copies ARouter navigation arguments from the fragment's Bundle into Step3PayerInfoFragment's
 * public fields: channel type, payer and receiver Serializable beans, and invite code.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.international.model.QueryPayerInfoBean
import com.chaos.module_coolcash.international.model.ReceiverBean

class `Step3PayerInfoFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as Step3PayerInfoFragment?
        val arguments = substitute!!.arguments
        // channelType is only overwritten when its key is present, so it otherwise keeps its
        // empty-string default; the other three fields become null when their keys are missing.
        arguments!!.getString("coolcash_international_channel_type")?.let { substitute.channelType = it }
        substitute.queryPayerInfoBean =
            arguments.getSerializable("coolcash_international_payer_info") as QueryPayerInfoBean?
        substitute.receiverInfoBean =
            arguments.getSerializable("coolcash_international_receiver_info") as ReceiverBean?
        substitute.inviteCode = arguments.getString("invite_code")
    }
}
