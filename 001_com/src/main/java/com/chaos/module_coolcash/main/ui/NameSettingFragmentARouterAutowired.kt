/*
 * Copies the optional "callBack" string argument into a NameSettingFragment's mCallBack field so
 * the fragment can pass it on. The target must be a NameSettingFragment with non-null arguments,
 * otherwise the cast or !! throws.
 */
package com.chaos.module_coolcash.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NameSettingFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: NameSettingFragment = target as NameSettingFragment
        // A missing key keeps the field's default.
        substitute.mCallBack = substitute.arguments!!.getString("callBack", substitute.mCallBack)
    }
}
