package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's fields from its arguments bundle. Each arguments!! throws if the fragment
 * was created without arguments; a missing key keeps the field as it is.
 */
class `LoginNewV4Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Fetched on every inject, although none of the fields below read it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginNewV4Fragment

        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path", substitute.mSkipPath)
        substitute.businessLine = substitute.arguments!!.getString("businessLine", substitute.businessLine)
        substitute.loginBundle = substitute.arguments!!.getParcelable<Bundle>("login_bundle")
        substitute.tgUUIDFromDeepLink = substitute.arguments!!.getString("login_tg_uuid", substitute.tgUUIDFromDeepLink)
    }
}
