/*
 * Copies route arguments from the fragment's arguments bundle into NewPwdSetLastFragment's fields
 * when inject runs, so the bundle must already be set or the non-null assertion throws. Missing
 * operator_no or SET_PAY_PSW becomes an empty string, while the other three keys keep the field's
 * current value when absent.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewPwdSetLastFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as NewPwdSetLastFragment
        substitute.operatorNo = substitute.arguments!!.getString("operator_no") ?: ""
        substitute.oldPwd = substitute.arguments!!.getString("old_trade_pwd", substitute.oldPwd)
        substitute.pwd = substitute.arguments!!.getString("SET_PAY_PSW") ?: ""
        substitute.accessToken = substitute.arguments!!.getString("accessToken", substitute.accessToken)
        substitute.serialNumber = substitute.arguments!!.getString("serial_number", substitute.serialNumber)
    }
}
