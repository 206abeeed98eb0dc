/*
 * Fills SetPayPswStep1Fragment's routing fields from its arguments Bundle, using empty strings for
 * absent text arguments and false for an absent forget_password. The keys match those this screen
 * itself forwards to step two. A null arguments Bundle throws at the first read.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetPayPswStep1Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: SetPayPswStep1Fragment = `object` as SetPayPswStep1Fragment
        substitute.forgetPwd = substitute.arguments!!.getBoolean("forget_password")
        substitute.skipPath = substitute.arguments!!.getString("skip_path") ?: ""
        substitute.param = substitute.arguments!!.getString("fragment_param") ?: ""
        substitute.accessToken = substitute.arguments!!.getString("accessToken") ?: ""
    }
}
