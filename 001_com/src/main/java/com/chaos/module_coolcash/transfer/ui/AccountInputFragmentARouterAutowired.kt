/*
 * Fills an AccountInputFragment's fields from its arguments Bundle when ARouter injects it: the
 * transfer type as a string and the bank info as a BankBean.
 */
package com.chaos.module_coolcash.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.main.model.BankBean

/**
 * ARouter 按类名查找的参数注入器.
 */
class `AccountInputFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is any other type; with no arguments Bundle, both fields are
        // set to null.
        val substitute = target as AccountInputFragment
        // "bank_info" comes only with the Bank type and is null otherwise.
        substitute.transferType = substitute.arguments?.getString("transfer_type")
        substitute.bankInfo = substitute.arguments?.getSerializable("bank_info") as BankBean?
    }
}
