/*
 * Fills LoginNewV2Fragment's mSkipPath, businessLine and loginBundle from the fragment's argument
 * Bundle when ARouter injects it.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginNewV2Fragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginNewV2Fragment
        // Each read uses arguments!!, so inject throws if the fragment has no arguments; a missing
        // key just assigns null.
        substitute.mSkipPath =
            substitute.arguments!!.getString("login_skip_path")
        substitute.businessLine =
            substitute.arguments!!.getString("businessLine")
        substitute.loginBundle =
            substitute.arguments!!.getParcelable<Bundle>("login_bundle")
    }

}
