/*
 * Fills SetPayPswStep2Fragment's fields from the arguments Bundle that step one builds, including
 * the first entry under SET_PAY_PSW. Absent strings become empty and an absent forget_password
 * becomes false. A null arguments Bundle throws at the first read.
 */
package com.chaos.module_supper.mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetPayPswStep2Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: SetPayPswStep2Fragment = `object` as SetPayPswStep2Fragment
        substitute.forgetPwd = substitute.arguments!!.getBoolean("forget_password")
        substitute.skipPath = substitute.arguments!!.getString("skip_path") ?: ""
        substitute.param = substitute.arguments!!.getString("fragment_param") ?: ""
        substitute.payPswTo = substitute.arguments!!.getString("SET_PAY_PSW") ?: ""
        substitute.accessToken = substitute.arguments!!.getString("accessToken") ?: ""
    }
}
