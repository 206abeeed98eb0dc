/*
 * Copies route arguments into a MerchantSettingFragment. "operator_no" keeps the field's current
 * value when the key is absent, while "withdrawal" becomes false because getBoolean is called
 * without a default. Both reads use !!, so the fragment must carry an arguments bundle.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `MerchantSettingFragment$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    @Override
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MerchantSettingFragment
        substitute.operatorNo = substitute.arguments!!.getString("operator_no", substitute.operatorNo)
        substitute.withdrawal = substitute.arguments!!.getBoolean("withdrawal")
    }
}
