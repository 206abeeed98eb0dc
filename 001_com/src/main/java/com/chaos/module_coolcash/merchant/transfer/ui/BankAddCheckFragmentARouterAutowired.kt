/*
 * Copies route arguments into a BankAddCheckFragment: the serialized bank parameters under
 * "bank_add_params", and the phone number under "phone_number". If that key is missing, the
 * current phoneNum is kept.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.transfer.model.BankAddParamsBean

/**
 * 将路由参数注入 BankAddCheckFragment
 */
class `BankAddCheckFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a BankAddCheckFragment with arguments set, or the non-null assertions
        // throw.
        val substitute = target as BankAddCheckFragment?
        substitute!!.mBankAddParamsBean = substitute.arguments!!.getSerializable("bank_add_params") as BankAddParamsBean?

        substitute.phoneNum = substitute.arguments!!.getString("phone_number", substitute.phoneNum)
    }
}
