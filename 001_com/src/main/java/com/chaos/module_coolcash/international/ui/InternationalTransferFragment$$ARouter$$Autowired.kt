/*
 * Copies the "notice_txt" route argument into InternationalTransferFragment.noticeTxt when ARouter
 * asks this ISyringe to inject a target.
 */
package com.chaos.module_coolcash.international.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects route arguments into [InternationalTransferFragment].
 */
class `InternationalTransferFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InternationalTransferFragment


        // A missing key keeps the field's default.
        substitute.noticeTxt = substitute.arguments!!.getString("notice_txt", substitute.noticeTxt)

    }
}
