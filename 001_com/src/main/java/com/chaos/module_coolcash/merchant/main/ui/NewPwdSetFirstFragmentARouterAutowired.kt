/*
 * Fills the four string fields of NewPwdSetFirstFragment from its route arguments, passing each
 * field's current value as the Bundle default. With nothing supplied, accessToken, serialNumber
 * and oldPwd remain null and operatorNo remains an empty string. Every read dereferences arguments
 * with !!, so the fragment needs a bundle before inject is called.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `NewPwdSetFirstFragment$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    @Override
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewPwdSetFirstFragment
        substitute.accessToken = substitute.arguments!!.getString("accessToken", substitute.accessToken)
        substitute.serialNumber = substitute.arguments!!.getString("serial_number", substitute.serialNumber)
        // A missing key keeps the field's default.
        substitute.operatorNo = substitute.arguments!!.getString("operator_no", substitute.operatorNo)
        substitute.oldPwd = substitute.arguments!!.getString("old_trade_pwd", substitute.oldPwd)
    }
}
