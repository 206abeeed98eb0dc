/*
 * Fills PswRememberFragment's routing fields from its arguments Bundle. Absent strings become
 * empty and an absent forget_password becomes false. The target must be a PswRememberFragment
 * carrying a non-null arguments Bundle, since otherwise the cast or the first read throws.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PswRememberFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: PswRememberFragment = `object` as PswRememberFragment
        substitute.param = substitute.arguments!!.getString("fragment_param") ?: ""
        substitute.forgetPwd =
            substitute.arguments!!.getBoolean("forget_password")
        substitute.skipPath = substitute.arguments!!.getString("skip_path") ?: ""
    }
}
