/*
 * Copies the fragment's arguments into its @Autowired fields when ARouter injects the target.
 * is_only_upload falls back to false when absent, while url_photo and card_type fall back to the
 * field's current value, so missing keys keep existing defaults.
 */
package com.chaos.module_coolcash.authentication.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HandCardUploadFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HandCardUploadFragment
        substitute.isOnlyUpload = substitute.arguments!!.getBoolean("is_only_upload")
        substitute.photoUrl = substitute.arguments!!.getString("url_photo", substitute.photoUrl)
        substitute.cardType = substitute.arguments!!.getString("card_type", substitute.cardType)
    }
}
