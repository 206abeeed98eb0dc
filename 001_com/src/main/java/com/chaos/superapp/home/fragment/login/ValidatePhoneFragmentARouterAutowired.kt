/*
 * Copies a ValidatePhoneFragment's route arguments into its fields when ARouter injects it: phone,
 * type, biz, skip path and a bundle, each read under its own argument key.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ValidatePhoneFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws on any target that is not a ValidatePhoneFragment.
        val substitute = target as ValidatePhoneFragment
        // Throws when the fragment has no arguments, so injection must run after they are set.
        val arguments = substitute.arguments!!
        // Each field takes its argument only when present; the others keep their defaults.
        arguments.getString("phone_param")?.let { substitute.phone = it }
        arguments.getString("type")?.let { substitute.mType = it }
        arguments.getString("biz")?.let { substitute.mBiz = it }
        arguments.getString("login_skip_path")?.let { substitute.mSkipPath = it }
        arguments.getBundle("common_bundle")?.let { substitute.setDoneBundle = it }
    }
}
