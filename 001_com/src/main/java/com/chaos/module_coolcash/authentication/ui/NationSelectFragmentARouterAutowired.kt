/*
 * Copies the "nation_code" fragment argument into NationSelectFragment.nationCode when ARouter
 * injects the fragment.
 */
package com.chaos.module_coolcash.authentication.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NationSelectFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a NationSelectFragment with an arguments bundle; otherwise the cast
        // or the !! throws.
        val substitute = target as NationSelectFragment
        // A missing key keeps the field's default.
        substitute.nationCode = substitute.arguments!!.getString("nation_code", substitute.nationCode)
    }
}
