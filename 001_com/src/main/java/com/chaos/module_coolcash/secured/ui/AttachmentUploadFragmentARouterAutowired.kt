/*
 * ARouter injector that fills AttachmentUploadFragment.attachmentBean from the fragment's
 * arguments.
 */
package com.chaos.module_coolcash.secured.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.secured.model.AttachmentBean

class `AttachmentUploadFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AttachmentUploadFragment
        // Reads the Serializable under "param_object"; the !! throws if the fragment has no
        // arguments bundle.
        substitute.attachmentBean = substitute.arguments!!.getSerializable("param_object") as AttachmentBean?
    }
}
