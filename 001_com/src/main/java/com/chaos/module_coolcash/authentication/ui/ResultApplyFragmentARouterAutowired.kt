/*
 * Copies the is_from_home boolean from the fragment's arguments into
 * ResultApplyFragment.isFromHome when ARouter injects the target.
 */
package com.chaos.module_coolcash.authentication.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 本类由ARoute框架自动生成，可以方便的获取路由参数，请勿编辑
 */
class `ResultApplyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ResultApplyFragment
        // Bundle.getBoolean returns false when the key is absent.
        substitute.isFromHome =
            substitute.arguments!!.getBoolean("is_from_home")
    }
}
