/*
 * Copies the "operator_no" argument into WithdrawMainFragment.operatorNo when ARouter injects the
 * fragment, keeping the current value as the default when the key is missing.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WithdrawMainFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WithdrawMainFragment
        // The fragment must have an arguments bundle, because the !! throws when getArguments()
        // returns null.
        substitute.operatorNo = substitute.getArguments()!!.getString("operator_no", substitute.operatorNo)
    }
}
