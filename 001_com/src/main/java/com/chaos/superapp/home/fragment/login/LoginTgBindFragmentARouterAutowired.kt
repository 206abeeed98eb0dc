/*
 * Fills a LoginTgBindFragment's mSkipPath and loginBundle from its arguments under the same keys
 * the fragment reads itself.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginTgBindFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginTgBindFragment

        // The !! means inject throws when the fragment has no arguments.
        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path").orEmpty()

        // This reads the value with getParcelable, while the fragment reads it with getBundle.
        substitute.loginBundle = substitute.arguments!!.getParcelable<Bundle>("login_bundle")
    }
}
