/*
 * ARouter injector that copies the "email_param" argument into ValidateEmailFragment.email when
 * inject is called.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ValidateEmailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ValidateEmailFragment

        // arguments!! throws when the fragment has no arguments; a missing key leaves email unset.
        substitute.arguments!!.getString("email_param")?.let { substitute.email = it }
    }
}
