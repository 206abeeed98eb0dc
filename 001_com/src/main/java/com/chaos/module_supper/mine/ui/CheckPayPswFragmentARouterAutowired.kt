/*
 * Copies route arguments into a CheckPayPswFragment: forget_password goes into forgetPwd and
 * skip_path into skipPath.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckPayPswFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CheckPayPswFragment
        // The !! throws when the fragment has no arguments; if the key is missing, getBoolean
        // gives false.
        substitute.forgetPwd = substitute.arguments?.getBoolean("forget_password")!!
        // A missing skip_path key sets skipPath to null, replacing its "" default.
        val skipPathAgente = substitute.arguments!!.getString("skip_path")
        substitute.skipPath = skipPathAgente
    }
}
