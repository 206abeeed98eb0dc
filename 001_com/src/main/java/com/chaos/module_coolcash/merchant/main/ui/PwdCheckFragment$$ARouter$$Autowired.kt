/*
 * Reads operator_no from PwdCheckFragment's arguments bundle into operatorNo when inject runs,
 * using an empty string when the key is missing; a fragment without an arguments bundle throws at
 * the non-null assertion.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PwdCheckFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PwdCheckFragment
        substitute.operatorNo = substitute.arguments!!.getString("operator_no") ?: ""
    }
}
